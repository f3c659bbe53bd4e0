package unnamed;

/** Where a heap dump is written and read back for upload; set by whoever knows the app's dump folder. */
public final class HeapPaths {
    public static String heapDumpPath;
}
