/*
 * Static helpers for the refresh layout: whether content can still scroll down, whether a view is
 * of a scrolling type, scrolling a list by pixels, and measuring a view's own height.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/** Scroll checks and scrolling of lists for the refresh layout. */
public final class ViewScrollChecker {
    private ViewScrollChecker() {
    }

    public static boolean canScrollDown(View view) {
        // Direction 1 asks about scrolling toward the bottom; the result is false at the end of
        // the content.
        return view.canScrollVertically(1);
    }

    public static void scrollListBy(AbsListView listView, int y) {
        listView.scrollListBy(y);
    }

    public static boolean isScrollable(View view) {
        // Judged by type only, so a ScrollView whose content fits still counts.
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }

    /** Height of the view measured against its layout params (unbounded when they wrap). */
    public static int measureHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        // A positive height gives an exact spec, so 120 measures as 120; 0, wrap or match leaves
        // height unbounded, so the content's own height results.
        int heightSpec = lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }
}
