/*
 * Wraps a com.qq.e RewardVideoAD so the surrounding ad framework can load it, bid with it, show it
 * and hear its playback events. finishLoad builds an anonymous RewardVideoADListener, creates the
 * SDK ad through the inherited createRewardVideoAd, stores it in rewardAd and starts loading. SDK
 * callbacks then drive the state: the first onADLoad sets loaded, passes ECPM and extra info to
 * the base class and tells eventListener; a later showAd sets shown, registers positionKey with
 * reportTags in ActivityAdWrapper and calls showAD, and onADShow or a show-time onError releases
 * that key again. Bid outcomes reach the SDK through onAdLoaded2 (win) and onBidResult (loss). The
 * listener reads the adapter's fields through the static one-field accessors, and finishLoad must
 * run before showAd, fetchExtraJson or the bid methods can act on an ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description 激励视频Adapter
 */
public class RewardVideoAdapter extends GdtRewardVideoBidding {

    /**
     * The SDK ad object, null until finishLoad assigns it. showAd, isAdReady, onBidResult and
     * onAdLoaded2 check for null and do nothing without it, while fetchExtraJson and the onADLoad
     * callback dereference it without a check.
     */
    private RewardVideoAD rewardAd;
    /**
     * Becomes true on the first onADLoad, through setLoaded and setPrepared, which both write this
     * field and are only passed true in this class. A repeated onADLoad sees it set and returns
     * early, and onError uses it to choose between the show-error path and the load-error path.
     */
    private boolean loaded = false;
    /**
     * Written only by showAd, just before showAD is called. Once it is true, later showAd calls
     * return after a warning, and isAdReady reports true.
     */
    private boolean shown = false;
    /**
     * Key under which this adapter registers its report tags with ActivityAdWrapper in showAd;
     * onADShow and the show-time branch of onError pass the same key to releaseKey.
     */
    private String positionKey;
    /**
     * Fixed list of four strings built in the constructor and handed, together with positionKey,
     * to putKeywordRule when the ad is shown.
     */
    private ArrayList<String> reportTags;

