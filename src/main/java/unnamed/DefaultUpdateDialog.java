/*
 * Builds a non-cancelable update prompt from the stored update info. The positive button starts
 * the download. When the update is not forced, a negative button routes to the dismiss handler,
 * and a neutral button is added only if the info also allows ignoring; it routes to the confirm
 * handler. Each click closes the dialog and reports it to SensorsDataAutoTrackHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DefaultUpdateDialog extends BaseUpdateDialog {
    @Override
    public Dialog createDialog(Activity activity) {
        // info must be set through setInfo before this runs; the message is the version name and
        // the update content separated by blank lines.
        String msg = "" + info.getVersionName() + "\n\n\n" + info.getUpdateContent();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg).setTitle("你有新版本需要更新").setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                startDownload();
                DialogUtils.dismiss((Dialog) dialog);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        // Neutral button: needs both isIgnore true and isForced false, so a forced update never
        // offers it.
        if (info.isIgnore() && !info.isForced()) {
            builder.setNeutralButton("", (dialog, which) -> {
                handleConfirm(DefaultUpdateDialog.this);
                DialogUtils.dismiss((Dialog) dialog);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
        }

        // Without this button a forced update leaves the positive button as the only way to close
        // the prompt.
        if (!info.isForced()) {
            builder.setNegativeButton("", (dialog, which) -> {
                handleDismiss(DefaultUpdateDialog.this);
                DialogUtils.dismiss((Dialog) dialog);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
        }
        // Back press and outside taps do not close the dialog, so a forced update cannot be
        // skipped that way.
        builder.setCancelable(false);
        return builder.create();
    }

    public static void handleDismiss(DefaultUpdateDialog updateDialog) {
        updateDialog.onDialogDismissed();
    }

    public static void handleConfirm(DefaultUpdateDialog updateDialog) {
        updateDialog.onDialogConfirmed();
    }
}
