/*
 * Requests a Baidu native feed ad through a BaiduNativeManager bound to this loader's unit id,
 * keeps the first returned NativeResponse, wraps it in a BaiduNativeAd controller and notifies the
 * listener that the ad loaded. A null or empty result, an SDK failure or a no-ad callback reports
 * fail and then clears the loading state. showAd gives the stored controller the activity and a
 * listener that reports bidding success when the ad is destroyed, while reportBidFailure reports a
 * lost bid to the SDK with a price label and a reason map. The static helpers take an instance and
 * read or write its fields, or call fail, clearLoadingState or setEcpm; the anonymous callbacks
 * reach the loader through them. onNativeLoad must have run successfully before showAd has a
 * controller to show and before the bid reports or fetchAdObject have a response to work on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告实现类
 *
 */
public class BaiduFeedAd5 extends AbstractAdLoader {
    /**
     * Stays null until onNativeLoad stores a BaiduNativeAd through setBidResult; showAd attaches
     * its listener only when this is non-null.
     */
    public NativeAdController controller;
    /**
     * Set to 2 by showAd on every call, whether or not a controller exists; nothing else in this
     * class reads it.
     */
    public int displayType;

    /**
     * First response of the most recent successful load, or null before one arrives; bidding
     * success, bidding failure and fetchAdObject all read it, and each checks it or depends on it
     * being set.
     */
    private NativeResponse nativeResponse;

    // region 广告内容数据请求
    private final BaiduNativeManager nativeManager;

    /**
     * The manager is built once per loader from the unitId held by the superclass, so every loadAd
     * on this instance requests the same ad unit.
     */
    public BaiduFeedAd5(Context context, AdLoadController adapter, PositionConfigBean.PositionConfigItem adConfigItem,
                        AdEventListener2 listener, ContentItem item, String tag) {
        super(context, adapter, adConfigItem, listener, item, tag);
        nativeManager = new BaiduNativeManager(context, unitId);
    }

