// Stand-in for the Pangle/CSJ ad SDK: a rewarded video that shows a plain "Ad" cover, then rewards and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd extends TTAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() { }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);
        void onRewardArrived(boolean verify, int type, Bundle extra);
        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

    public long getExpirationTimestamp() { return System.currentTimeMillis() + 30 * 60 * 1000L; }

    public void showRewardVideoAd(Activity activity) {
        Runnable remove = StandIn.cover(activity);
        RewardAdInteractionListener l = listener;
        if (l == null) { StandIn.MAIN.postDelayed(remove, 1000); return; }
        StandIn.post(l::onAdShow);
        StandIn.MAIN.postDelayed(() -> {
            l.onVideoComplete();
            l.onRewardVerify(true, 1, "reward", 0, "");
            l.onRewardArrived(true, 0, new Bundle());
            remove.run();
            l.onAdClose();
        }, 1000);
    }
}
