/*
 * Loads and shows a KsAdSDK full-screen video ad for the bidding loader base class. finishLoad
 * passes requestFullScreenAd to runWhenSdkReady. The load callback either keeps the first ad in
 * fullScreenVideoAd, reports its media extra info and notifies adEventListener, or releases and
 * reports the failure through onLoadFailed. showAd attaches an interaction listener that relays
 * click, dismiss, skip and playback events to the same adEventListener, then starts portrait
 * playback. The static helpers read or write the loader's fields (logTag, adEventListener,
 * fullScreenVideoAd) or forward to inherited methods, and the anonymous SDK callbacks reach loader
 * state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded ad at a time. The inherited fields logTag and adEventListener are read
 * from many static accessors, but each accessor only returns the field, so every listener getter
 * below yields the same object.
 */
public class KsFullScreenVideoLoader extends KsBidAdLoader {
    /**
     * Stays null until onFullScreenVideoAdLoad receives a non-empty list, since
     * setFullScreenVideoAd is its only writer in this class. showAd and getAdInfo both read it,
     * and only showAd checks it for null first.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to the base class unchanged and sets up no state of its own, so
     * fullScreenVideoAd starts out null.
     */
    public KsFullScreenVideoLoader(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener2, ContentItem contentItem, String adCode) {
        super(context, adLoadController, positionConfigItem, adEventListener2, contentItem, adCode);
    }

