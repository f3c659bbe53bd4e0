/*
 * Singleton that shrinks a splash ad view into a small box near a bottom corner of a container.
 * transferAd moves the ad into the container at full size and animates scale and position toward a
 * box of targetWidth by targetHeight, placed by the margins and alignment. When the animation ends
 * it re-parents the ad into the returned mask FrameLayout placed at that box. Screen and target
 * sizes start at zero and nothing in this class assigns them, so callers set them before
 * transferAd. reset drops the held ad references.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAnimator {
    public static volatile SplashAnimator instance;

    public interface AnimatorCallback {
        void onStart(int duration);

        void onEnd();
    }

    /**
     * Margins are converted from dp to pixels, e.g. 16 dp is 48 px at density 3. Alignment 1 puts
     * the box on the right, and animations last 300 ms.
     */
    public SplashAnimator() {
        Application app = AppInitializer2.getApplication();
        marginStart = ViewUtils.dpToPx(app, 16.0F);
        marginBottom = ViewUtils.dpToPx(app, 100.0F);
        alignment = 1;
        animDuration = 300;
    }

    public static SplashAnimator getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // Double-checked locking on a volatile field builds the instance once even when
            // several threads call at the same time.
            if (instance == null) {
                synchronized (SplashAnimator.class) {
                    if (instance == null) {
                        instance = new SplashAnimator();
                    }
                }
            }
            return instance;
        } finally {
            // prints the elapsed time of unusually slow calls
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612100L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Clearing both references lets the ad and its view be collected once the caller lets go of
     * them.
     */
    public void reset() {
        long startTime = System.currentTimeMillis();
        adRef = null;
        adView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public SoftReference<CSJSplashAd> adRef;
    public View adView;
    public int[] location = new int[2];

    public int screenWidth;
    public int screenHeight;
    public int targetWidth;
    public int targetHeight;

    public int marginStart;
    /**
     * 最下面的距离
     */
    public int marginBottom;
    /**
     * 0: left  1: right
     */
    public int alignment;

    public boolean running = false;

    public int animDuration;

    public ViewGroup transferAd(View adView, ViewGroup container, final AnimatorCallback callback) {
        // Same elapsed-time printing as getInstance, repeated at each exit and listener callback.
        long startTime = System.currentTimeMillis();
        if (adView == null || container == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612100L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final int[] adLocation = new int[2];
        // The ad's screen position is captured before it is moved, because onAnimationEnd needs it
        // to place the mask.
        adView.getLocationOnScreen(adLocation);
        final Context context = container.getContext();
        final int adWidth = adView.getWidth();
        final int adHeight = adView.getHeight();

        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        // A container not yet laid out reports 0, so the screen size is used instead.
        if (containerWidth == 0) {
            containerWidth = screenWidth;
        }

        if (containerHeight == 0) {
            containerHeight = screenHeight;
        }
        // Example: an ad 1080 by 1920 with a 270 by 480 target gives a scale of 0.25 on both axes.
        final float scaleX = (float) targetWidth / adWidth;
        final float scaleY = (float) targetHeight / adHeight;

        final float targetX;
        if (alignment == 0) {// left
            targetX = marginStart;
        } else {
            // Right alignment: with containerWidth 1080, marginStart 48 and targetWidth 270,
            // targetX is 762.
            targetX = containerWidth - marginStart - targetWidth;
        }
        // With containerHeight 1920, marginBottom 300 and targetHeight 480, targetY is 1140.
        final float targetY = containerHeight - marginBottom - targetHeight;

        ViewUtils.removeFromParent(adView);
        container.addView(adView, new FrameLayout.LayoutParams(adWidth, adHeight));

        final FrameLayout maskView = new FrameLayout(context);
        // A top-left pivot keeps the scaled view's corner at x/y, so the animation lands it
        // exactly on the target box.
        adView.setPivotX(0);
        adView.setPivotY(0);
        adView.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(targetX)
                .y(targetY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        long eventStart = System.currentTimeMillis();
                        if (callback != null) {
                            callback.onStart(animDuration);
                        }
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1711434612046L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long eventStart = System.currentTimeMillis();
                        // Scale and position are reset so the ad fills the mask normally instead
                        // of staying shrunk inside it.
                        ViewUtils.removeFromParent(adView);

                        adView.setScaleX(1);
                        adView.setScaleY(1);
                        adView.setX(0);
                        adView.setY(0);

                        int[] location = new int[2];
                        container.getLocationOnScreen(location);
                        // The mask offset is targetX plus the ad's original screen x minus the
                        // container's screen x. For example, a container and ad both at screen y
                        // 72 give maskY equal to targetY.
                        float maskX = targetX - location[0] + adLocation[0];
                        float maskY = targetY - location[1] + adLocation[1];
                        // -1 is MATCH_PARENT, so the ad fills the target-sized mask.
                        maskView.addView(adView, -1, -1);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                        container.addView(maskView, lp);
                        maskView.setTranslationX(maskX);
                        maskView.setTranslationY(maskY);
                        if (callback != null) {
                            // onEnd runs only after the ad has been re-parented and the mask
                            // placed.
                            callback.onEnd();
                        }
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1711434612046L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        long eventStart = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1711434612046L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        long eventStart = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1711434612046L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The mask is returned at once but stays empty and detached until the animation ends.
        return maskView;
    }
}
