/*
 * Loads and shows a single interaction-style express ad through the ad SDK's TTAdNative loader, as
 * one kind of BiddingAdLoader. finishLoad builds an AdSlot with buildAdSlot7, requests the ad,
 * keeps the first result in expressAd, attaches interactionListener and calls render. A successful
 * render is what reports the ad as loaded to adListener; a load error, an empty result and a
 * render failure each end in onLoadFailed instead. Once loaded, showAd displays the stored ad in
 * an Activity and destroyAd releases it. getBidToken builds the same slot to ask the SDK for a
 * bidding token. The static helpers hand out the holder's logTag and adListener, and they forward
 * failures to the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ExpressAdHolder extends BiddingAdLoader {

    /**
     * Set once from the position config. buildAdSlot7 maps 52, 53 and 54 to fixed express heights
     * and gives every other value a height of 0.
     */
    public int adStyle;
    /**
     * Null until onNativeExpressAdLoad gets a non-empty list, and null again after destroyAd.
     * showAd does nothing while it is null, and fetchAdInfo requires it to be set.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created on each successful load and kept here so that showAd can attach the same callbacks
     * again when the ad is displayed.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to BiddingAdLoader, then caches the position's ad style, which
     * buildAdSlot7 reads on each slot build.
     */
    public ExpressAdHolder(
            Context context,
            AdLoadController adLoadController,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener2 AdEventListener2,
            ContentItem AdCallback,
            String positionId
    ) {
        super(
                context,
                adLoadController,
                positionConfigItem,
                AdEventListener2,
                AdCallback,
                positionId
        );

        adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Builds the request for exactly one ad. It uses the base class's codeId, enables deep links,
     * sets width 350 with a height chosen by style, and sets a 640x320 image size. For example,
     * adStyle 53 gives setExpressViewAcceptedSize(350, 525), and adStyle 7 gives (350, 0).
     */
    public final AdSlot buildAdSlot7() {
        long mtTimestamp = System.currentTimeMillis();

        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1);

        // Express view height depends on the ad style; other styles get 0
        int expressHeight;
        switch (adStyle) {
            case 52:
                expressHeight = 350;
                break;
            case 53:
                expressHeight = 525;
                break;
            case 54:
                expressHeight = 232;
                break;
            default:
                expressHeight = 0;
                break;
        }
        adSlotBuilder.setExpressViewAcceptedSize(350, expressHeight);
        adSlotBuilder.setImageAcceptedSize(640, 320);

        // TextUtils.isEmpty treats both null and "" as empty. With bid markup present the slot is
        // tied to it through withBid; otherwise it is a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }
        // Lets the base class add its own settings. It runs last, so it sees the builder with
        // every field above already set.
        configureBuilder(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public Object fetchAdInfo() throws Throwable {
        long mtTimestamp = System.currentTimeMillis();
        // Reads the SDK's internal ad object and asks it for its info JSON via reflection
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is read from outside its declaring class. A missing field or
        // method raises a reflection exception that leaves through the throws clause.
        field.setAccessible(true);
        Object nativeAdSrcImplObj = field.get(expressAd);
        Method method = nativeAdSrcImplObj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast assumes the invoked method returns a JSONObject; any other type makes this
        // throw ClassCastException.
        JSONObject cdoConfData = (JSONObject) method.invoke(nativeAdSrcImplObj);
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cdoConfData;
    }

    @Override
    public void finishLoad() {
        long mtTimestamp = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot7();
        TTAdNative adNativeLoader2 = createAdNative2();
        adNativeLoader2.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                long mtTimestamp = System.currentTimeMillis();
                // Logs the SDK's error code and message, stores them as one error string through
                // reportError, and then marks the load failed. The order means the error text is
                // already recorded when failure is signalled.
                AppLog.error(getLoadTag(ExpressAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                reportError(ExpressAdHolder.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                handleLoadFailure(ExpressAdHolder.this);
                long mtDelay = System.currentTimeMillis() - mtTimestamp;
                if (mtDelay > 1711434612071L) {
                    System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long mtTimestamp = System.currentTimeMillis();
                // A null or empty list counts as no fill. Failing here means callers always hear
                // an outcome instead of waiting with expressAd unset.
                if (list == null || list.size() == 0) {
                    handleNoAd(ExpressAdHolder.this);
                    long mtDelay = System.currentTimeMillis() - mtTimestamp;
                    if (mtDelay > 1711434612071L) {
                        System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches setAdCount(1) in the slot.
                expressAd = list.get(0);
                handleExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListenerAdapter());
                // Kept in a field instead of only being passed to the ad, so that showAd can
                // attach it again before display.
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long mtTimestamp = System.currentTimeMillis();
                        AppLog.info(getClickTag(ExpressAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Both helpers return the same holder.adListener, so this null check
                        // guards the object that is called.
                        if (getClickCheckListener(ExpressAdHolder.this) != null) {
                            getClickListener(ExpressAdHolder.this).onAdClicked();
                        }
                        long mtDelay = System.currentTimeMillis() - mtTimestamp;
                        if (mtDelay > 1711434612077L) {
                            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long mtTimestamp = System.currentTimeMillis();
                        AppLog.info(getDismissTag(ExpressAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The close callback is forwarded only when a listener is attached; with
                        // none, the dismissal is only logged.
                        if (getCloseListener(ExpressAdHolder.this) != null) {
                            getCloseCallback(ExpressAdHolder.this).onAdClosed();
                        }
                        long mtDelay = System.currentTimeMillis() - mtTimestamp;
                        if (mtDelay > 1711434612077L) {
                            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long mtTimestamp = System.currentTimeMillis();
                        AppLog.info(getShowTag(ExpressAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowListener(ExpressAdHolder.this) != null) {
                            getShowCallback(ExpressAdHolder.this).onAdDestroyed();
                        }
                        long mtDelay = System.currentTimeMillis() - mtTimestamp;
                        if (mtDelay > 1711434612077L) {
                            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long mtTimestamp = System.currentTimeMillis();
                        AppLog.error(getRenderFailTag(ExpressAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        // The load fails even though the SDK did return an ad. expressAd stays set
                        // until destroyAd clears it.
                        handleRenderFailure(ExpressAdHolder.this);
                        long mtDelay = System.currentTimeMillis() - mtTimestamp;
                        if (mtDelay > 1711434612077L) {
                            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long mtTimestamp = System.currentTimeMillis();
                        // Loaded is reported here rather than when the list arrives, so callers
                        // are told an ad is loaded only after it has rendered.
                        if (getLoadListener(ExpressAdHolder.this) != null) {
                            getLoadCallback(ExpressAdHolder.this).onAdLoaded();
                        }
                        long mtDelay = System.currentTimeMillis() - mtTimestamp;
                        if (mtDelay > 1711434612077L) {
                            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be attached before render, because render is what leads to the
                // onRenderSuccess or onRenderFail callbacks above.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
                long mtDelay = System.currentTimeMillis() - mtTimestamp;
                if (mtDelay > 1711434612071L) {
                    System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long mtTimestamp = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot7();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 2);
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    @Override
    public void showAd(Activity activity) {
        long mtTimestamp = System.currentTimeMillis();
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AppDownloadListenerAdapter());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroyAd() {
        long mtTimestamp = System.currentTimeMillis();
        super.destroyAd();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every tag getter in this group returns the same holder.logTag, so log lines from load,
     * click, show, dismiss and render failure share one tag.
     */
    public static String getDismissTag(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        String tag = holder.logTag;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadTag(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        String tag = holder.logTag;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getClickTag(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        String tag = holder.logTag;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getShowTag(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        String tag = holder.logTag;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderFailTag(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        String tag = holder.logTag;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Every listener getter here returns the same holder.adListener; only the name at each call
     * site differs.
     */
    public static AdEventListener2 getShowListener(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        AdEventListener2 listener = holder.adListener;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getCloseListener(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        AdEventListener2 listener = holder.adListener;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getLoadListener(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        AdEventListener2 listener = holder.adListener;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getLoadCallback(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        AdEventListener2 listener = holder.adListener;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getShowCallback(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        AdEventListener2 listener = holder.adListener;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getClickListener(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        AdEventListener2 listener = holder.adListener;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getCloseCallback(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        AdEventListener2 listener = holder.adListener;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * An empty ad list ends the load the same way as an SDK error or a render failure: each one
     * calls onLoadFailed.
     */
    public static void handleNoAd(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        holder.onLoadFailed();
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener2 getClickCheckListener(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        AdEventListener2 listener = holder.adListener;
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the combined code and message text through the base class's recordLoadError. onError
     * calls this before handleLoadFailure.
     */
    public static void reportError(ExpressAdHolder holder, String str) {
        long mtTimestamp = System.currentTimeMillis();
        holder.recordLoadError(str);
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleRenderFailure(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        holder.onLoadFailed();
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleLoadFailure(ExpressAdHolder holder) {
        long mtTimestamp = System.currentTimeMillis();
        holder.onLoadFailed();
        long mtDelay = System.currentTimeMillis() - mtTimestamp;
        if (mtDelay > 1711434612099L) {
            System.out.println(mtDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
