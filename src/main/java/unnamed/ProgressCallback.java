package unnamed;

/**
 * Callback interface for progress updates
 */
public interface ProgressCallback {
    void onProgress(long progress);
}
