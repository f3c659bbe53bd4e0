/*
 * Loads one Baidu native feed ad through BaiduNativeManager and fits it to the app's ad loader
 * contract. loadAd requests ads with the app's sid, and its listener keeps only the first
 * response, records its eCPM, and wraps the response in a presenter chosen by style type. Failures
 * store a reason and then call onLoadFailed. showAd attaches a composite listener that reports a
 * bidding win when the ad is destroyed, sets adState to 2 and binds the activity, while
 * reportBiddingFail sends a loss back to the same response. The static helpers give the anonymous
 * callbacks access to fields and inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd4 extends AbstractAdLoader {
    /**
     * Set by the load callback to one of two wrappers and read by showAd; stays null until a load
     * returns a non-empty list.
     */
    public NativeAdController adPresenter;
    /**
     * showAd sets this to 2 whether or not a presenter exists; no other value is written in this
     * class.
     */
    public int adState;

    private BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load; null before that, which reportBiddingFail and
     * the destroy hook check for.
     */
    private NativeResponse nativeAd;

    public BaiduFeedAd4(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adListener, ContentItem contentItem, String posId) {
        super(context, adLoadController, positionConfigItem, adListener, contentItem, posId);
        // The inherited unitId is read only after the superclass constructor has run, so the
        // manager is bound to whatever value that constructor left.
        nativeManager = new BaiduNativeManager(context, unitId);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters requestParameters = builder.build();
        // The sid is applied on every load, just before the request, so a changed config value
        // takes effect on the next loadAd.
        nativeManager.setAppSid(AppInitializer2.getAppConfig().getLongUserValue());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                AppLog.info(BaiduFeedAd4.getPositionId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int code, String message) {
                // The reason joins the numeric code, a fixed separator and the SDK message, e.g.
                // code 102 followed by the separator and then the message text.
                String reason = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(BaiduFeedAd4.getSlotId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // The reason is stored before onLoadFailed runs, so anything reacting to the
                // failure can already read it.
                BaiduFeedAd4.recordLoadFailure(BaiduFeedAd4.this, reason);
                BaiduFeedAd4.finishLoadFailure(BaiduFeedAd4.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AppLog.info(BaiduFeedAd4.getSuccessTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, so onAdLoaded is never fired without a
                // response.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd4.recordLoadError(BaiduFeedAd4.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd4.finishLoad(BaiduFeedAd4.this);
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped.
                BaiduFeedAd4.setNativeAd(BaiduFeedAd4.this, list.get(0));
                // The price is parsed from the response's ECPM level string and stored only when
                // isLoaded returns true.
                if (BaiduFeedAd4.this.isLoaded()) {
                    BaiduFeedAd4.updateEcpm(BaiduFeedAd4.this, BaiduFeedAd4.this.parsePrice(BaiduFeedAd4.getNativeAd(BaiduFeedAd4.this).getECPMLevel()));
                }
                // Style type 37 carries video material, which is preloaded here
                if (BaiduFeedAd4.getNativeAd(BaiduFeedAd4.this).getStyleType() == 37) {
                    AppLog.info(BaiduFeedAd4.getLoadTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // This wrapper gets the loader's context, which showAd later replaces with the
                    // showing activity.
                    BaiduFeedAd4.setRenderer(BaiduFeedAd4.this, new BaiduNativeAd3(BaiduFeedAd4.getContext(BaiduFeedAd4.this), BaiduFeedAd4.getNativeAd(BaiduFeedAd4.this), BaiduFeedAd4.getListenerSnapshot(BaiduFeedAd4.this)));
                    ((XAdNativeResponse) BaiduFeedAd4.getNativeAd(BaiduFeedAd4.this)).preloadVideoMaterial();
                } else {
                    AppLog.info(BaiduFeedAd4.getSourceTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Other styles use the second wrapper, which takes no context.
                    BaiduFeedAd4.setAdPresenter(BaiduFeedAd4.this, new BaiduNativeAd2(BaiduFeedAd4.getNativeAd(BaiduFeedAd4.this), BaiduFeedAd4.getLoadListener(BaiduFeedAd4.this)));
                }
                // Both branches have set adPresenter by this point, so onAdLoaded only fires with
                // a presenter ready.
                if (BaiduFeedAd4.getListenerRef(BaiduFeedAd4.this) != null) {
                    BaiduFeedAd4.getAdListener(BaiduFeedAd4.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                // Same reason format as onNativeFail; the no-fill path ends in the same
                // onLoadFailed call.
                String reason = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(BaiduFeedAd4.getUnitId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                BaiduFeedAd4.reportNoAdError(BaiduFeedAd4.this, reason);
                BaiduFeedAd4.finishNoAd(BaiduFeedAd4.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.info(BaiduFeedAd4.getDownloadFailTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(BaiduFeedAd4.getVideoTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a presenter no listener is attached, but adState and bindActivity still run.
        if (adPresenter != null) {
            if (adPresenter instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adPresenter).setContext(activity);
            }
            // The loader's listener goes into the composite so the caller's callbacks keep firing,
            // with null as the second argument.
            adPresenter.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdDestroyed() {
                    super.onAdDestroyed();
                    // The win is reported on destroy only if a response exists, using the ad's own
                    // ECPM level as the winning price.
                    if (BaiduFeedAd4.this.isLoaded() && BaiduFeedAd4.getNativeAd(BaiduFeedAd4.this) != null) {
                        AppLog.debug(BaiduFeedAd4.getRequestTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.getAppId(BaiduFeedAd4.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.getNativeAd(BaiduFeedAd4.this).getECPMLevel());
                        BaiduFeedAd4.getNativeAd(BaiduFeedAd4.this).biddingSuccess(BaiduFeedAd4.getNativeAd(BaiduFeedAd4.this).getECPMLevel());
                    }
                }
            });
        }
        adState = 2;
        bindActivity();
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field of the SDK response by reflection; any reflection failure propagates to
        // the caller through throws Throwable.
        return ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(
            new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        // The superclass handling runs first; the SDK is told of the loss only when a response was
        // loaded.
        super.reportBiddingFail(adLoader);
        if (nativeAd != null) {
            String priceLabel = getPriceLabel();
            HashMap<String, Object> buildReportMap = buildReportMap(adLoader);
            AppLog.debug(
                tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder
                    .decode(new byte[]{}, new byte[]{}) + priceLabel + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + buildReportMap.toString());
            // The loss is sent with this loader's price label and a map built from the competing
            // loader passed in.
            nativeAd.biddingFail(priceLabel, buildReportMap);
        }
    }

    /**
     * The static helpers below let the anonymous listener classes reach instance state; several
     * are aliases that return the same field.
     */
    public static AdEventListener2 getLoadListener(BaiduFeedAd4 feedAd) {
        return feedAd.listener;
    }

    /**
     * Same effect as setAdPresenter; both store the presenter and return it.
     */
    public static NativeAdController setRenderer(BaiduFeedAd4 feedAd, NativeAdController presenter) {
        feedAd.adPresenter = presenter;
        return presenter;
    }

    /**
     * finishLoad, finishNoAd and finishLoadFailure all just call onLoadFailed.
     */
    public static void finishLoad(BaiduFeedAd4 feedAd) {
        feedAd.onLoadFailed();
    }

    public static String getSourceTag(BaiduFeedAd4 feedAd) {
        return feedAd.tag;
    }

    public static NativeAdController setAdPresenter(BaiduFeedAd4 feedAd, NativeAdController presenter) {
        feedAd.adPresenter = presenter;
        return presenter;
    }

    public static void recordLoadFailure(BaiduFeedAd4 feedAd, String reason) {
        feedAd.setLoadErrorMessage(reason);
    }

    public static AdEventListener2 getListenerRef(BaiduFeedAd4 feedAd) {
        return feedAd.listener;
    }

    public static Context getContext(BaiduFeedAd4 feedAd) {
        return feedAd.context;
    }

    /**
     * Returns unitId, which the destroy hook logs.
     */
    public static String getAppId(BaiduFeedAd4 feedAd) {
        return feedAd.unitId;
    }

    public static void updateEcpm(BaiduFeedAd4 feedAd, Double ecpmValue) {
        feedAd.setEcpm(ecpmValue);
    }

    public static NativeResponse setNativeAd(BaiduFeedAd4 feedAd, NativeResponse response) {
        feedAd.nativeAd = response;
        return response;
    }

    public static NativeResponse getNativeAd(BaiduFeedAd4 feedAd) {
        return feedAd.nativeAd;
    }

    public static String getDownloadFailTag(BaiduFeedAd4 feedAd) {
        return feedAd.tag;
    }

    public static void finishNoAd(BaiduFeedAd4 feedAd) {
        feedAd.onLoadFailed();
    }

    public static String getLoadTag(BaiduFeedAd4 feedAd) {
        return feedAd.tag;
    }

    public static void reportNoAdError(BaiduFeedAd4 feedAd, String reason) {
        feedAd.setLoadErrorMessage(reason);
    }

    public static AdEventListener2 getAdListener(BaiduFeedAd4 feedAd) {
        return feedAd.listener;
    }

    /**
     * Returns tag, like the other log-tag getters, not unitId.
     */
    public static String getUnitId(BaiduFeedAd4 feedAd) {
        return feedAd.tag;
    }

    public static AdEventListener2 getListenerSnapshot(BaiduFeedAd4 feedAd) {
        return feedAd.listener;
    }

    public static String getPositionId(BaiduFeedAd4 feedAd) {
        return feedAd.tag;
    }

    public static String getSlotId(BaiduFeedAd4 feedAd) {
        return feedAd.tag;
    }

    public static String getSuccessTag(BaiduFeedAd4 feedAd) {
        return feedAd.tag;
    }

    public static void finishLoadFailure(BaiduFeedAd4 feedAd) {
        feedAd.onLoadFailed();
    }

    public static String getVideoTag(BaiduFeedAd4 feedAd) {
        return feedAd.tag;
    }

    public static String getRequestTag(BaiduFeedAd4 feedAd) {
        return feedAd.tag;
    }

    public static void recordLoadError(BaiduFeedAd4 feedAd, String reason) {
        feedAd.setLoadErrorMessage(reason);
    }
}
