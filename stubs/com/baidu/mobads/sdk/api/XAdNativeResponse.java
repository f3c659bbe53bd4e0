// Stand-in for the Baidu Mobads SDK: the SDK's self-rendered ad.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class XAdNativeResponse extends BiddingAd implements NativeResponse {
    private AdInteractionListener listener;
    private boolean exposed;

    XAdNativeResponse() { }

    @Override public String getTitle() { return "Ad"; }
    @Override public String getDesc() { return "Ad"; }
    @Override public String getIconUrl() { return null; }
    @Override public String getImageUrl() { return null; }
    @Override public List<String> getMultiPicUrls() { return Collections.emptyList(); }
    @Override public String getBaiduLogoUrl() { return null; }
    @Override public String getBrandName() { return "Ad"; }
    /** 1: opens a landing page (2 would be an app download). */
    @Override public int getAdActionType() { return 1; }
    @Override public int getStyleType() { return 0; }
    @Override public String getVideoUrl() { return null; }
    @Override public int getDuration() { return 0; }
    @Override public String getAppVersion() { return null; }
    @Override public String getPublisher() { return null; }
    @Override public String getAppPermissionLink() { return null; }
    @Override public String getAppPrivacyLink() { return null; }

    public void preloadVideoMaterial() { }

    @Override
    public void recordImpression(View view) {
        if (exposed) return;
        exposed = true;
        AdInteractionListener l = listener;
        if (l != null) StandIn.post(l::onADExposed);
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        listener = l;
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> { if (listener != null) listener.onAdClick(); });
        if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(x -> { if (listener != null) listener.onAdClick(); });
        // Exposure is reported at once, whether or not the container is on screen, where the SDK
        // waits until the ad view is actually shown.
        recordImpression(container);
    }
}
