package unnamed;

import android.view.View;
import android.widget.AbsListView;

/** Scroll checks and scrolling of lists for the refresh layout. */
public final class ViewScrollChecker {
    private ViewScrollChecker() {
    }

    public static boolean canScrollDown(View view) {
        return view.canScrollVertically(1);
    }

    public static void scrollListBy(AbsListView listView, int y) {
        listView.scrollListBy(y);
    }
}
