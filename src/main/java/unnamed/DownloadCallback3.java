/*
 * Callback contract for a file download: start, progress as downloaded against total, the finished
 * file, or failure.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback3 {
    void onDownloadProgress(long downloaded, long total);

    void onDownloaded(File file);

    void onFailed(Throwable throwable);

    void onStart();
}
