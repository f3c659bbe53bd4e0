// Stand-in for the Kuaishou (KS) ad SDK: a rewarded video that shows a plain "Ad" cover, rewards and closes.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd() { }

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayStart();
        void onRewardVerify();
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onExtraRewardVerify(int extraRewardType);
    }

    public boolean isAdEnable() { return !shown; }
    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown) return;
        shown = true;
        Runnable remove = StandIn.cover(activity);
        RewardAdInteractionListener l = listener;
        if (l != null) StandIn.post(l::onVideoPlayStart);
        StandIn.later(() -> {
            remove.run();
            if (l == null) return;
            l.onVideoPlayEnd();
            // The reward is granted on every completed show. The SDK calls onRewardVerify only
            // once its own reward conditions are met.
            l.onRewardVerify();
            l.onPageDismiss();
        });
    }
}
