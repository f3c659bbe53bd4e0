/*
 * Resolves dimension resources through the application held by utilcode's Utils, so callers need
 * no context. Every alias forwards to one of two base methods: a float pixel value or a rounded
 * integer pixel size.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/** Reads dimension resources of the application in pixels; the callers know its methods under several names. */
public final class DimenUtil {

    /**
     * Returns unrounded pixels, for example 10.5dp at density 2 gives 21.0.
     */
    public static float getDimension(int resId) { return Utils.getApp().getResources().getDimension(resId); }

    public static float dimension(int resId) { return getDimension(resId); }

    public static float dimenFloat(int resId) { return getDimension(resId); }

    /**
     * Android rounds the size to an int and makes any non-zero size at least 1 pixel, so 0.3 px
     * becomes 1.
     */
    public static int getDimensionPixelSize(int resId) { return Utils.getApp().getResources().getDimensionPixelSize(resId); }

    public static int getDimen(int resId) { return getDimensionPixelSize(resId); }

    public static int getDimenPx(int resId) { return getDimensionPixelSize(resId); }

    public static int getDimenPixel(int resId) { return getDimensionPixelSize(resId); }

    public static int getDimenPixelSize(int resId) { return getDimensionPixelSize(resId); }

    public static int getDimensionPx(int resId) { return getDimensionPixelSize(resId); }

    public static int getPixelSize(int resId) { return getDimensionPixelSize(resId); }

    public static int dimenToPx(int resId) { return getDimensionPixelSize(resId); }

    public static int dimenPx(int resId) { return getDimensionPixelSize(resId); }

    public static int dimenInt(int resId) { return getDimensionPixelSize(resId); }
}
