/*
 * Image-load callback that puts the loaded bitmap into its target. It then plays an alpha fade-in
 * on the wrapped view for a fixed duration, depending on whether the image came from the network,
 * the disc cache or the memory cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 图片载入完成后，以渐显动画显示。
 *
 */
public class FadeInDisplayer implements ImageLoadCallback {

    private final int durationMillis;
    /**
     * Each flag enables the fade for one load source. A source whose flag is false, or any other
     * LoadedFrom value, shows the bitmap with no animation.
     */
    private final boolean fadeOnNetwork;
    private final boolean fadeOnDisc;
    private final boolean fadeOnMemory;

    /**
     * @param durationMillis 动画的持续时间（毫秒）
     */
    public FadeInDisplayer(int durationMillis) {
        // Fades for all three sources.
        this(durationMillis, true, true, true);
    }

    public FadeInDisplayer(int durationMillis, boolean fadeOnNetwork, boolean fadeOnDisc, boolean fadeOnMemory) {
        this.durationMillis = durationMillis;
        this.fadeOnNetwork = fadeOnNetwork;
        this.fadeOnDisc = fadeOnDisc;
        this.fadeOnMemory = fadeOnMemory;
    }

    public static void fadeIn(View targetView, int durationMillis) {
        if (targetView != null) {
            // Alpha goes from 0 to 1 and slows toward the end because of the decelerate
            // interpolator; a null view is skipped.
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(durationMillis);
            animation.setInterpolator(new DecelerateInterpolator());
            targetView.startAnimation(animation);
        }
    }

    /**
     * The bitmap is set before the animation starts, so the view fades in with the new image
     * already in place.
     */
    @Override
    public void onImageLoaded(Bitmap bitmap, ImageTarget imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);

        if ((fadeOnNetwork && loadedFrom == LoadedFrom.NETWORK) ||
                (fadeOnDisc && loadedFrom == LoadedFrom.DISC_CACHE) ||
                (fadeOnMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            fadeIn(imageAware.getWrappedView(), durationMillis);
        }
    }
}
