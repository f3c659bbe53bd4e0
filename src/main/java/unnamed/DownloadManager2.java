/*
 * Most operations address a task by its int id, while checkDownloading matches a task by url and
 * path instead. startDownload returns nothing, so its outcome is known only through getStatus and
 * the other id queries.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/** The service side's download manager that FileDownloadBinder hands its calls to. */
public interface DownloadManager2 {
    byte getStatus(int id);

    boolean checkDownloading(String url, String path);

    long getSoFarBytes(int id);

    boolean isIdle();

    void startDownload(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired);

    void clearAllTasks();

    long getTotalBytes(int id);

    boolean isDownloading(int id);

    boolean isCompleted(int id);

    boolean pause(int id);

    void pauseAllTasks();
}