    /**
     * Forwards the reason to the inherited onLoadFailed. onError calls it after releaseOnError,
     * with the reason built from the numeric error code, a separator and the SDK message joined in
     * that order.
     */
    public static void reportLoadError(KsFullScreenVideoLoader ksFullScreenVideoLoader, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenVideoLoader.onLoadFailed(reason);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adEventListener, which may be null. onVideoPlayStart calls this only
     * after getPlayStartCheckListener, which reads the same field, has returned non-null.
     */
    public static AdEventListener2 getPlayStartListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns the same adEventListener as every other listener getter here. onVideoPlayEnd calls
     * it only after getPlayEndCheckListener has found it non-null.
     */
    public static AdEventListener2 getPlayEndListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns logTag unchanged. onError passes it to AppLog.error as the tag for a load failure.
     */
    public static String getErrorLogTag(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String loaderTag = ksFullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Returns adEventListener. onPageDismiss calls it only after getDismissCheckListener, which
     * reads the same field, has confirmed it is non-null.
     */
    public static AdEventListener2 getDismissListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Stores the ad in the loader and returns that same reference. The caller in
     * onFullScreenVideoAdLoad ignores the return value and reads the ad back with
     * getFullScreenVideoAd.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoLoader ksFullScreenVideoLoader, KsFullScreenVideoAd fullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenVideoLoader.fullScreenVideoAd = fullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Issues one asynchronous load request for the scene built by the inherited buildScene and
     * returns at once. The outcome arrives later in exactly one of onError or
     * onFullScreenVideoAdLoad, which decide between the success and failure paths.
     */
    private void requestFullScreenAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            // Load failure path: logs the code and message, drops any ad state, then reports the
            // failure.
            @Override
            public void onError(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(KsFullScreenVideoLoader.getErrorLogTag(KsFullScreenVideoLoader.this),
                        StringFog.decrypt(new byte[]{},
                        new byte[]{}) + errorCode + StringFog.decrypt(new byte[]{}, new byte[]{}) + errorMessage);
                // releaseAd runs before onLoadFailed, so the ad state has already been dropped
                // when the failure reaches the base class.
                KsFullScreenVideoLoader.releaseOnError(KsFullScreenVideoLoader.this);
                // Builds the reason as code, separator, message. For example, code 40003 with
                // message "no ad" gives "40003" + separator + "no ad".
                KsFullScreenVideoLoader.reportLoadError(KsFullScreenVideoLoader.this,
                        errorCode + StringFog.decrypt(new byte[]{}, new byte[]{}) + errorMessage);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711434611930L) {
                    System.out.println(currentTimeMillis2 + StringFog.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            // Success callback. It has the final say on whether the load counts as filled, because
            // it checks the list itself.
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(KsFullScreenVideoLoader.getLoadLogTag(KsFullScreenVideoLoader.this),
                        StringFog.decrypt(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a list whose first entry is null all take the
                // no-fill branch. Only index 0 is used, so with three ads returned the first is
                // kept and the other two are dropped.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsFullScreenVideoLoader.setFullScreenVideoAd(KsFullScreenVideoLoader.this, list.get(0));
                    KsFullScreenVideoLoader ksFullScreenVideoLoader = KsFullScreenVideoLoader.this;
                    // Reads the ad back through the accessor it was just stored with. It is
                    // non-null here because the guard above checked list.get(0).
                    ksFullScreenVideoLoader.reportExtraData(KsFullScreenVideoLoader.getFullScreenVideoAd(ksFullScreenVideoLoader).getMediaExtraInfo());
                    // The check and the call read the same adEventListener field, so onAdLoaded
                    // fires only when a listener is set. If none is set, the loaded ad is still
                    // kept but nobody is told.
                    if (KsFullScreenVideoLoader.getLoadCheckListener(KsFullScreenVideoLoader.this) != null) {
                        KsFullScreenVideoLoader.getLoadListener(KsFullScreenVideoLoader.this).onAdLoaded();
                    }
                } else {
                    // No-fill path. Same order as onError: release first, then report through
                    // onLoadFailed via reportNoFill.
                    KsFullScreenVideoLoader.releaseOnNoFill(KsFullScreenVideoLoader.this);
                    KsFullScreenVideoLoader.reportNoFill(KsFullScreenVideoLoader.this,
                            StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711434611930L) {
                    System.out.println(currentTimeMillis2 + StringFog.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            // Receives a second result list from the SDK but acts on none of it. Only
            // onFullScreenVideoAdLoad stores an ad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711434611930L) {
                    System.out.println(currentTimeMillis2 + StringFog.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag. onSkippedVideo uses it as the AppLog.info tag.
     */
    public static String getSkipLogTag(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String loaderTag = ksFullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Null check paired with getSkipListener. Both return adEventListener, so the check guards the
     * later onSkippedVideo call.
     */
    public static AdEventListener2 getSkipCheckListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Null check paired with getPlayStartListener. Both read the same field, so a non-null result
     * here means the following call has a target.
     */
    public static AdEventListener2 getPlayStartCheckListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Calls the inherited releaseAd. onError uses it before reporting. It behaves the same as
     * releaseOnNoFill, and the two differ only by the path that calls them.
     */
    public static void releaseOnError(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenVideoLoader.releaseAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check for the dismiss callback. When it is non-null, onPageDismiss makes two calls on
     * the same adEventListener, one through getDismissListener and one through getCloseListener.
     */
    public static AdEventListener2 getDismissCheckListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adEventListener for the skip callback, after getSkipCheckListener has confirmed it
     * is non-null.
     */
    public static AdEventListener2 getSkipListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adEventListener. onPageDismiss calls onAdClosed on it as the second of its two
     * listener calls.
     */
    public static AdEventListener2 getCloseListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Null check for the click callback. It reads the same field as getClickListener, so a click
     * is forwarded only when a listener exists.
     */
    public static AdEventListener2 getClickCheckListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adEventListener. onAdClicked calls onAdClicked on it after the null check.
     */
    public static AdEventListener2 getClickListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns logTag. onVideoPlayError uses it as the tag for its playback error message.
     */
    public static String getPlayErrorLogTag(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String loaderTag = ksFullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Returns adEventListener. onFullScreenVideoAdLoad calls onAdLoaded on it once an ad has been
     * stored.
     */
    public static AdEventListener2 getLoadListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns logTag. onVideoPlayStart uses it as the AppLog.info tag.
     */
    public static String getPlayStartLogTag(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String loaderTag = ksFullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Null check done before onAdLoaded. If it returns null, the load still succeeds silently and
     * the ad stays stored.
     */
    public static AdEventListener2 getLoadCheckListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns the stored ad, which may be null. onFullScreenVideoAdLoad reads it straight after
     * storing a non-null value, so that call site never sees null.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = ksFullScreenVideoLoader.fullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Calls releaseAd on the no-fill path before reportNoFill reports the failure.
     */
    public static void releaseOnNoFill(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenVideoLoader.releaseAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag. onAdClicked uses it as the AppLog.info tag.
     */
    public static String getClickLogTag(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String loaderTag = ksFullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Forwards the reason to onLoadFailed, the same target as reportLoadError. The two differ only
     * in what reason each caller builds.
     */
    public static void reportNoFill(KsFullScreenVideoLoader ksFullScreenVideoLoader, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenVideoLoader.onLoadFailed(reason);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag. onVideoPlayEnd uses it as the AppLog.info tag.
     */
    public static String getPlayEndLogTag(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String loaderTag = ksFullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Returns logTag. onFullScreenVideoAdLoad passes it to AppLog.error on every call, before
     * checking the list.
     */
    public static String getLoadLogTag(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String loaderTag = ksFullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Returns logTag. onPageDismiss uses it as the AppLog.info tag.
     */
    public static String getDismissLogTag(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String loaderTag = ksFullScreenVideoLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderTag;
    }

    /**
     * Null check done before the play-end listener call. It reads the same adEventListener as
     * getPlayEndListener.
     */
    public static AdEventListener2 getPlayEndCheckListener(KsFullScreenVideoLoader ksFullScreenVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = ksFullScreenVideoLoader.adEventListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns true without looking at fullScreenVideoAd. Guarding against a missing or disabled ad
     * is left to showAd, which checks both.
     */
    @Override
    public boolean isAdAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Precondition: a load must have succeeded. With fullScreenVideoAd null, getClass throws
     * NullPointerException. A missing field throws NoSuchFieldException, and a field of another
     * type throws ClassCastException. All of these reach the caller through the throws Throwable
     * clause.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK keeps the ad info in a private field, so it is read reflectively
        Field declaredField = fullScreenVideoAd.getClass()
                .getDeclaredField(StringFog.decrypt(new byte[]{},
                new byte[]{}));
        // Without this step, reading a non-public field throws IllegalAccessException.
        declaredField.setAccessible(true);
        // Reads the field from the stored ad instance and casts it to AdInfo. The value is
        // returned as a plain Object.
        AdInfo info = (AdInfo) declaredField.get(fullScreenVideoAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Hands requestFullScreenAd to runWhenSdkReady instead of calling it directly. The load
     * request goes out whenever that inherited method runs the callback, which may come after
     * finishLoad has returned.
     */
    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> requestFullScreenAd());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally, so this loader answers the bidding query the same way for
     * every position.
     */
    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the ad only when all three conditions hold: an ad is stored, the SDK reports it as
     * enabled, and an Activity was given. If any one fails, the call returns with no callback and
     * no error.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = this.fullScreenVideoAd;
        if (ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable() && activity != null) {
            // Requests portrait playback by turning landscape off.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // Sets the listener before calling showFullScreenVideoAd, so events from the start of
            // playback reach it. Each showAd call installs a new listener on the same ad.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                // Logs the click, then forwards it to adEventListener only if one is set.
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(KsFullScreenVideoLoader.getClickLogTag(KsFullScreenVideoLoader.this),
                            StringFog.decrypt(new byte[]{},
                            new byte[]{}));
                    if (KsFullScreenVideoLoader.getClickCheckListener(KsFullScreenVideoLoader.this) != null) {
                        KsFullScreenVideoLoader.getClickListener(KsFullScreenVideoLoader.this).onAdClicked();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711434611931L) {
                        System.out.println(currentTimeMillis2 + StringFog.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                }

                // On page dismiss, calls two methods on adEventListener in a fixed order, first
                // onAdShowed and then onAdClosed, both inside the same null check.
                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(KsFullScreenVideoLoader.getDismissLogTag(KsFullScreenVideoLoader.this),
                            StringFog.decrypt(new byte[]{},
                            new byte[]{}));
                    if (KsFullScreenVideoLoader.getDismissCheckListener(KsFullScreenVideoLoader.this) != null) {
                        KsFullScreenVideoLoader.getDismissListener(KsFullScreenVideoLoader.this).onAdShowed();
                        KsFullScreenVideoLoader.getCloseListener(KsFullScreenVideoLoader.this).onAdClosed();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711434611931L) {
                        System.out.println(currentTimeMillis2 + StringFog.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Logs the skip and forwards it as onSkippedVideo when a listener is set.
                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(KsFullScreenVideoLoader.getSkipLogTag(KsFullScreenVideoLoader.this),
                            StringFog.decrypt(new byte[]{},
                            new byte[]{}));
                    if (KsFullScreenVideoLoader.getSkipCheckListener(KsFullScreenVideoLoader.this) != null) {
                        KsFullScreenVideoLoader.getSkipListener(KsFullScreenVideoLoader.this).onSkippedVideo();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711434611931L) {
                        System.out.println(currentTimeMillis2 + StringFog.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(KsFullScreenVideoLoader.getPlayEndLogTag(KsFullScreenVideoLoader.this),
                            StringFog.decrypt(new byte[]{},
                            new byte[]{}));
                    if (KsFullScreenVideoLoader.getPlayEndCheckListener(KsFullScreenVideoLoader.this) != null) {
                        KsFullScreenVideoLoader.getPlayEndListener(KsFullScreenVideoLoader.this).onAdPrepared();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711434611931L) {
                        System.out.println(currentTimeMillis2 + StringFog.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Logs the error code and the extra value together in one message under the
                // playback error tag.
                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(KsFullScreenVideoLoader.getPlayErrorLogTag(KsFullScreenVideoLoader.this),
                            StringFog.decrypt(new byte[]{},
                            new byte[]{}) + errorCode + StringFog.decrypt(new byte[]{}, new byte[]{}) + extra);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711434611931L) {
                        System.out.println(currentTimeMillis2 + StringFog.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(KsFullScreenVideoLoader.getPlayStartLogTag(KsFullScreenVideoLoader.this),
                            StringFog.decrypt(new byte[]{},
                            new byte[]{}));
                    if (KsFullScreenVideoLoader.getPlayStartCheckListener(KsFullScreenVideoLoader.this) != null) {
                        KsFullScreenVideoLoader.getPlayStartListener(KsFullScreenVideoLoader.this).onAdDestroyed();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711434611931L) {
                        System.out.println(currentTimeMillis2 + StringFog.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            // Starts playback on the given Activity with the portrait config built above. All
            // later events arrive through the listener that was just set.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434611931L) {
            System.out.println(currentTimeMillis2
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
