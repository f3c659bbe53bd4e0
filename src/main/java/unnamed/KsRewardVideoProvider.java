/*
 * Wraps a KsAdSDK reward-video ad in the KsBidAdLoader flow. finishLoad waits for runWhenSdkReady
 * and then calls requestAd. requestAd keeps the first ad the load manager returns, reports its
 * media extra info and calls adListener.onAdLoaded; an error or an empty result clears the loading
 * state and reports a load failure. showAd, given an enabled ad and an activity, attaches an
 * interaction listener that forwards SDK playback events to adListener and infoReporter, registers
 * cacheKey with ActivityAdWrapper and starts playback. The anonymous listeners reach the instance
 * state only through the static accessors, and several of those accessors read the same field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one loaded reward-video ad plus the key and tags it registers with ActivityAdWrapper
 * around playback. Loading must finish before showAd or getAdInfo can use the ad.
 */
public class KsRewardVideoProvider extends KsBidAdLoader {

    /**
     * Null until onRewardVideoAdLoad stores the first ad of a non-empty result through
     * setRewardVideoAd. showAd checks it for null and isAdEnable, but getAdInfo dereferences it
     * directly, so getAdInfo needs a completed load.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Set once in the constructor and never changed. showAd registers it with putKeywordRule, and
     * onVideoPlayStart or onVideoPlayError later releases it with releaseKey, so each show
     * registers it once and a playback event releases it.
     */
    private String cacheKey;
    /**
     * A one-element list built in the constructor. It is passed unchanged to putKeywordRule
     * together with cacheKey on every showAd call.
     */
    private ArrayList<String> cacheTags;

