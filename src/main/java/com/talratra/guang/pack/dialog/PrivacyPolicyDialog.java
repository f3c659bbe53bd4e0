/*
 * Shows an uncancelable two-button dialog on the given activity and runs the callback of the
 * button that is pressed.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 首次启动的隐私政策弹窗: 同意或不同意后回调
 */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both callbacks must be non-null, because each one runs directly on its click; only one of
     * them runs per showing.
     */
    public void show(Runnable onAgree, Runnable onRefuse) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy Policy")
                .setMessage("Please read the user agreement and the privacy policy. Agree to them to use the app.")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> onAgree.run())
                .setNegativeButton("Disagree", (dialog, which) -> onRefuse.run())
                .show();
    }
}
