/*
 * Measures how long the app stays in use once one chosen activity, matched by canonical class
 * name, has been resumed, and keeps a per-day count of that activity's visits in shared
 * preferences. Outside code drives onActivityResumed, onActivityStopped and onActivityVisible. The
 * first resume of the tracked activity creates a TickScheduler holding a TimeoutTask. Each
 * TimeoutTask run reports the session length and count through EventReporter8, then posts
 * timerTask to the main thread, which restarts or clears the session clock. The counters are
 * loaded in the constructor, so AppInitializer2.getApplication() must already return the
 * application when an instance is built.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * Tracks sessions of one activity: timing, daily counts, and excluded activities.
 */
public class SessionTracker {

    private static final int MINUTE_MS = 60000;
    private static final int THREE_MINUTES_MS = 180000;

    /**
     * Compared exactly with each activity's canonical class name; only this activity creates the
     * timer and raises the daily count.
     */
    private final String trackedActivityName;
    /**
     * Built once in the constructor and handed out through getTimerTask, so each post runs the
     * same instance, which calls onTick.
     */
    private final Runnable timerTask;
    /**
     * Stays null until the tracked activity first resumes; while it is null, onActivityStopped
     * does nothing and onActivityResumed skips its session logic.
     */
    private TickScheduler timer;
    /**
     * Wall-clock start of the current session; 0 means no session is running, and the next
     * non-excluded resume starts one.
     */
    private long sessionStartMs;
    /**
     * Last measured session length, refreshed on resume, stop and report, and cleared on every
     * tick.
     */
    private long elapsedMs;
    private SharedPrefsStore prefs;
    /**
     * Together with savedDay, ties the count to one day of the year, so a change of day resets it.
     */
    private int dailyCount;
    private int savedDay;
    /**
     * Set when the last activity stops and consumed by the next tick, which then zeroes
     * sessionStartMs instead of restarting the clock.
     */
    private boolean resetPending;

    /**
     * isExcluded matches these as substrings of simple class names; with zero entries its loop
     * never runs, so it returns false for every name.
     */
    public static final String[] EXCLUDED_NAMES = new String[0];

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_TAG_EVENTS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_TAG_TIMER = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Counters load immediately, so they are in memory before any lifecycle callback arrives.
     */
    public SessionTracker(String tag) {
        trackedActivityName = tag;
        timerTask = () -> {
            onTick();
        };
        sessionStartMs = 0;
        elapsedMs = 0;
        resetPending = false;
        loadCounters();
    }

    /**
     * Runs through timerTask, which TimeoutTask posts via ThreadUtils3.runOnMainThread after each
     * report.
     */
    private void onTick() {
        long start = System.currentTimeMillis();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updateSessionStart();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes under the same decoded keys that loadCounters reads, so they must stay in step.
     */
    private void saveCounters() {
        long start = System.currentTimeMillis();
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), savedDay);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private int getElapsedSeconds() {
        long start = System.currentTimeMillis();
        // Integer division truncates: 59999 ms gives 59 seconds.
        int seconds = (int) (elapsedMs / 1000);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return seconds;
    }

