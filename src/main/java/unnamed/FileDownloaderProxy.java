/*
 * Single process-wide entry point for downloads that forwards every FileDownloadApi call to one
 * backing implementation. The implementation is chosen once from GlobalConfig's useNewDownloader
 * flag, when the holder class is first initialized by getInstance. A true flag selects
 * DirectDownloader and a false one selects SeparateProcessDownloader. Changing the flag afterwards
 * does not affect the instance already built, so the config must be set before the first call.
 * getRealImpl exposes the implementation as a connection listener only in the direct case.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloaderProxy implements FileDownloadApi {

    private final FileDownloadApi impl;

    private FileDownloaderProxy() {
        // GlobalConfig.getInstance() is read here, so it must be ready before the first call to
        // getInstance.
        this.impl = GlobalConfig.getInstance().useNewDownloader ? new DirectDownloader() : new SeparateProcessDownloader();
    }

    /**
     * Holder idiom: INSTANCE is created lazily and thread-safely by JVM class initialization when
     * ProxyHolder is first touched.
     */
    public static final class ProxyHolder {

        private static final FileDownloaderProxy INSTANCE = new FileDownloaderProxy();

        private ProxyHolder() {
        }

        public static FileDownloaderProxy getInstance() {
            return INSTANCE;
        }
    }

    public static FileDownloaderProxy getInstance() {
        return ProxyHolder.getInstance();
    }

    /**
     * Returns null when the separate-process downloader is in use, so callers must null-check the
     * result before using it.
     */
    public static FileDownloadBinder.ConnectionListener getRealImpl() {
        if ((getInstance().impl instanceof DirectDownloader)) {
            return ((FileDownloadBinder.ConnectionListener) getInstance().impl);
        }

        return null;
    }

    @Override
    public void init(Context app) {
        impl.init(app);
    }

    @Override
    public boolean isTargetEqual(String targetFilePath, String originFilePath) {
        return impl.isTargetEqual(targetFilePath, originFilePath);
    }

    @Override
    public byte getStatus(int id) {
        return impl.getStatus(id);
    }

    @Override
    public boolean isAnyTaskRunning() {

        return impl.isAnyTaskRunning();
    }

    @Override
    public long getSoFarBytes(int id) {
        return impl.getSoFarBytes(id);
    }

    @Override
    public boolean isConnected() {
        return impl.isConnected();
    }

    @Override
    public boolean isIdle() {
        return impl.isIdle();
    }

    /**
     * All arguments pass through unchanged; their meaning and validation belong to the chosen
     * implementation.
     */
    @Override
    public boolean startDownload(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int callbackProgressIgnoreBytes, boolean autoRetry, FileDownloadHeader headers, boolean ifHasPassword) {
        return impl.startDownload(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, callbackProgressIgnoreBytes, autoRetry, headers, ifHasPassword);
    }

    @Override
    public void bindService(Context context) {
        impl.bindService(context);
    }

    @Override
    public void unbindService() {
        impl.unbindService();
    }

    @Override
    public void bindServiceAndRun(Context ctx, Runnable r) {
        impl.bindServiceAndRun(ctx, r);
    }

    @Override
    public long getTotalBytes(int id) {
        return impl.getTotalBytes(id);
    }

    @Override
    public boolean isDownloading(int id) {

        return impl.isDownloading(id);
    }

    @Override
    public boolean isCompleted(int id) {
        return impl.isCompleted(id);
    }

    @Override
    public boolean pause(int id) {
        return impl.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        impl.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {

        impl.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        impl.stopForeground(removeNotification);
    }
}
