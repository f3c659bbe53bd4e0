/*
 * Shows a non-cancelable dialog with two buttons before a permission step. The caller supplies the
 * text and one Runnable for each button.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 申请权限前说明用途的弹窗: 去设置或取消
 */
public class PermissionTipDialog {
    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both Runnables must be non-null, because the buttons run them unchecked. Back and outside
     * taps are disabled, so closing the dialog always runs one of them. If the Activity is
     * finishing, neither one runs.
     */
    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
