/*
 * Callback interface for ad lifecycle events, from request and load through showing, clicks,
 * skipping, closing, failure and destruction.
 */
package unnamed;

public interface AdEventListener2 {

    void onAdShowed();

    void onAdExposed();

    void onAdPrepared();

    void onAdRequested();

    void onAdDestroyed();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String errorMessage);

    void onAdLoaded();

    void onSkippedVideo();
}
