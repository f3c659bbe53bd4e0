/*
 * Contract the refresh layout uses for its content: it reads the content's views and scroll
 * limits, moves it by a distance, attaches fixed header and footer views, and passes it touch
 * events.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/** The content of the refresh layout: its views, scroll limits and moves. */
public interface ViewStyle {
    @NonNull
    View getView();

    @NonNull
    View getTargetView();

    boolean canRefresh();

    boolean canLoadMore();

    ValueAnimator.AnimatorUpdateListener tryScroll(int distance);

    void applyTranslation(int distance, int headerTranslationId, int footerTranslationId);

    void attachHeaderFooter(RefreshController controller, View fixedHeader, View fixedFooter);

    void handleMotionEvent(MotionEvent e);

    void setEnableLoadMoreWhenContentNotFull(boolean enable);

    void setScrollBoundaryDecider(ViewFilter boundary);
}
