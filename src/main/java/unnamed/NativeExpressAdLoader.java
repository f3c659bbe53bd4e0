/*
 * Loads one express banner ad from the Pangle (bytedance openadsdk) SDK, renders it, and attaches
 * its view to the content item's container on demand. finishLoad builds an AdSlot with
 * buildAdSlot9 and requests the ad. The load callback keeps the first ad, wires an interaction
 * listener and starts rendering; render success or failure is reported through the inherited
 * eventListener or notifyFailed. showAd later reuses the stored ad and listener to add the view,
 * and release destroys the ad. The static helpers read or write loader state for the callbacks,
 * and each method prints its elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Express-banner variant of BiddingAdLoader. The lifecycle runs finishLoad, then the asynchronous
 * load and render callbacks, then showAd and finally release; showAd does nothing until a load
 * callback has stored nativeAd.
 */
public class NativeExpressAdLoader extends BiddingAdLoader {
    /**
     * Written only by setExposedFlag and setShownFlag, which onAdShow calls with false for both.
     */
    public boolean exposed, shown;
    /**
     * Created in the load callback and kept so showAd can attach the same listener again before
     * adding the view.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * First ad of the last successful load; null before that and after release.
     */
    public TTNativeExpressAd nativeAd;
    /**
     * Passed as the accepted express height in buildAdSlot9; it stays 0 unless another class
     * assigns it.
     */
    public int expressHeight = 0;

    public NativeExpressAdLoader(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, ContentItem contentItem, String posId) {
        super(context, adLoadController, positionConfigItem, adEventListener, contentItem, posId);
    }

