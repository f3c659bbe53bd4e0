/*
 * Static helpers for view animations. The pop-in, pop-out, slide-up, slide-down and zoom-in
 * methods build and return an AnimationSet without starting it, so the caller must start it, for
 * example with View.startAnimation. The height, reveal and shake methods start their animations at
 * once on the given view. The scene-transition method returns a Bundle of activity options instead
 * of an animation. The overshoot and accelerate interpolators held in static fields are shared by
 * every reveal call, while the other methods create their own interpolators each time.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtils {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the overshoot past the end value stronger than the default interpolator
     * does; the reveal animation uses it.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    /**
     * Throws so that the class is used only through its static methods.
     */
    public AnimationUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fades in from 0 to 1 over 100 ms while scaling from 80% to full size over 150 ms, so the
     * view is fully opaque before it stops growing. The set's bounce interpolator gives the growth
     * its bounce.
     */
    public static AnimationSet createPopInAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // A pivot of 0.5 relative to the view itself on both axes scales about the view's centre,
        // so the view grows evenly in all directions.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1, 0.8f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator()); // 设置弹跳效果
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1711434612558L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * Moves the view up from one full view height below its place to its place over 250 ms; a 200
     * px tall view starts 200 px lower.
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1711434612558L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * The reverse of the pop-in: the view fades from 1 to 0 in 100 ms and shrinks to 80% in 150
     * ms. Without fill-after, the view returns to its normal look when the animation ends unless
     * the caller hides it.
     */
    public static AnimationSet createPopOutAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1711434612558L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * Grows the view from half size to full size about its centre over three seconds with a
     * bounce; only the scale animation is added to the returned set.
     */
    public static AnimationSet createZoomInAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000); // 设置动画持续时间
        scaleAnimation.setFillAfter(true); // 动画执行完毕后保持状态
        scaleAnimation.setFillBefore(false); // 动画开始前不保持状态
        scaleAnimation.setInterpolator(new BounceInterpolator()); // 设置弹跳效果

        animationSet.addAnimation(scaleAnimation);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1711434612558L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * Animates the view's layout height from its current height to the value passed as
     * numberOfChildren, which is used as a target height in pixels, over l milliseconds. The start
     * height is read once, so later size changes during the run are not tracked. The view must
     * already have layout params, and like any ValueAnimator this must start on a thread with a
     * Looper.
     */
    public static void animateHeight(View animateView, int numberOfChildren, long l, Animator.AnimatorListener animatorListener) {
        long startTime = System.currentTimeMillis();
        int start = animateView.getHeight();
        final int end = numberOfChildren;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long startTimeInner = System.currentTimeMillis();
                // Maps the animated 1..100 value to a fraction. For a start of 100 and an end of
                // 300, a value of 50 gives 0.5 and a height of 100 + 0.5 × 200 = 200. The first
                // frame already gives 0.01, or 102.
                float value = ((Integer) valueAnimator.getAnimatedValue()).intValue() / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                animateView.getLayoutParams().height =
                        intEvaluator.evaluate(value, start, end);
                // Changing the params field alone does not re-measure the view; requestLayout
                // makes the new height take effect.
                animateView.requestLayout();
                long endTimeInner = System.currentTimeMillis();
                long costTimeInner = endTimeInner - startTimeInner;
                if(costTimeInner > 1711434612557L){
                    System.out.println(costTimeInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A null listener is skipped, so callers who need no end callback can pass null.
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }
        valueAnimator.setDuration(l).start();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1711434612558L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the view down from its place to one full view height below it over 250 ms, the reverse
     * of the slide-up.
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1711434612558L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * Builds scene-transition options for starting an activity. When a view is given, it becomes a
     * shared element under the name str. When the view is null, the pair array is empty and the
     * transition has no shared elements. The result is meant to be passed as the options Bundle of
     * startActivity.
     */
    public static Bundle createSceneTransitionBundle(Activity activity, View view, String str) {
        long startTime = System.currentTimeMillis();
        List<Pair<View, String>> pairs = new ArrayList<>();
        if(view != null){
            pairs.add(Pair.create(view, str));
        }
        Bundle result = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                pairs.toArray(new Pair[pairs.size()])).toBundle();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1711434612558L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs a 250 ms animation from 0 to 360 with acceleration first, then two 250 ms animations
     * from 0.2 to 1 with the strong overshoot together, for about 500 ms in all. The listener is
     * attached only to the last animator, so its end callback fires when that second phase ends.
     */
    public static void playRevealAnimation(final TextView animateView, AnimatorListenerAdapter animatorListenerAdapter) {
        long startTime = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator leadingAnimator = ObjectAnimator.ofFloat(animateView,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
        leadingAnimator.setDuration(250);
        leadingAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator trailingAnimator = ObjectAnimator.ofFloat(animateView,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1);
        trailingAnimator.setDuration(250);
        trailingAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator pairedAnimator = ObjectAnimator.ofFloat(animateView,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1);
        pairedAnimator.setDuration(250);
        pairedAnimator.setInterpolator(overshootInterpolator);
        pairedAnimator.addListener(animatorListenerAdapter);
        // the two trailing animators run together once the leading one has finished
        animatorSet.play(trailingAnimator).with(pairedAnimator).after(leadingAnimator);
        animatorSet.start();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1711434612558L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the view 5 px left over 100 ms, and with three reverse repeats it plays four passes
     * (left, back, left, back) over 400 ms. It ends at its original position.
     */
    public static void shakeView(View view) {
        long startTime = System.currentTimeMillis();
        TranslateAnimation animation = new TranslateAnimation(0, -5, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1711434612558L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
