// Stand-in for the Baidu Mobads SDK: loads feed and template ads (plain "Ad" texts) on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String placeId;
    private String appSid;

    public BaiduNativeManager(Context context, String placeId) { this(context, placeId, false); }
    public BaiduNativeManager(Context context, String placeId, boolean cacheVideo) {
        this.context = context;
        this.placeId = placeId;
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
        void onNativeFail(int code, String message);
        void onNoAd(int code, String message);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);
        void onNativeFail(int code, String message);
        void onNoAd(int code, String message);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public void setAppSid(String sid) { appSid = sid; }

    /**
     * This stub makes no request and answers one ad for any non-blank place id, unlike the Baidu
     * SDK, which loads ads from its server.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener l) {
        StandIn.post(() -> {
            if (StandIn.blank(placeId)) { l.onNativeFail(-1, StandIn.NO_PLACE_ID); return; }
            l.onNativeLoad(Collections.singletonList(new XAdNativeResponse()));
        });
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener l) {
        StandIn.post(() -> {
            if (StandIn.blank(placeId)) { l.onNativeFail(-1, StandIn.NO_PLACE_ID); return; }
            l.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
        });
    }
}
