// Stand-in for the Kuaishou (KS) SDK: loads ads (each answers on the main looper with plain "Ad"s or an error) and tube pages.
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeParam;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class KsLoadManager {
    KsLoadManager() { }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    private interface Err { void onError(int code, String msg); }

    private static <T> List<T> ads(KsScene scene, Supplier<T> make) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.adNum); i++) list.add(make.get());
        return list;
    }

    /** Posts the error when the scene names no position, else the load. */
    private static void answer(KsScene scene, Err err, Runnable load) {
        StandIn.post(scene == null || scene.posId <= 0 ? () -> err.onError(40003, "position id is empty") : load);
    }

    /** The drama (tube) pages are served by the content stand-in. */
    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) { return KsTubePage.load(param); }

    /**
     * The token here is built from the position id alone, where the SDK returns a bidding token it
     * generates itself.
     */
    public String getBidRequestToken(KsScene scene) { return scene == null ? "" : "standin-" + scene.posId; }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        answer(scene, l::onError, () -> {
            List<KsRewardVideoAd> list = ads(scene, KsRewardVideoAd::new);
            l.onRewardVideoResult(list);
            l.onRewardVideoAdLoad(list);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        answer(scene, l::onError, () -> {
            List<KsFullScreenVideoAd> list = ads(scene, KsFullScreenVideoAd::new);
            l.onFullScreenVideoResult(list);
            l.onFullScreenVideoAdLoad(list);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        answer(scene, l::onError, () -> {
            List<KsInterstitialAd> list = ads(scene, KsInterstitialAd::new);
            l.onRequestResult(list.size());
            l.onInterstitialAdLoad(list);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener l) {
        answer(scene, l::onError, () -> l.onNativeAdLoad(ads(scene, KsNativeAd::new)));
    }

    public void loadDrawAd(KsScene scene, DrawAdListener l) {
        answer(scene, l::onError, () -> l.onDrawAdLoad(ads(scene, KsDrawAd::new)));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
        answer(scene, l::onError, () -> l.onFeedAdLoad(ads(scene, KsFeedAd::new)));
    }
}
