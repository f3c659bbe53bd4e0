// Stand-in for the Baidu Mobads SDK: the content feed; each page the stand-in serves is one plain "Ad" item.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    private final String appSid;
    private final CPUAdListener listener;
    int pageSize = 10, timeoutMillis;
    CPUAdRequest request;

    public interface DataPostBackListener {
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);
        void onAdError(String message, int code);
        void onDisLikeAdClick(int position, String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener postBack);
        void onExitLp();
    }

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.appSid = appSid;
        this.listener = listener;
    }

    public void setPageSize(int v) { pageSize = v; }
    public void setRequestTimeoutMillis(int v) { timeoutMillis = v; }
    public void setRequestParameter(CPUAdRequest v) { request = v; }

    public void loadAd(int page, int channelId, boolean showAd) {
        // The page, channelId and showAd arguments are ignored, and so are the page size, timeout
        // and request parameters set above: each call posts a single AdItem, where the SDK fetches
        // a page of content for the channel over the network.
        StandIn.post(() -> {
            if (StandIn.blank(appSid)) { listener.onAdError(StandIn.NO_PLACE_ID, -1); return; }
            listener.onAdLoaded(Collections.singletonList(new AdItem()));
        });
    }

    /** A feed item of type "ad" titled "Ad", with no pictures and no app. */
    static final class AdItem implements IBasicCPUData {
        @Override public String getType() { return "ad"; }
        @Override public String getTitle() { return "Ad"; }
        @Override public String getAuthor() { return "Ad"; }
        @Override public String getLabel() { return "Ad"; }
        @Override public String getUpdateTime() { return ""; }
        @Override public String getThumbUrl() { return null; }
        @Override public String getImage() { return null; }
        @Override public List<String> getImageUrls() { return Collections.emptyList(); }
        @Override public List<String> getSmallImageUrls() { return Collections.emptyList(); }
        @Override public String getVUrl() { return null; }
        @Override public String getHotWord() { return null; }
        @Override public String getBrandName() { return "Ad"; }
        @Override public int getCommentCounts() { return 0; }
        @Override public int getPlayCounts() { return 0; }
        @Override public int getDuration() { return 0; }
        @Override public double getScore() { return 0; }
        @Override public boolean isNeedDownloadApp() { return false; }
        @Override public String getAppPackageName() { return null; }
        @Override public String getAppPermissionUrl() { return null; }
        @Override public String getAppPrivacyUrl() { return null; }
        @Override public String getAppPublisher() { return null; }
        @Override public String getAppVersion() { return null; }
    }
}
