/*
 * Helpers that hit-test a touch point against child views and check whether the view under the
 * point can still scroll. isTouchAllowed and canChildScroll recurse down the hierarchy, shifting
 * one shared PointF into each hit child's coordinates and restoring it afterwards. A hit child
 * tagged "fixed" ends the search with false.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewScrollUtils {

    /**
     * 判断坐标(x,y)是否落在View的区域内
     *
     * @param father  包含child的父容器
     * @param child   检测点击坐标是否在此View内
     * @param x       点击事件横坐标(相对parent)
     * @param y       点击事件纵坐标（相对parent）
     * @param outXY   传入的点，用于输出从父容器坐标到child坐标的偏移
     * @return 返回点击的点是否在View的内部。
     */
    public static boolean pointInView(@NonNull View father, @NonNull View child, float x, float y, PointF outXY) {
        // 不可见的child不参与判断
        if (child.getVisibility() != View.VISIBLE)
            return false;

        // Convert the parent-relative point to child-local coordinates; for example x=50,
        // scrollX=0, left=30 gives local x=20.
        float[] loc = new float[]{x, y};
        loc[0] += father.getScrollX() - child.getLeft();
        loc[1] += father.getScrollY() - child.getTop();
        boolean result = false;
        // 判断坐标（x，y）是否落在child的区域内
        if (loc[0] >= 0 && loc[1] >= 0
                && loc[0] < child.getWidth()
                && loc[1] < child.getHeight()) {
            // Bounds are half-open: a local x equal to the child's width counts as outside.
            result = true;
        }

        if (result && outXY != null) {
            // outXY receives only the offset (scrollX - left, scrollY - top), not the local point,
            // so callers can add it and later subtract it.
            outXY.set(loc[0] - x, loc[1] - y);
        }
        return result;
    }

    public static boolean isTouchAllowed(@NonNull View viewGroup, PointF outLocalPoint) {
        // A visible view that can still scroll up gives false without examining any children.
        if (canScrollUp(viewGroup) && viewGroup.getVisibility() == View.VISIBLE)
            return false;

        if (viewGroup instanceof ViewGroup && outLocalPoint != null) {
            ViewGroup father = (ViewGroup) viewGroup;
            int len = father.getChildCount();

            PointF pt = new PointF();
            // Children are scanned from last to first, so the one drawn on top wins when several
            // contain the point; only that first hit is descended into.
            for (int i = len; i > 0; i--) {
                View child = father.getChildAt(i - 1);
                if (pointInView(father, child, outLocalPoint.x, outLocalPoint.y, pt)) {
                    if ("fixed".equals(child.getTag()))
                        return false;

                    // The shift is undone after the recursive call, so the caller's PointF is
                    // unchanged on return.
                    outLocalPoint.offset(pt.x, pt.y);
                    boolean isY = isTouchAllowed(child, outLocalPoint);
                    outLocalPoint.offset(-pt.x, -pt.y);
                    return isY;
                }
            }
        }

        return true;
    }

    public static boolean canScrollDown(@NonNull View child) {
        // 判断child是否能滚动
        int current;
        // Below ICE_CREAM_SANDWICH the check is done by hand: list views through their last
        // visible child, other views through scrollY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (child instanceof AbsListView) {
                AbsListView absListView = (AbsListView) child;
                current = absListView.getChildCount();
                if (current > 0
                        && (absListView.getLastVisiblePosition() < current - 1
                        || absListView.getChildAt(current - 1).getBottom()
                        > child.getPaddingBottom()))
                    return true;
                return false;
            }
            return child.getScrollY() < 0;
        }

        return child.canScrollVertically(1);
    }

    public static boolean canScrollUp(@NonNull View child) {
        int line;
        View temp;
        boolean cache;
        // 判断child是否能滚动
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (child instanceof AbsListView) {
                AbsListView absListView = (AbsListView) child;
                line = absListView.getChildCount();
                if (line <= 0)
                    return false;
                temp = absListView.getChildAt(0);
                // The list can scroll up if an earlier item is hidden above or the first visible
                // child starts above the top padding.
                cache = absListView.getFirstVisiblePosition() > 0 ||
                        temp.getTop() < child.getPaddingTop();
                return cache;
            }

            return child.getScrollY() > 0;
        }

        return child.canScrollVertically(-1);
    }

    /**
     * 判断子控件是否可以滚动
     *
     * @param viewGroup     被检测的View
     * @param outLocalPoint 触摸点坐标(相对viewGroup)
     * @param dir           为true时，未命中可滚动的子控件也返回true
     * @return true表示子件可以滚动
     */
    public static boolean canChildScroll(@NonNull View viewGroup, PointF outLocalPoint, boolean dir) {
        final boolean isScrolledDown = ViewScrollUtils.canScrollDown(viewGroup);

        // A visible view that can still scroll down gives false immediately.
        if (isScrolledDown && viewGroup.getVisibility() == View.VISIBLE)
            return false;

        // Children are descended into only when ViewScrollChecker.canScrollDown also reports false
        // for this view.
        if (viewGroup instanceof ViewGroup && outLocalPoint != null && !ViewScrollChecker.canScrollDown(viewGroup)) {
            ViewGroup father = (ViewGroup) viewGroup;
            int len = father.getChildCount();

            PointF pt = new PointF();
            // Unlike isTouchAllowed, children are scanned from first to last, so the earliest
            // child containing the point is chosen.
            for (int i = 0; i < len; i++) {
                View child = father.getChildAt(i);
                if (pointInView(father, child, outLocalPoint.x, outLocalPoint.y, pt)) {
                    if ("fixed".equals(child.getTag()))
                        return false;
                    outLocalPoint.offset(pt.x, pt.y);
                    boolean result = canChildScroll(child, outLocalPoint, dir);
                    outLocalPoint.offset(-pt.x, -pt.y);
                    return result;
                }
            }
        }

        // With no hit child, dir set to true forces true; otherwise the result is whether this
        // view can scroll up.
        return dir || ViewScrollUtils.canScrollUp(viewGroup);
    }

}
