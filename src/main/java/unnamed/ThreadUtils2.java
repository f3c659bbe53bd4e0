package unnamed;

import android.os.Looper;

/**
 * The forms of {@link ThreadUtils3} its callers use under this name. Nearly all of them hand callbacks
 * and view work to the main looper (the boolean form is ThreadUtils3.postToMainThread's "isFirst");
 * runInBackground, runInWorkThread and runOnExecutor run on the pool of TaskExecutor, schedule on the background
 * handler thread.
 */
public class ThreadUtils2 extends ThreadUtils3 {

    public static void execute(Runnable r) { postToMainThread(r, false); }

    public static void execute(Runnable r, boolean isFirst) { postToMainThread(r, isFirst); }

    public static void executeWithFlag(Runnable r, boolean isFirst) { postToMainThread(r, isFirst); }

    public static void runInBackground(Runnable r, boolean isFirst) { runOffMainThread(r, isFirst); }

    public static void runInWorkThread(Runnable r, boolean isFirst) { runOffMainThread(r, isFirst); }

    /** The worker-thread form of postToMainThread: runs at once on a worker unless isFirst, else on the pool. */
    private static void runOffMainThread(Runnable r, boolean isFirst) {
        if (!isFirst && Looper.myLooper() != Looper.getMainLooper()) r.run(); else ThreadUtils3.execute(r);
    }

    public static void post(Runnable r) { runOnMainThread(r); }

    public static void runOnMain(Runnable r) { postToMainThread(r, false); }

    public static void runInUiThread(Runnable r) { postToMainThread(r, false); }

    public static void runInUIThread(Runnable r) { postToMainThread(r, false); }

    public static void runOnUiThread(Runnable r) { postToMainThread(r, false); }

    public static void makeSureInUIThread(Runnable r) { postToMainThread(r, false); }

    public static void runDelayed(Runnable r, long delayMillis) { postMainDelayed(r, delayMillis); }

    public static void postDelayed(Runnable r, long delayMillis) { postMainDelayed(r, delayMillis); }

    public static void executeDelayed(Runnable r, long delayMillis) { postMainDelayed(r, delayMillis); }

    public static void runInUiThreadDelayed(Runnable r, long delayMillis) { postMainDelayed(r, delayMillis); }

    public static void runOnUiThreadDelay(Runnable r, long delayMillis) { postMainDelayed(r, delayMillis); }

    public static void runOnUiThreadDelayed(Runnable r, long delayMillis) { postMainDelayed(r, delayMillis); }

    public static void cancel(Runnable r) { removeMainCallbacks(r); }

    public static void cancelTask(Runnable r) { removeMainCallbacks(r); }

    public static void removeCallbacks(Runnable r) { removeMainCallbacks(r); }

    public static void removeFromUiThread(Runnable r) { removeMainCallbacks(r); }

    public static void runOnExecutor(Runnable r) { ThreadUtils3.execute(r); }

    public static void schedule(Runnable r, long delayMillis) { postBackgroundDelayed(r, delayMillis); }

    public static void cancelScheduled(Runnable r) { removeBackgroundCallbacks(r); }
}
