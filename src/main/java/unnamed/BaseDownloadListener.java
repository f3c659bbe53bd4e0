package unnamed;

/**
 * Listener of a {@link DownloadTask}'s events. Its subclasses name the events in three ways (the adapter's,
 * the task listener's and the large-file listener's), so each name is an empty hook here that they override.
 */
public abstract class BaseDownloadListener {

    public BaseDownloadListener() {
    }

    /** The callback index is not used any more. */
    public BaseDownloadListener(int callbackIndex) {
    }

    public void onPending(DownloadTask task) {}

    public void onStart(DownloadTask task) {}

    public void onCancel(DownloadTask task) {}

    public void onProgress(DownloadTask task, int soFarBytes, int totalBytes) {}

    public void onSuccess(DownloadTask task, int soFarBytes, int totalBytes) {}

    public void onRetry(DownloadTask task, int soFarBytes, int totalBytes) {}

    public void onError(DownloadTask task, Throwable e) {}

    public void onTaskBegin(DownloadTask task) {}

    public void onTaskPending(DownloadTask task) {}

    public void onTaskPaused(DownloadTask task) {}

    public void onTaskCompleted(DownloadTask task) {}

    public void onTaskStarted(DownloadTask task, int soFarBytes, int totalBytes) {}

    public void onTaskConnected(DownloadTask task, int soFarBytes, int totalBytes) {}

    public void onTaskProgress(DownloadTask task, int soFarBytes, int totalBytes) {}

    public void onTaskRetry(DownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {}

    public void onTaskError(DownloadTask task, Throwable e) {}

    public void onTaskStartInt(DownloadTask task, int soFarBytes, int totalBytes) {}

    public void onTaskFinishInt(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {}

    public void onTaskProgressInt(DownloadTask task, int soFarBytes, int totalBytes) {}

    public void onTaskEndInt(DownloadTask task, int soFarBytes, int totalBytes) {}

    public void onTaskErrorInt(DownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {}
}
