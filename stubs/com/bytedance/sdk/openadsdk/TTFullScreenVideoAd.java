// Stand-in for the Pangle/CSJ ad SDK: a full-screen video that shows a plain "Ad" cover, completes and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends TTAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() { }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        Runnable remove = StandIn.cover(activity);
        FullScreenVideoAdInteractionListener l = listener;
        if (l != null) StandIn.post(l::onAdShow);
        StandIn.MAIN.postDelayed(() -> {
            remove.run();
            if (l != null) { l.onVideoComplete(); l.onAdClose(); }
        }, 1000);
    }
}
