/*
 * Shows download progress for an update and offers a retry prompt on failure. createAd opens a
 * non-cancelable horizontal ProgressDialog on the given activity. It returns a DownloadCallback3
 * that updates the dialog from byte counts and dismisses it on success or failure. On failure the
 * callback also calls showRetryDialog. Whether the placement is forced decides if the prompt can
 * be dismissed and what its neutral button does.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class DownloadRetryDialog extends ActivityAdTask {

    private void showRetryDialog() {
        // The prompt is built on AppContextHolder3's current activity, not the one given to
        // createAd, so it appears over whichever activity is in front when the failure happens.
        new AlertDialog.Builder(AppContextHolder3.getInstance().getCurrentActivity())
                .setCancelable(!DownloadRetryDialog.this.placement.isForced())
                .setTitle("")
                .setMessage("是否重新下载？")
                .setNeutralButton(DownloadRetryDialog.this.placement.isForced() ? "" : "", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        if (DownloadRetryDialog.this.placement.isForced()) {
                            AppContextHolder3.getInstance().retryDownload();
                        } else {
                            dialog.dismiss();
                        }
                        // The click is reported to the analytics helper after it has been handled.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button cancels the download whether or not the placement is
                        // forced.
                        DownloadRetryDialog.this.cancelDownload();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    @Override
    public DownloadCallback3 createAd(UpdateInfo task, Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        // The user cannot close the dialog; only the download callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        DialogUtils.showDialog(progressDialog);
        return new DownloadCallback3() {
            @Override
            public void onStart() {

            }

            @Override
            public void onDownloadProgress(long finished, long length) {
                // 1.0f forces float division, so finished 512 of length 2048 gives 0.25 * 100 =
                // 25. A length of 0 gives Infinity (cast to Integer.MAX_VALUE) or, when finished
                // is also 0, NaN (cast to 0).
                progressDialog.setProgress((int) (1.0f * finished / length * 100));
            }

            @Override
            public void onDownloaded(File file) {
                DialogUtils.dismissDialog(progressDialog);
            }

            @Override
            public void onFailed(Throwable e) {
                DialogUtils.dismissDialog(progressDialog);
                DownloadRetryDialog.this.showRetryDialog();
            }
        };
    }

}
