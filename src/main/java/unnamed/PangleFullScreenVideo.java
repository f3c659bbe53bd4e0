/*
 * Loads and shows a full-screen video ad through the TTAdSdk API as one source of a
 * BiddingAdLoader. finishLoad requests the ad for the slot that buildAdSlot builds. On success the
 * callback stores the ad in fullScreenAd, passes the SDK's extra info to handleExtras, attaches a
 * download listener and a newly built interactionListener, and then calls onAdLoaded. On failure
 * it clears the loading state and reports the error. showAd plays only after that success callback
 * has set fullScreenAd, and destroy drops the reference, so later shows do nothing. Playback
 * events go to the inherited adListener and to AppSingleton2, mostly through the static helpers
 * that read the loader's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

// Every member measures its own run time; the print threshold is never reached.
public class PangleFullScreenVideo extends BiddingAdLoader {
    /**
     * Written only by the load-success callback and cleared by destroy. showAd tests it for null,
     * so it also serves as the flag that an ad is ready to play.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Built in the load-success callback and kept here so showAd can attach the same listener
     * again just before playback. It stays null until a load succeeds.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to BiddingAdLoader. Nothing is requested here; loading
     * starts only when finishLoad runs.
     */
    public PangleFullScreenVideo(Context context, AdLoadController controller, PositionConfigBean.PositionConfigItem config, AdEventListener2 listener, ContentItem adInfo, String adCode2) {
        super(context, controller, config, listener, adInfo, adCode2);
    }

    /**
     * Returns the inherited adListener. Like the other field readers below, it does no null check
     * on loader, so a null loader throws NullPointerException. onAdClose calls onAdClosed on this
     * result after getInteractionListener has null-checked the same field.
     */
    public static AdEventListener2 getListener(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag, not an id. onError uses it as the tag for its log line.
     */
    public static String getCodeId(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads adListener. The load callback null-checks through this helper and then calls
     * onAdLoaded through getLoadedListener, which reads the same field, so the check covers the
     * call.
     */
    public static AdEventListener2 getAdListener(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns slotId, which is written into the load-success log message.
     */
    public static String getSlotId(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag, used as the tag for the bar-click log line.
     */
    public static String getClickTag(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns slotId, which appears in the ad-show log message.
     */
    public static String getSlotKey(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads adListener. onAdClose tests it before it calls through getCloseCallback and
     * getListener, and both of those read the same field.
     */
    public static AdEventListener2 getInteractionListener(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads adListener, the object that receives onAdLoaded once the ad and its listeners are in
     * place.
     */
    public static AdEventListener2 getLoadedListener(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited application, not any code string. onVideoComplete passes it to
     * AppSingleton2.getInstance.
     */
    public static Application getAdCode(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        Application value = loader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag, used as the tag when the no-argument cached callback logs.
     */
    public static String getAdId(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns sourceId, which is appended to the load-success log message.
     */
    public static String getAdSourceName(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns application, which onAdShow passes to AppSingleton2.getInstance before tracking.
     */
    public static Application getContext(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        Application value = loader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag, the tag for the load-success log line.
     */
    public static String getLoadTag(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Forwards to the inherited clearLoadingState and returns nothing. Only onError calls it.
     */
    public static void releaseAd(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        loader.clearLoadingState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads adListener. onAdClose calls onAdShowed on the result.
     */
    public static AdEventListener2 getCloseCallback(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads adListener, which onSkippedVideo forwards to after getSkipCallback has null-checked
     * the same field.
     */
    public static AdEventListener2 getSkipListener(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads adListener. onAdVideoBarClick null-checks through this helper and then calls
     * onAdClicked through getClickCallback.
     */
    public static AdEventListener2 getClickListener(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Forwards message to the inherited reportLoadError. In onError the message is the SDK error
     * code, a separator and the SDK text joined into one string.
     */
    public static void notifyError(PangleFullScreenVideo loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, used as the tag for the skip log line.
     */
    public static String getVideoSkipId(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns sourceId, which is written into the load-error log message.
     */
    public static String getPlatformName(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads adListener. onAdShow null-checks through this helper before it notifies the listener
     * through getPlayCallback.
     */
    public static AdEventListener2 getShowCallback(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads adListener. This is the check that guards the skip forwarding.
     */
    public static AdEventListener2 getSkipCallback(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns sourceId, which appears at the end of the ad-show log message.
     */
    public static String getPlatformTag(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag, used as the tag for the video-complete log line.
     */
    public static String getCompleteTag(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag, used as the tag for the ad-show log line.
     */
    public static String getShowTag(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads adListener, the object that onAdShow notifies once getShowCallback has found it
     * non-null.
     */
    public static AdEventListener2 getPlayCallback(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads contentItem. onAdShow tests it for null before getBidInfo reads the same field to get
     * its URL.
     */
    public static ContentItem getAdInfo(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        ContentItem value = loader.contentItem;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads adListener. onVideoComplete tests it before it calls through getCompleteListener.
     */
    public static AdEventListener2 getCompleteCallback(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads adListener, the target of onAdClicked after the bar-click null check.
     */
    public static AdEventListener2 getClickCallback(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns slotId, which is written into the load-error log message.
     */
    public static String getErrorSlot(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads contentItem. It is called only after getAdInfo has found the same field non-null, so
     * the getUrl call that follows cannot hit a null item.
     */
    public static ContentItem getBidInfo(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        ContentItem value = loader.contentItem;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads adListener, which is notified when the video completes.
     */
    public static AdEventListener2 getCompleteListener(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag, used as the tag for the close log line.
     */
    public static String getCloseTag(PangleFullScreenVideo loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reaches the extra-info JSON by reflection rather than through the SDK call. It reads a field
     * of fullScreenAd, then a field of that value, then invokes a no-argument method on the inner
     * object and casts the result to JSONObject. A reflection failure surfaces as an exception,
     * and a result of any other type throws ClassCastException. It needs a loaded ad, because
     * fullScreenAd is null before the load-success callback and again after destroy.
     */
    @Override
    public Object getMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Runs the base cleanup first and then drops the loaded ad, after which showAd finds no ad and
     * returns without playing. interactionListener is kept, but showAd only reaches it again once
     * a new load stores a new ad.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the SDK's ad manager for a bidding token for a slot that buildAdSlot builds fresh on
     * each call, the same builder finishLoad uses for its request. The boolean and integer
     * arguments go to the SDK as they stand, and the token is returned unchanged.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts an asynchronous load and returns as soon as the request is handed to the ad native
     * from createAdNative2. All results arrive later through the anonymous listener below, which
     * writes fullScreenAd and interactionListener on success.
     */
    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            // The failure path logs the code and message together with the slot and source, then
            // clears the loading state and reports the error. It leaves fullScreenAd untouched, so
            // an ad stored by an earlier successful load can still be shown.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The unqualified toString() here is the anonymous listener's own Object.toString,
                // not the loader's.
                AppLog.error(PangleFullScreenVideo.getCodeId(PangleFullScreenVideo.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + PangleFullScreenVideo.getErrorSlot(PangleFullScreenVideo.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + PangleFullScreenVideo.getPlatformName(PangleFullScreenVideo.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Clears the loading state before the error is reported, so anything that reacts
                // to the reported error finds the loader already out of its loading state.
                PangleFullScreenVideo.releaseAd(PangleFullScreenVideo.this);
                PangleFullScreenVideo.notifyError(PangleFullScreenVideo.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612085L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // The no-argument cached callback only logs. Caching changes no loader state and sends
            // nothing to adListener.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                AppLog.info(PangleFullScreenVideo.getAdId(PangleFullScreenVideo.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612085L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Success path, in order: store the ad, hand its extras to handleExtras, attach the
            // download listener, build and attach the interaction listener, and only then tell
            // adListener the ad is loaded.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long loadStartTime = System.currentTimeMillis();
                AppLog.info(PangleFullScreenVideo.getLoadTag(PangleFullScreenVideo.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + PangleFullScreenVideo.getSlotId(PangleFullScreenVideo.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + PangleFullScreenVideo.getAdSourceName(PangleFullScreenVideo.this));
                // Stored first because the next steps read the field rather than the parameter.
                // From this point on, showAd treats the ad as ready.
                fullScreenAd = ad;
                // This is the SDK ad's own getMediaExtraInfo, not the reflection-based override in
                // this class.
                handleExtras(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new AppDownloadListenerAdapter());
                // Each callback below logs, then null-checks adListener through one helper and
                // calls it through another that reads the same field, so a missing listener just
                // skips the forwarding.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(PangleFullScreenVideo.getClickTag(PangleFullScreenVideo.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleFullScreenVideo.getClickListener(PangleFullScreenVideo.this) != null) {
                            PangleFullScreenVideo.getClickCallback(PangleFullScreenVideo.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711434612067L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(PangleFullScreenVideo.getCompleteTag(PangleFullScreenVideo.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleFullScreenVideo.getCompleteCallback(PangleFullScreenVideo.this) != null) {
                            PangleFullScreenVideo.getCompleteListener(PangleFullScreenVideo.this).onAdPrepared();
                        }
                        AppSingleton2.getInstance(PangleFullScreenVideo.getAdCode(PangleFullScreenVideo.this)).tick();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711434612067L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(PangleFullScreenVideo.getCloseTag(PangleFullScreenVideo.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleFullScreenVideo.getInteractionListener(PangleFullScreenVideo.this) != null) {
                            PangleFullScreenVideo.getCloseCallback(PangleFullScreenVideo.this).onAdShowed();
                            PangleFullScreenVideo.getListener(PangleFullScreenVideo.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711434612067L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(PangleFullScreenVideo.getVideoSkipId(PangleFullScreenVideo.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleFullScreenVideo.getSkipCallback(PangleFullScreenVideo.this) != null) {
                            PangleFullScreenVideo.getSkipListener(PangleFullScreenVideo.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711434612067L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(PangleFullScreenVideo.getShowTag(PangleFullScreenVideo.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                                + PangleFullScreenVideo.getSlotKey(PangleFullScreenVideo.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + PangleFullScreenVideo.getPlatformTag(PangleFullScreenVideo.this));
                        if (PangleFullScreenVideo.getShowCallback(PangleFullScreenVideo.this) != null) {
                            PangleFullScreenVideo.getPlayCallback(PangleFullScreenVideo.this).onAdDestroyed();
                        }
                        // Passes the content item's URL, or an empty string when contentItem is
                        // null. This runs whether or not adListener is set.
                        AppSingleton2.getInstance(PangleFullScreenVideo.getContext(PangleFullScreenVideo.this)).track(PangleFullScreenVideo.getAdInfo(PangleFullScreenVideo.this) != null ? PangleFullScreenVideo.getBidInfo(PangleFullScreenVideo.this).getUrl() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711434612067L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                // Attached here and again in showAd, so a show that happens later still uses this
                // same listener.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is sent last, after fullScreenAd and both listeners are set. A caller
                // that shows the ad straight away therefore finds everything in place.
                if (PangleFullScreenVideo.getAdListener(PangleFullScreenVideo.this) != null) {
                    PangleFullScreenVideo.getLoadedListener(PangleFullScreenVideo.this).onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1711434612085L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // The one-argument cached overload does nothing beyond its timing check and leaves the
            // stored ad and listeners as they are.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd arg0) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612085L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a fixed AdSourceType.INTERACTION that does not depend on whether an ad is loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Plays the stored ad in the given activity. It must come after a successful load and before
     * destroy; otherwise fullScreenAd is null and nothing happens.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd ad = this.fullScreenAd;
        // Returns silently, with no error reported, when no ad is loaded or activity is null.
        if (ad != null && activity != null) {
            // A new download adapter and the stored interaction listener are attached again right
            // before playback, so the ad uses them even if the SDK dropped the ones set at load
            // time.
            ad.setDownloadListener(new AppDownloadListenerAdapter());
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene constant and a null scene name.
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a fixed false without reading any state.
     */
    @Override
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612062L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
