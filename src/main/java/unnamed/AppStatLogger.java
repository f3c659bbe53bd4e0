package unnamed;

/** Counts the preload-config fetches and keeps the time of the last one. */
public class AppStatLogger {
    private static int count;
    private static long lastTime;

    public static synchronized void record() {
        count++;
        lastTime = System.currentTimeMillis();
    }
}
