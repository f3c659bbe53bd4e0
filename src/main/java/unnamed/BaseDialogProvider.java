/*
 * Base for dialogs built from an update record: subclasses build the Dialog, while the shared
 * helpers route the user's choice to the controller's callback, the ignored-version store or the
 * controller's downloader.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class BaseDialogProvider {
    public AdConfigInfo controller;
    public UpdateInfo adConfig;
    public File cacheFile;

    public final void setController(final AdConfigInfo controllerParam) {
        this.controller = controllerParam;
    }

    public final void setAdConfig(final UpdateInfo adConfigParam) {
        this.adConfig = adConfigParam;
    }

    /**
     * Requires setController and setAdConfig to have run first, since controller and adConfig are
     * dereferenced without checks; the callback is optional, but the version code is recorded as
     * ignored either way.
     */
    public final void cleanup() {
        if (this.controller.getCallback() != null) {
            this.controller.getCallback().onLoaded(this.adConfig);
        }
        IgnoredVersionStore.addIgnoredVersion(this.adConfig.getVersionCode());
    }

    public final void setCacheFile(final File target) {
        this.cacheFile = target;
    }

    public final void hideView() {
        if (this.controller.getCallback() != null) {
            this.controller.getCallback().onClick();
        }
    }

    public final void reportDownload() {
        // Also needs setCacheFile; the downloader gets the application context from
        // AppContextHolder3 rather than the Activity that showed the dialog.
        this.controller.getDownloader().load(AppContextHolder3.getInstance().getContext(), this.cacheFile.getAbsolutePath(), this.adConfig);
    }

    public abstract Dialog createDialog(final Activity activity);
}
