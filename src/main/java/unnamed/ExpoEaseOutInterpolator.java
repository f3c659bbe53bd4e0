/*
 * Maps animation progress onto an exponential curve that is scaled so that input 1 yields 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExpoEaseOutInterpolator implements Interpolator {

    private static final float SCALE = 8.0f;
    /**
     * easeOut(1) evaluates the curve at scaled t = 8, about 0.99942, so NORMALIZER is about
     * 1.00058 and stretches the end point to 1.
     */
    private static final float NORMALIZER = 1.0f / easeOut(1.0f);
    private static final float OFFSET = 1.0f - NORMALIZER * easeOut(1.0f);

    private static float easeOut(float t) {
        t = t * SCALE;
        // At scaled t = 1 both branches give 0.36787945, so the curve is continuous. Example:
        // input 0.0625 gives t = 0.5, and 0.5 - 0.39347 = 0.10653.
        if (t < 1) {
            return t - (1 - (float) Math.exp(-t));
        }
        return 0.63212055f * (1 - (float) Math.exp(1 - t)) + 0.36787945f;
    }

    @Override
    public float getInterpolation(float input) {
        float output = NORMALIZER * easeOut(input);
        if (output > 0) {
            return output + OFFSET;
        }
        return output;
    }

}
