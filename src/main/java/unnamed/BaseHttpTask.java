/*
 * Runs one update check on whichever thread executes it: the subclass's execute fetches the raw
 * answer for the config's check entity, the config's parser turns it into an UpdateInfo, and the
 * installer decides whether it counts. setConfig and setListener must both be called before run,
 * because run reads both fields directly.
 */
package unnamed;

/** Runs the update check: requests the check entity, parses the answer and reports to the listener on the main thread. */
public abstract class BaseHttpTask implements Runnable {
    private AdConfigInfo config;
    private AdEventListener3 listener;

    public final void setConfig(AdConfigInfo config) {
        this.config = config;
    }

    public final void setListener(AdEventListener3 listener) {
        this.listener = listener;
    }

    public abstract String execute(RequestBuilder3 requestBuilder) throws Exception;

    public abstract boolean isCacheable();

    @Override
    public final void run() {
        try {
            UpdateConfig2 taskConfig = config.getTaskConfig();
            final UpdateInfo info = taskConfig.getUpdateParser().load(execute(taskConfig.getCheckEntity()));
            // A null result, or one the installer rejects, ends in onShow rather than onRendered.
            if (info != null && taskConfig.getInstaller().check(info)) {
                taskConfig.getInterceptor().matches(info);
                // Listener calls are posted to the main handler, so they run on the main thread
                // rather than the worker.
                MainHandlerUtil.getMainHandler().post(() -> listener.onRendered(info));
            } else {
                MainHandlerUtil.getMainHandler().post(() -> listener.onShow());
            }
        } catch (final Throwable t) {
            // Throwable is caught, so Errors as well as exceptions from execute or the parser
            // reach onError.
            MainHandlerUtil.getMainHandler().post(() -> listener.onError(t));
        }
    }
}