    // Every method measures its own run time and prints it when it exceeds the threshold.
    public static String getLoadSuccessTag(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The comparison is strictly greater-than, so a duration equal to the threshold prints
        // nothing. The callbacks inside the anonymous listeners mostly compare against a threshold
        // one lower, and that moves their cutoff down by a single millisecond.
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used by onVideoPlayStart and onVideoPlayError to release the key that showAd registered.
     * Because the field never changes after construction, the released key matches the registered
     * one.
     */
    public static String getCacheKey(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoProvider.cacheKey;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used by requestAd's onError callback as the log tag for load errors, and returns logTag like
     * the other tag getters.
     */
    public static String getLoadTag(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the tag for skip logging in onVideoSkipToEnd.
     */
    public static String getSkipTag(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the tag for page-dismiss logging in onPageDismiss.
     */
    public static String getDismissTag(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the tag that onRewardVerify logs under before it forwards onAdRequested.
     */
    public static String getRewardedTag(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPlayEndTag(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getClickTag(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the tag for playback-error logging in onVideoPlayError, which logs before it
     * reports the error.
     */
    public static String getPlayErrorTag(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the tag for extra-reward logging in onExtraRewardVerify, for both the forwarded
     * type and the warning branch.
     */
    public static String getRewardVerifyTag(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPlayStartTag(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used only on the warning path of onExtraRewardVerify, for any extra-reward type other than
     * 1.
     */
    public static String getRewardFailTag(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited infoReporter. Each AdReport getter from here through getClickReporter
     * reads that one field, so the dismiss, click, start and skip paths all write into the same
     * report object.
     */
    public static AdReport getPlayReporter(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdReport adReport = ksRewardVideoProvider.infoReporter;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReport;
    }

    /**
     * Despite its name, onVideoPlayStart uses this getter to read the module tag that it passes to
     * addSeenValue.
     */
    public static AdReport getSkipReporter(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdReport adReport = ksRewardVideoProvider.infoReporter;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReport;
    }

    /**
     * onPageDismiss uses this getter to record the duplicate-touch value on infoReporter before it
     * notifies adListener.
     */
    public static AdReport getDismissReporter(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdReport adReport = ksRewardVideoProvider.infoReporter;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReport;
    }

    public static AdReport getStartReporter(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdReport adReport = ksRewardVideoProvider.infoReporter;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReport;
    }

    /**
     * onAdClicked uses this getter to store ActivityAdWrapper's duplicate-touch value on the
     * report before it forwards the click.
     */
    public static AdReport getClickReporter(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdReport adReport = ksRewardVideoProvider.infoReporter;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReport;
    }

    /**
     * Returns the inherited adListener. Every AdEventListener2 getter from here through
     * getRewardCallback, and getPlayEndListener2 below, returns this same field, so a callback's
     * null check through one getter guards its call through another.
     */
    public static AdEventListener2 getLoadListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * The load callback null-checks adListener through this getter and then calls onAdLoaded
     * through getLoadListener.
     */
    public static AdEventListener2 getLoadCheckListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getPlayEndListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getRewardVerifyListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getRewardCheckListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * onVideoPlayStart null-checks through this getter and calls through getStartCallback; both
     * read adListener.
     */
    public static AdEventListener2 getPlayStartListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getDismissCheckListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * onRewardVerify null-checks through this getter and then calls onAdRequested through
     * getRewardCallback.
     */
    public static AdEventListener2 getRewardVerifyCheckListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getStartCallback(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getDismissAdListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getDismissListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getSkipListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * onVideoSkipToEnd null-checks through this getter before it calls onSkippedVideo through
     * getSkipListener.
     */
    public static AdEventListener2 getSkipCheckListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getClickListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getRewardListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getClickCheckListener(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getRewardCallback(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * The load callback calls this right after setRewardVideoAd, so it returns the ad just stored
     * and can read getMediaExtraInfo from it.
     */
    public static KsRewardVideoAd getRewardVideoAd(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        KsRewardVideoAd ksRewardVideoAd = ksRewardVideoProvider.rewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * Both this method and resetAdState call the inherited clearLoadingState. The load callback
     * calls this one when the result list is unusable and resetAdState on SDK errors.
     */
    public static void resetAdStateOnLoadFail(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoProvider.clearLoadingState();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetAdState(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoProvider.clearLoadingState();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both this method and reportLoadFailure call the inherited notifyLoadFailed with the given
     * reason. onError uses this one and the empty-result path uses reportLoadFailure.
     */
    public static void reportLoadError(KsRewardVideoProvider ksRewardVideoProvider, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoProvider.notifyLoadFailed(reason);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the reason to the inherited setError. onVideoPlayError calls it before
     * handlePlayError, so the error is recorded before adListener hears of it.
     */
    public static void reportPlayError(KsRewardVideoProvider ksRewardVideoProvider, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoProvider.setError(reason);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the ad and returns the same reference, which lets a caller assign and use the value
     * in one expression.
     */
    public static KsRewardVideoAd setRewardVideoAd(KsRewardVideoProvider ksRewardVideoProvider, KsRewardVideoAd ksRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoProvider.rewardVideoAd = ksRewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * Reports a load failure through notifyLoadFailed when the SDK returns no usable ad.
     */
    public static void reportLoadFailure(KsRewardVideoProvider ksRewardVideoProvider, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoProvider.notifyLoadFailed(reason);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes every argument to KsBidAdLoader and then builds the fixed key and tags that showAd
     * registers with ActivityAdWrapper.
     */
    public KsRewardVideoProvider(Context context, AdLoadController adLoadController,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdEventListener2 adEventListener2, ContentItem contentItem,
                                 String posId) {
        super(context, adLoadController, positionConfigItem, adEventListener2, contentItem, posId);
        // The key joins a decoded prefix, the position's ad type and this object's hashCode. Two
        // providers for the same position type therefore get different keys as long as their hash
        // codes differ.
        this.cacheKey =
            StringDecoder.decode(new byte[]{}, new byte[]{}) +
            positionConfigItem.getAdPositionType() + hashCode();
        // The list is created once with a single decoded entry and nothing in this class adds to
        // it later.
        this.cacheTags = new ArrayList<>();
        this.cacheTags.add(
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the SDK's AdInfo out of a non-public field of the loaded ad by reflection. Failures
     * are not caught and reach the caller through throws Throwable: NullPointerException before a
     * load, NoSuchFieldException if the runtime class does not itself declare the field,
     * ClassCastException if it holds another type.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField searches only the exact runtime class of rewardVideoAd and not its
        // superclasses, so the field must be declared on that concrete class.
        Field declaredField =
            this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        // The field is not public, so access checks must be turned off before get can read it;
        // without this, get throws IllegalAccessException.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.rewardVideoAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Returns true unconditionally, so this provider always reports itself as a bidding source
     * whatever its configuration.
     */
    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true whether or not an ad has loaded. The real readiness check happens in showAd,
     * which does nothing when the ad is null or disabled.
     */
    @Override
    public boolean canShowAd() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Does not load at once: it hands requestAd to runWhenSdkReady, so the request runs only when
     * that inherited method invokes the callback.
     */
    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> requestAd());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one reward-video request through KsAdSDK's load manager, using the scene from the
     * inherited buildScene. The result arrives later on the anonymous listener, which stores the
     * ad or reports the failure.
     */
    private void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(
            buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.error(
                        KsRewardVideoProvider.getLoadTag(KsRewardVideoProvider.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            code + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            message);
                    KsRewardVideoProvider.resetAdState(KsRewardVideoProvider.this);
                    KsRewardVideoProvider.reportLoadError(
                        KsRewardVideoProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            message);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711434611927L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.error(KsRewardVideoProvider.getLoadSuccessTag(KsRewardVideoProvider.this),
                                 StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!(list == null || list.size() <= 0 || list.get(0) == null)) {
                        KsRewardVideoProvider.setRewardVideoAd(KsRewardVideoProvider.this, list.get(0));
                        // The media extra info is reported right after the ad is stored and before
                        // onAdLoaded, so extra data is recorded even when adListener is null.
                        KsRewardVideoProvider.this.reportExtraData(
                            KsRewardVideoProvider.getRewardVideoAd(KsRewardVideoProvider.this).getMediaExtraInfo());
                        // With no listener, the ad is still stored and can be shown, but nothing
                        // is notified of the successful load.
                        if (KsRewardVideoProvider.getLoadCheckListener(KsRewardVideoProvider.this) !=
                                null) {
                            KsRewardVideoProvider.getLoadListener(KsRewardVideoProvider.this)
                                .onAdLoaded();
                        }
                    } else {
                        // Clears the loading state before reporting failure, the same order
                        // onError uses.
                        KsRewardVideoProvider.resetAdStateOnLoadFail(KsRewardVideoProvider.this);
                        KsRewardVideoProvider.reportLoadFailure(KsRewardVideoProvider.this,
                                                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711434611927L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711434611927L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        KsRewardVideoAd ksRewardVideoAd = this.rewardVideoAd;
        if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached before showRewardVideoAd so that events raised
            // during playback reach these callbacks. Each call to showAd builds a new listener
            // instance.
            this.rewardVideoAd.setRewardAdInteractionListener(
                new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onPageDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(
                            KsRewardVideoProvider.getDismissTag(KsRewardVideoProvider.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsRewardVideoProvider.getDismissCheckListener(KsRewardVideoProvider.this) !=
                                null) {
                            KsRewardVideoProvider.getDismissReporter(KsRewardVideoProvider.this)
                                .setDuplicateTouch(ActivityAdWrapper.getInstance().getDuplicateTouch());
                            KsRewardVideoProvider.getDismissAdListener(KsRewardVideoProvider.this)
                                .onAdShowed();
                            KsRewardVideoProvider.getDismissListener(KsRewardVideoProvider.this)
                                .onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711434611927L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoSkipToEnd(long j) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(KsRewardVideoProvider.getSkipTag(KsRewardVideoProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsRewardVideoProvider.getSkipCheckListener(KsRewardVideoProvider.this) != null) {
                            KsRewardVideoProvider.getSkipListener(KsRewardVideoProvider.this)
                                .onSkippedVideo();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711434611927L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(KsRewardVideoProvider.getClickTag(KsRewardVideoProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsRewardVideoProvider.getClickCheckListener(KsRewardVideoProvider.this) !=
                                null) {
                            KsRewardVideoProvider.getClickReporter(KsRewardVideoProvider.this)
                                .setDuplicateTouch(ActivityAdWrapper.getInstance().getDuplicateTouch());
                            KsRewardVideoProvider.getClickListener(KsRewardVideoProvider.this)
                                .onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711434611927L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(KsRewardVideoProvider.getPlayStartTag(KsRewardVideoProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // releaseKey gets the same key that showAd registered just before
                        // playback, so this release matches that registration.
                        boolean releaseKey = ActivityAdWrapper.getInstance().releaseKey(
                            KsRewardVideoProvider.getCacheKey(KsRewardVideoProvider.this));
                        KsRewardVideoProvider.getPlayReporter(KsRewardVideoProvider.this)
                            .setConfigFromCache(releaseKey);
                        // The second argument is the module tag read from infoReporter, and the
                        // boolean result becomes the pinned flag on the same report.
                        boolean addSeenValue =
                            ActivityAdWrapper.getInstance().addSeenValue(StringDecoder.decode(
                                                                             new byte[]{}, new byte[]{}),
                                                                         KsRewardVideoProvider.getSkipReporter(KsRewardVideoProvider.this)
                                                                         .getModuleTag());
                        KsRewardVideoProvider.getStartReporter(KsRewardVideoProvider.this).setPinned(
                            addSeenValue);
                        if (KsRewardVideoProvider.getPlayStartListener(KsRewardVideoProvider.this) !=
                                null) {
                            KsRewardVideoProvider.getStartCallback(KsRewardVideoProvider.this)
                                .onAdDestroyed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711434611928L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(KsRewardVideoProvider.getRewardVerifyTag(KsRewardVideoProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        extraRewardType);
                        if (extraRewardType == 1) {
                            // The instanceof test comes before the cast, so a listener of another
                            // type is skipped rather than causing ClassCastException.
                            if (KsRewardVideoProvider.getRewardCheckListener(KsRewardVideoProvider.this) !=
                                    null && (KsRewardVideoProvider.getRewardListener(KsRewardVideoProvider.this) instanceof AdEventListener)) {
                                ((AdEventListener) KsRewardVideoProvider.getRewardVerifyListener(KsRewardVideoProvider.this))
                                    .onAdReady(new AdImpression());
                            }
                        } else {
                            AppLog.warn(KsRewardVideoProvider.getRewardFailTag(KsRewardVideoProvider.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            extraRewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711434611928L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The key is released even though playback failed, so a failed show does
                        // not leave cacheKey registered with ActivityAdWrapper.
                        ActivityAdWrapper.getInstance().releaseKey(
                            KsRewardVideoProvider.getCacheKey(KsRewardVideoProvider.this));
                        AppLog.info(KsRewardVideoProvider.getPlayErrorTag(KsRewardVideoProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        extra);
                        KsRewardVideoProvider.reportPlayError(KsRewardVideoProvider.this,
                                                              code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        KsRewardVideoProvider.this.handlePlayError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            extra);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711434611927L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(KsRewardVideoProvider.getRewardedTag(KsRewardVideoProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsRewardVideoProvider.getRewardVerifyCheckListener(KsRewardVideoProvider.this) !=
                                null) {
                            KsRewardVideoProvider.getRewardCallback(KsRewardVideoProvider.this)
                                .onAdRequested();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711434611928L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardStepVerify(int i, int i2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711434611928L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(KsRewardVideoProvider.getPlayEndTag(KsRewardVideoProvider.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsRewardVideoProvider.getPlayEndListener(KsRewardVideoProvider.this) !=
                                null) {
                            KsRewardVideoProvider.getPlayEndListener2(KsRewardVideoProvider.this)
                                .onAdPrepared();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711434611927L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            // showLandscape(false) fixes playback to portrait for every show. No other option is
            // set on the builder.
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            KsVideoPlayConfig playConfig = builder.showLandscape(false).build();
            // muted selects the sound setting: 0 leaves the SDK default, 1 disables sound, and any
            // other value enables it. For example, muted = 2 gives setVideoSoundEnable(true).
            int muteMode = this.positionConfigItem.muted;
            if (muteMode != 0) {
                playConfig.setVideoSoundEnable(!(muteMode == 1));
            }
            // The key and tags are registered immediately before playback, so onVideoPlayStart or
            // onVideoPlayError can release the same key once playback begins or fails.
            ActivityAdWrapper.getInstance().putKeywordRule(this.cacheKey, this.cacheTags);
            this.rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards a playback error to adListener. An AdEventListener gets onAdError with a DataRecord
     * built from code and message; any other listener gets onAdExposed with no error details; a
     * null listener gets nothing.
     */
    public void handlePlayError(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = this.adListener;
        if (adEventListener2 != null) {
            if (adEventListener2 instanceof AdEventListener) {
                ((AdEventListener) adEventListener2).onAdError(new DataRecord(code, message));
            } else {
                adEventListener2.onAdExposed();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, the same field as getPlayEndListener. onVideoPlayEnd null-checks with
     * that getter and calls through this one.
     */
    public static AdEventListener2 getPlayEndListener2(KsRewardVideoProvider ksRewardVideoProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksRewardVideoProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611928L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }
}
