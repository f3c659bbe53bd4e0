/*
 * Forwards each download call to the FileDownloadBinder received in onConnected, and to
 * LocalDownloader's static methods while no binder is held. bindServiceAndRun starts the shared
 * main-process download service and queues a runnable, which onConnected runs once the binder
 * arrives. onDisconnected and unbindService drop the binder, so later calls fall back to
 * LocalDownloader again. unbindService needs a context set earlier by init or a bind call.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.ArrayList;
import java.util.List;

/** Runs the download calls on the service binder of this process once the service hands it over; LocalDownloader answers before. */
public class DirectDownloader implements FileDownloadApi, FileDownloadBinder.ConnectionListener {
    /**
     * Runnables waiting for the binder; a plain list with no locking.
     */
    private final List<Runnable> connectedRunnables = new ArrayList<>();
    private FileDownloadBinder handler;
    private Context context;

    @Override
    public void onConnected(FileDownloadBinder binder) {
        this.handler = binder;
        // The list is copied and cleared before running, so a runnable that calls
        // bindServiceAndRun again is queued for the next connection instead of changing the list
        // being iterated.
        final List<Runnable> runnables = new ArrayList<>(connectedRunnables);
        connectedRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    @Override
    public void onDisconnected() {
        this.handler = null;
    }

    @Override
    public void init(Context app) {
        this.context = app;
    }

    @Override
    public boolean isTargetEqual(String url, String path) {
        return handler == null ? LocalDownloader.isFileDownloaded(url, path) : handler.checkDownloading(url, path);
    }

    @Override
    public byte getStatus(int id) {
        return handler == null ? LocalDownloader.getStatus(id) : handler.getStatus(id);
    }

    @Override
    public boolean isAnyTaskRunning() {
        // Defined as the opposite of isIdle, so it follows the same fallback to LocalDownloader.
        return !isIdle();
    }

    @Override
    public long getSoFarBytes(int id) {
        return handler == null ? LocalDownloader.getDownloadedBytes(id) : handler.getSoFarBytes(id);
    }

    @Override
    public boolean isConnected() {
        return handler != null;
    }

    @Override
    public boolean isIdle() {
        return handler == null ? LocalDownloader.isIdle() : handler.isIdle();
    }

    @Override
    public boolean startDownload(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) {
        if (handler == null) {
            // Without a binder, only url, path and pathAsDirectory are passed on; the progress,
            // retry, header and Wi-Fi arguments have no effect on this path.
            return LocalDownloader.startDownload(url, path, pathAsDirectory);
        }
        handler.startDownload(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, header, isWifiRequired);
        // Reports true once the call is handed to the binder, whatever the binder does with it.
        return true;
    }

    @Override
    public void bindService(Context context) {
        bindServiceAndRun(context, null);
    }

    @Override
    public void unbindService() {
        // The binder is cleared before the service stops, so calls made right after fall back to
        // LocalDownloader at once.
        handler = null;
        context.stopService(new Intent(context, FileDownloadService.SharedMainProcessService.class));
    }

    @Override
    public void bindServiceAndRun(Context context, Runnable runnable) {
        // A runnable equal to one already queued is not added again, so it runs only once per
        // connection.
        if (runnable != null && !connectedRunnables.contains(runnable)) {
            connectedRunnables.add(runnable);
        }
        this.context = context;
        // Only starts the service; the binder arrives later through onConnected.
        context.startService(new Intent(context, FileDownloadService.SharedMainProcessService.class));
    }

    @Override
    public long getTotalBytes(int id) {
        return handler == null ? LocalDownloader.getTotalBytes(id) : handler.getTotalBytes(id);
    }

    @Override
    public boolean isDownloading(int id) {
        return handler == null ? LocalDownloader.isTaskRunning(id) : handler.isDownloading(id);
    }

    @Override
    public boolean isCompleted(int id) {
        return handler == null ? LocalDownloader.isTaskCompleted(id) : handler.isCompleted(id);
    }

    @Override
    public boolean pause(int id) {
        return handler == null ? LocalDownloader.pause(id) : handler.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        if (handler == null) {
            LocalDownloader.pauseAllTasks();
        } else {
            handler.pauseAllTasks();
        }
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (handler == null) {
            LocalDownloader.startForeground(id, notification);
        } else {
            handler.startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (handler == null) {
            LocalDownloader.stopForeground(removeNotification);
        } else {
            handler.stopForeground(removeNotification);
        }
    }
}