    /**
     * Returns the superclass decision unchanged; this loader adds no bidding condition of its own.
     */
    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isBiddingEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * invokeFinishLoad, invokeFinishAd and invokeFinishBid all call clearLoadingState and nothing
     * else; they differ only in which callback uses them, so changing one does not change the
     * others.
     */
    public static void invokeFinishLoad(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.clearLoadingState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * invokeFailLog, invokeFailBid and invokeNoAdLog all pass the reason straight to fail, so
     * every failure path reports through the same base-class method.
     */
    public static void invokeFailLog(BaiduFeedAd5 baiduFeedAd5, String reason) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.fail(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getPositionLabel and every getTagFor... helper return the same tag field; the name only
     * marks which callback logs with it.
     */
    public static String getPositionLabel(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd5.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the controller on the instance and returns the argument it was given, so the caller
     * could use the result inline; onNativeLoad ignores the return value.
     */
    public static NativeAdController setBidResult(BaiduFeedAd5 baiduFeedAd5, NativeAdController nativeAdController) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.controller = nativeAdController;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdController;
    }

    /**
     * getAdListener and the getListenerFor... helpers all return the same listener field, which
     * may be null; callers that invoke it check for null first.
     */
    public static AdEventListener2 getAdListener(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = baiduFeedAd5.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns unitId, the ad unit the manager was built with, not the app sid that loadAd sets on
     * the manager from the app config.
     */
    public static String getAppSid(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String appSid = baiduFeedAd5.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSid;
    }

    /**
     * Overwrites any earlier response, so a second successful load replaces the one used for later
     * bid reports.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd5 baiduFeedAd5, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getTagForClick(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd5.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void invokeFailBid(BaiduFeedAd5 baiduFeedAd5, String reason) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.fail(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener2 getListenerForLoad(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = baiduFeedAd5.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getListenerForLoaded(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = baiduFeedAd5.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForVideoOk(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd5.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static Context getContext(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd5.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getTagForFail(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd5.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void invokeFinishAd(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.clearLoadingState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForLoad(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd5.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagForBid(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd5.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards to setEcpm; the primitive double parsed in onNativeLoad is boxed to Double on the
     * way in.
     */
    public static void reportEcpm(BaiduFeedAd5 baiduFeedAd5, Double ecpmValue) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.setEcpm(ecpmValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void invokeNoAdLog(BaiduFeedAd5 baiduFeedAd5, String reason) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.fail(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null before the first successful load; the success path in showAd checks for
     * null, while onNativeLoad calls it only after storing a response.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd5.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static AdEventListener2 getListenerForClose(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = baiduFeedAd5.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForVideoFail(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd5.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener2 getListenerForClosed(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = baiduFeedAd5.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void invokeFinishBid(BaiduFeedAd5 baiduFeedAd5) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd5.clearLoadingState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports this loader as a FEED source, whatever the response holds.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Builds the request parameters, sets the app sid from the app configuration on every call
     * before the request, then starts the request; results arrive later through the listener, not
     * through this method's return.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        // 百度账号ID
        nativeManager.setAppSid(AppInitializer2.getAppConfig().getLongUserValue());
        // Each callback reaches the loader's fields through the static helpers, passing
        // BaiduFeedAd5.this explicitly.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AppLog.info(getTagForLoad(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element is kept; any further responses in the list are ignored. A
                // null list and an empty list both take the failure branch.
                if (list != null && list.size() != 0) {
                    // 取第0条数据
                    setNativeResponse(BaiduFeedAd5.this, list.get(0));

                    // The eCPM is parsed from the response's ECPM level and stored only when
                    // isLoaded() holds at this point; otherwise the controller is still built and
                    // the listener notified, with no price set here.
                    if (isLoaded()) {
                        double ecpm = parsePrice(getNativeResponse(BaiduFeedAd5.this).getECPMLevel());
                        reportEcpm(BaiduFeedAd5.this, ecpm);
                    }
                    // 保存下广告
                    setBidResult(BaiduFeedAd5.this, new BaiduNativeAd(getContext(BaiduFeedAd5.this), getNativeResponse(BaiduFeedAd5.this), getAdListener(BaiduFeedAd5.this)));
                    // 加载成功
                    if (getListenerForLoad(BaiduFeedAd5.this) != null) {
                        // The null check and the call read the same listener field, so the check
                        // guards this call; when no listener is set, the ad is stored silently.
                        getListenerForLoaded(BaiduFeedAd5.this).onAdLoaded();
                    }
                } else {
                    // Reports failure before clearing the loading state, the same order the other
                    // two failure callbacks use, so every failed request leaves the loader in the
                    // same state.
                    invokeFailBid(BaiduFeedAd5.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 结束
                    invokeFinishBid(BaiduFeedAd5.this);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612529L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                // Joins the numeric error code, a separator and the SDK's message into one string
                // that is both logged and passed to fail.
                String message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                AppLog.error(getTagForFail(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Failure is reported first, then the loading state is cleared; no controller or
                // response is stored on this path, so an earlier response, if any, stays in place.
                invokeFailLog(BaiduFeedAd5.this, message);
                invokeFinishAd(BaiduFeedAd5.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612529L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                String message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                // onNoAd handles an empty fill the same way as onNativeFail, building the same
                // kind of message and then failing and finishing.
                AppLog.error(getPositionLabel(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                invokeNoAdLog(BaiduFeedAd5.this, message);
                invokeFinishLoad(BaiduFeedAd5.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612529L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the close as onAdClosed to the listener when one is set; no loader state
            // changes here.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getTagForClick(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForClose(BaiduFeedAd5.this) != null) {
                    getListenerForClosed(BaiduFeedAd5.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612529L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download failure is only logged; it does not fail the load or clear the
            // loading state.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.error(getTagForVideoFail(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612529L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download success is only logged and changes no state.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getTagForVideoOk(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612529L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    // region 广告展示
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null controller means no successful load has stored an ad; showAd then skips the
        // listener setup but still sets displayType and binds the activity.
        if (controller != null) {
            // Only a BaiduNativeAd gets the showing activity as its context, replacing the context
            // it was built with in onNativeLoad.
            if (controller instanceof BaiduNativeAd) {
                ((BaiduNativeAd) controller).setContext(activity);
            }
            // The composite wraps the loader's own listener, and super.onAdDestroyed runs first,
            // so the usual destroy event still reaches that listener before the bidding report.
            controller.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdDestroyed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdDestroyed();

                    // 竞价成功
                    if (isLoaded() && getNativeResponse(BaiduFeedAd5.this) != null) {
                        AppLog.debug(getTagForBid(BaiduFeedAd5.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getContentItem().getListener()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppSid(BaiduFeedAd5.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd5.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd5.this).biddingSuccess(getNativeResponse(BaiduFeedAd5.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612533L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // These two steps run on every call, after the listener setup when there is a controller
        // and on their own when there is none.
        displayType = 2;
        bindActivity();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    // region 竞价上报
    @Override
    public void reportBidFailure(AdLoader adLoader) {
        // The superclass report always runs first; the Baidu-specific report follows only when a
        // response exists, so a loader whose request never succeeded sends nothing to the SDK.
        long startTime = System.currentTimeMillis();
        super.reportBidFailure(adLoader);
        if (nativeResponse != null) {
            // The price label and the reason map come from the base class, the map built from the
            // adLoader passed in; both are logged and then handed unchanged to biddingFail.
            String priceLabel = getPriceLabel();
            HashMap rTBLeastBidFailReasonInfoMap = buildReportMap(adLoader);
            AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getContentItem().getListener()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + rTBLeastBidFailReasonInfoMap.toString());
            nativeResponse.biddingFail(priceLabel, rTBLeastBidFailReasonInfoMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    // region 百度广告内容获取
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the stored NativeResponse by reflection and returns its value as a
        // plain Object; any error from the reflective lookup propagates to the caller, as the
        // method declares throws Throwable.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }
    // endregion
}
