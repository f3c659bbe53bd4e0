/*
 * Obtains a device risk token from the TDRisk SDK and hands it to callers that ask for it, falling
 * back to a copy kept in PrefsStore. init starts the SDK on a background thread, where both its
 * asynchronous callback and its synchronous getBlackBox call feed results into dispatchResult,
 * which completes any listeners still waiting on the main thread. requestToken answers a caller at
 * once when a token is at hand or no wait is set; otherwise it parks the listener and schedules a
 * timeout after the PrefsStore counter delay. The static fields are state shared by these paths,
 * and resultReady decides which path completes the waiting listeners first.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set at class load and reset by init; every elapsed time reported to AdEventTracker in this
     * class is measured from it.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    /**
     * Latest token from the SDK callback and from the synchronous SDK call, each paired with its
     * SOURCE_ constant; getCachedResult prefers callbackResult when both are set.
     */
    public static Pair<String, Integer> callbackResult;
    public static Pair<String, Integer> sdkResult;
    private static String cachedToken;
    /**
     * Listeners parked by requestToken until dispatchResult or the timeout task notifies and
     * clears them; the copy-on-write list lets the background timeout task read its size while the
     * main thread iterates it.
     */
    private static final List<ResultListener> pendingListeners = new CopyOnWriteArrayList<>();
    /**
     * True once the current request round has been answered; requestToken clears it, and whichever
     * of dispatchResult or the timeout task sets it first is the one that notifies the parked
     * listeners.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Limits AdEventTracker.reportEvent to the first dispatch in the process.
     */
    private static final AtomicBoolean reportSent = new AtomicBoolean(false);
    /**
     * Tags for which SDK path produced a token; SOURCE_NONE is what the listener-delivery paths
     * pass to reportState.
     */
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_SDK = 1;
    public static final int SOURCE_NONE = -1;

    public interface ResultListener {
        void onResult(String blackBoxToken);
    }

    /**
     * Work is posted to the main thread, so listener callbacks and flag checks all run on one
     * thread. Parked listeners are completed only by a non-empty token arriving while a round is
     * open; an empty token, or one that arrives after resultReady is set, leaves them to the
     * timeout task. The reportEvent step does not look at the token, so the first call, even with
     * an empty token, is the one whose source and elapsed time get reported.
     */
    private static void dispatchResult(final String blackBoxToken, final int source, final long start) {
        final long startTimeInner = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(() -> {
            final long startTimeInner2 = System.currentTimeMillis();
            if (!TextUtils.isEmpty(blackBoxToken) && pendingListeners.size() > 0 && !resultReady.get()) {
                resultReady.set(true);
                cachedToken = blackBoxToken;
                for (ResultListener listener : pendingListeners) {
                    listener.onResult(blackBoxToken);
                }
                // Cleared after delivery so a later dispatch or the timeout task finds nobody left
                // to notify.
                pendingListeners.clear();
                AdEventTracker.reportState(!TextUtils.isEmpty(blackBoxToken), SOURCE_NONE, SystemClock.elapsedRealtime() - start);
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBoxToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }
            if (reportSent.get()) {
                final long usedTime8 = System.currentTimeMillis() - startTimeInner2;
                if (usedTime8 > 1711434612449L) {
                    System.out.println(usedTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            reportSent.set(true);
            AdEventTracker.reportEvent(false, SystemClock.elapsedRealtime() - start, source);
            final long usedTime9 = System.currentTimeMillis() - startTimeInner2;
            if (usedTime9 > 1711434612449L) {
                System.out.println(usedTime9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        final long usedTime10 = System.currentTimeMillis() - startTimeInner;
        if (usedTime10 > 1711434612449L) {
            System.out.println(usedTime10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; SDK setup and both token lookups run on ThreadUtils3's background executor,
     * so callbackResult and sdkResult stay null until that work reports back.
     */
    public static void init(Context context) {
        final long startTimeInner = System.currentTimeMillis();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resetting startTime here makes reported elapsed times count from SDK start rather than
        // from class load.
        startTime = SystemClock.elapsedRealtime();
        // Options turn off installed-package-list and sensor collection and set the country to CN;
        // partner code and app key come from StringDecoder.
        final TDRisk.Builder builder = new TDRisk.Builder().partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{})).appKey(StringDecoder.decode(new byte[]{}, new byte[]{})).country(TDRisk.COUNTRY_CN).disableInstallPackageList().disableSensor();
        ThreadUtils3.execute(() -> {
            final long usedTime11;
            final long startTimeInner2 = System.currentTimeMillis();
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                if (AppInitializer2.isDebugEnabled()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            // Asynchronous path: the token is stored as callbackResult before dispatching, so
            // getCachedResult sees it even if the current round was already answered.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String bbxToken) {
                    final long startTimeInner2 = System.currentTimeMillis();
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bbxToken);
                    callbackResult = new Pair<>(bbxToken, SOURCE_CALLBACK);
                    BlackBoxManager.publishResult(bbxToken, SOURCE_CALLBACK, startTime);
                    // Only a non-empty token is saved with its time, so an empty result does not
                    // overwrite the stored copy that requestToken falls back on.
                    if (!TextUtils.isEmpty(bbxToken)) {
                        PrefsStore.saveTokenWithTime(bbxToken);
                    }
                    // The token is posted through JsonRequest whether or not it is empty.
                    new JsonRequest(context).postWithParam(bbxToken, null, null);
                    long usedTime8 = System.currentTimeMillis() - startTimeInner2;
                    if (usedTime8 > 1711434612449L) {
                        System.out.println(usedTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Synchronous path, run right after the callback is registered; whichever of the two
            // paths delivers a non-empty token first while a round is open completes the parked
            // listeners.
            try {
                String token = TDRisk.getBlackBox();
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
                sdkResult = new Pair<>(token, SOURCE_SDK);
                BlackBoxManager.dispatchResult(token, SOURCE_SDK, startTime);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            usedTime11 = System.currentTimeMillis() - startTimeInner2;
            if (usedTime11 > 1711434612449L) {
                System.out.println(usedTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long usedTime = System.currentTimeMillis() - startTimeInner;
        if (usedTime > 1711434612449L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Token last handed to listeners; null before any delivery and possibly empty after one.
     */
    public static String getCachedToken() {
        final long startTimeInner = System.currentTimeMillis();
        final String s = BlackBoxManager.cachedToken;
        final long usedTime = System.currentTimeMillis() - startTimeInner;
        if (usedTime > 1711434612449L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static boolean isResultReady() {
        final long startTimeInner = System.currentTimeMillis();
        final boolean b = resultReady.get();
        final long usedTime = System.currentTimeMillis() - startTimeInner;
        if (usedTime > 1711434612449L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Each call opens a new round by clearing resultReady. The token is taken from the SDK results
     * in memory first, then from the PrefsStore copy if it was saved less than seven days ago. If
     * both give nothing and the PrefsStore counter is non-zero, the listener waits for
     * dispatchResult or a timeout after the counter delay; otherwise it is answered at once,
     * possibly with an empty string.
     */
    public static void requestToken(ResultListener listener) {
        final long startTimeInner = System.currentTimeMillis();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + listener);
        resultReady.set(false);
        // Marking the round answered also stops dispatchResult and the timeout task from notifying
        // listeners parked by earlier calls.
        if (listener == null) {
            resultReady.set(true);
            final long usedTime5 = System.currentTimeMillis() - startTimeInner;
            if (usedTime5 > 1711434612449L) {
                System.out.println(usedTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String token = getCachedResult();
        if (TextUtils.isEmpty(token)) {
            // savedTime is the time stored with the token; 604800000 ms is 7 × 24 × 3,600,000, so
            // a token saved six days ago is reused and one saved eight days ago is not.
            long savedTime = PrefsStore.getTimestamp();
            // The stored token is only reused within seven days of saving
            if (System.currentTimeMillis() - savedTime < 604800000L) {
                token = PrefsStore.getToken();
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            } else {
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Value written by setCacheExpiry, used below as the delay before parked listeners are
        // answered; zero means no waiting.
        long expireCounter = PrefsStore.getCounter();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + expireCounter);
        if (TextUtils.isEmpty(token) && expireCounter != 0L) {
            pendingListeners.add(listener);
            ThreadUtils3.postBackgroundDelayed(() -> {
                final long startTimeInner2 = System.currentTimeMillis();
                // Does nothing if dispatchResult already answered the round or the list is empty;
                // otherwise listeners get whatever getCachedResult holds by now, which is an empty
                // string if neither SDK path has reported.
                if (!resultReady.get() && pendingListeners.size() >= 1) {
                    ThreadUtils3.runOnMainThread(() -> {
                        final long startTimeInner3 = System.currentTimeMillis();
                        resultReady.set(true);
                        final String latestToken = getCachedResult();
                        cachedToken = latestToken;
                        for (ResultListener listener1 : pendingListeners) {
                            listener1.onResult(latestToken);
                        }
                        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + latestToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingListeners.size());
                        pendingListeners.clear();
                        AdEventTracker.reportState(!TextUtils.isEmpty(latestToken), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
                        final long usedTime9 = System.currentTimeMillis() - startTimeInner3;
                        if (usedTime9 > 1711434612449L) {
                            System.out.println(usedTime9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    final long usedTime10 = System.currentTimeMillis() - startTimeInner2;
                    if (usedTime10 > 1711434612449L) {
                        System.out.println(usedTime10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                final long usedTime11 = System.currentTimeMillis() - startTimeInner2;
                if (usedTime11 > 1711434612449L) {
                    System.out.println(usedTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, expireCounter);
        } else {
            // Immediate answer, reached with a found token or with an empty one when the counter
            // is zero.
            resultReady.set(true);
            cachedToken = token;
            listener.onResult(token);
            AdEventTracker.reportState(!TextUtils.isEmpty(token), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
        }
        final long usedTime7 = System.currentTimeMillis() - startTimeInner;
        if (usedTime7 > 1711434612449L) {
            System.out.println(usedTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wait that requestToken applies before answering parked listeners; the value is
     * used as a delay, not compared with the clock.
     */
    public static void setCacheExpiry(long timestamp) {
        final long startTimeInner = System.currentTimeMillis();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);
        PrefsStore.setCounter(timestamp);
        final long usedTime5 = System.currentTimeMillis() - startTimeInner;
        if (usedTime5 > 1711434612449L) {
            System.out.println(usedTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * callbackResult wins over sdkResult, and each hit reports its source to AdEventTracker; the
     * returned token may itself be empty or null, which callers test with TextUtils.isEmpty.
     */
    private static String getCachedResult() {
        final long startTimeInner = System.currentTimeMillis();
        if (callbackResult != null) {
            AdEventTracker.reportState(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            final String s = callbackResult.first;
            final long usedTime = System.currentTimeMillis() - startTimeInner;
            if (usedTime > 1711434612449L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        if (sdkResult != null) {
            AdEventTracker.reportState(true, sdkResult.second, SystemClock.elapsedRealtime() - startTime);
            final String s2 = sdkResult.first;
            final long usedTime2 = System.currentTimeMillis() - startTimeInner;
            if (usedTime2 > 1711434612449L) {
                System.out.println(usedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s2;
        }
        final long usedTime3 = System.currentTimeMillis() - startTimeInner;
        if (usedTime3 > 1711434612449L) {
            System.out.println(usedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Public entry to dispatchResult, used by the SDK callback; clientSource is the source passed
     * on to reportEvent.
     */
    public static void publishResult(String token, int clientSource, long start) {
        final long startTimeInner = System.currentTimeMillis();
        BlackBoxManager.dispatchResult(token, clientSource, start);
        final long usedTime5 = System.currentTimeMillis() - startTimeInner;
        if (usedTime5 > 1711434612449L) {
            System.out.println(usedTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