    @Override
    public void finishLoad() {
        long startTime;
        startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot9();
        // The slot is built before the request, so the container width is read at the moment
        // finishLoad runs.
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime;
                startTime = System.currentTimeMillis();
                // Stores the error text as the SDK error code, a decoded string and the SDK
                // message joined together, before the failure notification, so the reason is
                // already set when listeners are told.
                NativeExpressAdLoader.reportError(NativeExpressAdLoader.this, code + (StringDecoder.decode(new byte[]{}, new byte[]{}) + message));
                // Same notifyFailed path that onRenderFail uses, so a load error and a render
                // error look alike to the controller.
                NativeExpressAdLoader.notifyLoadFailed(NativeExpressAdLoader.this);

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1711434612062L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime;
                startTime = System.currentTimeMillis();
                // A null or empty result returns without calling notifyLoadFailed, reportError or
                // any listener, so nothing is reported for this case.
                if (ads == null || ads.size() == 0) {
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1711434612062L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; AdSlot requests a count of 1.
                NativeExpressAdLoader.this.nativeAd = ads.get(0);
                // Passes the ad's media extra info to the inherited handleExtras before any
                // rendering starts.
                NativeExpressAdLoader.this.handleExtras(NativeExpressAdLoader.this.nativeAd.getMediaExtraInfo());
                NativeExpressAdLoader.this.nativeAd.setDownloadListener(new AppDownloadListenerAdapter());
                // Kept in a field instead of a local, because showAd sets it on the ad again.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime;
                        startTime = System.currentTimeMillis();
                        // Both flags are reset to false on every show callback, before the
                        // exposure is forwarded.
                        NativeExpressAdLoader.setShownFlag(NativeExpressAdLoader.this, false);
                        NativeExpressAdLoader.setExposedFlag(NativeExpressAdLoader.this, false);
                        if (NativeExpressAdLoader.peekListenerOnShow(NativeExpressAdLoader.this) != null) {
                            // The SDK show callback is what the event listener receives as the
                            // exposure.
                            getListenerOnShow(NativeExpressAdLoader.this).onAdExposed();
                        }
                        AppLog.info(getTagForShow(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1711434612059L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime;
                        startTime = System.currentTimeMillis();
                        if (NativeExpressAdLoader.peekListenerOnClick(NativeExpressAdLoader.this) != null) {
                            // Forwarded only when an event listener exists; the log line below
                            // runs either way.
                            getListenerOnClick(NativeExpressAdLoader.this).onAdClicked();
                        }
                        AppLog.info(getTagForClick(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1711434612059L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime;
                        startTime = System.currentTimeMillis();
                        // Render failure goes to notifyFailed; onAdLoaded is not called in this
                        // case.
                        NativeExpressAdLoader.notifyRenderFailed(NativeExpressAdLoader.this);
                        AppLog.error(getTagForRenderFail(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1711434612059L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime;
                        startTime = System.currentTimeMillis();
                        if (NativeExpressAdLoader.peekListenerOnRender(NativeExpressAdLoader.this) != null) {
                            // The loader reports loaded only after rendering succeeds, not when
                            // the ad data arrives in onNativeExpressAdLoad.
                            getListenerOnRender(NativeExpressAdLoader.this).onAdLoaded();
                        }
                        AppLog.info(getTagForRenderSuccess(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1711434612059L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before render() so that the render success or failure
                // callbacks above reach it.
                NativeExpressAdLoader.this.nativeAd.setExpressInteractionListener(NativeExpressAdLoader.this.interactionListener);
                // Starts the render that ends in onRenderSuccess or onRenderFail on the listener
                // just set.
                NativeExpressAdLoader.this.nativeAd.render();

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1711434612062L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime;
        startTime = System.currentTimeMillis();
        // Shows only when an ad is loaded, its view has no parent yet, and a container exists. A
        // second call while the view is attached, or a call after release, does nothing.
        if (this.nativeAd != null && this.nativeAd.getExpressAdView().getParent() == null && this.contentItem != null && this.contentItem.getContainer() != null) {
            // Download listener and interaction listener are set again on the stored ad before the
            // view goes into the container.
            this.nativeAd.setDownloadListener(new AppDownloadListenerAdapter());
            this.nativeAd.setExpressInteractionListener(this.interactionListener);
            this.nativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    long startTime;
                    startTime = System.currentTimeMillis();

                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1711434612085L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime;
                    startTime = System.currentTimeMillis();
                    if (NativeExpressAdLoader.this.nativeAd != null) {
                        // Choosing a dislike option removes the ad view from its parent and then
                        // reports the ad as closed. onShow and onCancel do nothing beyond the
                        // timing check.
                        ViewUtils.removeFromParent(NativeExpressAdLoader.this.nativeAd.getExpressAdView());
                    }
                    if (NativeExpressAdLoader.peekListenerOnClose(NativeExpressAdLoader.this) != null) {
                        getListenerOnClose(NativeExpressAdLoader.this).onAdClosed();
                    }

                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1711434612085L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long startTime;
                    startTime = System.currentTimeMillis();

                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1711434612085L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The SDK-rendered view is added with the container's default layout parameters.
            this.contentItem.getContainer().addView(this.nativeAd.getExpressAdView());
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime;
        startTime = System.currentTimeMillis();
        // Superclass cleanup runs first; the ad is then destroyed and set to null so later showAd
        // calls skip it.
        super.release();
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime;
        startTime = System.currentTimeMillis();

        // Builds the token request from the same slot as a real load, so codeId, the size and any
        // adMarkup present at this point go into the token.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 1);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object getMediaInfo() throws Throwable {
        long startTime;
        startTime = System.currentTimeMillis();

        // Walks two internal fields of the SDK ad object by reflection, then calls a method that yields its JSON data
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cast above throws ClassCastException if the reflected method returns something other
        // than a JSONObject.
        return result;
    }

    public final AdSlot buildAdSlot9() {
        long startTime;
        startTime = System.currentTimeMillis();
        // Default width, kept when there is no container or its inner width is not positive.
        int expectedAdWidth = 320;
        if (this.contentItem != null && this.contentItem.getContainer() != null) {
            ViewGroup container = this.contentItem.getContainer();
            int containerWidth = container.getWidth();
            int horizontalPadding = container.getPaddingStart() + container.getPaddingEnd();
            // Uses only the content width inside the padding. For example, a width of 1080 with
            // start and end padding of 40 each gives 1000, which goes to convertToIntTimed.
            containerWidth -= horizontalPadding;
            // A container that has not been laid out yet reports width 0, so 0 minus its padding
            // is not positive and 320 is kept.
            if (containerWidth > 0) {
                expectedAdWidth = TimedFloatConverter.convertToIntTimed(containerWidth);
            }
        }
        // Asks for one ad with deep link support, the computed width and expressHeight as the
        // accepted express size, and a 640 by 320 image size.
        AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(expectedAdWidth, this.expressHeight).setImageAcceptedSize(640, 320);
        if (!TextUtils.isEmpty(this.adMarkup)) {
            // A non-empty adMarkup makes this a bid-based request; otherwise the slot requests by
            // codeId alone.
            builder.withBid(this.adMarkup);
        }
        // Lets the superclass adjust the builder after the common settings, so anything it sets
        // replaces the values above.
        configureBuilder(builder);
        AdSlot result = builder.build();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited tag for the onAdShow log line; the three other getTagFor helpers
     * return the same field.
     */
    public static String getTagForShow(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = baseNativeExpressAdLoader.tag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Every getListener and peekListener helper returns the same inherited eventListener field;
     * the callbacks peek to test for null and then get again to call it.
     */
    public static AdEventListener2 getListenerOnShow(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baseNativeExpressAdLoader.eventListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 peekListenerOnShow(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baseNativeExpressAdLoader.eventListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getListenerOnRender(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baseNativeExpressAdLoader.eventListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Called from the load error callback; same body as notifyRenderFailed.
     */
    public static void notifyLoadFailed(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        baseNativeExpressAdLoader.notifyFailed();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the built error text to the inherited setError.
     */
    public static void reportError(NativeExpressAdLoader baseNativeExpressAdLoader, String reason) {
        long startTime = System.currentTimeMillis();
        baseNativeExpressAdLoader.setError(reason);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it was given, not the previous flag.
     */
    public static boolean setExposedFlag(NativeExpressAdLoader baseNativeExpressAdLoader, boolean isExposed) {
        long startTime = System.currentTimeMillis();
        baseNativeExpressAdLoader.exposed = isExposed;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExposed;
    }

    public static String getTagForClick(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = baseNativeExpressAdLoader.tag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the value it was given after storing it in shown.
     */
    public static boolean setShownFlag(NativeExpressAdLoader baseNativeExpressAdLoader, boolean isShown) {
        long startTime = System.currentTimeMillis();
        baseNativeExpressAdLoader.shown = isShown;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isShown;
    }

    /**
     * Called from onRenderFail; it reaches the same notifyFailed as a load error.
     */
    public static void notifyRenderFailed(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        baseNativeExpressAdLoader.notifyFailed();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the dislike callback in showAd to test whether a close can be reported.
     */
    public static AdEventListener2 peekListenerOnClose(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baseNativeExpressAdLoader.eventListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static String getTagForRenderSuccess(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = baseNativeExpressAdLoader.tag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Checked before onAdLoaded is forwarded from onRenderSuccess.
     */
    public static AdEventListener2 peekListenerOnRender(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baseNativeExpressAdLoader.eventListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getListenerOnClose(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baseNativeExpressAdLoader.eventListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Checked before a click is forwarded from onAdClicked.
     */
    public static AdEventListener2 peekListenerOnClick(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baseNativeExpressAdLoader.eventListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Supplies the tag for the error log line written on render failure.
     */
    public static String getTagForRenderFail(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = baseNativeExpressAdLoader.tag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads eventListener again after the peek, so it returns whatever the field holds at that
     * moment.
     */
    public static AdEventListener2 getListenerOnClick(NativeExpressAdLoader baseNativeExpressAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = baseNativeExpressAdLoader.eventListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612047L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }
}
