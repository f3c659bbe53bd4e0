package unnamed;

/** Tells the app's foreground monitor when the app comes to the foreground or goes to the background. */
public final class RefreshManager {
    private static final RefreshManager INSTANCE = new RefreshManager();

    public static RefreshManager getInstance() { return INSTANCE; }

    public void onForeground() { ForegroundMonitor.getInstance().setForeground(true); }

    public void onBackground() { ForegroundMonitor.getInstance().setForeground(false); }
}
