package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationInvoker implements Function1 {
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
