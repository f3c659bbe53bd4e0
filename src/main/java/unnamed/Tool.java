package unnamed;

/** Snapshot for the logs: update() takes the process's current memory use into plog. */
public final class Tool {
    public static String plog = "";

    public static void update() {
        Runtime runtime = Runtime.getRuntime();
        plog = (runtime.totalMemory() - runtime.freeMemory()) / 1024 + "/" + runtime.maxMemory() / 1024;
    }
}
