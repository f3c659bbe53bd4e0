/*
 * Formats in the style of Intent's own toString: each part that is present adds a key=value pair
 * followed by a space, and the extras go through the Bundle dump.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

/** Text of an intent (action, data, type, component, flags, extras) and of a bundle, for the logs. */
public final class IntentDumper {

    public static void dump(Intent intent, StringBuilder out) {
        if (intent.getAction() != null) out.append("act=").append(intent.getAction()).append(' ');
        if (intent.getData() != null) out.append("dat=").append(intent.getData()).append(' ');
        if (intent.getType() != null) out.append("typ=").append(intent.getType()).append(' ');
        if (intent.getComponent() != null) out.append("cmp=").append(intent.getComponent().flattenToShortString()).append(' ');
        // Flags print in hex; for example, 268435456 prints as flg=0x10000000.
        if (intent.getFlags() != 0) out.append("flg=0x").append(Integer.toHexString(intent.getFlags())).append(' ');
        // The extras come last and get no trailing space.
        if (intent.getExtras() != null) out.append("extras=").append(dump(intent.getExtras()));
    }

    public static String dump(Bundle bundle) {
        if (bundle == null) return "null";
        StringBuilder out = new StringBuilder("Bundle[{");
        boolean first = true;
        for (String key : bundle.keySet()) {
            if (!first) out.append(", ");
            first = false;
            // Values print through their own toString, and a null value prints as null.
            out.append(key).append('=').append(bundle.get(key));
        }
        return out.append("}]").toString();
    }
}
