/*
 * Service-side download binder that forwards every status query and control call straight to a
 * DownloadManager2. It reports its own availability through FileDownloaderProxy.getRealImpl():
 * onStartCommand announces this binder as connected and onDestroy announces the disconnect.
 * Foreground start and stop calls go to the owning FileDownloadService, which is reached through a
 * weak reference.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class FileDownloadBinder extends RemoteDownloader.RemoteServiceStub implements ServiceCallbacks {
    /**
     * The weak reference keeps this binder from holding the service alive; once the service is
     * collected, the foreground calls do nothing.
     */
    private final WeakReference<FileDownloadService> serviceRef;
    /**
     * Each query and control method below delegates to this manager without adding logic of its
     * own.
     */
    private final DownloadManager2 downloadManager;

    public FileDownloadBinder(WeakReference<FileDownloadService> serviceRef, DownloadManager2 downloadManager) {
        this.serviceRef = serviceRef;
        this.downloadManager = downloadManager;
    }

    @Override
    public byte getStatus(int id) {
        return this.downloadManager.getStatus(id);
    }

    @Override
    public boolean checkDownloading(String url, String path) {
        return this.downloadManager.checkDownloading(url, path);
    }

    @Override
    public long getSoFarBytes(int id) {
        return this.downloadManager.getSoFarBytes(id);
    }

    @Override
    public boolean isIdle() {
        return this.downloadManager.isIdle();
    }

    @Override
    public void startDownload(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader headers, boolean isWifiRequired) {
        this.downloadManager.startDownload(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, headers, isWifiRequired);
    }

    @Override
    public void clearAllTasks() {
        this.downloadManager.clearAllTasks();
    }

    @Override
    public long getTotalBytes(int id) {
        return this.downloadManager.getTotalBytes(id);
    }

    @Override
    public boolean isDownloading(int id) {
        return this.downloadManager.isDownloading(id);
    }

    @Override
    public boolean isCompleted(int id) {
        return this.downloadManager.isCompleted(id);
    }

    @Override
    public void onDestroy() {
        // Tells the proxy's implementation that this binder is gone, so it stops using it.
        FileDownloaderProxy.getRealImpl().onDisconnected();
    }

    @Override
    public void onStartCommand(Intent intent, int id, int startId) {
        // Runs on every start command, so the proxy may be handed this same binder more than once.
        FileDownloaderProxy.getRealImpl().onConnected(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No IBinder is returned; the onConnected call in onStartCommand hands this object over
        // directly.
        return null;
    }

    @Override
    public boolean pause(int id) {
        return this.downloadManager.pause(id);
    }

    @Override
    public void registerCallback(FileDownloadCallback callback) {
    }

    @Override
    public void unregisterCallback(FileDownloadCallback callback) {
    }

    @Override
    public void pauseAllTasks() {
        this.downloadManager.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        // Promotes the notification on the live service only; a null or cleared reference skips
        // the call.
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().stopForeground(removeNotification);
        }
    }

    /**
     * Contract for being handed this binder on connect and told when it disconnects.
     */
    public interface ConnectionListener {
        void onConnected(FileDownloadBinder fileDownloadBinder);

        void onDisconnected();
    }
}