    /**
     * Passes every argument to the base class unchanged, then derives the per-instance key and tag
     * list from the position config item.
     */
    public RewardVideoAdapter(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, ContentItem contentItem, String str) {
        super(context, adLoadController, positionConfigItem, adEventListener, contentItem, str);
        // String concatenation of a decoded prefix, the position type and this object's hashCode.
        // For example, type 5 and hash code 12345 give a key ending in "512345", so two adapters
        // for the same position type normally get different keys; hash codes can collide, though,
        // and nothing here checks for that.
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        // Filled with four decoded entries; the list is kept in the field and passed to
        // ActivityAdWrapper as it is, with no copy made here.
        this.reportTags = new ArrayList<>();
        this.reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the inherited eventListener field. Each method below brackets its work with two
     * back-to-back clock reads and prints the difference only when it exceeds the large constant,
     * so the returned value or side effect never depends on that check. Every eventListenerFor*
     * accessor reads this same field; the listener calls the *Check variant to test for null
     * before calling the plain one.
     */
    public static AdEventListener2 eventListenerForLoadCheck(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Same eventListener field, read by onVideoComplete just before it calls onAdPrepared.
     */
    public static AdEventListener2 eventListenerForComplete(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Null test used by onADShow before it notifies the listener.
     */
    public static AdEventListener2 eventListenerForShowCheck(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Despite the code prefix, this returns logTag, the same value the logTagFor* accessors
     * return; onADShow puts it into its debug message.
     */
    public static String code4BForShow(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited infoReporter; onADShow reads its module tag to record a seen value in
     * ActivityAdWrapper.
     */
    public static AdPositionInfo positionInfoForModuleTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionInfo adPositionInfo = rewardVideoAdapter.infoReporter;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionInfo;
    }

    /**
     * Null test used by onADClick; when it returns null the click is only logged and the
     * infoReporter flag is left untouched.
     */
    public static AdEventListener2 eventListenerForClickCheck(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Forwards to the inherited onLoadFailed; onError calls it last on the load-failure path,
     * after the event and error have been reported.
     */
    public static void callOnLoadFailed(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns unitId, the same identifier finishLoad passes to createRewardVideoAd, so load logs
     * show which unit answered.
     */
    public static String code0BForLoad(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.unitId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null test for onVideoComplete's notification.
     */
    public static AdEventListener2 eventListenerForCompleteCheck(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns unitId for the show log line.
     */
    public static String code0BForShow(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.unitId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns infoReporter; onADClose sets its flag from the wrapper's duplicate-touch value.
     */
    public static AdPositionInfo positionInfoForClose(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionInfo adPositionInfo = rewardVideoAdapter.infoReporter;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionInfo;
    }

    /**
     * Returns positionKey for the callbacks that call releaseKey.
     */
    public static String getPositionKey(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionKey;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the video-cached log line.
     */
    public static String logTagForCached(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag, not unitId, for the first value appended in the load log line.
     */
    public static String code4BForLoad(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns infoReporter; onADShow stores the result of addSeenValue on it through setPinned.
     */
    public static AdPositionInfo positionInfoForPinned(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionInfo adPositionInfo = rewardVideoAdapter.infoReporter;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionInfo;
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String logTagForClick(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns infoReporter; onADShow stores whether releaseKey succeeded on it through
     * setConfigFromCache.
     */
    public static AdPositionInfo positionInfoForShowCache(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionInfo adPositionInfo = rewardVideoAdapter.infoReporter;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionInfo;
    }

    /**
     * Writes the argument into loaded, the same field setLoaded writes, and returns the argument
     * so the call can be used as a value.
     */
    public static boolean setPrepared(RewardVideoAdapter rewardVideoAdapter, boolean prepared) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.loaded = prepared;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prepared;
    }

    /**
     * Returns logTag for the error log line.
     */
    public static String logTagForError(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the argument into loaded and returns it unchanged; onADLoad calls it with true before
     * touching the price.
     */
    public static boolean setLoaded(RewardVideoAdapter rewardVideoAdapter, boolean isLoaded) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.loaded = isLoaded;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaded;
    }

    /**
     * Returns unitId for the error log line.
     */
    public static String code0BForError(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.unitId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns infoReporter for the click handler.
     */
    public static AdPositionInfo positionInfoForClick(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionInfo adPositionInfo = rewardVideoAdapter.infoReporter;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionInfo;
    }

    /**
     * Returns logTag for the show log line.
     */
    public static String logTagForShow(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the combined "code + separator + message" text to the inherited reportLoadError;
     * used only when onError arrives before any successful load.
     */
    public static void callReportLoadError(RewardVideoAdapter rewardVideoAdapter, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.reportLoadError(errorMsg);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns eventListener; onADShow calls onAdDestroyed on it.
     */
    public static AdEventListener2 eventListenerForShow(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns eventListener, the same object eventListenerForDismiss returns, so onADClose reaches
     * one listener through both accessors.
     */
    public static AdEventListener2 eventListenerForClose(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns rewardAd without a null check; onADLoad calls methods on the result right away,
     * which only works because finishLoad assigns the field before loading starts.
     */
    public static RewardVideoAD getRewardAd(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAD rewardVideoAD = rewardVideoAdapter.rewardAd;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    /**
     * Returns eventListener, on which onADClick calls onAdClicked.
     */
    public static AdEventListener2 eventListenerForClick(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns logTag for the reward log line.
     */
    public static String logTagForReward(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the load log line.
     */
    public static String logTagForLoad(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag, not unitId, for the error log line.
     */
    public static String code4BForError(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns eventListener; onADLoad calls onAdLoaded on it once per adapter because of the
     * loaded guard.
     */
    public static AdEventListener2 eventListenerForLoad(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns unitId for the expose log line.
     */
    public static String code0BForExpose(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.unitId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the close log line.
     */
    public static String logTagForClose(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the expose log line.
     */
    public static String code4BForExpose(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the second reward log line, which prints the value read from the reward
     * map.
     */
    public static String logTagForRewardInfo(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the error text to the inherited setError rather than reportLoadError; onError takes
     * this path only when loaded is already true.
     */
    public static void callReportShowError(RewardVideoAdapter rewardVideoAdapter, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.setError(errorMsg);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null test for the reward notification.
     */
    public static AdEventListener2 eventListenerForRewardCheck(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Null test for onADClose; when it is null, neither onAdClosed call nor the flag update runs.
     */
    public static AdEventListener2 eventListenerForCloseCheck(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns logTag for the video-complete log line.
     */
    public static String logTagForComplete(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the expose log line.
     */
    public static String logTagForExpose(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns eventListener; onReward calls onAdRequested on it.
     */
    public static AdEventListener2 eventListenerForReward(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns eventListener, the first of the two accessors onADClose goes through.
     */
    public static AdEventListener2 eventListenerForDismiss(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = rewardVideoAdapter.eventListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Reads loaded; onADLoad and onError use it to choose their branch.
     */
    public static boolean isLoaded(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isLoaded = rewardVideoAdapter.loaded;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaded;
    }

    /**
     * Always returns true, whatever the state of rewardAd, loaded or shown.
     */
    @Override
    public boolean isReadyToShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the JSONObject from fetchExtraJson as an Object. Any failure in the reflective walk,
     * including rewardAd still being null, propagates to the caller as a Throwable.
     */
    @Override
    public Object buildExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extraJson = fetchExtraJson();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * Returns true once this ad has been shown, either by this adapter's showAd or by the SDK's
     * own hasShown; before finishLoad, rewardAd is null and only the shown flag counts.
     */
    @Override
    public boolean isAdReady() {
        boolean hasShown;
        long currentTimeMillis = System.currentTimeMillis();
        // The null check on rewardAd stops hasShown from being called before finishLoad has run.
        if (this.shown || (this.rewardAd != null && this.rewardAd.hasShown())) {
            hasShown = true;
        } else {
            hasShown = false;
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasShown;
    }

    /**
     * Tells the SDK that this bid lost. winnerPrice and winnerAdnId are passed straight to
     * sendLossNotification with a fixed reason value of 1; with no rewardAd nothing is logged or
     * sent.
     */
    @Override
    public void onBidResult(String winnerAdnId, int winnerPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.rewardAd != null) {
            // The debug line joins the source name, unitId, winner id and winner price with
            // decoded separators.
            AppLog.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            this.rewardAd.sendLossNotification(winnerPrice, 1, winnerAdnId);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a JSONObject held deep inside the SDK ad by following four field reads through
     * ReflectionUtils. Needs rewardAd to be non-null, since getClass on null throws a
     * NullPointerException, and each intermediate value must be non-null for the next step. If the
     * last value is not a JSONObject, the cast throws a ClassCastException.
     */
    public JSONObject fetchExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // First step: the field is looked up on the grandparent class of the ad's runtime class,
        // so a change to the SDK's class hierarchy changes what is found here.
        Object fieldValue = ReflectionUtils.getFieldValue(this.rewardAd, this.rewardAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second and third steps look the field up on the runtime class of the value just
        // read.
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the third value's class and cast to
        // JSONObject.
        JSONObject extraJson = (JSONObject) ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * Reports a won auction to the SDK with the inherited price field; it does nothing if no ad
     * has been created yet.
     */
    @Override
    public void onAdLoaded2() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD rewardAd = this.rewardAd;
        if (rewardAd != null) {
            rewardAd.sendWinNotification(this.price);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts loading. The listener below is bound to this adapter, and the SDK ad is created and
     * stored before loadAD is called.
     */
    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every callback reads adapter state through the static accessors and checks that
        // eventListener is non-null before notifying it.
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            // A click sets the infoReporter flag from ActivityAdWrapper's duplicate-touch value
            // and only then forwards onAdClicked, so the flag is already updated when the listener
            // runs.
            @Override
            public void onADClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debug(RewardVideoAdapter.logTagForClick(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.eventListenerForClickCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.positionInfoForClick(RewardVideoAdapter.this).setFlagged(ActivityAdWrapper.getInstance().getDuplicateTouch());
                    RewardVideoAdapter.eventListenerForClick(RewardVideoAdapter.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On close, onAdClosed is called through eventListenerForDismiss, the flag is set from
            // the duplicate-touch value, and onAdClosed is called again through
            // eventListenerForClose; both accessors read the same eventListener field.
            @Override
            public void onADClose() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debug(RewardVideoAdapter.logTagForClose(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.eventListenerForCloseCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.eventListenerForDismiss(RewardVideoAdapter.this).onAdClosed();
                    RewardVideoAdapter.positionInfoForClose(RewardVideoAdapter.this).setFlagged(ActivityAdWrapper.getInstance().getDuplicateTouch());
                    RewardVideoAdapter.eventListenerForClose(RewardVideoAdapter.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is only logged, with logTag and unitId appended; no state changes and no
            // listener is called.
            @Override
            public void onADExpose() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debug(RewardVideoAdapter.logTagForExpose(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.code4BForExpose(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.code0BForExpose(RewardVideoAdapter.this));
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1711434611778L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles the SDK's load success once per adapter. The first call sets loaded, gives
            // the base class the ECPM and its level, applies the SDK's extra info, sets the loaded
            // field again through setPrepared, and then notifies onAdLoaded. Any later call
            // returns right after logging.
            @Override
            public void onADLoad() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debug(RewardVideoAdapter.logTagForLoad(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.code4BForLoad(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.code0BForLoad(RewardVideoAdapter.this));
                // Guard against repeated load callbacks: without it, the price would be applied
                // again and onAdLoaded would fire more than once.
                if (RewardVideoAdapter.isLoaded(RewardVideoAdapter.this)) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1711434611778L) {
                        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // loaded is set before the price and extra info are applied, so a repeated
                // callback during this work already takes the early return.
                RewardVideoAdapter.setLoaded(RewardVideoAdapter.this, true);
                // getRewardAd has no null check; rewardAd is non-null here because finishLoad
                // stores the ad before calling loadAD.
                RewardVideoAdapter.this.updatePrice(RewardVideoAdapter.getRewardAd(RewardVideoAdapter.this).getECPM(), RewardVideoAdapter.getRewardAd(RewardVideoAdapter.this).getECPMLevel());
                RewardVideoAdapter.this.applyExtraParams(RewardVideoAdapter.getRewardAd(RewardVideoAdapter.this).getExtraInfo());
                RewardVideoAdapter.setPrepared(RewardVideoAdapter.this, true);
                // The listener is told last, after price and extra info are in place on the
                // adapter.
                if (RewardVideoAdapter.eventListenerForLoadCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.eventListenerForLoad(RewardVideoAdapter.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1711434611778L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // When the SDK reports the ad on screen, this releases the key that showAd registered
            // and records the wrapper's result on infoReporter, records a seen value under the
            // module tag and stores that result as pinned, and then calls onAdDestroyed on the
            // listener.
            @Override
            public void onADShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debug(RewardVideoAdapter.logTagForShow(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.code4BForShow(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.code0BForShow(RewardVideoAdapter.this));
                // The boolean from releaseKey is what setConfigFromCache receives on the next
                // line.
                boolean released = ActivityAdWrapper.getInstance().releaseKey(RewardVideoAdapter.getPositionKey(RewardVideoAdapter.this));
                RewardVideoAdapter.positionInfoForShowCache(RewardVideoAdapter.this).setConfigFromCache(released);
                // The boolean returned by addSeenValue, keyed by a decoded name and the reporter's
                // module tag, becomes the pinned state on the next line.
                boolean seen = ActivityAdWrapper.getInstance().addSeenValue(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdapter.positionInfoForModuleTag(RewardVideoAdapter.this).getModuleTag());
                RewardVideoAdapter.positionInfoForPinned(RewardVideoAdapter.this).setPinned(seen);
                if (RewardVideoAdapter.eventListenerForShowCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.eventListenerForShow(RewardVideoAdapter.this).onAdDestroyed();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1711434611778L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Decides between a show-time failure and a load failure from the loaded flag. A null
            // adError is only logged: errorCode 500 and an empty message are computed, but neither
            // branch below runs, so no report or listener call follows.
            @Override
            public void onError(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                int errorCode;
                String errorMsg;
                // For a non-null error, errorCode and errorMsg equal the SDK's values, so
                // notifyError below always receives the SDK code and message.
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }
                AppLog.debug(RewardVideoAdapter.logTagForError(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.code4BForError(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.code0BForError(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // loaded true means the ad had loaded, so the failure is treated as a show
                    // error: the key is released, the error text goes to setError, and notifyError
                    // receives the code and message.
                    if (RewardVideoAdapter.isLoaded(RewardVideoAdapter.this)) {
                        // Releases the positionKey registered by showAd; the return value is
                        // ignored here, unlike in onADShow.
                        ActivityAdWrapper.getInstance().releaseKey(RewardVideoAdapter.getPositionKey(RewardVideoAdapter.this));
                        RewardVideoAdapter.callReportShowError(RewardVideoAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdapter.this.notifyError(errorCode, errorMsg);
                    } else {
                        // Load-failure path: reportEvent is called with an empty string, 0 and 3,
                        // the combined code-and-message text goes to reportLoadError, and
                        // onLoadFailed is called last.
                        RewardVideoAdapter.this.reportEvent("", 0, 3);
                        RewardVideoAdapter.callReportLoadError(RewardVideoAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdapter.callOnLoadFailed(RewardVideoAdapter.this);
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the reward, then logs the value stored in the SDK's map under a decoded key,
            // which may be null if the key is absent, and calls onAdRequested on the listener. A
            // null map would throw a NullPointerException at the get.
            @Override
            public void onReward(Map<String, Object> map) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debug(RewardVideoAdapter.logTagForReward(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debug(RewardVideoAdapter.logTagForRewardInfo(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + obj);
                if (RewardVideoAdapter.eventListenerForRewardCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.eventListenerForReward(RewardVideoAdapter.this).onAdRequested();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching of the video is only logged; loading is already treated as done by onADLoad.
            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debug(RewardVideoAdapter.logTagForCached(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1711434611778L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video completion calls onAdPrepared on the listener, guarded by the same null test
            // as the other events.
            @Override
            public void onVideoComplete() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debug(RewardVideoAdapter.logTagForComplete(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.eventListenerForCompleteCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.eventListenerForComplete(RewardVideoAdapter.this).onAdPrepared();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // rewardAd is assigned before loadAD so that any callback which reads it through
        // getRewardAd finds the new ad and not null.
        RewardVideoAD createRewardVideoAd = createRewardVideoAd(this.context, this.unitId, rewardVideoADListener, this.adId);
        this.rewardAd = createRewardVideoAd;
        // Loading starts here; whether the callbacks arrive on this call stack or later is decided
        // by the SDK, and either way they go to the listener above.
        createRewardVideoAd.loadAD();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, so this adapter always takes part in bidding, with onAdLoaded2 and
     * onBidResult as its win and loss paths.
     */
    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true, whatever activity is passed to showAd.
     */
    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the loaded ad at most once per adapter. A second call returns after a warning; if
     * finishLoad has not run, nothing happens; if the SDK already reports the ad as shown, only a
     * warning is logged. Otherwise the key and tags are registered with ActivityAdWrapper before
     * showAD, so the onADShow callback can release them.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // This check comes first, so repeated calls do not re-register the key or call showAD
        // again.
        if (this.shown) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711434611779L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.rewardAd != null) {
            if (!this.rewardAd.hasShown()) {
                // shown is set before showAD is called, so isAdReady and a second showAd already
                // see the ad as shown even if showAD fails and onError follows.
                this.shown = true;
                // Registers reportTags under positionKey; onADShow and the show-time branch of
                // onError release this key again.
                ActivityAdWrapper.getInstance().putKeywordRule(this.positionKey, this.reportTags);
                this.rewardAd.showAD();
            } else {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1711434611779L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
