/*
 * Adapter over AdEventListener that subclasses extend to override only the callbacks they need.
 * Four interface callbacks forward to simpler hooks: loaded to onLoaded, failed to onFailed with
 * the message, showed to onShow, and closed to onFinish. The StatusInfo2 error and show-failure
 * overloads both go to onError, and onRewardFinish goes to onReward. Every other method has an
 * empty body.
 */
package unnamed;

/**
 * Base listener of an ad request: every callback does nothing unless overridden. The short-named hooks
 * (onLoaded, onFailed, onShow, onFinish, onError, onReward) are called from the matching ad callbacks.
 */
public class AdListener2 implements AdEventListener {
    @Override
    public void onAdLoaded() {
        onLoaded();
    }

    @Override
    public void onAdFailed(String message) {
        onFailed(message);
    }

    @Override
    public void onAdShowed() {
        onShow();
    }

    @Override
    public void onAdClosed() {
        onFinish();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdExposed() {
    }

    @Override
    public void onAdPrepared() {
    }

    @Override
    public void onAdRequested() {
    }

    @Override
    public void onAdDestroyed() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdReady(AdImpression adImpression) {
    }

    @Override
    public void onAdFailed2(DataRecord error) {
    }

    /**
     * The DataRecord error variants are empty and do not reach onError; only the StatusInfo2
     * overloads do.
     */
    @Override
    public void onAdError(DataRecord error) {
    }

    /**
     * This method and onAdShowFailed both reach onError, so a subclass that overrides only onError
     * cannot tell a load error from a show failure.
     */
    public void onAdError(StatusInfo2 info) {
        onError(info);
    }

    public void onAdShowFailed(StatusInfo2 info) {
        onError(info);
    }

    public void onRewardFinish() {
        onReward();
    }

    /**
     * A separate no-op overload; a String error here does not go to onFailed.
     */
    public void onAdError(String message) {
    }

    public void onAdReady() {
    }

    public void onAdReady(boolean ready) {
    }

    public void onAdShown() {
    }

    public void onAdFailed() {
    }

    public void onAdLoadFailed(StatusInfo2 info) {
    }

    public void onAdDismissed() {
    }

    public void onAdDismissed(StatusInfo2 info) {
    }

    public void onAdSkipped() {
    }

    public void onAdRendered() {
    }

    public void onAdVisibilityChanged() {
    }

    public void onFallbackChanged() {
    }

    public void onFallbackChanged(boolean fallback) {
    }

    public void onStateChanged() {
    }

    public void onStateChanged(boolean state) {
    }

    public void onStatus(StatusInfo2 info) {
    }

    public void onVideoFinish() {
    }

    public void onVideoCached() {
    }

    public void onStimulateSuccess() {
    }

    public void onRewardVerified() {
    }

    public void onReward() {
    }

    public void onLoaded() {
    }

    public void onFailed(String message) {
    }

    public void onShow() {
    }

    public void onFinish() {
    }

    public void onError(StatusInfo2 info) {
    }

    public void onResume() {
    }
}
