package unnamed;

import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;

/** Keeps the {@link DownloadAction} of each task by its id: the library's notification helper under the names {@link TaskDownloadListener} calls. */
public class DownloadActionHelper extends FileDownloadNotificationHelper<DownloadAction> {

    public void setItemStatus(int id, int status) {
        showIndeterminate(id, status);
    }

    public DownloadAction removeItem(int id) {
        return remove(id);
    }

    public void addItem(DownloadAction action) {
        add(action);
    }

    public void updateItem(int id, int soFarBytes, int totalBytes) {
        showProgress(id, soFarBytes, totalBytes);
    }
}
