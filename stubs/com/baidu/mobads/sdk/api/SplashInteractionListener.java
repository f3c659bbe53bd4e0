// Stand-in for the Baidu Mobads SDK: splash callbacks.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();
    void onAdFailed(String reason);
    void onAdPresent();
    void onAdDismissed();
    void onAdClick();
    void onLpClosed();
    void onAdCacheSuccess();
    void onAdCacheFailed();
}
