package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationInvoker implements Consumer2 {
    public final DramaNotificationManagement management;

    public NotificationInvoker(DramaNotificationManagement dramaNotificationManagement) {
        this.management = dramaNotificationManagement;
    }

    @Override
    public final Object invoke(Object obj) {
        this.management.onSilentSwitch((Integer) obj);
        return null;
    }
}
