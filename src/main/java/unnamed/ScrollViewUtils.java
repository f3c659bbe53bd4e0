package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

/** Vertical scroll checks of the refresh layout's content, down to the child under the touch point. */
public final class ScrollViewUtils {
    private ScrollViewUtils() {
    }

    public static boolean isPointInChild(View parent, View child, float x, float y, PointF out) {
        return ViewScrollUtils.pointInView(parent, child, x, y, out);
    }

    public static boolean canScrollUp(View view) {
        return view.canScrollVertically(-1);
    }

    public static boolean canScrollDown(View view) {
        return view.canScrollVertically(1);
    }

    /** Whether the content may refresh: nothing under the touch point can scroll up. */
    public static boolean hitTestUnfixed(View view, PointF touch) {
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) return false;
        if (view instanceof ViewGroup && touch != null) {
            ViewGroup group = (ViewGroup) view;
            PointF offset = new PointF();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (isPointInChild(group, child, touch.x, touch.y, offset)) {
                    if ("fixed".equals(child.getTag())) return false;
                    touch.offset(offset.x, offset.y);
                    boolean result = hitTestUnfixed(child, touch);
                    touch.offset(-offset.x, -offset.y);
                    return result;
                }
            }
        }
        return true;
    }

    /** Whether the content may load more: nothing under the touch point can scroll down. */
    public static boolean canScrollRecursive(View view, PointF touch, boolean contentNotFull) {
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) return false;
        if (view instanceof ViewGroup && touch != null && !ViewScrollChecker.isScrollable(view)) {
            ViewGroup group = (ViewGroup) view;
            PointF offset = new PointF();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (isPointInChild(group, child, touch.x, touch.y, offset)) {
                    if ("fixed".equals(child.getTag())) return false;
                    touch.offset(offset.x, offset.y);
                    boolean result = canScrollRecursive(child, touch, contentNotFull);
                    touch.offset(-offset.x, -offset.y);
                    return result;
                }
            }
        }
        return contentNotFull || canScrollUp(view);
    }
}
