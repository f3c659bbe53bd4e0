package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationIdCallback implements Callback4 {
    public static final NotificationIdCallback INSTANCE = new NotificationIdCallback();

    @Override
    public final Object invoke(Object o) {
        DramaNotificationManagement.onCancelResult((Integer) o);
        return null;
    }
}
