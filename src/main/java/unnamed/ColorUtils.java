package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * ColorUtils
 */
public class ColorUtils {

    /**
     * Blends two colors channel by channel (ARGB).
     * @param startColor color at fraction 0
     * @param endColor color at fraction 1
     * @param fraction blend position, clamped to 0.0f-1.0f
     * @return the blended color
     */
    public static int blendColors(@ColorInt int startColor, @ColorInt int endColor, float fraction) {
        fraction = ValueUtils.clampFloat(fraction, 0.0F, 1.0F);
        int alphaStart = Color.alpha(startColor);
        int alphaEnd = Color.alpha(endColor);
        int newAlpha = alphaStart + (int) (fraction * (alphaEnd - alphaStart));
        int redStart = Color.red(startColor);
        int redEnd = Color.red(endColor);
        int newRed = redStart + (int) (fraction * (redEnd - redStart));
        int greenStart = Color.green(startColor);
        int greenEnd = Color.green(endColor);
        int newGreen = greenStart + (int) (fraction * (greenEnd - greenStart));
        int blueStart = Color.blue(startColor);
        int blueEnd = Color.blue(endColor);
        int newBlue = blueStart + (int) (fraction * (blueEnd - blueStart));
        return Color.argb(newAlpha, newRed, newGreen, newBlue);
    }

    /**
     * Replaces the alpha of a color.
     * @param color source color
     * @param alpha new alpha, 0.0f-1.0f
     * @return the color with the new alpha
     */
    public static int withAlpha(@ColorInt int color, float alpha) {
        return applyAlpha(color, alpha, true);
    }

    /**
     * Formats a color as a string.
     * @param color color to format
     * @return the formatted color
     */
    public static String formatColor(@ColorInt int color) {
        return String.format(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ), color);
    }

    /**
     * Sets the alpha of a color to alpha * 255, or to alpha times the color's own alpha when fillBackground is false.
     */
    public static int applyAlpha(@ColorInt int color, float alpha, boolean fillBackground) {
        int rgb;
        if (fillBackground) {
            rgb = 255;
        } else {
            rgb = 255 & (color >> 24);
        }
        return (int) (alpha * rgb) << 24 | 16777215 & color;
    }

}
