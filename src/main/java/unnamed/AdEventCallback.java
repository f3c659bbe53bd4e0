/*
 * Declares the events an ad host receives for banner and native ads: shown, exposed, clicked and
 * error, each with the ad object and, in most cases, its position.
 */
package unnamed;

public interface AdEventCallback extends CountdownTimer, RefreshStateListener {
    /**
     * Exposure events carry a flag, a ratio and a seat id along with position and ad type.
     */
    void onBannerExposed(LoadMoreCallback banner, boolean isExposure, float exposureRadio, int position, int adsType, int seatId);

    void onBannerClicked(LoadMoreCallback banner, boolean isClick);

    void onNativeShown(NotificationBundle ad, int position, int adsType);

    void onNativeClicked(NotificationBundle ad, boolean isClick);

    void onNativeExposed(NotificationBundle ad, boolean isExposure, float exposureRadio, int position, int adsType, int seatId);

    void onBannerError(LoadMoreCallback banner, int position, int eventId);

    void onNativeError(NotificationBundle ad, int position, int eventId);

    void onBannerShown(LoadMoreCallback banner, int position, int adsType);
}
