/*
 * Lazily creates one shared main-looper Handler and checks whether an activity is present and not
 * finishing.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MainHandlerUtil {
    private static Handler mainHandler;

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
