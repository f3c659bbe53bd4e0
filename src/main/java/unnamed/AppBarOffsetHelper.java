/*
 * Turns off a refresh controller's own nested scrolling when the list is a CoordinatorLayout. It
 * then works out whether refresh and load-more are allowed from each direct AppBarLayout child's
 * collapse offset, and reports both flags through a FlagCallback on every offset change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetHelper {
    /**
     * Only direct children are scanned, so an AppBarLayout nested deeper gets no listener; each
     * call adds new listeners, so calling twice reports every change twice.
     */
    private static void attachAppBarListeners(ViewGroup listView, final FlagCallback callback) {
        for (int i = listView.getChildCount() - 1; i >= 0; i--) {
            View appBarview = listView.getChildAt(i);
            if (appBarview instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout) appBarview;
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // offset: 0 完全展示 top, offsetRange 完全展示bottom
                        boolean canRefresh = offset >= 0;
                        // With a total scroll range of 300, offset 0 allows refresh only, -300
                        // allows load-more only, and -120 allows neither.
                        boolean canLoadMore = appBarLayout.getTotalScrollRange() + offset <= 0;
                        callback.onStateChanged(canRefresh, canLoadMore);
                    }
                });
            }
        }
    }

    public static void disableNestedScrollOnCoordinator(View listView, RefreshController refreshView, FlagCallback callback) {
        // Any Throwable is swallowed; if it comes after nested scroll is disabled, that setting
        // stays off with no listener attached.
        try {
            if (listView instanceof CoordinatorLayout) {
                refreshView.getLayoutConfig().setEnableNestedScroll(false);
                attachAppBarListeners((ViewGroup) listView, callback);
            }
        } catch (Throwable ignored) {

        }
    }
}
