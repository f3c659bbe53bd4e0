/*
 * Formats an Intent as "Intent { ... }" through IntentDumper, so it can serve as a Converter.
 */
package unnamed;

import android.content.Intent;

public class IntentFormatter implements Converter {

    public String formatIntent(Intent intent) {
        String name;
        if (intent == null) {
            // A null intent yields the literal text "null" rather than an exception.
            name = "null";
        } else {
            StringBuilder out = new StringBuilder(128);
            out.append("Intent { ");
            IntentDumper.dump(intent, out);
            out.append(" }");
            name = out.toString();
        }
        return name;
    }

    @Override
    public String convert(Object object) {
        // Any non-Intent argument fails this cast with a ClassCastException.
        return formatIntent((Intent) object);
    }
}
