package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class BaseDialogProvider {
    public DownloadRequest controller;
    public DownloadConfig adConfig;
    public File cacheFile;

    public final void setController(final DownloadRequest controllerParam) {
        this.controller = controllerParam;
    }

    public final void setAdConfig(final DownloadConfig adConfigParam) {
        this.adConfig = adConfigParam;
    }

    public final void cleanup() {
        if (this.controller.getCallback() != null) {
            this.controller.getCallback().onClean(this.adConfig);
        }
        IgnoredVersionStore.addIgnoredVersion(this.adConfig.getVersionCode());
    }

    public final void setCacheFile(final File target) {
        this.cacheFile = target;
    }

    public final void hideView() {
        if (this.controller.getCallback() != null) {
            this.controller.getCallback().onHide();
        }
    }

    public final void reportDownload() {
        this.controller.getDownloader().startDownload(AppContextHolder3.getInstance().getContext(), this.cacheFile.getAbsolutePath(), this.adConfig);
    }

    public abstract Dialog createDialog(final Activity activity);
}
