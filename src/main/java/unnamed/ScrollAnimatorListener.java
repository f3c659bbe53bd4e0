/*
 * Drives scrolling from a ValueAnimator: tryScroll accepts a non-zero delta only when the target
 * can scroll that way, records it as the last offset and returns itself as the update listener.
 * Each frame then scrolls by the change since the last offset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 平滑滚动回调类
 */
public class ScrollAnimatorListener extends NestedScrollHelper {

    public ScrollAnimatorListener(@NonNull View view) {
        super(view);
    }


    @Override
    public ValueAnimator.AnimatorUpdateListener tryScroll(int totalDelta) {
        if (targetView != null && totalDelta != 0) {
            // A negative delta needs canScrollDown and a positive one canScrollUp; otherwise null
            // is returned and nothing is animated.
            boolean needScrollUp = totalDelta < 0 && ViewScrollUtils.canScrollDown(targetView);
            boolean needScrollDown = totalDelta > 0 && ViewScrollUtils.canScrollUp(targetView);
            if (needScrollUp || needScrollDown) {
                lastOffset = totalDelta;
                return this;
            }
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For example, lastOffset 100 and an animated value of 80 scroll by -20 and then store 80.
        int value = (int) animation.getAnimatedValue();
        try {
            if (targetView instanceof AbsListView) {
                ViewScrollChecker.scrollListBy((AbsListView) targetView, value - lastOffset);
            } else {
                targetView.scrollBy(value - lastOffset, 0);
            }
        } catch (Throwable throwable) {
        }
        // Updated even when scrolling threw, so the missed amount is skipped rather than replayed
        // next frame.
        lastOffset = value;
    }
}
