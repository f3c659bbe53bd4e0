/*
 * Requests one Baidu express feed ad through BaiduNativeManager, renders it, and later places its
 * view into the content item's container. loadAd builds request parameters, sets the app id and
 * registers a listener. When ads arrive, the first ExpressResponse is kept in expressResponse, its
 * eCPM is reported if isLoaded holds, an interaction listener is attached, and render() is called;
 * render success forwards onAdLoaded to adListener. Load failure, no ad, an empty list and render
 * failure all record a reason and call notifyLoadFailed. showAd, fetchAdObject and
 * reportBiddingFailure all work on the stored response, so they depend on a successful load having
 * happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告
 */
public class BaiduExpressAd extends AbstractAdLoader {
    /**
     * Returns the loader's logTag; onAdRenderFail uses it as the tag for its error log line.
     */
    public static String getRenderFailTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns logTag for the debug line onAdExposed writes just before it sends biddingSuccess on
     * the stored response.
     */
    public static String getBiddingSuccessTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns the adListener field, with no null check of its own; onAdClick calls it only after
     * getClickListenerOrNull has returned non-null.
     */
    public static AdEventListener2 getClickListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = baiduExpressAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Passes the reason to the instance's recordError; onNoAd calls it before handleNoAd, so the
     * reason is stored before the failure is signalled.
     */
    public static void recordNoAdError(BaiduExpressAd baiduExpressAd, String reason) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns logTag for the info line onNativeLoad writes as soon as the SDK delivers a list,
     * before the list is checked for null or empty.
     */
    public static String getLoadSuccessTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns logTag for the info line written when the SDK reports that a video download
     * succeeded.
     */
    public static String getVideoSuccessTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Calls notifyLoadFailed on the instance; onNativeFail uses it after recordLoadError has
     * stored the reason.
     */
    public static void handleLoadFailure(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns logTag for the error-level line onAdClick writes before it notifies the listener.
     */
    public static String getClickTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Stores the given response in the private expressResponse field and returns that same
     * response; later calls to getExpressResponse, showAd, fetchAdObject and reportBiddingFailure
     * all read this field.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd baiduExpressAd, ExpressResponse expressResponse) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.expressResponse = expressResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return expressResponse;
    }

    /**
     * Returns adListener; onAdRenderSuccess uses it only as the null check before
     * getRenderSuccessListener reads the same field.
     */
    public static AdEventListener2 getRenderListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = baiduExpressAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Returns adListener, with no null check of its own; onAdExposed calls it only after
     * getExposureListenerOrNull has returned non-null.
     */
    public static AdEventListener2 getExposureListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = baiduExpressAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Returns logTag for the info line written when the SDK reports that a video download failed;
     * no other step follows.
     */
    public static String getVideoFailTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns logTag for the info line written in onLpClosed, which does nothing but log.
     */
    public static String getLpClosedTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Calls notifyLoadFailed; onAdRenderFail uses it, so a response that loaded but failed to
     * render is reported as a load failure.
     */
    public static void handleRenderFailure(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Calls notifyLoadFailed; onNoAd uses it after recordNoAdError has stored the code and
     * message.
     */
    public static void handleNoAd(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adListener so onAdClick can test it for null before getClickListener reads the same
     * field a second time.
     */
    public static AdEventListener2 getClickListenerOrNull(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = baiduExpressAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Passes the render failure reason to recordError; it runs before handleRenderFailure.
     */
    public static void recordRenderError(BaiduExpressAd baiduExpressAd, String reason) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the stored response, which is null until setExpressResponse has run from
     * onNativeLoad.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        ExpressResponse response = baiduExpressAd.expressResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return response;
    }

    /**
     * Passes the reason built in onNativeFail to recordError, before handleLoadFailure signals the
     * failure.
     */
    public static void recordLoadError(BaiduExpressAd baiduExpressAd, String reason) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Passes the parsed price to setEcpm; onNativeLoad calls it only when isLoaded returns true.
     */
    public static void reportEcpm(BaiduExpressAd baiduExpressAd, Double ecpmValue) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setEcpm(ecpmValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns logTag for the error line onNativeFail writes with the joined code and message.
     */
    public static String getLoadFailTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns logTag for the error-level line written at the start of onAdExposed.
     */
    public static String getExposedTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Records a reason for a null or empty ad list; the reason is a decoded string, not an SDK
     * code, since the SDK supplied none.
     */
    public static void recordEmptyLoad(BaiduExpressAd baiduExpressAd, String reason) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the instance's codeId, which onAdExposed writes into its bidding debug line next to
     * the source type and eCPM level.
     */
    public static String getCodeId(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String codeId = baiduExpressAd.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return codeId;
    }

    /**
     * Returns logTag for the error line onNoAd writes with the joined code and message.
     */
    public static String getNoAdTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns adListener for the onAdLoaded call made after render success; the null check before
     * it goes through getRenderListener.
     */
    public static AdEventListener2 getRenderSuccessListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = baiduExpressAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Returns logTag for the line that logs the rendered width and height.
     */
    public static String getRenderSuccessTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Calls notifyLoadFailed when the SDK delivered a null or empty list; it runs after
     * recordEmptyLoad.
     */
    public static void handleEmptyLoad(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns logTag for the line onAdUnionClick writes; that callback does nothing else.
     */
    public static String getUnionClickTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Returns adListener so onAdExposed can test it for null before getExposureListener reads it
     * again.
     */
    public static AdEventListener2 getExposureListenerOrNull(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = baiduExpressAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * When the response's getStyleType() equals this value, showAd gives the ad view three
     * quarters of the screen width instead of the full parent width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
    /**
     * Built once in the constructor from the context and codeId; each loadAd call reuses it.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the first response of the latest successful load; it is replaced on every non-empty
     * onNativeLoad and is null before one.
     */
    private ExpressResponse expressResponse;

    /**
     * Passes every argument to the base loader, then builds the Baidu manager for this ad slot.
     */
    public BaiduExpressAd(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, ContentItem contentItem, String posId) {
        super(context, adLoadController, positionConfigItem, adEventListener, contentItem, posId);
        // Reads codeId after super returns, so the manager is bound to whatever code id the base
        // constructor assigned.
        this.nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    /**
     * Returns the base class result unchanged; the override adds no condition of its own.
     */
    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isBiddingEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return enabled;
    }

    /**
     * Always reports FEED as the source type, whatever style the loaded response has.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return type;
    }

    /**
     * Starts an asynchronous request; the result arrives later through one of the listener
     * callbacks, never as a return value.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Builds the request from the builder the base class supplies, so any request settings
        // come from there.
        RequestParameters requestParameters = buildRequestParameters().build();
        // Sets the app id from the app config on every load, before the request is sent.
        this.nativeManager.setAppSid(AppInitializer2.getAppConfig().getLongUserValue());
        this.nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            // Only logs that the landing page was closed; no state changes.
            @Override
            public void onLpClosed() {
                long startTime2 = System.currentTimeMillis();
                AppLog.info(getLpClosedTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1711434612538L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Network or SDK load failure: builds a reason, logs it, stores it, then signals
            // failure in that order.
            @Override
            public void onNativeFail(int code, String message) {
                long startTime2 = System.currentTimeMillis();
                // The reason is the numeric code and the SDK message joined by a decoded string;
                // for example, a code of 40 and the message m give "40", the decoded text, then
                // "m".
                String reason = code + StringDecoder.decode(new byte[0], new byte[0]) + message;
                AppLog.error(getLoadFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]) + reason);
                recordLoadError(BaiduExpressAd.this, reason);
                handleLoadFailure(BaiduExpressAd.this);
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1711434612538L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Success path: only element 0 of the list is used, and any further responses are
            // ignored.
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long startTime2 = System.currentTimeMillis();
                AppLog.info(getLoadSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                // A null list and an empty list are treated alike, and both fall through to the
                // empty-load failure below.
                if (list != null && list.size() != 0) {
                    // The response is stored before anything else, because every callback below
                    // and showAd read it back through the field.
                    setExpressResponse(BaiduExpressAd.this, list.get(0));
                    // The eCPM is reported only when isLoaded returns true; otherwise no price is
                    // set at this point.
                    if (BaiduExpressAd.this.isLoaded()) {
                        // The SDK's eCPM level is converted by the base class parsePrice before it
                        // is boxed and passed to setEcpm.
                        double parsePrice = BaiduExpressAd.this.parsePrice(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                        reportEcpm(BaiduExpressAd.this, Double.valueOf(parsePrice));
                    }
                    // The interaction listener must be attached before render() is called below,
                    // so that the render result reaches these callbacks.
                    getExpressResponse(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        // Logs the click and forwards it as onAdClicked when a listener is set.
                        @Override
                        public void onAdClick() {
                            long startTime3 = System.currentTimeMillis();
                            AppLog.error(getClickTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                            // Both helper calls read the same adListener field; the first serves
                            // only as the null test.
                            if (getClickListenerOrNull(BaiduExpressAd.this) != null) {
                                getClickListener(BaiduExpressAd.this).onAdClicked();
                            }
                            long elapsed3 = System.currentTimeMillis() - startTime3;
                            if (elapsed3 > 1711434612540L) {
                                System.out.println(elapsed3 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        // On exposure, notifies the listener through onAdDestroyed, then reports
                        // the win back to the SDK.
                        @Override
                        public void onAdExposed() {
                            long startTime3 = System.currentTimeMillis();
                            AppLog.error(getExposedTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                            // The null test and the call both read adListener through separate
                            // helpers.
                            if (getExposureListenerOrNull(BaiduExpressAd.this) != null) {
                                getExposureListener(BaiduExpressAd.this).onAdDestroyed();
                            }
                            // Guards against a null response before logging and reporting the
                            // bidding result.
                            if (getExpressResponse(BaiduExpressAd.this) != null) {
                                AppLog.debug(getBiddingSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]) + BaiduExpressAd.this.getAdSource().getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + getCodeId(BaiduExpressAd.this) + StringDecoder.decode(new byte[0], new byte[0]) + getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                                // The response's own eCPM level is passed back as the winning
                                // price, and this is sent on exposure rather than when the ad
                                // loads.
                                getExpressResponse(BaiduExpressAd.this).biddingSuccess(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                            }
                            long elapsed3 = System.currentTimeMillis() - startTime3;
                            if (elapsed3 > 1711434612540L) {
                                System.out.println(elapsed3 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        // Render failure is handled like a load failure: reason built from code
                        // and message, then logged, recorded and signalled.
                        @Override
                        public void onAdRenderFail(View view, String message, int code) {
                            long startTime3 = System.currentTimeMillis();
                            String reason = code + StringDecoder.decode(new byte[0], new byte[0]) + message;
                            AppLog.error(getRenderFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]) + reason);
                            // The reason is recorded before handleRenderFailure runs, matching the
                            // order used by the other failure paths.
                            recordRenderError(BaiduExpressAd.this, reason);
                            handleRenderFailure(BaiduExpressAd.this);
                            long elapsed3 = System.currentTimeMillis() - startTime3;
                            if (elapsed3 > 1711434612540L) {
                                System.out.println(elapsed3 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        // Logs the rendered width and height, then tells the listener the ad is
                        // loaded; onAdLoaded is sent here, after rendering, and not from
                        // onNativeLoad.
                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            long startTime3 = System.currentTimeMillis();
                            AppLog.error(getRenderSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]) + width + StringDecoder.decode(new byte[0], new byte[0]) + height);
                            // Null test goes through getRenderListener while the call goes through
                            // getRenderSuccessListener; both read adListener.
                            if (getRenderListener(BaiduExpressAd.this) != null) {
                                getRenderSuccessListener(BaiduExpressAd.this).onAdLoaded();
                            }
                            long elapsed3 = System.currentTimeMillis() - startTime3;
                            if (elapsed3 > 1711434612540L) {
                                System.out.println(elapsed3 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        // A union click is only logged and is not forwarded to the listener.
                        @Override
                        public void onAdUnionClick() {
                            long startTime3 = System.currentTimeMillis();
                            AppLog.error(getUnionClickTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                            long elapsed3 = System.currentTimeMillis() - startTime3;
                            if (elapsed3 > 1711434612540L) {
                                System.out.println(elapsed3 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }
                    });
                    // Triggers rendering; the result comes back through onAdRenderSuccess or
                    // onAdRenderFail above.
                    getExpressResponse(BaiduExpressAd.this).render();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1711434612538L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    // Returning here keeps a successful load from falling through to the
                    // empty-list failure steps below.
                    return;
                }
                // Reached only when the list was null or empty.
                recordEmptyLoad(BaiduExpressAd.this, StringDecoder.decode(new byte[0], new byte[0]));
                handleEmptyLoad(BaiduExpressAd.this);
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1711434612538L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // The SDK found no ad to fill the slot: the reason is built from code and message,
            // then logged, recorded and signalled as a failure.
            @Override
            public void onNoAd(int code, String message) {
                long startTime2 = System.currentTimeMillis();
                String reason = code + StringDecoder.decode(new byte[0], new byte[0]) + message;
                AppLog.error(getNoAdTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]) + reason);
                // Stores the reason before handleNoAd calls notifyLoadFailed.
                recordNoAdError(BaiduExpressAd.this, reason);
                handleNoAd(BaiduExpressAd.this);
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1711434612538L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Only logs; a failed video download does not fail the load.
            @Override
            public void onVideoDownloadFailed() {
                long startTime2 = System.currentTimeMillis();
                AppLog.info(getVideoFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1711434612538L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // Only logs; success is signalled through render success, not through this callback.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime2 = System.currentTimeMillis();
                AppLog.info(getVideoSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1711434612538L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Adds the rendered ad view to the content item's container, or reports error -100 if it
     * cannot.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null response or one the SDK reports as unavailable goes straight to the error branch.
        if (this.expressResponse != null && this.expressResponse.isAdAvailable()) {
            View expressAdView = this.expressResponse.getExpressAdView();
            // A missing container and a missing ad view both lead to the same -100 error as an
            // unavailable response, so the code alone cannot tell these cases apart.
            if (getContentItem().getContainer() == null || expressAdView == null) {
                // Reports the failure with code -100 and a decoded message; nothing is added to
                // the container.
                reportError(-100, StringDecoder.decode(new byte[0], new byte[0]));
            } else {
                // For style 41 the width is (screen width × 3) / 4 with integer division, e.g.
                // 1080 gives 810 and 1081 gives 3243 / 4 = 810; any other style fills the parent
                // width. Height always wraps the content.
                ViewGroup.LayoutParams layoutParams = this.expressResponse.getStyleType() == EXPRESS_STYLE_TYPE ? new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth() * 3) / 4, ViewGroup.LayoutParams.WRAP_CONTENT) : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The activity is bound to the response before the view is attached to the
                // container.
                this.expressResponse.bindInteractionActivity(activity);
                // The container is read again here rather than kept from the null check above, so
                // the check and the add both rely on getContentItem returning the same container.
                getContentItem().getContainer().addView(expressAdView, layoutParams);
            }
        } else {
            // Reached when no usable response is stored, for example if showAd is called before
            // onNativeLoad has run.
            reportError(-100, StringDecoder.decode(new byte[0], new byte[0]));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns an inner object of the stored response by reading a field through reflection.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The field name comes from StringDecoder; ReflectUtils failures are not caught here and
        // reach the caller through the declared Throwable.
        Object adObject = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode(new byte[0], new byte[0])).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adObject;
    }

    /**
     * Reports a lost auction to the base loader and, if a response exists, to the Baidu SDK as
     * well.
     */
    @Override
    public void reportBiddingFailure(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base class call runs first and runs even when no response was stored.
        super.reportBiddingFailure(adLoader);
        // Without a stored response there is nothing to report the loss to, so only the base call
        // above takes effect.
        if (this.expressResponse != null) {
            String priceLabel = getPriceLabel();
            HashMap buildReportMap = buildReportMap(adLoader);
            AppLog.debug(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + getAdSource().getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + this.codeId + StringDecoder.decode(new byte[0], new byte[0]) + priceLabel + StringDecoder.decode(new byte[0], new byte[0]) + buildReportMap.toString());
            // The price label and the map built from the given loader are passed to biddingFail;
            // the same two values are logged just above.
            this.expressResponse.biddingFail(priceLabel, buildReportMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
