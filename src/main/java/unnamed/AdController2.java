/*
 * Loads a primary ad and, when a second ad id is given, a fallback ad in parallel through the
 * component provider, then reports one combined outcome to an AdStateListener. Each ad's
 * AdListener2 feeds a shared AdCallback built in loadAd. That callback reads atomic flags (which
 * ads loaded or failed, whether a load was already reported, whether the timeout fired) to decide
 * whether the listener hears onAdLoaded, onAdRetry or onAdShown. scheduleTimeouts posts two
 * main-thread timers: one near the load limit that releases a loaded fallback ad, and one at the
 * configured timeout that answers with onAdRetry. showAd displays the better loaded ad and arms an
 * expiry timer, and release destroys both ads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdController2 {
    public final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Receives the combined outcome; every call on it is null-checked, so events that arrive
     * before setListener are dropped.
     */
    private AdStateListener listener;
    /**
     * Load limit in seconds; -1 means it has not been read yet, so getLoadLimit fetches it from
     * SplashTimeoutCache on first use.
     */
    private int cachedLoadLimit = -1;
    /**
     * Whole seconds recorded when a load timer fires. It stays -1 until then, which keeps the
     * fallback ad's own onAdLoaded from notifying, because -1000 is below any positive limit.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Set once listener.onAdLoaded has been delivered through the success path. After that,
     * onTimeout no longer fires onAdRetry and that path does not notify again.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * True once the primary ad has loaded.
     */
    private final AtomicBoolean loadedNotified = new AtomicBoolean(false);
    /**
     * True once the fallback ad has loaded; handleTick and showAd check it.
     */
    private final AtomicBoolean dualAdEnabled = new AtomicBoolean(false);
    /**
     * Per-ad failure flags, set before the shared callback's onAdFailed runs so that it can tell
     * when both ads have failed.
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean fallbackFailed = new AtomicBoolean(false);
    /**
     * Set by onTimeout when the overall timeout fires first; from then on AdCallback.onAdLoaded
     * ignores late loads.
     */
    private final AtomicBoolean secondaryLoaded = new AtomicBoolean(false);
    /**
     * Serialises onTimeout with AdCallback.onAdLoaded, so the timeout and the success path each
     * see the flags the other has set.
     */
    private final Object lock = new Object();
    /**
     * Set in loadAd when a non-empty fallback id is given; it switches onAdFailed between its
     * one-ad and two-ad rules.
     */
    private final AtomicBoolean hasFallbackId = new AtomicBoolean(false);
    /**
     * Carries the load timers posted by scheduleTimeouts; cancelTimeouts clears it.
     */
    private Handler loadHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries the post-show expiry timer armed in showAd. The primary ad's ready, state, failure
     * and dismissal callbacks clear it; the fallback ad's callbacks do not.
     */
    private final Handler expireHandler = new Handler(Looper.getMainLooper());
    /**
     * Ad picked by the last showAd call, or null if neither ad had loaded.
     */
    private AdComponent activeAd;
    private AdCallback callback;
    private AdComponent normalAd;
    private AdComponent fallbackAd;

    /**
     * Creates the primary ad with auto-show on and starts it. Its listener records primary success
     * or failure in the shared flags before forwarding each event to the AdCallback from loadAd.
     */
    private void loadNormalAd(Context context, String adId, ViewGroup container, @NonNull AdCallback callback) {
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setContext(context);
        builder.setAdId(adId);
        builder.setContainer(container);
        builder.setAutoShow(true);
        builder.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        normalAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(builder, new AdListener2() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before forwarding, so that showAd and the failure rules already see the
                // primary ad as loaded.
                loadedNotified.set(true);
                callback.onAdLoaded();
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                expireHandler.removeCallbacksAndMessages(null);
                // Set before the callback so onAdFailed can check it; without a fallback id this
                // alone makes the callback report total failure.
                primaryFailed.set(true);
                callback.onAdFailed(message);
            }

            @Override
            public void onAdReady() {
                expireHandler.removeCallbacksAndMessages(null);
                // The boolean passed on comes from isAdAvailable and becomes the listener's
                // onLoadingChanged argument.
                callback.onAdReady(isAdAvailable());
            }

            @Override
            public void onFallbackChanged() {
                expireHandler.removeCallbacksAndMessages(null);
                callback.onFallbackChanged(isAdAvailable());
            }

            @Override
            public void onStateChanged() {
                expireHandler.removeCallbacksAndMessages(null);
                callback.onStateChanged(isAdAvailable());
            }

            @Override
            public void onAdDismissed(StatusInfo2 info) {
                super.onAdDismissed(info);
                expireHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onAdDismissed();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onAdClosed();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            // True only when the ad exists, carries ad info, and the provider reports that info's
            // source id as available.
            private boolean isAdAvailable() {
                return normalAd != null && normalAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isSourceAvailable(normalAd.getAdInfo().getSourceId());
            }
        });
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{});
        startAd(normalAd);
    }

    /**
     * Runs 10 ms before the load limit. It stores the limit as whole seconds (3000 ms gives 3)
     * and, if the fallback ad has already loaded, reports a load through the shared callback.
     */
    private void handleTick(int millis) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + millis + StringDecoder.decode(new byte[]{}, new byte[]{});
        elapsedSeconds.set(millis / 1000);
        if (dualAdEnabled.get()) {
            callback.onAdLoaded();
        }
    }

    /**
     * Both ads go through here, prepare first and then load.
     */
    private void startAd(AdComponent component) {
        component.prepare();
        component.load();
    }

    /**
     * Fires at the configured timeout. Under the lock, unless a load was already delivered, it
     * marks the timeout as having won and tells the listener to retry, so any load arriving later
     * is dropped.
     */
    private void onTimeout(int millis) {
        elapsedSeconds.set(millis / 1000);
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (!destroyed.get()) {
                secondaryLoaded.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AdStateListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onAdRetry();
                }
            }
        }
    }

    // load limit in milliseconds, capped by the configured timeout
    private int computeTimeoutMillis() {
        int limitSeconds = getLoadLimit();
        int fallback = TimeoutConfig.getInstance().getTimeout();
        int limitMillis = limitSeconds * 1000;
        // A 3 s limit with a 5000 ms timeout gives 3000; a 6 s limit gives 5000. A limit still at
        // -1 gives -1000, which scheduleTimeouts treats as no tick.
        return limitMillis >= fallback ? fallback : limitMillis;
    }

    /**
     * Creates the second ad the same way as the primary. Its listener differs in two ways: it
     * withholds the load event until the limit has passed, and it never clears the expiry timer.
     */
    private void loadFallbackAd(Context context, String adId, ViewGroup container, AdCallback callback) {
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setContext(context);
        builder.setAdId(adId);
        builder.setContainer(container);
        builder.setAutoShow(true);
        builder.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fallbackAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(builder, new AdListener2() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Marks the fallback as loaded even when the load is not reported yet, so
                // handleTick can report it when the limit timer fires.
                dualAdEnabled.set(true);
                // Reports at once only after the tick. With a 3000 ms limit, elapsedSeconds of 3
                // gives 3000 and notifies, while the initial -1 gives -1000 and waits.
                if (elapsedSeconds.get() * 1000 >= computeTimeoutMillis()) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                // Recorded before forwarding so the callback can see whether both ads have failed.
                fallbackFailed.set(true);
                callback.onAdFailed(message);
            }

            @Override
            public void onAdReady() {
                callback.onAdReady(isAdAvailable());
            }

            @Override
            public void onFallbackChanged() {
                callback.onFallbackChanged(isAdAvailable());
            }

            @Override
            public void onStateChanged() {
                callback.onStateChanged(isAdAvailable());
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onAdClosed();
            }

            private boolean isAdAvailable() {
                return fallbackAd != null && fallbackAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isSourceAvailable(fallbackAd.getAdInfo().getSourceId());
            }
        });
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        startAd(fallbackAd);
    }

    /**
     * Runs when the expiry timer armed by showAd fires and expires the shown ad; the argument is
     * the stored timeout in seconds and only goes into the message.
     */
    private void onFallbackTimeout(int millis) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + millis + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (activeAd != null) {
            activeAd.expire();
        }
    }

    /**
     * Builds the shared callback, then starts the primary ad and, if the fallback id is non-empty,
     * the fallback ad. hasFallbackId is set before any load starts because onAdFailed reads it.
     */
    public void loadAd(@NonNull Context context, @NonNull String normalAdId, @Nullable String fallbackAdId, @NonNull ViewGroup container) {
        callback = new AdCallback() {

            // Clicks only set this flag; they are not passed on to the listener.
            public boolean clicked = false;

            @Override
            public void onAdReady(boolean context) {
                notifyLoading(context);
            }

            @Override
            public void onFallbackChanged(boolean isFallback) {
                notifyLoading(isFallback);
            }

            @Override
            public void onAdLoaded() {
                // If the timeout already fired, the load is ignored. Otherwise the load timers are
                // cancelled and the listener is told once, with destroyed set to stop repeats and
                // a later retry.
                synchronized (lock) {
                    if (!secondaryLoaded.get()) {
                        cancelTimeouts();
                        if (listener != null && !destroyed.get()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            listener.onAdLoaded();
                            destroyed.set(true);
                        }
                    }
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onStateChanged(boolean isDual) {
                notifyLoading(isDual);
            }

            @Override
            public void onAdFailed(String message) {
                // With two ads, both failing gives up through onAdShown, while one failing after
                // the other loaded reports that load. With one ad, only the primary failure
                // counts.
                if (hasFallbackId.get()) {
                    if (primaryFailed.get() && fallbackFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                        cancelTimeouts();
                        if (listener != null) {
                            listener.onAdShown();
                        }
                    } else if (loadedNotified.get() || dualAdEnabled.get()) {
                        cancelTimeouts();
                        if (listener != null && !destroyed.get()) {
                            listener.onAdLoaded();
                        }
                    }
                } else if (primaryFailed.get()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    cancelTimeouts();
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
            }

            // Turns ready, fallback-changed and state-changed events into onLoadingChanged
            // carrying the availability flag.
            private void notifyLoading(boolean isLoading) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onLoadingChanged(isLoading);
                }
            }

            // Only the primary ad's listener forwards dismissal here, and the listener sees it as
            // onAdExpired.
            @Override
            public void onAdDismissed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdExpired();
                }
            }

            // Closing either ad reaches the listener as onAdFinished.
            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdFinished();
                }
            }
        };
        // TextUtils.isEmpty treats null and an empty id alike, so both mean primary-only mode.
        if (!TextUtils.isEmpty(fallbackAdId)) {
            hasFallbackId.set(true);
        }
        loadNormalAd(context, normalAdId, container, callback);
        if (hasFallbackId.get()) {
            loadFallbackAd(context, fallbackAdId, container, callback);
        }
    }

    /**
     * Destroys both ads and drops the references; activeAd still points at the shown ad.
     */
    public void release() {
        if (normalAd != null) {
            normalAd.destroy();
            normalAd = null;
        }
        if (fallbackAd != null) {
            fallbackAd.destroy();
            fallbackAd = null;
        }
    }

    public void setListener(AdStateListener listener) {
        this.listener = listener;
    }

    /**
     * Clears only the load timers; the expiry timer from showAd is handled separately.
     */
    public void cancelTimeouts() {
        loadHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The primary ad is shown if it loaded and the fallback if only the fallback loaded. When both
     * loaded, the one with the higher eCPM wins and ties go to the primary.
     */
    public void showAd(Activity activity) {
        activeAd = null;
        if (loadedNotified.get()) {
            activeAd = normalAd;
        }
        if (dualAdEnabled.get()) {
            if (activeAd == null) {
                activeAd = fallbackAd;
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // prefer the fallback ad when its eCPM is higher
                double normalPrice = activeAd.getAdInfo().getEcpm();
                double fallbackPrice = fallbackAd.getAdInfo().getEcpm();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + normalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackPrice;
                // Primary 1.5 against fallback 2.0 selects the fallback, while 2.0 against 2.0
                // keeps the primary.
                if (fallbackPrice > normalPrice) {
                    activeAd = fallbackAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        if (activeAd != null) {
            activeAd.prepareShow();
            activeAd.show(activity);
            String source = activeAd.getSource() != null ? activeAd.getSource().getName() : "";
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + source;
            // Stored timeout in seconds, where -1 disables expiry. Any other value replaces an
            // earlier expiry timer, and activeAd.expire then runs after that many seconds.
            int expireSeconds = TimeoutConfig.getInstance().getStoredTimeout();
            if (expireSeconds != -1) {
                expireHandler.removeCallbacksAndMessages(null);
                expireHandler.postDelayed(() -> onFallbackTimeout(expireSeconds), expireSeconds * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // Nothing to show, so any pending expiry is dropped.
            expireHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Restarts both load timers. A tick fires 10 ms before the capped load limit, skipped when
     * that limit is not positive, and the retry timeout fires at the configured value in ms. With
     * a 3 s limit and a 5000 ms timeout, handleTick runs at 2990 ms and onTimeout at 5000 ms.
     */
    public void scheduleTimeouts() {
        cancelTimeouts();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int fallbackTimeout = TimeoutConfig.getInstance().getTimeout();
        int timeoutMillis = computeTimeoutMillis();
        if (timeoutMillis > 0) {
            loadHandler.postDelayed(() -> handleTick(timeoutMillis), timeoutMillis - 10);
        }
        loadHandler.postDelayed(() -> onTimeout(fallbackTimeout), fallbackTimeout);
    }

    /**
     * Reads the limit lazily and caches it; a value of -1 is read again on every call.
     */
    public int getLoadLimit() {
        if (cachedLoadLimit == -1) {
            cachedLoadLimit = SplashTimeoutCache.getInstance().getTimeout();
        }
        return cachedLoadLimit;
    }

    public AdComponent getActiveAd() {
        return activeAd;
    }

    /**
     * JSON-mapped pair of a timeout and a delimited user-group string.
     */
    public static class UserGroupConfig {
        @JSONField(name = "timeout")
        public int timeout;
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits userGroup on a decoded separator; returns null when the field is absent.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Internal bridge: both ads' listeners call into the single implementation built in loadAd,
     * and the boolean arguments carry the source-availability check.
     */
    public interface AdCallback {
        void onStateChanged(boolean loading);

        void onAdDismissed();

        void onFallbackChanged(boolean loading);

        void onAdReady(boolean loading);

        void onAdClosed();

        void onAdClicked();

        void onAdFailed(String message);

        void onAdLoaded();
    }

    /**
     * Outward events: onAdLoaded on success, onAdRetry on the overall timeout and onAdShown when
     * every requested ad failed. onLoadingChanged carries availability, onAdExpired follows
     * primary dismissal and onAdFinished follows a close.
     */
    public interface AdStateListener {

        void onLoadingChanged(boolean loading);

        void onAdExpired();

        void onAdRetry();

        void onAdShown();

        void onAdFinished();

        void onAdLoaded();
    }
}
