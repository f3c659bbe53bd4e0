// Stand-in for the Kuaishou (KS) ad SDK: an interstitial shown as a plain "Ad" cover that closes by itself.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd extends KsAd {
    private AdInteractionListener listener;

    KsInterstitialAd() { }

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    /**
     * The play config is ignored here, while the SDK applies it to the video it shows.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        Runnable remove = StandIn.cover(activity);
        AdInteractionListener l = listener;
        if (l != null) StandIn.post(() -> { l.onAdShow(); l.onVideoPlayStart(); });
        StandIn.later(() -> {
            remove.run();
            if (l == null) return;
            l.onVideoPlayEnd();
            l.onAdClosed();
            l.onPageDismiss();
        });
    }
}
