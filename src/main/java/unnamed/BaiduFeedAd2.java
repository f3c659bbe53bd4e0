/*
 * Adapts the Baidu native feed-ad manager to the AbstractAdLoader contract. loadFeedAd sends a
 * request, and its listener keeps the first NativeResponse, reports its eCPM when isLoaded() is
 * true, wraps it in a BaiduNativeAd stored in container, and notifies the listener; an empty
 * result, a failure or a no-ad callback records the error and calls onLoadFailed. The fields
 * nativeResponse and container are written during a load and read later by bindToActivity,
 * onAdDestroyed, onBiddingFailed and fetchAdObject, so these only act after a successful load. The
 * static helpers read or write one field or make one call for the anonymous callbacks, each
 * wrapped in the same elapsed-time check.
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
 * Holds one loaded feed ad at a time; a later successful load overwrites nativeResponse and
 * container.
 */
public class BaiduFeedAd2 extends AbstractAdLoader {
    /**
     * Set only by the load callback through setContainer; stays null until a non-empty result
     * arrives, and bindToActivity skips its listener setup while it is null.
     */
    public NativeAdController container;
    /**
     * Built once per loader with the unit id, so every loadFeedAd call on this instance goes
     * through the same manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load; null before that, and onBiddingFailed and
     * onAdDestroyed check for null before using it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 adEventListener, ContentItem contentItem, String appId) {
        super(context, adLoadController, configItem, adEventListener, contentItem, appId);
        // unitId is read only after super(...) has run, so the manager gets the value the
        // superclass constructor set up from its arguments.
        this.nativeManager = new BaiduNativeManager(context, unitId);
    }

    /**
     * Calls onLoadFailed from the no-ad callback; invokeFailCallback and invokeLoadFailCallback do
     * the same call for the other two failure paths.
     */
    public static void invokeNoAdCallback(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.onLoadFailed();
        // prints the elapsed time only above a fixed threshold
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the failure text built in onNativeFail through recordLoadError before the fail
     * callback runs, so the message is stored before listeners hear of the failure.
     */
    public static void reportFailure(BaiduFeedAd2 feedAd, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.recordLoadError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the positionId field used as the log tag in onNoAd; the other getPositionIdFor
     * helpers return the same field for the other callbacks.
     */
    public static String getPositionId(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = feedAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Stores the wrapper and returns the same object it was given.
     */
    public static NativeAdController setContainer(BaiduFeedAd2 feedAd, NativeAdController container) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.container = container;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * Supplies the listener handed to the BaiduNativeAd wrapper, so ad events from the wrapper go
     * to this loader's listener.
     */
    public static AdEventListener2 getListenerForBid(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = feedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the response and returns the argument unchanged, so the caller may use the result
     * directly.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 feedAd, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.nativeResponse = nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getPositionIdForClick(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = feedAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Used for the empty-result case of onNativeLoad, where the SDK reports success but delivers
     * no response.
     */
    public static void reportLoadFailure(BaiduFeedAd2 feedAd, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.recordLoadError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionIdForVideo(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = feedAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdEventListener2 getListenerForLoad(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = feedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPositionIdForFail(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = feedAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static void invokeFailCallback(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.onLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionIdForLoad(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = feedAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the context passed to the constructor; bindToActivity may later replace the
     * wrapper's context with an activity.
     */
    public static Context getContext(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = feedAd.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Passes the parsed eCPM to setEcpm; called only when isLoaded() is true after a load.
     */
    public static void reportEcpm(BaiduFeedAd2 feedAd, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.setEcpm(ecpm);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportNoAdFailure(BaiduFeedAd2 feedAd, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.recordLoadError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener2 getListenerForCheck(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = feedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the unitId field, the same value the constructor passed to BaiduNativeManager, and
     * appears in the destroy-time bidding log.
     */
    public static String getAppId(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = feedAd.unitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    public static String getPositionIdForLpClose(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = feedAd.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * May return null before the first successful load; onAdDestroyed checks for that, and the
     * load callback reads it only after setting it.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = feedAd.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static void invokeLoadFailCallback(BaiduFeedAd2 feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.onLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds no condition of its own; loadability is whatever the superclass decides.
     */
    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loadable = super.isLoadable();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadable;
    }

    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadFeedAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid comes from the shared app config each time and must be set before
        // loadFeedAd, since the request goes out on the next line.
        nativeManager.setAppSid(AppInitializer2.getAppConfig().getLongUserValue());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getPositionIdForLoad(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure; returning here leaves nativeResponse
                // and container as they were from any earlier load.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    reportLoadFailure(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    invokeLoadFailCallback(BaiduFeedAd2.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1711434612530L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                BaiduFeedAd2.setNativeResponse(BaiduFeedAd2.this, nativeResponses.get(0));
                // eCPM is reported only when isLoaded() is true; parsePrice turns the response's
                // eCPM level string into the Double passed to setEcpm.
                if (isLoaded()) {
                    reportEcpm(BaiduFeedAd2.this, parsePrice(getNativeResponse(BaiduFeedAd2.this).getECPMLevel()));
                }
                BaiduFeedAd2 feedAd3 = BaiduFeedAd2.this;
                // The wrapper is built from the current context, the response just stored, and
                // this loader's listener, then kept in container for bindToActivity.
                setContainer(feedAd3, new BaiduNativeAd(getContext(feedAd3), getNativeResponse(BaiduFeedAd2.this), getListenerForBid(BaiduFeedAd2.this)));
                // With no listener set, the ad is still stored and wrapped, but nobody is told it
                // loaded.
                if (getListenerForCheck(BaiduFeedAd2.this) != null) {
                    getListenerForLoad(BaiduFeedAd2.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711434612530L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String str = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getPositionIdForFail(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                reportFailure(BaiduFeedAd2.this, str);
                invokeFailCallback(BaiduFeedAd2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711434612530L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String str = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getPositionId(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                reportNoAdFailure(BaiduFeedAd2.this, str);
                invokeNoAdCallback(BaiduFeedAd2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711434612530L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getPositionIdForVideo(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711434612530L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(getPositionIdForLpClose(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711434612530L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711434612530L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindToActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdController nativeAdController = this.container;
        if (nativeAdController != null) {
            // Only the Baidu wrapper takes a new context; the activity replaces the context it was
            // built with during loading.
            if (nativeAdController instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdController).setContext(activity);
            }
            // The composite wraps this loader's listener, so the override below adds to the
            // wrapped listener's destroy handling rather than replacing it.
            this.container.setListener(new CompositeAdListener(this.listener, null) {
                @Override
                public void onAdDestroyed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdDestroyed();
                    if (BaiduFeedAd2.this.isLoaded() && BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this) != null) {
                        AppLog.debug(BaiduFeedAd2.getPositionIdForClick(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.getAppId(BaiduFeedAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).biddingSuccess(BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1711434612535L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not a container was present.
        bindActivity();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void onBiddingFailed(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBiddingFailed(adLoader);
        if (this.nativeResponse != null) {
            // The price label and report map both come from the superclass, and the same map is
            // logged and then passed to biddingFail.
            String priceLabel = getPriceLabel();
            HashMap buildReportMap = buildReportMap(adLoader);
            AppLog.debug(this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            this.nativeResponse.biddingFail(priceLabel, buildReportMap);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612530L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
