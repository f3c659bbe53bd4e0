/*
 * Loads and shows one rewarded video through the TTAdSdk, and passes every playback event on to
 * the single listener held in the inherited adListener field. finishLoad asks TTAdNative for an ad
 * built from buildAdSlot. A successful load stores the ad and builds the interaction listener.
 * showAd then registers a keyword rule under positionKey and plays the ad. The interaction
 * callbacks release that key, set flags on infoReporter, tick or track through AppSingleton2 and
 * call the listener. rewardGranted lets a reward reach the listener at most once per controller.
 * showAd does nothing until a load has succeeded. getBidToken and getMediaExtraInfo feed the
 * bidding side of the base class.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 穿山甲激励视频广告
 */
public class RewardVideoAdController extends BiddingAdLoader {

    /**
     * Starts false and is only ever set by compareAndSet(false, true) in onRewardArrived, and
     * nothing here resets it. After the first grant, later reward arrivals on this controller no
     * longer reach onAdRequested. Reward type 0 and the other reward types share this one flag, so
     * whichever branch wins first blocks the other.
     */
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);

    /**
     * Stays null until onRewardVideoAdLoad runs. showAd and the expiry check in onVideoError both
     * test it for null before use. getMediaExtraInfo reflects into it without a check.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Built once per successful load. It is attached to the ad right away and attached again in
     * showAd just before playback.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /**
     * Names this controller's entry in ActivityAdWrapper. showAd registers a rule under it, and
     * onAdShow and onVideoError release it.
     */
    public String positionKey;

    /**
     * Passed together with positionKey to putKeywordRule in showAd. The constructor fills it with
     * one entry, and nothing here adds more.
     */
    public ArrayList<String> extraKeys;

    /**
     * 广告控制构造方法
     *
     * @param context         上下文对象
     * @param loadController  广告加载管控器
     * @param positionConfig  广告位配置
     * @param adEventListener 广告事件监听器
     * @param adCallback      广告回调
     */
    public RewardVideoAdController(Context context, AdLoadController loadController, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener adEventListener, ContentItem adCallback, String flowFrom) {
        // The base constructor receives every argument, flowFrom included. The controller reads
        // logTag, mSlotId, sourceId, adListener, infoReporter, contentItem and application from
        // that inherited state, and does not keep copies of its own.
        super(context, loadController, positionConfig, adEventListener, adCallback, flowFrom);
        // The key is a decoded prefix, then the position type, then this object's hashCode, joined
        // as text with no separator. For example, type 3 and hash 12345 give the prefix followed
        // by "312345". The hash part lets two controllers for the same position type usually hold
        // different keys.
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPositionType() + this.hashCode();
        this.extraKeys = new ArrayList<>();
        // The list has a single element, a decoded constant, so each controller registers the same
        // one-item rule under its own key.
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the ad's extension data as read through reflection rather than through a public SDK
     * call. The bidding code in the base class consumes it.
     */
    @Override
    public Object getMediaExtraInfo() throws Throwable {
        // Each method in this class follows the same timing pattern. It records a start time, runs
        // its body, and prints the elapsed milliseconds to standard output only when they exceed
        // the fixed constant in the check. The pattern never changes what the method returns or
        // does.
        long startTime = System.currentTimeMillis();
        // Three reflective steps run in order: read a named field of the ad, read a named field of
        // that object, then call a named no-argument method on the second object. The result is
        // cast to JSONObject, so any other return type throws ClassCastException. A missing field
        // or method makes ReflectUtils throw, and the method passes that on as its throws clause
        // allows.
        final Object result;
        {
            // 通过反射逐层读取广告对象内部的扩展信息
            result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                    .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                    .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Supplies the token that goes into a bidding request for this position.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            // Builds a fresh slot with buildAdSlot, the same builder finishLoad uses, and passes
            // it to the SDK's bidding-token call. The boolean and the count are passed unchanged.
            result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Starts the load and returns as soon as the request is issued. The outcome arrives later,
     * through exactly one of onError or onRewardVideoAdLoad on the listener below.
     */
    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        {
            // Each load gets a new TTAdNative from the base class, and no reference to it is kept
            // after the request.
            final TTAdNative adNative = createAdNative2();
            adNative.loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

                @Override
                public void onError(int code, String message) {
                    long startTime = System.currentTimeMillis();
                    // The error line joins the class name, the slot id, the source id, the SDK
                    // error code and the message, each separated by a decoded delimiter.
                    AppLog.error(getSlotLabel(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotName(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorInfo(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    // The loading state is cleared before the failure is reported. Anything
                    // reacting to onLoadFailed then already sees this controller as no longer
                    // loading.
                    clearRewardAd(RewardVideoAdController.this);
                    // The failure text is the numeric code and the message joined by a decoded
                    // separator. For example, code 40018 and message "x" give "40018", the
                    // separator, then "x".
                    reportLoadError(RewardVideoAdController.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612075L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                    long startTime = System.currentTimeMillis();
                    AppLog.info(getLoadLogSlot(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSubTitleTag(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdMessage(RewardVideoAdController.this));
                    // Stored first, because showAd and the expiry check in onVideoError read this
                    // field and not the callback argument.
                    rewardVideoAd = ad;
                    // Hands the SDK's public extra-info map of this ad to the base class. This is
                    // separate from the reflective getMediaExtraInfo of this class.
                    handleExtras(ad.getMediaExtraInfo());
                    rewardVideoAd.setDownloadListener(new AppDownloadListenerAdapter());
                    // The listener's callbacks read the adListener field afresh on every event
                    // through the static accessors below. A listener swapped on the base class
                    // after loading still receives later events.
                    rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getSlotTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSubTitleRef(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdDetail(RewardVideoAdController.this));
                            // The boolean result of releasing this controller's key is kept on
                            // infoReporter as its cache flag.
                            boolean keyReleased = ActivityAdWrapper.getInstance().releaseKey(positionKey);
                            getRewardStats(RewardVideoAdController.this).setConfigFromCache(keyReleased);
                            // Records the show under infoReporter's record key. Whether the
                            // wrapper accepted the value becomes infoReporter's pinned flag.
                            boolean seen = ActivityAdWrapper.getInstance().addSeenValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdStats(RewardVideoAdController.this).getRecordKey());
                            getRewardTracker(RewardVideoAdController.this).setPinned(seen);
                            // Both accessors return the same adListener field, so the null test
                            // guards the onAdDestroyed call that follows.
                            if (getAdSkipListener(RewardVideoAdController.this) != null) {
                                getAdDisplayListener(RewardVideoAdController.this).onAdDestroyed();
                            }
                            // Tracks the content id when contentItem is set, and the empty string
                            // otherwise. For example, a null contentItem tracks "" instead of
                            // throwing.
                            AppSingleton2.getInstance(getShowContext(RewardVideoAdController.this)).track(getReportSink(RewardVideoAdController.this) != null ? getAdCallback(RewardVideoAdController.this).getContentId() : "");
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711434612096L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            long startTime = System.currentTimeMillis();
                            // Only a decoded constant is logged here; no slot or source id is
                            // included.
                            AppLog.info(getBarClickSlot(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getBarClickListener(RewardVideoAdController.this) != null) {
                                // The duplicate-touch state is copied onto infoReporter only when
                                // a listener exists. It is set before onAdClicked, so the
                                // listener's handling can already read it.
                                getStatsTracker(RewardVideoAdController.this).setFlagged(ActivityAdWrapper.getInstance().getDuplicateTouch());
                                getClickListener(RewardVideoAdController.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711434612096L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClose() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getSlotUnit(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Three steps run in a fixed order on close. The listener first gets
                            // onAdShowed, then infoReporter's flag takes the current
                            // duplicate-touch state, then onAdClosed fires. With no listener none
                            // of the three run, including the flag update.
                            if (getAdListener(RewardVideoAdController.this) != null) {
                                getAdShowListener(RewardVideoAdController.this).onAdShowed();
                                getCloseStats(RewardVideoAdController.this).setFlagged(ActivityAdWrapper.getInstance().getDuplicateTouch());
                                getAdCloseListener(RewardVideoAdController.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711434612096L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getVideoCompleteSlot(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Completion reaches the listener as onAdPrepared. The tick on the
                            // next line runs whether or not a listener exists.
                            if (getCachedListener(RewardVideoAdController.this) != null) {
                                getCompleteListener(RewardVideoAdController.this).onAdPrepared();
                            }
                            AppSingleton2.getInstance(getAppContext(RewardVideoAdController.this)).tick();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711434612096L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoError() {
                            long startTime = System.currentTimeMillis();
                            // Releases the key first, since a failed video never reaches
                            // onAdClose, and the returned boolean is ignored here.
                            ActivityAdWrapper.getInstance().releaseKey(positionKey);
                            AppLog.info(getSlotCode(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSubTitle(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTitle(RewardVideoAdController.this));
                            AppSingleton2.getInstance(getDismissContext(RewardVideoAdController.this)).tick();
                            // Expired only when the ad exists and the current time is strictly
                            // past its expiration timestamp. For example, an expiration of 1000
                            // and a current time of 1500 append the expiry suffix. A current time
                            // of 1000 leaves the suffix empty.
                            boolean expired = rewardVideoAd != null && (System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp());
                            // The recorded error is a decoded base text, with the expiry suffix
                            // added only in the expired case.
                            recordError(RewardVideoAdController.this, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "").toString());
                            // Reports the playback failure to the listener under the fixed code
                            // -500.
                            notifyListenerFailed(RewardVideoAdController.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711434612096L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            long startTime = System.currentTimeMillis();
                            // A Bundle returns 0, null or 0f for a key it does not hold. Missing
                            // entries therefore show up as code 0, a null message or name, and an
                            // amount or percent of zero.
                            int errorCode = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String errorMessage = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String rewardName = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            float rewardPercent = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.info(getSlotGroup(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardPercent);
                            // An invalid reward goes to the listener as onAdError, carrying the
                            // code and message from the bundle, and never touches rewardGranted.
                            if (!isRewardValid) {
                                AppLog.warn(getSlotType(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                                if (getErrorListener(RewardVideoAdController.this) != null) {
                                    getRewardAdListener(RewardVideoAdController.this).onAdError(new DataRecord(errorCode, errorMessage));
                                }
                            } else {
                                // Type 0 is logged at debug level before granting, while other
                                // types grant without that log. Both branches end in
                                // onAdRequested.
                                if (rewardType == 0) {
                                    AppLog.debug(getSlotRef(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount);
                                    // The && short-circuits, so with no listener the flag is not
                                    // consumed. Suppose a first valid arrival finds a null
                                    // listener and a second finds one set: the second still
                                    // grants.
                                    if (getCacheListener(RewardVideoAdController.this) != null && rewardGranted.compareAndSet(false, true)) {
                                        getRewardCallback(RewardVideoAdController.this).onAdRequested();
                                    }
                                } else {
                                    if (getRewardErrorListener(RewardVideoAdController.this) != null && rewardGranted.compareAndSet(false, true)) {
                                        getRewardListener(RewardVideoAdController.this).onAdRequested();
                                    }
                                }
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711434612096L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Deprecated
                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            long startTime = System.currentTimeMillis();
                            // This deprecated callback only logs the verify flag. All reward
                            // handling lives in onRewardArrived.
                            AppLog.debug(getRewardStatsSlot(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711434612096L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            long startTime = System.currentTimeMillis();
                            // A skip is passed on to the listener as onSkippedVideo. No key
                            // release or tick happens here.
                            if (getSkipListener(RewardVideoAdController.this) != null) {
                                getVideoCompleteListener(RewardVideoAdController.this).onSkippedVideo();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711434612096L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // Attached as soon as the ad arrives, so events fire even before showAd
                    // attaches it again.
                    rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                    // onAdLoaded fires only after the ad is stored and its listener attached. A
                    // listener that calls showAd from inside this callback finds everything ready.
                    if (getLoadListener(RewardVideoAdController.this) != null) {
                        getLoadedListener(RewardVideoAdController.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612075L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Caching is not signalled to anyone; readiness is reported in onRewardVideoAdLoad
                // instead. Both cached overloads only run the timing pattern.
                @Override
                public void onRewardVideoCached() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612075L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Same as the overload without arguments: the cached ad passed in is not stored.
                @Override
                public void onRewardVideoCached(TTRewardVideoAd ad) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612075L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // This measures only the time taken to issue the request, not the time until the
            // callbacks arrive.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Hands the text to the base class's setError. It is called from onVideoError with the
     * expiry-aware message.
     */
    public static void recordError(RewardVideoAdController controller, String st) {
        long startTime = System.currentTimeMillis();
        {
            controller.setError(st);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes the joined code-and-message text to the base class's onLoadFailed.
     */
    public static void reportLoadError(RewardVideoAdController controller, String errorInfo) {
        long startTime = System.currentTimeMillis();
        {
            controller.onLoadFailed(errorInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only clears the inherited loading state. The rewardVideoAd field is left as it was.
     */
    public static void clearRewardAd(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        {
            controller.clearLoadingState();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Like getSlotTag, getBarClickSlot, getSlotRef, getSlotCode, getRewardStatsSlot, getSlotUnit,
     * getVideoCompleteSlot, getSlotType, getSlotLabel and getSlotGroup, this returns the inherited
     * logTag. Each callback passes it as the log tag.
     */
    public static String getLoadLogSlot(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.logTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns the slot id as text through String.valueOf. getSubTitle, getSlotName and
     * getSubTitleRef do the same for the error, video-error and show logs.
     */
    public static String getSubTitleTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = String.valueOf(controller.mSlotId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns the inherited sourceId, as getAdDetail, getErrorInfo and getAdTitle also do. It is
     * used in the load, show, load-error and video-error logs.
     */
    public static String getAdMessage(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.sourceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns the inherited application. AppSingleton2 takes it on completion here, and through
     * getShowContext and getDismissContext on show and on video error.
     */
    public static Application getAppContext(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final Application result;
        {
            result = controller.application;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getSlotTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.logTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Every accessor typed AdEventListener reads the same adListener field and casts it. A null
     * value passes the cast, so the callers' null checks hold. A value of any other type throws
     * ClassCastException at the cast.
     */
    public static AdEventListener getAdShowListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Used by onAdClose for the final onAdClosed call, after onAdShowed and the flag update.
     */
    public static AdEventListener getAdCloseListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Used by onSkippedVideo only as the null test before the skip is passed on.
     */
    public static AdEventListener getSkipListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Used by onAdShow only as the null test before onAdDestroyed.
     */
    public static AdEventListener getAdSkipListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Supplies the listener that receives onAdDestroyed when the ad shows.
     */
    public static AdEventListener getAdDisplayListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns the inherited infoReporter, as getAdStats, getCloseStats, getRewardStats and
     * getRewardTracker also do. The show, click and close callbacks set flags on this one object.
     */
    public static AdReport getStatsTracker(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdReport result;
        {
            result = controller.infoReporter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Supplies the listener that receives onAdClicked on a video-bar click.
     */
    public static AdEventListener getClickListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getBarClickSlot(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.logTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getSlotRef(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.logTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns the inherited contentItem. onAdShow null-checks it before getAdCallback reads the
     * content id from the same object.
     */
    public static ContentItem getReportSink(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final ContentItem result;
        {
            result = controller.contentItem;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The application passed to AppSingleton2 when the ad shows.
     */
    public static Application getShowContext(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final Application result;
        {
            result = controller.application;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Supplies the record key that onAdShow passes to addSeenValue.
     */
    public static AdReport getAdStats(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdReport result;
        {
            result = controller.infoReporter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getAdDetail(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.sourceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The object whose flag onAdClose sets between onAdShowed and onAdClosed.
     */
    public static AdReport getCloseStats(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdReport result;
        {
            result = controller.infoReporter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getSlotCode(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.logTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getSubTitle(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = String.valueOf(controller.mSlotId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getErrorInfo(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.sourceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Used by onRewardArrived only as the null test before an invalid reward is reported.
     */
    public static AdEventListener getErrorListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getSlotName(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = String.valueOf(controller.mSlotId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The null test for a type-0 reward. It is checked before rewardGranted is consumed.
     */
    public static AdEventListener getCacheListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The null test for rewards of any type other than 0.
     */
    public static AdEventListener getRewardErrorListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Receives onAdRequested when a reward of a type other than 0 is granted.
     */
    public static AdEventListener getRewardListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Receives onAdRequested when a type-0 reward is granted.
     */
    public static AdEventListener getRewardCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getRewardStatsSlot(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.logTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Receives onAdLoaded once the ad and its interaction listener are in place.
     */
    public static AdEventListener getLoadedListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The null test in onVideoComplete before onAdPrepared.
     */
    public static AdEventListener getCachedListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getSlotUnit(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.logTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Receives onSkippedVideo.
     */
    public static AdEventListener getVideoCompleteListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getSubTitleRef(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = String.valueOf(controller.mSlotId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getVideoCompleteSlot(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.logTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getAdTitle(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.sourceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Receives onAdError with the bundle's code and message for an invalid reward.
     */
    public static AdEventListener getRewardAdListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getSlotType(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.logTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The null test guarding both the flag update and onAdClicked on a bar click.
     */
    public static AdEventListener getBarClickListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The null test guarding all three steps in onAdClose.
     */
    public static AdEventListener getAdListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Receives onAdPrepared when the video completes.
     */
    public static AdEventListener getCompleteListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The application passed to AppSingleton2 for the tick on video error.
     */
    public static Application getDismissContext(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final Application result;
        {
            result = controller.application;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getSlotLabel(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.logTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Does nothing when no listener is set. Otherwise the listener receives the given code and
     * message wrapped in a DataRecord, for example -500 from onVideoError.
     */
    public static void notifyListenerFailed(RewardVideoAdController controller, int code, String message) {
        long startTime = System.currentTimeMillis();
        {
            AdEventListener listener = (AdEventListener) controller.adListener;
            if (listener != null) {
                // 支持错误详情的监听器收到错误码和信息,其余只收到失败通知
                if (listener instanceof AdEventListener) {
                    listener.onAdError(new DataRecord(code, message));
                } else {
                    listener.onAdExposed();
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The object on which onAdShow stores the result of releasing the key.
     */
    public static AdReport getRewardStats(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdReport result;
        {
            result = controller.infoReporter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The object on which onAdShow stores whether the seen value was added.
     */
    public static AdReport getRewardTracker(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdReport result;
        {
            result = controller.infoReporter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Supplies the content id that onAdShow tracks once getReportSink has found the item non-null.
     */
    public static ContentItem getAdCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final ContentItem result;
        {
            result = controller.contentItem;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The null test before onAdLoaded is sent.
     */
    public static AdEventListener getLoadListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final AdEventListener result;
        {
            result = (AdEventListener) controller.adListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The log tag for the reward-arrival line that lists validity, type, name, amount and percent.
     */
    public static String getSlotGroup(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        final String result;
        {
            result = controller.logTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Plays the loaded ad in the given activity. With no loaded ad, or a null activity, the call
     * silently does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        {
            if (rewardVideoAd != null && activity != null) {
                // Attaches the listener again right before playback, so events go to this
                // controller's callbacks even if the ad was handed to another listener after
                // loading.
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                // The rule goes in under positionKey before playback starts. onAdShow or
                // onVideoError later release the same key.
                ActivityAdWrapper.getInstance().putKeywordRule(positionKey, extraKeys);
                rewardVideoAd.showRewardVideoAd(activity);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Always reports the controller as ready, whether or not an ad has loaded. A call to showAd
     * before loading is caught only by showAd's own null check.
     */
    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

}
