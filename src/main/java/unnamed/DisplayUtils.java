package unnamed;

import android.content.res.Resources;

public class DisplayUtils {
    public float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(float dp) {
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    public static int spToPx(float sp) {
        return (int)(sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5F);
    }

    public static float pxToDp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public float toDp(int px) {
        return px / this.density;
    }

    public int toPx(float dp) {
        return (int)(dp * this.density + 0.5F);
    }
}
