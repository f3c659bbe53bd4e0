package unnamed;

/** Runs the work held back until the SDK's start (StartupQueue). */
public final class StartupTask {
    public static void run() {
        StartupQueue.getInstance().flush();
    }
}
