// Stand-in for the Baidu Mobads SDK: a full-screen video that shows a plain "Ad" cover, completes and closes.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends BiddingAd {
    private final Context context;
    private final String placeId;
    private final FullScreenVideoAdListener listener;
    private boolean ready;
    RequestParameters params;

    public interface FullScreenVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
        void onAdSkip(float playScale);
        void onAdLoaded();
    }

    /**
     * The useSurfaceView argument is dropped in this stub, which plays no video at all, unlike the
     * Baidu SDK.
     */
    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this(context, placeId, listener);
    }

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.listener = listener;
    }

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
        StandIn.later(() -> {
            listener.playCompletion();
            remove.run();
            listener.onAdClose(1f);
        });
    }
}
