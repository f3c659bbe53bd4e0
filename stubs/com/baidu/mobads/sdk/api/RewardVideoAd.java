// Stand-in for the Baidu Mobads SDK: a rewarded video that shows a plain "Ad" cover, rewards and closes.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends BiddingAd {
    private final Context context;
    private final String placeId;
    private final RewardVideoAdListener listener;
    private boolean ready;
    String userId, extraInfo;
    int downloadPolicy;
    RequestParameters params;

    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
        void onAdSkip(float playScale);
        void onRewardVerify(boolean verify);
        void onAdLoaded();
    }

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener, boolean useSurfaceView) {
        // useSurfaceView is ignored.
        this(context, placeId, listener);
    }

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int v) { downloadPolicy = v; }
    public void setUserId(String v) { userId = v; }
    public void setExtraInfo(String v) { extraInfo = v; }
    public void setRequestParameters(RequestParameters v) { params = v; }

    public void load() {
        StandIn.post(() -> {
            if (StandIn.blank(placeId)) { listener.onAdFailed(StandIn.NO_PLACE_ID); return; }
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!ready) return;
        ready = false;
        Runnable remove = StandIn.cover(context);
        StandIn.post(listener::onAdShow);
        // No video plays: about one second after show, this reports completion, a verified reward
        // and a close at full play scale, in that order, instead of waiting for a real video to
        // end.
        StandIn.later(() -> {
            listener.playCompletion();
            listener.onRewardVerify(true);
            remove.run();
            listener.onAdClose(1f);
        });
    }
}
