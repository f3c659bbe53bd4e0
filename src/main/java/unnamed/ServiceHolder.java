package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

/** The app's entry to the file downloader library (on the class path): sets it up and hands out its facade. */
public final class ServiceHolder {
    private static final Service SERVICE = new Service();

    private ServiceHolder() {
    }

    public static void init(Context context) {
        FileDownloader.setup(context);
    }

    public static Service getService() {
        return SERVICE;
    }

    /** The library's facade under the names the app calls. */
    public static final class Service extends FileDownloader {
        public boolean isConnected() {
            return isServiceConnected();
        }

        public void showNotification(int id, Notification notification) {
            startForeground(id, notification);
        }
    }
}
