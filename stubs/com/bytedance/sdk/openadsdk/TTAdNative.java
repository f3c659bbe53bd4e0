// Stand-in for the Pangle/CSJ ad SDK: loads ads; each load answers on the main looper with a plain "Ad" or an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private interface Err { void onError(int code, String message); }

    /** Posts the answer: the error when the slot names no code id, else the load. */
    private static void answer(AdSlot slot, Err err, Runnable load) {
        boolean blank = slot == null || TextUtils.isEmpty(slot.codeId);
        StandIn.post(blank ? () -> err.onError(40006, "code id is empty") : load);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
        answer(slot, (c, m) -> l.onSplashLoadFail(new CSJAdError(c, m)), () -> {
            l.onSplashLoadSuccess();
            l.onSplashRenderSuccess(new CSJSplashAd(context));
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        answer(slot, l::onError, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            l.onRewardVideoAdLoad(ad);
            l.onRewardVideoCached();
            l.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        answer(slot, l::onError, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            l.onFullScreenVideoAdLoad(ad);
            l.onFullScreenVideoCached();
            l.onFullScreenVideoCached(ad);
        });
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener l) {
        answer(slot, l::onError, () -> l.onNativeExpressAdLoad(
                Collections.nCopies(1, new TTNativeExpressAd(context, slot))));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }

    public void loadNativeAd(AdSlot slot, NativeAdListener l) {
        answer(slot, l::onError, () -> l.onNativeAdLoad(Collections.singletonList(new TTNativeAd(context))));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        answer(slot, l::onError, () -> l.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context))));
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) {
        answer(slot, l::onError, () -> l.onDrawFeedAdLoad(Collections.singletonList(new TTDrawFeedAd(context))));
    }
}
