/*
 * Loads and displays a full-screen video ad from the TTAdSdk and reports it as a reward-video
 * source. buildAdSlot3 builds the same slot request for both the bidding token and the actual
 * load. When finishLoad succeeds, it stores the ad and an interaction listener that forwards
 * playback events to adListener and to the app singleton. showAd shows nothing until a load has
 * succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲激励视频广告实现。
 */
public class RewardVideoAd2 extends BiddingAdLoader {
    /**
     * Null until onFullScreenVideoAdLoad runs. It is replaced on each successful load and read by
     * showAd and getExtraInfo.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and kept in a field so that showAd can attach it again before
     * each show.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    public RewardVideoAd2(Context context, AdLoadController adAdapter, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adListener, ContentItem bidInfo, String logTag) {
        super(context, adAdapter, positionConfigItem, adListener, bidInfo, logTag);
    }

    /**
     * Shared by getBidToken and finishLoad, so the token request and the load describe the same
     * slot: a fixed 500 by 500 express size, deep links enabled and vertical orientation.
     */
    public final AdSlot buildAdSlot3() {

        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // A non-empty adMarkup turns the load into a bid-based load. If it is empty, the slot
        // requests an ad by codeId alone.
        if (!TextUtils.isEmpty(adMarkup)) {
            // 将 adm 添加到 AdSlot 中。
            adSlotBuilder.withBid(adMarkup);
        }
        // Runs after the defaults above, so any setting it applies is applied last.
        configureBuilder(adSlotBuilder);
        return adSlotBuilder.build();

    }

    /**
     * Walks a chain of three reflective steps on the loaded ad: it reads a field, reads a field of
     * that value, then calls a method on the result. It throws if no ad is loaded or any member is
     * missing, so callers must handle the Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        // 反射读取广告对象内部的 JSON 信息
        JSONObject extraJson = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return extraJson;
    }

    @Override
    public String getBidToken() {
        AdSlot adSlot = buildAdSlot3();
        // The token is derived from the same slot that finishLoad will use.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
    }

    @Override
    public void finishLoad() {
        AdSlot adSlot = buildAdSlot3();
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.error(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Loading state is cleared before the failure is reported. The failure text joins
                // the SDK error code and message.
                clearLoadingState();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AppLog.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // The ad is stored first because handleExtras and the later calls all read it
                // through the field.
                fullScreenVideoAd = ad;
                handleExtras(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadListenerAdapter());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        if (adListener != null) {
                            adListener.onAdDestroyed();
                        }
                        // A null winNotice is sent to track as an empty string.
                        AppSingleton2.getInstance(application).track(winNotice == null ? "" : winNotice);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdPrepared();
                        }
                        // The singleton's tick runs on every completed playback, even when no
                        // adListener is set.
                        AppSingleton2.getInstance(application).tick();
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // The load is reported only after the download and interaction listeners are
                    // attached, so a show started from this callback finds both fields set.
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                AppLog.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // This cached overload does nothing. Only the no-argument variant logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

        });
    }

    @Override
    public boolean isReady() {
        // Returns true whether or not an ad has loaded. showAd does its own null check.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Returns silently when no ad has loaded or activity is null.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadListenerAdapter());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad with the GAME_GIFT_BONUS scene and a null scene name.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Classifies this loader as a reward-video source, even though it loads a full-screen
        // video ad.
        return AdSourceType.REWARD_VIDEO;
    }
}