    /**
     * Measures the session, moves the count to a new day without adding a visit, saves it, then
     * passes both values to EventReporter8 on TaskExecutor.
     */
    private void reportElapsed() {
        long start = System.currentTimeMillis();
        elapsedMs = computeElapsedMs();
        incrementDailyCount(false);
        saveCounters();
        TaskExecutor.execute(new EventReporter8(elapsedMs, dailyCount));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor through which TimeoutTask reaches the private runnable.
     */
    public static Runnable getTimerTask(SessionTracker tracker) {
        long start = System.currentTimeMillis();
        Runnable task = tracker.timerTask;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return task;
    }

    /**
     * A stale day resets the count in memory only; e.g. saved day 40 and today 41 give dailyCount
     * 0 and savedDay 41, and nothing is written until saveCounters runs.
     */
    private void loadCounters() {
        long start = System.currentTimeMillis();
        prefs = new SharedPrefsStore(AppInitializer2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        savedDay = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (savedDay != day) {
            dailyCount = 0;
            savedDay = day;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private long computeElapsedMs() {
        long start = System.currentTimeMillis();
        // Difference between now and sessionStartMs, in milliseconds.
        long elapsed = System.currentTimeMillis() - sessionStartMs;
        long profElapsed = System.currentTimeMillis() - start;
        if (profElapsed > 1711434612110L)
            System.out.println(profElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return elapsed;
    }

    private boolean hasTimer() {
        long start = System.currentTimeMillis();
        boolean result = timer != null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private void updateSessionStart() {
        long start = System.currentTimeMillis();
        // A pending reset marks no session, so the next resume starts a new one; otherwise the
        // clock restarts now, which begins the next reporting interval.
        if (resetPending) {
            resetPending = false;
            sessionStartMs = 0;
        } else {
            sessionStartMs = System.currentTimeMillis();
        }
        elapsedMs = 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * On a new day the count becomes 1 whatever the flag; e.g. savedDay 40, today 41 and
     * shouldIncrement false still give dailyCount 1.
     */
    private void incrementDailyCount(boolean shouldIncrement) {
        long start = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (savedDay == today) {
            if (shouldIncrement) {
                dailyCount++;
            }
        } else {
            dailyCount = 1;
            savedDay = today;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isTrackedActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // Needs an exact match of the full name, unlike isExcluded, which tests substrings of the
        // simple name.
        boolean result = activity.getClass().getCanonicalName().equals(trackedActivityName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Static bridge that lets TimeoutTask call the private reportElapsed.
     */
    public static void onTimeout(SessionTracker tracker) {
        long start = System.currentTimeMillis();
        tracker.reportElapsed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isExcluded(String className) {
        long start = System.currentTimeMillis();
        for (String excluded : EXCLUDED_NAMES) {
            // Substring test: an entry "Splash" would match "SplashActivity".
            if (className.contains(excluded)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612110L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Updates the elapsed time; when the count is zero and the activity is not excluded,
     * marks the session for reset and runs the timer task once.
     */
    public void onActivityStopped(Activity activity, int remainingActivities) {
        long start = System.currentTimeMillis();
        // Stops that arrive before the tracked activity has first resumed are ignored.
        if (!hasTimer()) {
            long profElapsed = System.currentTimeMillis() - start;
            if (profElapsed > 1711434612110L)
                System.out.println(profElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Refreshed on every stop, even when other activities remain, so the log below shows the
        // current length.
        elapsedMs = computeElapsedMs();
        if (remainingActivities == 0) {
            String className = activity.getClass().getSimpleName();
            if (isExcluded(className)) {
                AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long profElapsed = System.currentTimeMillis() - start;
                if (profElapsed > 1711434612110L)
                    System.out.println(profElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before timer.runTask() so that any tick it triggers sees resetPending and zeroes
            // sessionStartMs rather than restarting the clock.
            resetPending = true;
            timer.runTask();
        }
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Creates the timer for the tracked activity and starts or updates the session timing.
     */
    public void onActivityResumed(Activity activity, int resumedActivities) {
        long start = System.currentTimeMillis();

        // The timer is created once; later resumes of any activity reuse it.
        if (timer == null && isTrackedActivity(activity)) {
            timer = new TickScheduler();
            // The task runs the report-then-reset cycle; both intervals go to TickScheduler
            // unchanged.
            timer.schedule(new TimeoutTask(), MINUTE_MS, THREE_MINUTES_MS);
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (hasTimer()) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A nonzero start means a session is already running, so only the elapsed time is
            // refreshed.
            if (sessionStartMs != 0) {
                elapsedMs = computeElapsedMs();
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String className = activity.getClass().getSimpleName();
                if (isExcluded(className)) {
                    // An excluded activity does not start a session; a later resume of a
                    // non-excluded one will.
                    AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
                } else {
                    sessionStartMs = System.currentTimeMillis();
                    if (timer != null) {
                        timer.start();
                    }
                    AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Counts a launch of the tracked activity and saves the counters.
     */
    public void onActivityVisible(Activity activity) {
        long start = System.currentTimeMillis();

        // Only the tracked activity's visits are counted.
        if (!isTrackedActivity(activity)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612110L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // e.g. dailyCount 4 on the same day becomes 5 and is written at once.
        incrementDailyCount(true);
        saveCounters();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each run reports first and only then posts the reset, so the report covers the session up to
     * this run.
     */
    public class TimeoutTask implements Runnable {
        /**
         * Private, so only SessionTracker itself creates these tasks.
         */
        private TimeoutTask() {
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            SessionTracker.onTimeout(SessionTracker.this);
            ThreadUtils3.runOnMainThread(SessionTracker.getTimerTask(SessionTracker.this));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612110L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
