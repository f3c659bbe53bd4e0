/*
 * Wraps one bidding banner ad from the com.qq.e banner SDK. finishLoad builds a UnifiedBannerView
 * whose listener turns SDK callbacks into price updates, failure reports and calls on the shared
 * adEventListener. The bidding flow then calls onAdLoaded2 or onBidResult to send a win or loss
 * notice on the same view. showBanner puts the view into the content item's container and ties
 * destroyAd to its removal. The static accessors give the anonymous listener its way to the
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class AdBannerAd extends GdtRewardVideoBidding {
    /**
     * Set to true after the first onNoAD report, so any later onNoAD only logs; no shown code sets
     * it back to false.
     */
    private boolean failed;
    /**
     * Stays null until finishLoad gets past its activity check; every method but extractExtraInfo
     * checks it for null before use.
     */
    private UnifiedBannerView bannerView;

    public AdBannerAd(Context context, AdLoadController adAdapter, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener2, ContentItem adCallback, String str) {
        super(context, adAdapter, positionConfigItem, adEventListener2, adCallback, str);
    }

    /**
     * Each getX and checkX accessor for a callback returns the same adEventListener field; the
     * listener reads it once to test for null and again to make the call.
     */
    public static UnifiedBannerView getBannerView(AdBannerAd ad) {
        return ad.bannerView;
    }

    public static AdEventListener2 getCloseCallback(AdBannerAd ad) {
        return ad.adEventListener;
    }

    public static void resetOnFailure(AdBannerAd ad) {
        ad.reportLoadFail();
    }

    public static AdEventListener2 getExposureCallback(AdBannerAd ad) {
        return ad.adEventListener;
    }

    /**
     * Returns the value it stores, so callers can chain it like an assignment.
     */
    public static boolean setFailed(AdBannerAd ad, boolean value) {
        ad.failed = value;
        return value;
    }

    public static AdEventListener2 checkClickCallback(AdBannerAd ad) {
        return ad.adEventListener;
    }

    public static boolean isFailed(AdBannerAd ad) {
        return ad.failed;
    }

    public static void reportErrorMessage(AdBannerAd ad, String message) {
        ad.onLoadFailed(message);
    }

    public static AdEventListener2 getClickCallback(AdBannerAd ad) {
        return ad.adEventListener;
    }

    public static AdEventListener2 checkLoadCallback(AdBannerAd ad) {
        return ad.adEventListener;
    }

    public static String getPositionId(AdBannerAd ad) {
        return ad.positionId;
    }

    public static AdEventListener2 checkCloseCallback(AdBannerAd ad) {
        return ad.adEventListener;
    }

    public static AdEventListener2 checkExposureCallback(AdBannerAd ad) {
        return ad.adEventListener;
    }

    public static AdEventListener2 getLoadCallback(AdBannerAd ad) {
        return ad.adEventListener;
    }

    @Override
    public void onBidResult(String bidZp, int secondPrice) {
        if (bannerView != null) {
            AppLog.debug(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdAdapter().getAdCode() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidZp + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
            bannerView.sendLossNotification(secondPrice,
                    1, bidZp);
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public boolean isBidding() {
        return true;
    }

    @Override
    public void onAdLoaded2() {
        if (bannerView != null) {
            bannerView.sendWinNotification(price);
        }
    }

    @Override
    public void finishLoad() {
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(positionId, msg);
            reportLoadFail();
            onLoadFailed(msg);
            if (AppInitializer2.isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                // Price and extra params are stored before onAdLoaded, so the listener and a later
                // onAdLoaded2 see this bid's value.
                AdBannerAd.this.updatePrice(getBannerView(AdBannerAd.this).getECPM(),
                        getBannerView(AdBannerAd.this).getECPMLevel());
                AdBannerAd.this.applyExtraParams(getBannerView(AdBannerAd.this).getExtraInfo());
                AdEventListener2 eventListener = checkLoadCallback(AdBannerAd.this);
                if (eventListener != null) {
                    getLoadCallback(AdBannerAd.this).onAdLoaded();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADExposure() {
                AdEventListener2 eventListener = checkExposureCallback(AdBannerAd.this);
                if (eventListener != null) {
                    getExposureCallback(AdBannerAd.this).onAdExposed();
                }
            }

            @Override
            public void onADClosed() {
                AdEventListener2 eventListener = checkCloseCallback(AdBannerAd.this);
                if (eventListener != null) {
                    getCloseCallback(AdBannerAd.this).onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                AdEventListener2 eventListener = checkClickCallback(AdBannerAd.this);
                if (eventListener != null) {
                    getClickCallback(AdBannerAd.this).onAdClicked();
                }
            }

            @Override
            public void onNoAD(AdError errorCode) {
                // The error code is logged on every call, even when the failure was already
                // reported.
                AppLog.info(AdBannerAd.getPositionId(AdBannerAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode.getErrorCode());
                // Guards against reporting twice: the event, reportLoadFail and onLoadFailed run
                // only on the first no-ad callback.
                if (!isFailed(AdBannerAd.this)) {
                    AdBannerAd.this.reportEvent("", 0, 3);
                    AdBannerAd.resetOnFailure(AdBannerAd.this);
                    AdBannerAd.reportErrorMessage(AdBannerAd.this, errorCode.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode.getErrorMsg());
                    setFailed(AdBannerAd.this, true);
                }
            }
        };
        Activity activity = getActivity();
        // With no adId the three-argument constructor is used; otherwise the five-argument one
        // gets null and adId.
        if (TextUtils.isEmpty(adId)) {
            bannerView = new UnifiedBannerView(activity, posId, bannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, posId, bannerADListener, null, adId);
        }
        // The refresh value is set before loadAD so that it applies to this load.
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    @Override
    public void showBanner(Activity activity) {
        // Needs the view from finishLoad and a content item with a container; if any is missing,
        // nothing is shown.
        if (bannerView != null && contentItem != null && contentItem.getContainer() != null) {
            // The parent check keeps a second showBanner call from adding the same view twice.
            if (bannerView.getParent() == null) {
                contentItem.getContainer().addView(bannerView);
                // When the view is later taken out of the container, destroyAd runs, so the view
                // and parent state are released with it.
                ViewRemovalWatcher.attachRemoveListener(contentItem.getContainer(),
                        bannerView, this::destroyAd);
            }
        }
    }

    @Override
    public Object getExtraInfo2() throws Throwable {
        return extractExtraInfo();
    }

    // Walks the SDK's internal objects by reflection to reach the ad's extra JSON data.
    public JSONObject extractExtraInfo() throws Throwable {
        // Each step reads one named field from the class given, sometimes a superclass, and the
        // next step starts from that value. bannerView must already exist, or this line throws.
        // Any missing field or null link throws, and the Throwable reaches getExtraInfo2's caller.
        Object banner = ReflectionUtils.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object manager = ReflectionUtils.getFieldValue(banner, banner.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object baseAdManager = ReflectionUtils.getFieldValue(manager, manager.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object baseMobAdManger = ReflectionUtils.getFieldValue(baseAdManager, baseAdManager.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseAdManager = ReflectionUtils.getFieldValue(baseMobAdManger, baseMobAdManger.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseAdManager = ReflectionUtils.getFieldValue(baseAdManager, baseAdManager.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseAdManager = ReflectionUtils.getFieldValue(baseAdManager, baseAdManager.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseAdManager = ReflectionUtils.getFieldValue(baseAdManager, baseAdManager.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseAdManager = ReflectionUtils.getFieldValue(baseAdManager, baseAdManager.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field read is cast to JSONObject, so a value of any other type fails here with
        // ClassCastException.
        JSONObject extraInfo = (JSONObject) ReflectionUtils.getFieldValue(baseAdManager, baseAdManager.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return extraInfo;
    }
}
