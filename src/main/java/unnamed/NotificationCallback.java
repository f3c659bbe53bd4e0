/*
 * Kotlin Function1 adapter that forwards an Integer argument to onVibrateSwitch on the held
 * DramaNotificationManagement and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationCallback implements Function1 {
    public final DramaNotificationManagement drama;

    public NotificationCallback(DramaNotificationManagement management) {
        this.drama = management;
    }

    @Override
    public final Object invoke(Object param) {
        // The argument must be an Integer (null passes the cast); other types throw
        // ClassCastException.
        this.drama.onVibrateSwitch((Integer) param);
        return null;
    }
}
