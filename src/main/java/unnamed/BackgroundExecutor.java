package unnamed;

/** Static face of {@link BackgroundExecutor2}: work goes to its single background thread, UI work to the main looper. */
public final class BackgroundExecutor {

    public static BackgroundExecutor2 getInstance() { return BackgroundExecutor2.getInstance(); }

    public static void execute(Runnable r) { BackgroundExecutor2.post(r); }

    public static void execute(Runnable r, boolean flag) { BackgroundExecutor2.post(r); }

    public static void runOnMainThread(Runnable r) { ThreadUtils3.postToMainThread(r, false); }

    public static void runOnUi(Runnable r) { ThreadUtils3.postToMainThread(r, false); }

    public static void runDelayed(Runnable r, long delayMillis) { ThreadUtils3.postMainDelayed(r, delayMillis); }

    public static void postDelayed(Runnable r, long delayMillis) { ThreadUtils3.postMainDelayed(r, delayMillis); }
}
