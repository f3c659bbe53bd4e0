/*
 * Holds an update description and its configuration task for an update prompt. Subclasses build
 * the dialog, and the final handlers either hand both to TaskDispatcher for download, or notify
 * the task's callback and, on confirm, store the version code as ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class BaseUpdateDialog {
    public UpdateInfo info;
    private AdEventListener3 callback;
    public AdConfigInfo task;

    /**
     * Must run before the handlers, because the callback is read from the task only here.
     */
    public final void setTask(AdConfigInfo task) {
        this.task = task;
        this.callback = task.getCallback();
    }

    public abstract Dialog createDialog(Activity activity);

    public final void startDownload() {
        TaskDispatcher.getInstance().runTaskWithData(this.info, this.task);
    }

    public void setInfo(UpdateInfo info) {
        this.info = info;
    }

    public final void onDialogConfirmed() {
        if (this.callback != null) {
            this.callback.onLoaded(this.info);
        }

        IgnoredVersionStore
                .addIgnoredVersion(this.info.getVersionCode());
    }

    public final void onDialogDismissed() {
        if (this.callback != null) {
            this.callback.onClick();
        }

    }
}
