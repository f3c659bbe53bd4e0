// Stand-in for the Kuaishou (KS) ad SDK: a full-screen video that shows a plain "Ad" cover, completes and closes.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd extends KsAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    KsFullScreenVideoAd() { }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }

    public boolean isAdEnable() { return !shown; }
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown) return;
        shown = true;
        Runnable remove = StandIn.cover(activity);
        FullScreenVideoAdInteractionListener l = listener;
        if (l != null) StandIn.post(l::onVideoPlayStart);
        StandIn.later(() -> {
            remove.run();
            if (l == null) return;
            l.onVideoPlayEnd();
            l.onPageDismiss();
        });
    }
}
