/*
 * Shows supplied text in a dialog with a single OK button.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 隐私政策更新提示
 */
public final class PrivacyPolicyVChangeDialog {
    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String content) {
        // Skipped when there is no live activity to attach the dialog to.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Privacy Policy Updated")
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
