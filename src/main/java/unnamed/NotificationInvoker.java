/*
 * Kotlin one-argument function object that casts its argument to Integer and passes it to
 * onSilentSwitch of the held DramaNotificationManagement. It always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationInvoker implements Function1 {
    public final DramaNotificationManagement management;

    public NotificationInvoker(DramaNotificationManagement dramaNotificationManagement) {
        this.management = dramaNotificationManagement;
    }

    @Override
    public final Object invoke(Object status) {
        // A non-Integer argument throws ClassCastException.
        this.management.onSilentSwitch((Integer) status);
        return null;
    }
}
