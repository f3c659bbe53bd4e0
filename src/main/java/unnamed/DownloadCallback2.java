/*
 * Download callback contract: completion, errors with a retry decision, warnings and progress
 * reports.
 */
package unnamed;

public interface DownloadCallback2 {
    void onCompleted();

    void onError(Exception e);

    boolean shouldRetry(Exception e);

    void onWarn(Exception e);

    void onProgress(long progress);

    void onProgressUpdate(DownloadInfo info, long current, long total);
}
