package unnamed;

import android.app.ActivityManager;

/** Whether the app is in the foreground, and since when it is in its current state. */
public class ForegroundState {
    public volatile boolean isForeground;
    private long changedAt;

    public void onEnterForeground() {
        changedAt = System.currentTimeMillis();
    }

    public void onEnterBackground() {
        changedAt = System.currentTimeMillis();
    }

    /** Before any switch was told, takes the state from the process importance. */
    public void update() {
        if (changedAt == 0) {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            isForeground = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
    }
}
