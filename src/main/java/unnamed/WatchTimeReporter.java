/*
 * Accumulates watch time in timed segments and reports it through CommonApi as a single
 * process-wide instance. resume and pause cancel any pending tick and close the open segment, and
 * a 60-second Handler tick closes and reopens it while playback runs. The first call with no
 * segment open only starts timing and schedules a tick, and this applies to pause as well. Seconds
 * stay in accumulatedSeconds until a report succeeds, so failed reports are retried with the next
 * report.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class WatchTimeReporter {
    private static final String LOG_TAG = TuringInjection.decodeLinear(new byte[]{}, new byte[]{});

    /**
     * A report fires once accumulatedSeconds reaches this value minus one (59), or on any pause.
     */
    private static final int REPORT_INTERVAL_SEC = 60;
    /**
     * 0 means no segment is open; otherwise it holds the elapsedRealtime at which the segment
     * started.
     */
    private long segmentStartMillis;
    private long accumulatedSeconds;
    private final Runnable tickRunnable;
    private final Handler handler;

    /**
     * The instance is built, along with its Handler, when this holder class is first used, so the
     * first getInstance call must come from a thread that has a Looper.
     */
    public static class InstanceHolder {
        private static final WatchTimeReporter INSTANCE = new WatchTimeReporter();

        private InstanceHolder() {
        }

        public static WatchTimeReporter getInstance() {
            return INSTANCE;
        }
    }

    private WatchTimeReporter() {
        segmentStartMillis = 0;
        accumulatedSeconds = 0;
        tickRunnable = () -> onTimerFired();
        handler = new Handler();
    }

    private void accumulateWatchTime(boolean isPause) {
        if (segmentStartMillis == 0) {
            TuringInjection.decodeLinear(new byte[]{}, new byte[]{});
            segmentStartMillis = SystemClock.elapsedRealtime();
            scheduleNextTick();
            return;
        }

        // elapsedRealtime is monotonic, so a 125000 ms segment adds 125 seconds.
        long timeSinceStart = SystemClock.elapsedRealtime() - segmentStartMillis;
        int segmentSeconds = (int)timeSinceStart / 1000;
        // 时长异常（为负或超过 300 秒）时丢弃本段，重新计时
        if (segmentSeconds < 0 || segmentSeconds > 300) {
            // The discarded segment is not added; a new one starts from now.
            segmentStartMillis = SystemClock.elapsedRealtime();
            TuringInjection.decodeLinear(new byte[]{}, new byte[]{});
            return;
        }

        accumulatedSeconds += segmentSeconds;
        String message = TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + accumulatedSeconds;

        // A pause closes timing; otherwise the next segment opens at once with a fresh tick.
        if (isPause) {
            segmentStartMillis = 0;
        } else {
            segmentStartMillis = SystemClock.elapsedRealtime();
            scheduleNextTick();
        }

        // Time keeps accumulating without privacy consent; it is only held back from reporting.
        AppSettings appSettings = AppSettings.getInstance();
        if (!appSettings.isPrivacyAgreed()) return;

        reportWatchTime(isPause);
    }

    private void reportWatchTime(boolean isPause) {
        // Pauses report any amount, including 0; ticks report once 59 or more seconds have built
        // up.
        if (isPause || accumulatedSeconds >= (REPORT_INTERVAL_SEC - 1)) {
            try {
                int reportEpisodes = (int) accumulatedSeconds;
                boolean isCurrentDay = isRegisteredToday();
                CommonApi api = CommonApi.getInstance();
                // The amount sent is captured at request time, so seconds added while the request
                // runs are kept when it succeeds.
                api.requestSetting(isCurrentDay, reportEpisodes, response -> onReportSuccess(reportEpisodes, response),
                        error -> onReportError(reportEpisodes, error));
            } catch (Exception ignored) {
            }
        }
    }

    public static WatchTimeReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    private void scheduleNextTick() {
        // Clears every pending message first, so at most one tick is ever waiting.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, 60 * 1000);
    }

    private void onTimerFired() {
        accumulateWatchTime(false);
    }

    private void onReportSuccess(int reportEpisodes, JSONObject response) {
        // Subtracts only what was sent: 65 accumulated, 60 reported and then 5 more added leaves
        // 10.
        accumulatedSeconds -= reportEpisodes;
        String message = TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + reportEpisodes
                + TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + accumulatedSeconds;
    }

    /**
     * accumulatedSeconds is left untouched, so the unsent seconds go out with the next report.
     */
    private void onReportError(int reportEpisodes, VolleyError error) {
        String message = TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + reportEpisodes
                + TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + accumulatedSeconds;
    }

    private boolean isRegisteredToday() {
        UserApi2 userService = ComponentManager.Companion.getInstance().getUserService();
        UserInfo userInfo = userService.getUserInfo();
        if (userInfo != null) {
            // True only when the account's ctime falls on the current day.
            return DateUtils.isToday(userInfo.ctime);
        }
        return false;
    }

    /**
     * Cancels the pending tick before closing or opening a segment, so no stale tick fires during
     * the update.
     */
    public void resume() {
        handler.removeCallbacksAndMessages(null);
        accumulateWatchTime(false);
    }

    public void pause() {
        handler.removeCallbacksAndMessages(null);
        accumulateWatchTime(true);
    }
}
