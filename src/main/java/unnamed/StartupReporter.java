package unnamed;

/** Reports the SDK's start (the app-launch event) once the start's background work ran. */
public final class StartupReporter {
    public static void report() {
        StatsTracker2.getInstance(AppContextProvider.getApplication()).reportAppLaunch();
    }
}
