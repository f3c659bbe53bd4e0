package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

/** After a click on the app's notification: closes the notification shade (the system does it itself from Android 12). */
public class NotificationClickHelper {
    public static void handleClick(Application application) {
        if (application != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            application.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }
}
