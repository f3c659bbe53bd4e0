/*
 * Builds a GradientDrawable with one radius on all four corners, either filled with the color and
 * no stroke, or unfilled with a stroke of that color.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

/**
 * 辅助生成带圆角的 GradientDrawable
 */
public class ShapeFactory {

    public static GradientDrawable createRoundedBackground(int cornerRadiusDp, int colorValue, boolean filledColor, int strokeWidthDp) {

        // The value is used directly as pixels; no dp conversion happens.
        float radius = cornerRadiusDp;

        // setCornerRadii takes four x/y pairs, so all eight entries get the radius.
        float[] topRight = new float[8];

        for (int i = 0; i < 8; i++) {
            topRight[i] = radius;
        }

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadii(topRight);
        background.setColor(filledColor ? colorValue : 0);
        background.setStroke(filledColor ? 0 : strokeWidthDp, colorValue);

        return background;
    }
}
