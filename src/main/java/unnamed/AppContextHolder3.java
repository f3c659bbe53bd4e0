/*
 * Process-wide singleton holding the application and the last update download request.
 * setLastDownload must run before retryDownload can resend it through TaskDispatcher.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** Application and current activity for the self-update parts; remembers the last update download for a retry. */
public final class AppContextHolder3 {

    private static final AppContextHolder3 INSTANCE = new AppContextHolder3();

    private Application application;
    private UpdateInfo lastInfo;
    private AdConfigInfo lastConfig;

    public static AppContextHolder3 getInstance() { return INSTANCE; }

    public void setApplication(Application app) { application = app; }

    /**
     * Returns null until setApplication has been called.
     */
    public Context getContext() { return application == null ? null : application.getApplicationContext(); }

    public Activity getCurrentActivity() { return ActivityTracker.getCurrentActivity(); }

    public void setLastDownload(UpdateInfo info, AdConfigInfo config) {
        lastInfo = info;
        lastConfig = config;
    }

    /**
     * Does nothing unless both values were stored. The stored pair is kept after use, so each call
     * resends the same download.
     */
    public void retryDownload() {
        if (lastInfo != null && lastConfig != null) TaskDispatcher.getInstance().runTaskWithData(lastInfo, lastConfig);
    }
}
