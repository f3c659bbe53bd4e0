/*
 * Contract for driving a pull-to-refresh layout: attaching and binding components, setting header
 * height, refresh state and enable flags, and finishing refresh or load-more. Most methods return
 * a RefreshController so calls can be chained, while animateSpinner hands back a ValueAnimator.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshController {
    ValueAnimator animateSpinner(int i);

    RefreshController attachHeader(@NonNull RefreshComponent footer);

    RefreshController attachSpinner(@NonNull RefreshComponent footer, int spinner);

    RefreshController bindKernel(@NonNull RefreshComponent footer, boolean bind);

    @NonNull
    AdEvent getLayoutConfig();

    @NonNull
    ViewStyle getHeaderStyle();

    RefreshController setDrawerEnabled(@NonNull RefreshComponent footer, boolean enable);

    RefreshController setEnableRefresh(boolean enabled);

    RefreshController setHeaderHeight(int height);

    RefreshController setState(@NonNull RefreshState state);

    RefreshController finishRefreshing();

    RefreshController finishLoadMore(int delay, boolean success);
}
