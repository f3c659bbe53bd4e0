/*
 * Loads one native ad through the TTAdSdk for a bidding position and hands it to the rest of the
 * ad core. finishLoad builds a slot and starts an asynchronous request. On success the callback
 * keeps the first ad in nativeAd, wraps it in a CsjNativeAd stored in contentCallback, and tells
 * the listener. On failure it calls onLoadError and then onLoadFailed. nativeAd is shared state:
 * getMediaExtraJson reads it and destroy releases it, and it stays null until a load succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class CsjNativeAdLoader extends BiddingAdLoader {
    /**
     * Null until a load succeeds; set only in the success callback.
     */
    public NativeAdController contentCallback;

    /**
     * The ad from the last successful load; null before that.
     */
    public TTNativeAd nativeAd;

    public CsjNativeAdLoader(Context context, AdLoadController adLoadController,
              PositionConfigBean.PositionConfigItem positionInfo, AdEventListener2 adListener,
              ContentItem contentItem, String bidToken) {
        super(context, adLoadController, positionInfo, adListener, contentItem, bidToken);
    }

    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative adNative2 = createAdNative2();
        // The request is asynchronous: finishLoad returns at once, and the result arrives later
        // through exactly one of the two callbacks below.
        adNative2.loadNativeAd(buildAdSlot6(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                onLoadError();
                // The SDK error code and message are joined with a separator into a single failure
                // text.
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty result counts as a failure. The early return leaves nativeAd and
                // contentCallback unchanged.
                if (list == null || list.isEmpty()) {
                    onLoadError();
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1711434612074L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; the slot asks for one anyway.
                nativeAd = list.get(0);
                // The ad's extra info is handled before the wrapper is built and the listener is
                // told, so it is ready when onAdLoaded fires.
                handleExtras(nativeAd.getMediaExtraInfo());
                contentCallback = new CsjNativeAd(nativeAd, adListener, CsjNativeAdLoader.this);
                AppLog.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener is optional; without one, the loaded ad is still stored.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        bindActivity(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdManager adManager = TTAdSdk.getAdManager();

        // Builds the same slot as a real load, so the token is requested for matching settings.
        String biddingToken = adManager.getBiddingToken(buildAdSlot6(), false, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }


    @Override
    public Object getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks the ad by reflection: it reads a field of nativeAd, then a field of that value,
        // then calls a method on the result and casts it to JSONObject. This depends on a
        // successful load having set nativeAd. Any lookup failure or bad cast reaches the caller,
        // since the method declares Throwable.
        JSONObject mediaExtra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtra;
    }

    public final AdSlot buildAdSlot6() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks for one ad with deep-link support, an accepted image size of 600 by 257 and native
        // ad type 2.
        AdSlot.Builder builder = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                //匹配深层link
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                //请求广告数量
                .setAdCount(1);
        // withBid is added only when a bid markup is present; otherwise the slot is a plain
        // request.
        if (!TextUtils.isEmpty(adMarkup)) {
            //设置bid
            builder.withBid(adMarkup);
        }
        // Runs after the defaults above and before build, so any setting the hook makes overrides
        // them.
        configureBuilder(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Destroy can run before any load, or after a failed one, when nativeAd is still null.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The SDK ad is released first, then the base class's own teardown runs.
        super.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
