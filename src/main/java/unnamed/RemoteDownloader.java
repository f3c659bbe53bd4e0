/*
 * Binder contract of the download service, plus a stub whose asInterface turns an IBinder into it.
 * A binder that already implements the interface is returned as is. Any other binder is wrapped as
 * the FileDownloader library's IFileDownloadIPCService, and an anonymous adapter forwards each
 * call to it. Some calls are renamed, and isDownloading and isCompleted are derived from the
 * status byte.
 */
package unnamed;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

/** The download service's binder calls; asInterface reaches the library's download service through its own binder. */
public interface RemoteDownloader extends IInterface {
    void registerCallback(FileDownloadCallback callback) throws RemoteException;

    void unregisterCallback(FileDownloadCallback callback) throws RemoteException;

    boolean checkDownloading(String url, String path) throws RemoteException;

    void startDownload(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) throws RemoteException;

    boolean pause(int id) throws RemoteException;

    void pauseAllTasks() throws RemoteException;

    long getSoFarBytes(int id) throws RemoteException;

    long getTotalBytes(int id) throws RemoteException;

    byte getStatus(int id) throws RemoteException;

    boolean isIdle() throws RemoteException;

    boolean isDownloading(int id) throws RemoteException;

    boolean isCompleted(int id) throws RemoteException;

    void startForeground(int id, Notification notification) throws RemoteException;

    void stopForeground(boolean removeNotification) throws RemoteException;

    void clearAllTasks() throws RemoteException;

    /**
     * Abstract Binder base for a local implementation: subclasses supply the calls, and the binder
     * is the object itself.
     */
    abstract class RemoteServiceStub extends Binder implements RemoteDownloader {
        @Override
        public IBinder asBinder() {
            // The stub is its own binder, which lets asInterface hand it back without wrapping.
            return this;
        }

        public static RemoteDownloader asInterface(IBinder binder) {
            if (binder == null) {
                // No binder yields no interface, so callers must check for null.
                return null;
            }
            // A binder that already is a RemoteDownloader, such as a RemoteServiceStub subclass,
            // is used directly, with no adapter.
            if (binder instanceof RemoteDownloader) {
                return (RemoteDownloader) binder;
            }
            // Stub.asInterface answers the local service object when the binder is one, or else a
            // proxy that marshals each call across processes.
            final IFileDownloadIPCService service = IFileDownloadIPCService.Stub.asInterface(binder);
            // Each method below forwards one call to the service. A remote process that has died
            // surfaces as a RemoteException from the proxy.
            return new RemoteDownloader() {
                @Override
                public IBinder asBinder() {
                    // Answers the library service's binder, so passing this wrapper on reaches the
                    // same service object.
                    return service.asBinder();
                }

                @Override
                public void registerCallback(FileDownloadCallback callback) throws RemoteException {
                    // The callback's own binder is viewed as the library's callback type.
                    // unregisterCallback does the same, so both calls hand the service the same
                    // binder.
                    service.registerCallback(IFileDownloadIPCCallback.Stub.asInterface(callback.asBinder()));
                }

                @Override
                public void unregisterCallback(FileDownloadCallback callback) throws RemoteException {
                    service.unregisterCallback(IFileDownloadIPCCallback.Stub.asInterface(callback.asBinder()));
                }

                @Override
                public boolean checkDownloading(String url, String path) throws RemoteException {
                    return service.checkDownloading(url, path);
                }

                @Override
                public void startDownload(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) throws RemoteException {
                    // The arguments pass in the same order to the library's start.
                    service.start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, header, isWifiRequired);
                }

                @Override
                public boolean pause(int id) throws RemoteException {
                    return service.pause(id);
                }

                @Override
                public void pauseAllTasks() throws RemoteException {
                    service.pauseAllTasks();
                }

                @Override
                public long getSoFarBytes(int id) throws RemoteException {
                    // The library's names for downloaded and total bytes are getSofar and
                    // getTotal.
                    return service.getSofar(id);
                }

                @Override
                public long getTotalBytes(int id) throws RemoteException {
                    return service.getTotal(id);
                }

                @Override
                public byte getStatus(int id) throws RemoteException {
                    return service.getStatus(id);
                }

                @Override
                public boolean isIdle() throws RemoteException {
                    return service.isIdle();
                }

                @Override
                public boolean isDownloading(int id) throws RemoteException {
                    // True for each status that FileDownloadStatus.isIng counts as in progress.
                    return FileDownloadStatus.isIng(service.getStatus(id));
                }

                @Override
                public boolean isCompleted(int id) throws RemoteException {
                    // Only the completed status counts, so an error or paused status gives false.
                    return service.getStatus(id) == FileDownloadStatus.completed;
                }

                @Override
                public void startForeground(int id, Notification notification) throws RemoteException {
                    service.startForeground(id, notification);
                }

                @Override
                public void stopForeground(boolean removeNotification) throws RemoteException {
                    service.stopForeground(removeNotification);
                }

                @Override
                public void clearAllTasks() throws RemoteException {
                    // Forwards to the library's clearAllTaskData.
                    service.clearAllTaskData();
                }
            };
        }
    }
}
