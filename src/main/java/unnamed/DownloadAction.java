package unnamed;

import com.liulishuo.filedownloader.notification.BaseNotificationItem;

/** What a task shows while it downloads (the library's notification item); {@link #discard()} takes it away. */
public abstract class DownloadAction extends BaseNotificationItem {

    public DownloadAction(int id, String title, String desc) {
        super(id, title, desc);
    }

    public void discard() {
        cancel();
    }
}
