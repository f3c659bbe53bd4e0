package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.notification.DramaNotificationManagement;

/** Hands the drama source type to the notification manager's sound switch (the notification shown again with sound). */
public final class RetryChangeCallback implements Function1 {
    public final DramaNotificationManagement management;

    public RetryChangeCallback(DramaNotificationManagement dramaNotificationManagement) {
        this.management = dramaNotificationManagement;
    }

    @Override
    public final Object invoke(Object sourceType) {
        this.management.onSoundSwitch((Integer) sourceType);
        return null;
    }
}
