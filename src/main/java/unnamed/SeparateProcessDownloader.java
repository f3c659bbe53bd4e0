/*
 * Sends download operations to FileDownloadService's separate-process service while it is
 * connected, and to the static LocalDownloader methods otherwise. The ServiceConnector superclass
 * receives the service class, and this class supplies the callback, its registration and the
 * binder conversion. Each operation checks isConnected() on every call, so a call made while the
 * service is not connected is handled locally. A remote failure is caught, its stack trace is
 * printed, and a fixed default is returned instead of the exception.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

/**
 * Forwards download calls to the separate process service, or to the local downloader while it is not connected.
 */
public class SeparateProcessDownloader extends ServiceConnector<SeparateProcessDownloader.SeparateProcessCallback, RemoteDownloader> {

	/**
	 * Names the separate-process service class for the superclass to connect to.
	 */
	public SeparateProcessDownloader() {
		super(FileDownloadService.SeparateProcessService.class);
	}

	@Override
	public SeparateProcessCallback createCallback() {
		// Supplies the callback object that registerCallback and unregisterCallback below pass to
		// the remote downloader.
		return new SeparateProcessCallback();
	}

	@Override
	public void registerCallback(RemoteDownloader downloader, SeparateProcessCallback callback) throws RemoteException {
		downloader.registerCallback(callback);
	}

	@Override
	public void unregisterCallback(RemoteDownloader downloader, SeparateProcessCallback callback) throws RemoteException {
		downloader.unregisterCallback(callback);
	}

	@Override
	public RemoteDownloader asInterface(IBinder service) {
		// Turns the raw binder into the RemoteDownloader proxy through its stub.
		return RemoteDownloader.RemoteServiceStub.asInterface(service);
	}

	@Override
	public boolean isIdle() {
		if (!this.isConnected()) {
			return LocalDownloader.isIdle();
		} else {
			try {
				return this.getService().isIdle();
			} catch (RemoteException e) {
				e.printStackTrace();
				// A failed remote call reports idle, unlike the boolean task queries below, which
				// return false on failure.
				return true;
			}
		}
	}

	@Override
	public boolean startDownload(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinInterval,
								 int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) {
		if (!this.isConnected()) {
			// Only url, path and pathAsDirectory reach the local downloader; the progress, retry,
			// force, header and Wi-Fi options take effect only through the connected service.
			return LocalDownloader.startDownload(url, path, pathAsDirectory);
		} else {
			try {
				this.getService().startDownload(
						url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinInterval, autoRetryTimes, forceReDownload, header, isWifiRequired
				);
				// The remote call returns nothing, so true here means only that no RemoteException
				// was thrown.
				return true;
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public boolean isDownloading(int downloadId) {
		if (!this.isConnected()) {
			return LocalDownloader.isTaskRunning(downloadId);
		} else {
			try {
				return this.getService().isDownloading(downloadId);
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public boolean pause(int downloadId) {
		if (!this.isConnected()) {
			return LocalDownloader.pause(downloadId);
		} else {
			try {
				return this.getService().pause(downloadId);
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public void pauseAllTasks() {
		if (!this.isConnected()) {
			LocalDownloader.pauseAllTasks();
			return;
		}
		try {
			this.getService().pauseAllTasks();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isCompleted(int downloadId) {
		if (!this.isConnected()) {
			return LocalDownloader.isTaskCompleted(downloadId);
		} else {
			try {
				return this.getService().isCompleted(downloadId);
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public long getTotalBytes(int downloadId) {
		if (!this.isConnected()) {
			return LocalDownloader.getTotalBytes(downloadId);
		} else {
			try {
				return this.getService().getTotalBytes(downloadId);
			} catch (RemoteException e) {
				e.printStackTrace();
				// A byte count falls back to 0 on remote failure, as getSoFarBytes does below.
				return 0L;
			}
		}
	}

	@Override
	public long getSoFarBytes(int downloadId) {
		if (!this.isConnected()) {
			return LocalDownloader.getDownloadedBytes(downloadId);
		} else {
			try {
				return this.getService().getSoFarBytes(downloadId);
			} catch (RemoteException e) {
				e.printStackTrace();
				return 0L;
			}
		}
	}

	@Override
	public byte getStatus(int downloadId) {
		if (!this.isConnected()) {
			return LocalDownloader.getStatus(downloadId);
		} else {
			try {
				return this.getService().getStatus(downloadId);
			} catch (RemoteException e) {
				e.printStackTrace();
				// Status 0 is returned when the remote query fails.
				return 0;
			}
		}
	}

	@Override
	public boolean isTargetEqual(String url, String path) {
		if (!this.isConnected()) {
			// When not connected this asks LocalDownloader.isFileDownloaded; when connected it
			// asks the service's checkDownloading with the same url and path.
			return LocalDownloader.isFileDownloaded(url, path);
		} else {
			try {
				return this.getService().checkDownloading(url, path);
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public void clearAllTaskData() {
		if (!this.isConnected()) {
			LocalDownloader.clearAllTasks();
			return;
		}
		try {
			this.getService().clearAllTasks();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void startForeground(int downloadId, Notification notification) {
		if (!this.isConnected()) {
			LocalDownloader.startForeground(downloadId, notification);
			return;
		}

		try {
			this.getService().startForeground(downloadId, notification);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void stopForeground(boolean removeNotification) {
		if (!this.isConnected()) {
			LocalDownloader.stopForeground(removeNotification);
			return;
		}

		try {
			this.getService().stopForeground(removeNotification);
		} catch (RemoteException e) {
			e.printStackTrace();
		} finally {
			// runServiceForeground is cleared in finally, so it resets even when the remote call
			// throws; the disconnected branch returns earlier and leaves it unchanged.
			this.runServiceForeground = false;
		}

	}

	public static class SeparateProcessCallback extends FileDownloadCallback.Stub {
		public SeparateProcessCallback() {
		}

		@Override
		public void notifySnapshot(MessageSnapshot snapshot) throws RemoteException {
			// Each snapshot the service sends through this callback is passed unchanged to the
			// FileDownloadDispatcher singleton.
			FileDownloadDispatcher.getInstance().dispatch(snapshot);
		}
	}

}
