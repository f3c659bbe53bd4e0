/*
 * Asks whether to revoke privacy consent and runs onRevoke or onCancel, depending on the chosen
 * button.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 撤回隐私政策同意的确认弹窗
 */
public final class RevokePrivacyPolicyDialog {
    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, Runnable onCancel, Runnable onRevoke) {
        // Not cancelable, so Back cannot close it without running one of the callbacks; neither
        // callback may be null.
        new AlertDialog.Builder(activity)
                .setTitle("Revoke Consent")
                .setMessage("After revoking your consent to the privacy policy the app logs out and closes.")
                .setCancelable(false)
                .setPositiveButton("Revoke", (dialog, which) -> onRevoke.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
