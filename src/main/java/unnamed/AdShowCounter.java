package unnamed;

/** Counts the pauses of ad positions and keeps the time of the last one. */
public class AdShowCounter {
    private static int count;
    private static long lastTime;

    public static synchronized void record(long time) {
        count++;
        lastTime = time;
    }
}
