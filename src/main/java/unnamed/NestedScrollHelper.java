/*
 * Adapts one content view to a pull-to-refresh container: it finds the inner view that actually
 * scrolls, asks a ScrollableChecker whether refresh or load-more may start, and moves views by
 * translation while dragging. attachHeaderFooter runs resolveTarget to pick targetView and, when
 * fixed header or footer views are given, wraps the content in a FrameLayout that hosts them.
 * handleMotionEvent re-picks targetView and sets the checker's start point from a touch. tryScroll
 * hands back this object as an animator listener, and onAnimationUpdate then scrolls targetView by
 * the change in animated value, using lastOffset as shared state between the two.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public class NestedScrollHelper implements ViewStyle, FlagCallback, ValueAnimator.AnimatorUpdateListener {
    /**
     * Starts as the given view and is replaced by the FrameLayout wrapper once attachHeaderFooter
     * adds a header or footer; rootView keeps the original view.
     */
    public View contentView;
    public View headerView;
    public View footerView;
    public View rootView;
    /**
     * The view that receives scroll calls; resolveTarget and handleMotionEvent replace it.
     */
    public View targetView;
    public ScrollableChecker scrollDecider;
    /**
     * Last animated value applied, so each animation frame scrolls only by the difference from the
     * previous frame.
     */
    public int lastOffset = 0;
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;

    public NestedScrollHelper(@NonNull View view) {
        this.scrollDecider = new ScrollableChecker();
        this.contentView = view;
        this.rootView = view;
        this.targetView = view;
    }

    /**
     * Returns the deepest hit child, or current when no child contains the point.
     */
    public View findTouchedChild(View view, PointF touch, View current) {
        if (!(view instanceof ViewGroup) || touch == null) {
            return current;
        }
        ViewGroup vg = (ViewGroup) view;
        int count = vg.getChildCount();
        PointF out = new PointF();
        // Children are tested from last to first, so the child added last is checked first when
        // children overlap.
        while (count > 0) {
            count--;
            View child = vg.getChildAt(count);
            if (ViewScrollUtils.pointInView(vg, child, touch.x, touch.y, out)) {
                // A hit ViewPager or a non-scrollable child is searched further. The point is
                // shifted by the offset pointInView wrote into out and then shifted back, so the
                // caller's PointF comes out unchanged.
                if (child instanceof ViewPager || !ViewScrollChecker.isScrollable(child)) {
                    touch.offset(out.x, out.y);
                    child = findTouchedChild(child, touch, current);
                    touch.offset(-out.x, -out.y);
                }
                return child;
            }
        }
        return current;
    }

    @Override
    @NonNull
    public View getView() {
        return this.contentView;
    }

    // Breadth-first search for the first scrollable view below (or, if includeRoot, including) the given view.
    public View findScrollableView(View view, boolean includeRoot) {
        // Uses a FIFO queue, so shallower views are tested before deeper ones.
        Queue<View> queue = new LinkedList<>(Collections.singletonList(view));
        View itemView = null;
        while (!queue.isEmpty() && itemView == null) {
            View poll = queue.poll();
            if (poll != null) {
                // When includeRoot is false, the starting view is only expanded into its children,
                // even if it is scrollable itself.
                if (!includeRoot && poll == view || !ViewScrollChecker.isScrollable(poll)) {
                    if (poll instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) poll;
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            queue.add(viewGroup.getChildAt(i));
                        }
                    }
                    continue;
                }
                itemView = poll;
            }
        }
        // With no scrollable view found, the starting view is returned, which resolveTarget uses
        // to detect that a search found nothing new.
        return itemView != null ? itemView : view;
    }

    /**
     * Refresh needs both the enable flag and the checker's answer for contentView.
     */
    @Override
    public boolean canRefresh() {
        return this.enableRefresh && this.scrollDecider.onViewLongClick(this.contentView);
    }

    /**
     * Negative i needs targetView to scroll down and positive i needs it to scroll up. On success,
     * i is stored as the starting offset and this listener is returned; zero, a null target or a
     * blocked direction gives null.
     */
    @Override
    public ValueAnimator.AnimatorUpdateListener tryScroll(int i) {
        View view = this.targetView;
        if (view != null && i != 0 && ((i < 0 && ViewScrollUtils.canScrollDown(view)) || (i > 0 && ViewScrollUtils.canScrollUp(this.targetView)))) {
            this.lastOffset = i;
            return this;
        }
        return null;
    }

    /**
     * An id of -1 means that fixed view is absent. Example: distance 40 with the header id found
     * moves that header by 40, and because it moved, rootView is reset to 0; headerView gets 40
     * and footerView gets 0. With distance -25 and no footer id, rootView and footerView move by
     * -25 and headerView stays at 0.
     */
    @Override
    public void applyTranslation(int distance, int hHeaderId, int hFooterId) {
        boolean isHeaderScroll = false;
        if (hHeaderId != -1) {
            View hHeader = this.rootView.findViewById(hHeaderId);
            if (hHeader != null) {
                if (distance > 0) {
                    hHeader.setTranslationY((float) distance);
                    isHeaderScroll = true;
                } else if (hHeader.getTranslationY() > 0.0f) {
                    hHeader.setTranslationY(0.0f);
                }
            }
        }
        if (hFooterId != -1) {
            View hFooter = this.rootView.findViewById(hFooterId);
            if (hFooter != null) {
                if (distance < 0) {
                    hFooter.setTranslationY((float) distance);
                    isHeaderScroll = true;
                } else if (hFooter.getTranslationY() < 0.0f) {
                    hFooter.setTranslationY(0.0f);
                }
            }
        }
        if (!isHeaderScroll) {
            this.rootView.setTranslationY((float) distance);
        } else {
            this.rootView.setTranslationY(0.0f);
        }
        if (this.headerView != null) {
            this.headerView.setTranslationY((float) Math.max(0, distance));
        }
        if (this.footerView != null) {
            this.footerView.setTranslationY((float) Math.min(0, distance));
        }
    }

    /**
     * The target is resolved on the original content view before any wrapping happens.
     */
    @Override
    public void attachHeaderFooter(RefreshController refreshLayout, View headerView, View footerView) {
        resolveTarget(this.contentView, refreshLayout);
        if (headerView != null || footerView != null) {
            this.headerView = headerView;
            this.footerView = footerView;
            // The wrapper takes the content's place in the layout with the content's own layout
            // params. The content fills the wrapper (-1 is MATCH_PARENT), so the fixed views can
            // be stacked over it.
            ViewGroup wrapper = new FrameLayout(this.contentView.getContext());
            refreshLayout.getLayoutConfig().getLayout().removeView(this.contentView);
            ViewGroup.LayoutParams lp = this.contentView.getLayoutParams();
            wrapper.addView(this.contentView, -1, -1);
            refreshLayout.getLayoutConfig().getLayout().addView(wrapper, lp);
            this.contentView = wrapper;
            if (headerView != null) {
                headerView.setClickable(true);
                ViewGroup.LayoutParams lp2 = headerView.getLayoutParams();
                // The header must already sit in a ViewGroup. A Space of its measured height is
                // left in its old slot so the surrounding layout keeps its positions.
                ViewGroup parent = (ViewGroup) headerView.getParent();
                int index = parent.indexOfChild(headerView);
                parent.removeView(headerView);
                lp2.height = ViewScrollChecker.measureHeight(headerView);
                parent.addView(new Space(this.contentView.getContext()), index, lp2);
                wrapper.addView(headerView);
            }
            if (footerView != null) {
                footerView.setClickable(true);
                ViewGroup.LayoutParams lp3 = footerView.getLayoutParams();
                ViewGroup parent2 = (ViewGroup) footerView.getParent();
                int index2 = parent2.indexOfChild(footerView);
                parent2.removeView(footerView);
                // The params are copied before the height change, so the footer keeps its original
                // height inside the wrapper while the Space placeholder gets the measured height.
                FrameLayout.LayoutParams fixedLP = new FrameLayout.LayoutParams(lp3);
                lp3.height = ViewScrollChecker.measureHeight(footerView);
                parent2.addView(new Space(this.contentView.getContext()), index2, lp3);
                // Bottom gravity pins the footer to the wrapper's lower edge.
                fixedLP.gravity = Gravity.BOTTOM;
                wrapper.addView(footerView, fixedLP);
            }
        }
    }

    // Descends through nested-scrolling parents until a scrollable target is found.
    public void resolveTarget(View view, RefreshController refreshLayout) {
        boolean isInEditMode = this.contentView.isInEditMode();
        View finalView = null;
        View currView = view;
        // The first pass searches from view including itself. It then keeps descending while the
        // found view is a nested-scrolling parent but not a nested-scrolling child, searching
        // strictly below it each time.
        while (finalView == null || (finalView instanceof NestedScrollingParent) && !(finalView instanceof NestedScrollingChild)) {
            View found = findScrollableView(currView, finalView == null);
            // The search returns its start view when nothing scrollable lies below, which ends the
            // loop.
            if (found == finalView) {
                break;
            }
            if (!isInEditMode) {
                // Each view found is passed to AppBarOffsetHelper, except in the layout editor.
                AppBarOffsetHelper.disableNestedScrollOnCoordinator(found, refreshLayout, this);
            }
            finalView = found;
            currView = found;
        }
        if (finalView != null) {
            this.targetView = finalView;
        }
    }

    @Override
    @NonNull
    public View getTargetView() {
        return this.targetView;
    }

    /**
     * Stores the flags that canRefresh and canLoadMore check first.
     */
    @Override
    public void onStateChanged(boolean enableRefresh, boolean enableLoadMore) {
        this.enableRefresh = enableRefresh;
        this.enableLoadMore = enableLoadMore;
    }

    @Override
    public void handleMotionEvent(MotionEvent e) {
        PointF startPoint = new PointF(e.getX(), e.getY());
        // Converts the event's coordinates from the container into contentView's coordinate space.
        startPoint.offset((float) (-this.contentView.getLeft()), (float) (-this.contentView.getTop()));
        // Once targetView equals contentView it is no longer re-picked here; otherwise the touched
        // scrollable child replaces it, falling back to the current target.
        if (this.targetView != this.contentView) {
            this.targetView = findTouchedChild(this.contentView, startPoint, this.targetView);
        }
        // A null start point is set when the content itself is the target; otherwise the checker
        // gets the touch position.
        if (this.targetView == this.contentView) {
            this.scrollDecider.startPoint = null;
        } else {
            this.scrollDecider.startPoint = startPoint;
        }
    }

    @Override
    public boolean canLoadMore() {
        return this.enableLoadMore && this.scrollDecider.onViewClick(this.contentView);
    }

    /**
     * Example: after tryScroll(-30), a frame value of -10 scrolls targetView by 20 and stores -10.
     */
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        int curVal = ((Integer) animation.getAnimatedValue()).intValue();
        try {
            if (this.targetView instanceof AbsListView) {
                // AbsListView is scrolled through ViewScrollChecker.scrollListBy rather than
                // View.scrollBy.
                ViewScrollChecker.scrollListBy((AbsListView) this.targetView, curVal - this.lastOffset);
            } else {
                this.targetView.scrollBy(0, curVal - this.lastOffset);
            }
        } catch (Throwable th) {
        }
        this.lastOffset = curVal;
    }

    /**
     * The flag lives on the current checker, so a ScrollableChecker later passed to
     * setScrollBoundaryDecider does not inherit it.
     */
    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
        this.scrollDecider.enabled = enable;
    }

    /**
     * A ScrollableChecker replaces the current checker entirely; any other filter becomes the
     * delegate of the existing checker.
     */
    @Override
    public void setScrollBoundaryDecider(ViewFilter boundary) {
        if (boundary instanceof ScrollableChecker) {
            this.scrollDecider = (ScrollableChecker) boundary;
        } else {
            this.scrollDecider.delegate = boundary;
        }
    }
}
