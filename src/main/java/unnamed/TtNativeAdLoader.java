/*
 * Loads one native ad from the TTAdSdk for a placement and wraps it for display. finishLoad builds
 * an AdSlot through buildAdSlot10 and asks the SDK asynchronously. The SDK listener then either
 * stores the first returned TTNativeAd, wraps it in a CsjNativeAd presenter and notifies the
 * loader's listener, or records a failure through onLoadFailed and setErrorMessage. getBidToken
 * builds the same kind of slot to request a bidding token, and release destroys the SDK ad before
 * the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtNativeAdLoader extends BiddingAdLoader {
    /**
     * Null until a load succeeds; it is then set to the CsjNativeAd built around nativeAd.
     */
    public NativeAdController presenter;

    /**
     * The first ad from the last successful load; destroyed in release.
     */
    public TTNativeAd nativeAd;

    /**
     * Static accessors like this one give the anonymous SDK listener in finishLoad access to
     * base-class state; the three listener getters all return the same field.
     */
    public static AdEventListener2 getAdListener(TtNativeAdLoader loader) {
        long __ps = System.currentTimeMillis();
        AdEventListener2 adListener = loader.listener;
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Marks the load as failed through the base class; the empty-list path calls it before
     * recording the message.
     */
    public static void handleNoAd(TtNativeAdLoader loader) {
        long __ps = System.currentTimeMillis();
        loader.onLoadFailed();
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the presenter and returns the same object it was given.
     */
    public static NativeAdController setPresenter(TtNativeAdLoader loader, NativeAdController nativeAdController) {
        long __ps = System.currentTimeMillis();
        loader.presenter = nativeAdController;
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdController;
    }

    /**
     * Same onLoadFailed call as handleNoAd, used on the SDK onError path before the message is
     * set.
     */
    public static void handleLoadError(TtNativeAdLoader loader) {
        long __ps = System.currentTimeMillis();
        loader.onLoadFailed();
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the error message only; failure state is set separately by handleLoadError.
     */
    public static void handleNoAdWithMessage(TtNativeAdLoader loader, String str) {
        long __ps = System.currentTimeMillis();
        loader.setErrorMessage(str);
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the message for the empty-result case after handleNoAd has marked the failure.
     */
    public static void handleLoadFailed(TtNativeAdLoader loader, String str) {
        long __ps = System.currentTimeMillis();
        loader.setErrorMessage(str);
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdUnitId(TtNativeAdLoader loader) {
        long __ps = System.currentTimeMillis();
        String str = loader.adUnitId;
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdEventListener2 getAdListenerRef(TtNativeAdLoader loader) {
        long __ps = System.currentTimeMillis();
        AdEventListener2 adListener = loader.listener;
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getAdListenerCheck(TtNativeAdLoader loader) {
        long __ps = System.currentTimeMillis();
        AdEventListener2 adListener = loader.listener;
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passes every argument straight to BiddingAdLoader; this class adds no setup of its own.
     */
    public TtNativeAdLoader(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener2, ContentItem contentItem, String str) {
        super(context, adLoadController, positionConfigItem, adEventListener2, contentItem, str);
    }

    /**
     * Builds a fresh slot on each call, shared by the real load and by the bidding-token request.
     */
    public final AdSlot buildAdSlot10() {
        long __ps = System.currentTimeMillis();
        // The slot asks for a single 600x257 image ad with deep links allowed, which is why the
        // loader reads only index 0 of the result.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        // With non-empty bid markup, the load is tied to a won bid; without it, this is a plain
        // code-id request.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // The base-class hook receives the builder after the fixed settings and the bid markup,
        // and before build().
        configureBuilder(builder);
        AdSlot build = builder.build();
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Unlike the public getMediaExtraInfo map used in finishLoad, this reaches a JSONObject
     * through reflection. A missing field or method, or a result of another type, surfaces as an
     * exception to the caller.
     */
    @Override
    public Object getMediaExtraInfoJson() throws Throwable {
        long __ps = System.currentTimeMillis();
        // Reads the ad's extra info JSON through two nested private fields of the SDK object
        JSONObject json = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void release() {
        long __ps = System.currentTimeMillis();
        // nativeAd is null when no load has succeeded, so destroy is skipped in that case.
        TTNativeAd tTNativeAd = this.nativeAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        // The SDK ad is destroyed first, then the base class releases its own resources.
        super.release();
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long __ps = System.currentTimeMillis();
        // The token is computed from the slot built now, so it reflects the current codeId and
        // adMarkup.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot10(), false, 1);
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns as soon as the request is handed to the SDK; the result arrives later in one of the
     * two listener methods.
     */
    @Override
    public void finishLoad() {
        long __ps = System.currentTimeMillis();
        AdSlot buildAdSlot10 = buildAdSlot10();
        createAdNative2().loadNativeAd(buildAdSlot10, new TTAdNative.NativeAdListener() {
            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long __ps = System.currentTimeMillis();
                // A null or empty list is handled like a failed load: failure state first, then a
                // message.
                if (list == null || list.isEmpty()) {
                    TtNativeAdLoader.handleNoAd(TtNativeAdLoader.this);
                    TtNativeAdLoader.handleLoadFailed(TtNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long __pe = System.currentTimeMillis();
                    if (__pe - __ps > 1711434612046L) {
                        System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, matching the ad count of one in the slot.
                TtNativeAdLoader.this.nativeAd = list.get(0);
                TtNativeAdLoader ttNativeAdLoader = TtNativeAdLoader.this;
                // Extras are handed to the base class before the presenter exists, so bidding data
                // is in place when the listener is told the ad loaded.
                ttNativeAdLoader.handleExtras(ttNativeAdLoader.nativeAd.getMediaExtraInfo());
                TtNativeAdLoader ttNativeAdLoader2 = TtNativeAdLoader.this;
                // The presenter gets the ad, the loader's listener and the loader itself.
                TtNativeAdLoader.setPresenter(ttNativeAdLoader2, new CsjNativeAd(ttNativeAdLoader2.nativeAd, TtNativeAdLoader.getAdListener(ttNativeAdLoader2), TtNativeAdLoader.this));
                AppLog.info(TtNativeAdLoader.getAdUnitId(TtNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The loader's listener may be null, so onAdLoaded is called only when one is set.
                if (TtNativeAdLoader.getAdListenerCheck(TtNativeAdLoader.this) != null) {
                    TtNativeAdLoader.getAdListenerRef(TtNativeAdLoader.this).onAdLoaded();
                }
                long __pe2 = System.currentTimeMillis();
                if (__pe2 - __ps > 1711434612046L) {
                    System.out.println((__pe2 - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long __ps = System.currentTimeMillis();
                // The failure is recorded before the message, which is built from the SDK error
                // code, a decoded separator and the SDK text.
                TtNativeAdLoader.handleLoadError(TtNativeAdLoader.this);
                TtNativeAdLoader.handleNoAdWithMessage(TtNativeAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long __pe = System.currentTimeMillis();
                if (__pe - __ps > 1711434612046L) {
                    System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity is not used; attaching only clears the base loading state.
     */
    @Override
    public void onActivityAttached(Activity activity) {
        long __ps = System.currentTimeMillis();
        clearLoadingState();
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612076L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
