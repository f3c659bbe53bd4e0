/*
 * Stateless shared Function1 that passes an Integer result to
 * DramaNotificationManagement.onCancelResult and returns null; a non-Integer argument throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationIdCallback implements Function1 {
    public static final NotificationIdCallback INSTANCE = new NotificationIdCallback();

    @Override
    public final Object invoke(Object o) {
        DramaNotificationManagement.onCancelResult((Integer) o);
        return null;
    }
}
