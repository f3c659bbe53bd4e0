/*
 * Shows a notification through the shared service, binding first when not connected. The result is
 * true when it was shown at once, false when it was deferred to the bind callback.
 */
package unnamed;

import android.app.Notification;

public class NotificationHelper2 {

    //显示通知
    public boolean showNotification(final int id, final Notification notification) {
        if (ServiceHolder.getService().isConnected()) {
            ServiceHolder.getService().showNotification(id, notification);
            return true;
        } else {
            // 未连接时先绑定服务，绑定后再显示
            ServiceHolder.getService().bindService(new Runnable() {
                @Override
                public void run() {
                    ServiceHolder.getService().showNotification(id, notification);
                }
            });
            return false;
        }
    }
}
