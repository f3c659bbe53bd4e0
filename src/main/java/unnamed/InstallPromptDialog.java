/*
 * Builds an alert that can't be cancelled, showing the ad config's version name and update text.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Asks to install a downloaded update. */
public class InstallPromptDialog extends BaseDialogProvider {
    @Override
    public Dialog createDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false)
                .setMessage(adConfig.getVersionName() + "\n\n" + adConfig.getUpdateContent())
                .setPositiveButton("安装", (dialog, which) -> reportDownload());
        // Ignore is offered only when the config allows it and the update is optional. A forced
        // update shows the install button alone, because cancel is left out too.
        if (adConfig.isIgnore() && !adConfig.isForced()) {
            builder.setNeutralButton("忽略", (dialog, which) -> cleanup());
        }
        if (!adConfig.isForced()) {
            builder.setNegativeButton("取消", (dialog, which) -> hideView());
        }
        return builder.create();
    }
}
