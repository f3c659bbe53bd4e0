/*
 * Converts between dp, sp and pixels using the system display metrics; pixel results round to the
 * nearest whole pixel by adding 0.5 before truncating, so 10 dp at density 2.75 gives 27.5 + 0.5,
 * which truncates to 28.
 */
package unnamed;

import android.content.res.Resources;

public class DisplayUtils {
    /**
     * Read once at class load. toDp and toPx use this snapshot, while the other methods read the
     * current metrics on each call.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(float dp) {
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    public static int spToPx(float sp) {
        return (int)(sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5F);
    }

    public static float pxToDp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float toDp(int px) {
        return px / density;
    }

    public static int toPx(float dp) {
        return (int)(dp * density + 0.5F);
    }
}
