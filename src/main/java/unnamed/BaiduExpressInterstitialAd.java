/*
 * Wraps the Baidu express interstitial SDK object as an ad loader. loadAd creates an
 * ExpressInterstitialAd for the configured unit, attaches a listener and starts the request. The
 * SDK callbacks are logged under the loader's tag and passed on to the shared listener field or to
 * the base class's failure and release handling. The price and onAdLoaded come from the
 * video-download callback, not from onADLoaded. showAd only works after loadAd, because before
 * that interstitialAd is null and showing only reports an error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduExpressInterstitialAd extends AbstractAdLoader {

    /**
     * Stays null until the first loadAd call, and each later call replaces it with a new SDK
     * object. showAd, reportBiddingFail and fetchAdObject all read whichever instance was created
     * last.
     */
    private ExpressInterstitialAd interstitialAd;

    public BaiduExpressInterstitialAd(Context context, AdLoadController adLoadController,
                                      PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, ContentItem contentItem, String adId) {
        super(context, adLoadController, positionConfigItem, adEventListener, contentItem, adId);
    }

    @Override
    public void loadAd() {

        // The context and adUnitId fields come from the base class, which the constructor fills.
        interstitialAd = new ExpressInterstitialAd(context, adUnitId);

        interstitialAd.setAppSid(AppInitializer2.getAppConfig().getLongUserValue());
        // The listener and the request parameters are both set before load() at the end of this
        // method, so the request starts with its callbacks and parameters already in place.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdFailed(int i, String s) {
                AppLog.info(getFailId(BaiduExpressInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Failure goes to handleFailure with the SDK's code and message first, and the
                // loader is released only afterwards, so the failure handling still runs on an
                // unreleased loader.
                notifyFailed(BaiduExpressInterstitialAd.this,
                        i, s);
                releaseAfterFail(BaiduExpressInterstitialAd.this);
            }

            @Override
            public void onNoAd(int i, String s) {
                AppLog.info(getAdId(BaiduExpressInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onNoAd follows the same path as onAdFailed: handleFailure with the SDK's code
                // and message, then release.
                notifyNoAd(BaiduExpressInterstitialAd.this,
                        i, s);
                releaseAfterNoAd(BaiduExpressInterstitialAd.this);
            }

            @Override
            public void onLpClosed() {
                AppLog.info(getLpClosedId(BaiduExpressInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded() {
                AppLog.info(getLoadedId(BaiduExpressInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposed() {
                AppLog.info(getExposureFailId(BaiduExpressInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call use different getters, but both read the same
                // listener field. So onAdPrepared is passed on only when a listener was supplied.
                if (getExposureListener(BaiduExpressInterstitialAd.this) != null) {
                    getListener(BaiduExpressInterstitialAd.this).onAdPrepared();
                }
            }

            @Override
            public void onADExposureFailed() {
                // Exposure failure goes to reportError with code -100, the same code showAd uses
                // when no ready ad exists. The listener is not called here.
                reportError(-100,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheSuccess() {
                AppLog.info(getCacheId(BaiduExpressInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheFailed() {
                AppLog.info(getCacheFailId(BaiduExpressInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClose() {
                AppLog.info(getCloseId(BaiduExpressInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check and the callback again read one listener field, so onAdClosed reaches
                // the caller only when a listener is set.
                if (getCloseListener(BaiduExpressInterstitialAd.this) != null) {
                    getCloseCallback(BaiduExpressInterstitialAd.this).onAdClosed();
                }
            }

            @Override
            public void onAdClick() {
                AppLog.info(getClickId(BaiduExpressInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerCheck(BaiduExpressInterstitialAd.this) != null) {
                    getClickListener(BaiduExpressInterstitialAd.this).onAdClicked();
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // A price is recorded only when isLoaded() returns true. parsePrice turns the
                // SDK's eCPM level into a double, and reportPrice stores it through setEcpm before
                // the loaded callback fires, so a listener reacting to onAdLoaded can already read
                // the eCPM.
                if (isLoaded()){
                    double price = parsePrice(getInterstitialAd(BaiduExpressInterstitialAd.this).getECPMLevel());
                    // 广告预赋值
                    reportPrice(BaiduExpressInterstitialAd.this, price);
                }
                // This callback is the one that passes onAdLoaded to the listener. onADLoaded
                // above only writes a log line.
                if (getLoadedListener(BaiduExpressInterstitialAd.this) != null) {
                    AppLog.info(getVideoSuccessId(BaiduExpressInterstitialAd.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getLoadedCallback(BaiduExpressInterstitialAd.this).onAdLoaded();
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                AppLog.info(getVideoFailId(BaiduExpressInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        interstitialAd.load();
    }

    /**
     * These static helpers let the anonymous listener reach instance methods through an explicit
     * reference. releaseAfterFail and releaseAfterNoAd do the same thing, and so do notifyFailed
     * and notifyNoAd.
     */
    public static void releaseAfterFail(BaiduExpressInterstitialAd baiduExpressFullAd) {
        baiduExpressFullAd.release();
    }

    public static void notifyFailed(BaiduExpressInterstitialAd baiduExpressFullAd, final int code, final String msg) {
        baiduExpressFullAd.handleFailure(code, msg);
    }

    public static void releaseAfterNoAd(BaiduExpressInterstitialAd baiduExpressFullAd) {
        baiduExpressFullAd.release();
    }

    public static void notifyNoAd(BaiduExpressInterstitialAd baiduExpressFullAd, final int code, final String msg) {
        baiduExpressFullAd.handleFailure(code, msg);
    }

    /**
     * The parsed price goes to setEcpm unchanged, with no rounding or bounds applied here.
     */
    public static void reportPrice(BaiduExpressInterstitialAd baiduExpressFullAd, Double price) {
        baiduExpressFullAd.setEcpm(price);
    }

    @Override
    public void showAd(Activity activity) {
        // isReady covers both the never-loaded case (null) and the loaded-but-not-ready case.
        // Either one falls through to reportError with -100 instead of calling show.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            reportError(-100,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The source type is fixed, whatever the position config says.
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isAvailable() {

        // This only delegates to the base class. It does not look at interstitialAd or its isReady
        // state.
        return super.isAvailable();
    }

    /**
     * Used by the video-download callback to read the eCPM level. It returns null if loadAd has
     * not run.
     */
    public static ExpressInterstitialAd getInterstitialAd(BaiduExpressInterstitialAd baiduExpressFullAd) {
        return baiduExpressFullAd.interstitialAd;
    }

    /**
     * Every String getter from here down returns the same tag field. Each log line in the listener
     * therefore carries the same tag, and only the message differs.
     */
    public static String getLoadedId(BaiduExpressInterstitialAd baiduExpressFullAd) {
        return baiduExpressFullAd.tag;
    }

    /**
     * Every AdEventListener2 getter returns the same listener field. A null check through one
     * getter and a call through another test and use the same object.
     */
    public static AdEventListener2 getListener(BaiduExpressInterstitialAd baiduExpressFullAd) {
        return baiduExpressFullAd.listener;
    }

    public static AdEventListener2 getLoadedCallback(BaiduExpressInterstitialAd baiduExpressFullAd) {
        return baiduExpressFullAd.listener;
    }

    public static AdEventListener2 getLoadedListener(BaiduExpressInterstitialAd baiduExpressFullAd) {
        return baiduExpressFullAd.listener;
    }

    public static AdEventListener2 getCloseCallback(BaiduExpressInterstitialAd baiduExpressFullAd) {
        return baiduExpressFullAd.listener;
    }

    public static AdEventListener2 getCloseListener(BaiduExpressInterstitialAd baiduExpressFullAd) {
        return baiduExpressFullAd.listener;
    }

    public static AdEventListener2 getExposureListener(BaiduExpressInterstitialAd baiduExpressFullAd) {
        return baiduExpressFullAd.listener;
    }

    public static AdEventListener2 getClickListenerCheck(BaiduExpressInterstitialAd baiduExpressFullAd) {
        return baiduExpressFullAd.listener;
    }

    public static AdEventListener2 getClickListener(BaiduExpressInterstitialAd baiduExpressExpressNativeAd) {
        return baiduExpressExpressNativeAd.listener;
    }

    public static String getAdId(BaiduExpressInterstitialAd baiduExpressFullAd) {
        return baiduExpressFullAd.tag;
    }

    public static String getFailId(BaiduExpressInterstitialAd baiduExpressInterstitialAd) {
        return baiduExpressInterstitialAd.tag;
    }

    public static String getCloseId(BaiduExpressInterstitialAd baiduExpressInterstitialAd) {
        return baiduExpressInterstitialAd.tag;
    }

    public static String getClickId(BaiduExpressInterstitialAd baiduExpressInterstitialAd) {
        return baiduExpressInterstitialAd.tag;
    }

    public static String getCacheId(BaiduExpressInterstitialAd baiduExpressInterstitialAd) {
        return baiduExpressInterstitialAd.tag;
    }

    public static String getCacheFailId(BaiduExpressInterstitialAd baiduExpressInterstitialAd) {
        return baiduExpressInterstitialAd.tag;
    }

    public static String getVideoSuccessId(BaiduExpressInterstitialAd baiduExpressInterstitialAd) {
        return baiduExpressInterstitialAd.tag;
    }

    public static String getVideoFailId(BaiduExpressInterstitialAd baiduExpressInterstitialAd) {
        return baiduExpressInterstitialAd.tag;
    }

    public static String getExposureFailId(BaiduExpressInterstitialAd baiduExpressInterstitialAd) {
        return baiduExpressInterstitialAd.tag;
    }

    public static String getLpClosedId(BaiduExpressInterstitialAd baiduExpressInterstitialAd) {
        return baiduExpressInterstitialAd.tag;
    }

    @Override
    public void reportBiddingFail(AdLoader winAdLoader) {
        // The base class reports first. The SDK is told about the lost bid only if an SDK object
        // exists, meaning loadAd has run at least once.
        super.reportBiddingFail(winAdLoader);
        if (interstitialAd != null) {
            String price_label = getPriceLabel();
            // The price label and the map built from the winning loader are logged together with
            // the ad code and unit id. The same two values are then passed to biddingFail.
            HashMap<String, Object> extInfo = buildReportMap(winAdLoader);
            AppLog.debug(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadController().getAdCode() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + price_label +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + extInfo.toString());
            interstitialAd.biddingFail(price_label, extInfo);
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field of the SDK object by reflection and then a field of that value, two levels
        // deep. If a field lookup fails, the exception passes to the caller through the throws
        // clause.
        final Object baiduVideoPlayer = ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return ReflectUtils.reflect(baiduVideoPlayer).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }
}
