/*
 * Two static helpers: one appends a decoded suffix to a name under a chain of containment checks,
 * the other loads a drawable with bounds matching its intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils2 {

    public static String ensureSuffix(String name) {
        String suffix = StringDecoder.decode(new byte[0], new byte[0]);
        // The suffix is added only when the name contains the first decoded string and neither of
        // the next two; otherwise the name is returned unchanged.
        if (name.contains(suffix)) {
            String suffix2 = StringDecoder.decode(new byte[0], new byte[0]);
            if (!name.contains(suffix2)) {
                String suffix3 = StringDecoder.decode(new byte[0], new byte[0]);
                if (!name.contains(suffix3)) {
                    return name + StringDecoder.decode(new byte[0], new byte[0]);
                }
            }
        }
        return name;
    }

    public static Drawable loadDrawable(Context context, int iconRes) {
        Drawable drawable = context.getResources().getDrawable(iconRes);
        // A Drawable's bounds start empty, so without this it would draw nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
