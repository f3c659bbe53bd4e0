/*
 * Callbacks receiving a file path, error message, progress and completion.
 */
package unnamed;

public interface DownloadListener {
    void onSuccess(String filePath);
    void onError(String errorMessage);
    void onProgress(int progress);
    void onComplete();
}
