/*
 * Gives each AdEventCallback method shown here an empty body, so an instance accepts any ad,
 * banner, native or refresh event and ignores it. A subclass can override only the callbacks it
 * needs and inherit no-ops for the rest.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class DefaultRefreshListener implements AdEventCallback {

    @Override
    public void onBannerShown(LoadMoreCallback advertContainer, int advertSolt, int advertType) {

    }

    @Override
    public void onEvent(@NonNull AdEvent adEvent) {

    }

    /**
     * Exposure details such as the visibility percentage and error code are dropped.
     */
    @Override
    public void onNativeExposed(NotificationBundle self, boolean hasExposed, float visibilityPercent, int advertSolt, int advertType, int showErrorCode) {

    }

    @Override
    public void onResult(@NonNull AdEvent adEvent) {

    }

    @Override
    public void onNativeClicked(NotificationBundle self, boolean hasClicked) {

    }

    @Override
    public void onBannerError(LoadMoreCallback advertContainer, int advertSolt, int advertType) {

    }

    @Override
    public void onNativeShown(NotificationBundle self, int advertSolt, int advertType) {

    }

    /**
     * Receives the old and new RefreshState along with the event, but nothing here reacts to the
     * transition.
     */
    @Override
    public void onStateChanged(@NonNull AdEvent refreshView, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * Banner exposure data, including showErrorCode, is ignored here just like the native variant.
     */
    @Override
    public void onBannerExposed(LoadMoreCallback advertContainer, boolean hasExposed, float visibilityPercent, int advertSolt, int advertType, int showErrorCode) {

    }

    @Override
    public void onBannerClicked(LoadMoreCallback advertContainer, boolean hasClicked) {

    }

    @Override
    public void onNativeError(NotificationBundle self, int advertSolt, int advertType) {

    }
}
