/*
 * Callers refer to tasks by an int id, while isTargetEqual matches a task by its URL and path.
 * startDownload takes every task option in one call: the number of progress callbacks and the
 * minimum interval between them, auto-retries, forced re-download, headers and the Wi-Fi
 * requirement. bindServiceAndRun takes a Runnable together with the context to bind. The
 * foreground pair lets the service show a notification and later remove it.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/** The download service's calls as the app side makes them, whichever way the service runs. */
public interface FileDownloadApi {
    void init(Context app);

    boolean isTargetEqual(String url, String path);

    byte getStatus(int id);

    boolean isAnyTaskRunning();

    long getSoFarBytes(int id);

    boolean isConnected();

    boolean isIdle();

    boolean startDownload(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired);

    void bindService(Context context);

    void unbindService();

    void bindServiceAndRun(Context context, Runnable runnable);

    long getTotalBytes(int id);

    boolean isDownloading(int id);

    boolean isCompleted(int id);

    boolean pause(int id);

    void pauseAllTasks();

    void startForeground(int id, Notification notification);

    void stopForeground(boolean removeNotification);
}
