/*
 * Adapter over AdListener2 in which each overridden callback first runs the parent's behaviour,
 * then fans out to one or more empty hooks for subclasses to override. The hooks run
 * synchronously, in the order written in each callback.
 */
package unnamed;

/** Ad listener with status hooks: each ad callback also calls its hook (onLoad, onShow, onClose, ...). */
public class AdStatusListener extends AdListener2 {
    @Override
    public void onAdLoaded() {
        // A load fires onLoad, onAdShow and onReady, in that order. The shown callback goes only
        // to onExpose.
        super.onAdLoaded();
        onLoad();
        onAdShow();
        onReady();
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        onExpose();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        onClick();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        onClose();
    }

    @Override
    public void onAdFailed(String message) {
        // A string failure reaches three hooks: the string form of onAdError, then onError, then
        // onFail.
        super.onAdFailed(message);
        onAdError(message);
        onError(message);
        onFail();
    }

    @Override
    public void onAdError(StatusInfo2 info) {
        super.onAdError(info);
        // A null status becomes code -1 with a null name, so the AdError3 hooks always receive a
        // non-null error.
        AdError3 error = info == null ? new AdError3(-1, null) : new AdError3(info.getCode(), info.getName());
        onAdError(error);
        onEvent(error);
    }

    @Override
    public void onSkippedVideo() {
        super.onSkippedVideo();
        onSkip();
    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
        onComplete();
    }

    public void onAdError(AdError3 error) {
    }

    public void onAdShow() {
    }

    public void onLoad() {
    }

    public void onClick() {
    }

    public void onExpose() {
    }

    public void onClose() {
    }

    public void onSkip() {
    }

    public void onComplete() {
    }

    public void onReady() {
    }

    public void onError(String message) {
    }

    public void onFail() {
    }

    public void onEvent(AdError3 event) {
    }
}
