/*
 * Asks an attached AdConfigInfo for an update again after a delay by posting a task to the
 * main-thread handler. attach must come before scheduleRestart, which does nothing while no
 * listener is set. detach stops later requests because the pending task checks the listener when
 * it runs. The listener callbacks are empty defaults for subclasses to override.
 */
package unnamed;

import java.io.File;

public abstract class DaemonUpdater implements AdEventListener3, DownloadCallback3 {

    public AdConfigInfo listener;
    public long intervalSeconds;

    public final void attach(AdConfigInfo listener, long intervalSeconds) {
        this.listener = listener;
        // Values below one second are clamped, so 0 or a negative value gives a 1000 ms delay.
        this.intervalSeconds = Math.max(1L, intervalSeconds);
    }

    public final void detach() {
        this.listener = null;
    }

    private RestartTask task;

    public final void scheduleRestart() {
        if (listener == null) {
            return;
        }
        // The single task instance is reused so removeCallbacks can cancel the earlier post, which
        // leaves at most one restart from this method pending.
        if (task == null) {
            task = new RestartTask();
        }
        // 1、移除之前的任务
        MainHandlerUtil.getMainHandler().removeCallbacks(task);
        // 2、延迟再次更新
        MainHandlerUtil.getMainHandler().postDelayed(task, intervalSeconds * 1000L);
    }

    public class RestartTask implements Runnable {

        private RestartTask() { }

        @Override
        public void run() {
            if (listener != null) {
                PluginLog.debug("Restart update for daemon");
                listener.requestUpdate(intervalSeconds);
            }
        }
    }

    @Override
    public void onLoaded(UpdateInfo updateInfo) { }

    @Override
    public void onRendered(UpdateInfo updateInfo) { }

    @Override
    public void onShow() { }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onFailed(Throwable e) {
    }

    @Override
    public void onDownloaded(File file) {
    }

    @Override
    public void onDownloadProgress(long downloaded, long total) {

    }
}
