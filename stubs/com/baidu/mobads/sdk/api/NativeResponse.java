// Stand-in for the Baidu Mobads SDK: one self-rendered ad (a plain "Ad" text, no pictures, no app download).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {
    interface AdInteractionListener {
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdClick();
        void onAdUnionClick();
    }

    String getTitle();
    String getDesc();
    String getIconUrl();
    String getImageUrl();
    List<String> getMultiPicUrls();
    String getBaiduLogoUrl();
    String getBrandName();
    int getAdActionType();
    int getStyleType();
    String getVideoUrl();
    int getDuration();
    String getAppVersion();
    String getPublisher();
    String getAppPermissionLink();
    String getAppPrivacyLink();
    String getECPMLevel();
    void biddingSuccess(String price);
    void biddingFail(String price, java.util.HashMap<String, Object> info);
    void recordImpression(View view);
    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l);
}
