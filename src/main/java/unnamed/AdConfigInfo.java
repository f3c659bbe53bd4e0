/*
 * Wraps one UpdateConfig2 and exposes its parts under the names the update flow asks for. Most
 * getters forward to a single config getter under a different name, and getListener and
 * getCallback return the same callback. requestUpdate queues this object with the shared
 * TaskDispatcher. getDownloader supplies the handler that opens the downloaded file.
 */
package unnamed;

import android.content.Context;

/** One update check and download: the settings of {@link UpdateConfig2} it runs with. */
public class AdConfigInfo {
    /**
     * Kept by reference, so every getter reads the config's current state rather than a snapshot
     * taken at construction.
     */
    private final UpdateConfig2 config;

    public AdConfigInfo(UpdateConfig2 config) {
        this.config = config;
    }

    public UpdateConfig2 getTaskConfig() {
        return config;
    }

    public Class<? extends BaseHttpTask> getHttpTaskClass() {
        return config.getDownloaderClass();
    }

    public Class<? extends DownloadTask2> getDataTaskClass() {
        return config.getServiceClass();
    }

    public AdEventListener3 getListener() {
        return config.getUpdateCallback();
    }

    public AdEventListener3 getCallback() {
        return config.getUpdateCallback();
    }

    public BaseUpdateDialog getUpdateController() {
        return config.getPromptCreator();
    }

    public AdLoader3 getRule() {
        return config.getUpdateStrategy();
    }

    public BaseDialogProvider getDialogProvider() {
        return config.getDownloadDialog();
    }

    public DownloadCallback3 getDownloadCallback() {
        return config.getExceptionHandler();
    }

    public AdCheckBase getConfig() {
        return config.getInterceptor();
    }

    public ActivityAdTask getProviderFactory() {
        return config.getFileProvider();
    }

    public CachedFileTask getFileChecker() {
        return config.getVersionDialog();
    }

    public BaseFileProvider getFileCreator() {
        return config.getRequestFactory();
    }

    /** Runs the update check again; the daemon that asks for it waits its own interval before the next one. */
    public void requestUpdate(long intervalSeconds) {
        // Each call queues this same object on the shared dispatcher.
        TaskDispatcher.getInstance().runTask(this);
    }

    /** Installs the downloaded apk. */
    public UpdateHandler getDownloader() {
        // Each call creates a new handler, whose load opens the file at the given path through
        // AppActionHelper.
        return new UpdateHandler() {
            @Override
            public void load(Context context, String path, UpdateInfo info) {
                AppActionHelper.openFileWithIntent(path, context);
            }
        };
    }
}
