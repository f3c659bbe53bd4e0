/*
 * Cancels every notification this app has posted, through the system NotificationManager.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** Removes the notifications the app has shown. */
public final class NotificationCleaner {

    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can answer null; then nothing is cancelled.
        if (manager != null) manager.cancelAll();
    }
}
