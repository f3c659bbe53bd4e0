/*
 * Adapts the file downloader library's service guard to the app's FileDownloadApi by renaming
 * calls. Download start, state and byte counts go straight to the guard's methods, while the
 * thread count and per-task clearing go to LocalDownloader. The context saved by init or either
 * bind call is the one unbind later releases.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.IInterface;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.BaseFileServiceUIGuard;

/** Binds the download service and keeps its interface and callback (the library's guard), under the app side's call names. */
public abstract class ServiceConnector<CALLBACK extends Binder, INTERFACE extends IInterface> extends BaseFileServiceUIGuard<CALLBACK, INTERFACE> implements FileDownloadApi {
    /**
     * Last context given to init, bindService or bindServiceAndRun; unbindService uses it, so it
     * is null if unbind comes before any of those.
     */
    private Context context;

    /**
     * The service class goes to the guard, which binds to it.
     */
    protected ServiceConnector(Class<?> serviceClass) {
        super(serviceClass);
    }

    @Override
    public boolean start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) {
        // Passes all nine arguments through in the same order; the result is the guard's own.
        return startDownload(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, header, isWifiRequired);
    }

    @Override
    public boolean isDownloading(String url, String path) {
        return isTargetEqual(url, path);
    }

    @Override
    public long getSofar(int id) {
        return getSoFarBytes(id);
    }

    @Override
    public long getTotal(int id) {
        return getTotalBytes(id);
    }

    // The app's service calls carry no thread count and no single task's data: these answer as while not connected.
    @Override
    public boolean setMaxNetworkThreadCount(int count) {
        return LocalDownloader.setMaxNetworkThreadCount(count);
    }

    @Override
    public boolean clearTaskData(int id) {
        return LocalDownloader.clearTaskData(id);
    }

    @Override
    public void init(Context app) {
        // Only stores the context; no binding happens until bindService or bindServiceAndRun.
        this.context = app;
    }

    @Override
    public boolean isAnyTaskRunning() {
        // Running means "not idle" as the guard reports it.
        return !isIdle();
    }

    @Override
    public void bindService(Context context) {
        this.context = context;
        // Context is saved before binding so a later unbind can release the same one.
        bindStartByContext(context);
    }

    @Override
    public void unbindService() {
        unbindByContext(context);
    }

    @Override
    public void bindServiceAndRun(Context context, Runnable runnable) {
        this.context = context;
        // Same as bindService, but the runnable goes to the guard's bind with the context.
        bindStartByContext(context, runnable);
    }
}
