/*
 * Shows a text report in a simple dialog with an OK button that only closes it, attached to the
 * given Activity.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 调试包里的合规检查结果弹窗
 */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String report) {
        // A dialog cannot be shown on a finishing Activity, so in that case the report is dropped
        // without a message.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Compliance Check")
                .setMessage(report)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
