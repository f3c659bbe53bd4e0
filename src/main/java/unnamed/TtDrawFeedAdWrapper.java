/*
 * Loads one draw-feed video ad through TTAdSdk as a bidding loader. getBidToken and finishLoad
 * build their ad slot with buildAdSlot. On success, finishLoad keeps the first ad, passes on its
 * media extras, wraps it in a CsjNativeAd stored in adData, and notifies the listener. Errors and
 * empty results clear the loading state, then report a failure through onLoadFailed. The static
 * helpers give the anonymous load listener access to the base class's listener, log tag and
 * failure handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 bidding 信息流（视频信息流）
 */
public class TtDrawFeedAdWrapper extends BiddingAdLoader {
    /**
     * Set only through setAdData after a successful load, so it stays null after an error or an
     * empty result.
     */
    public NativeAdController adData;

    /**
     * Holds the first ad from the last successful load. bindActivity (with a non-null activity)
     * and getMediaExtraInfo dereference it directly, so they must follow a successful load, while
     * destroyAd checks for null.
     */
    public TTDrawFeedAd drawFeedAd;

    public TtDrawFeedAdWrapper(Context context, AdLoadController adLoad, PositionConfigBean.PositionConfigItem position,
                               AdEventListener2 adEventListener, ContentItem contentItem, String sourceId) {
        super(context, adLoad, position, adEventListener, contentItem, sourceId);
    }

    @Override
    public String getBidToken() {
        // Requests a token for the same slot that finishLoad loads, passing false and 9 as given.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
    }

    @Override
    public void finishLoad() {
        TTAdNative adNative = createAdNative2();
        adNative.loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // The loading state is cleared before the failure is reported with the code and
                // message joined into one string.
                handleLoadFailure(TtDrawFeedAdWrapper.this);
                handleLoadErrorCode(TtDrawFeedAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLog.info(getLogTag(TtDrawFeedAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                // A null list and an empty list both count as no fill; only ads.get(0) is ever
                // used, and further ads are dropped.
                if (ads == null || ads.isEmpty()) {
                    handleNoAdLoaded(TtDrawFeedAdWrapper.this);
                    handleLoadFailureMessage(TtDrawFeedAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                drawFeedAd = ads.get(0);
                handleExtras(drawFeedAd.getMediaExtraInfo());
                // Set before the ad is wrapped, so the CsjNativeAd receives an ad whose video can
                // already be interrupted.
                drawFeedAd.setCanInterruptVideoPlay(true);
                setAdData(TtDrawFeedAdWrapper.this, new CsjNativeAd(drawFeedAd, getAdCallback(TtDrawFeedAdWrapper.this), TtDrawFeedAdWrapper.this));
                // The listener may be absent; the ad is still stored in adData.
                if (getAdCallbackRef(TtDrawFeedAdWrapper.this) != null) {
                    getAdCallbackForNotify(TtDrawFeedAdWrapper.this).onAdLoaded();
                }
            }
        });
    }

    @Override
    public void bindActivity(Activity activity) {
        // A null activity skips the download hookup, but the no-argument bindActivity still runs.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        bindActivity();
    }

    @Override
    public AdViewHolder wrapAdView(AdViewHolder adViewHolder) {
        // A BannerAdRender from the base class is kept as is. Otherwise a new one is built on the
        // content item's container, using gradient colours from getDimensions when non-null and a
        // text colour from getIndex when non-zero; an index of 0 leaves the default text colour.
        AdViewHolder holder = super.wrapAdView(adViewHolder);
        if (holder instanceof BannerAdRender) {
            return holder;
        }
        ViewGroup container = contentItem == null ? null : contentItem.getContainer();
        if (container != null) {
            BannerAdRender render = new BannerAdRender(context, container);
            if (contentItem.getDimensions() != null) {
                render.setGradientColors(contentItem.getDimensions());
            }
            if (contentItem.getIndex() != 0) {
                render.setTextColor(contentItem.getIndex());
            }
            return render;
        }
        // Without a content item or container, the base holder is returned unchanged.
        return holder;
    }

    // Reads a JSON object out of the ad's internals by reflection
    @Override
    public Object getMediaExtraInfo() throws Throwable {
        // Follows two named fields from the ad and calls a named method on the inner object. A
        // missing field or method, or a result that is not a JSONObject, ends in a thrown
        // exception.
        Object ad = drawFeedAd;
        Object outerField = ReflectUtils.reflect(ad).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object innerField = ReflectUtils.reflect(outerField).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(innerField).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void destroyAd() {
        // destroyAd may run when no ad was ever loaded; the base cleanup runs in either case.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroyAd();
    }

    public static NativeAdController setAdData(TtDrawFeedAdWrapper wrapper, NativeAdController adData) {
        wrapper.adData = adData;
        return adData;
    }

    public static String getLogTag(TtDrawFeedAdWrapper wrapper) {
        return wrapper.logTag;
    }

    /**
     * handleLoadFailure and handleNoAdLoaded both just clear the loading state, and the two
     * message handlers both forward to onLoadFailed, so the error path and the empty path end the
     * same way.
     */
    public static void handleLoadFailure(TtDrawFeedAdWrapper wrapper) {
        wrapper.clearLoadingState();
    }

    public static void handleLoadFailureMessage(TtDrawFeedAdWrapper wrapper, String message) {
        wrapper.onLoadFailed(message);
    }

    public static void handleLoadErrorCode(TtDrawFeedAdWrapper wrapper, String message) {
        wrapper.onLoadFailed(message);
    }

    public static void handleNoAdLoaded(TtDrawFeedAdWrapper wrapper) {
        wrapper.clearLoadingState();
    }

    /**
     * All three listener accessors return the same listener field.
     */
    public static AdEventListener2 getAdCallback(TtDrawFeedAdWrapper wrapper) {
        return wrapper.listener;
    }

    public static AdEventListener2 getAdCallbackRef(TtDrawFeedAdWrapper wrapper) {
        return wrapper.listener;
    }

    public static AdEventListener2 getAdCallbackForNotify(TtDrawFeedAdWrapper wrapper) {
        return wrapper.listener;
    }
}
