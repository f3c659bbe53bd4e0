package unnamed;

import android.app.Application;

import com.alibaba.fastjson.JSON;

/**
 * The app's self-update: checks the build config's update URL (AppConfig2) once the main page opens, reads the answer
 * as an UpdateInfo, and checks again after the sync interval whenever a check or a download ends without an install.
 */
public class UpdateDaemon extends DaemonUpdater {

    /** Starts the check once per process; the daemon is the update's check and download callback. */
    public static void start(Application app) {
        UpdateConfig2 config = UpdateConfig2.getInstance();
        if (config.getUpdateCallback() != null) {
            return;
        }
        UpdateDaemon daemon = new UpdateDaemon();
        config.setCheckUrl(new AppConfig2(app).getUpdateUrl())
                .setUpdateParser(new AbstractConfigLoader() {
                    @Override
                    public UpdateInfo load(String answer) {
                        return JSON.parseObject(answer, UpdateInfo.class);
                    }
                })
                .setFileProvider(new UpdateNotifier())
                .setUpdateCallback(daemon)
                .setExceptionHandler(daemon);
        AdConfigInfo update = new AdConfigInfo(config);
        daemon.attach(update, DownloadConfig.SYNC_INTERVAL_MILLIS / 1000);
        update.requestUpdate(daemon.intervalSeconds);
    }

    /** No newer version. */
    @Override
    public void onShow() {
        scheduleRestart();
    }

    /** The check failed. */
    @Override
    public void onError(Throwable e) {
        scheduleRestart();
    }

    /** The offer was dismissed. */
    @Override
    public void onClick() {
        scheduleRestart();
    }

    /** The offered version was ignored. */
    @Override
    public void onLoaded(UpdateInfo updateInfo) {
        scheduleRestart();
    }

    /** The download failed. */
    @Override
    public void onFailed(Throwable e) {
        scheduleRestart();
    }
}
