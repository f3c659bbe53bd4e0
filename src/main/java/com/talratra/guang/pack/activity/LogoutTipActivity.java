/*
 * Tells the user the account is logged out. Once the activity finishes, it clears the
 * AppGateManager handled flag and then calls release(true). logoutOperating is separate: it puts
 * an uncancelable progress dialog over a given activity.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talratra.guang.pack.view.ProgressDialog;

import unnamed.AppGateManager;

/**
 * 账号已注销的提示页; 确认后放行等待中的启动流程
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 注销进行中: 在当前页面盖上不可取消的等待框 */
    public static void logoutOperating(Activity activity) {
        // Skipped for a null or finishing activity, whose window may already be gone.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("Account Logged Out")
                .setMessage("This account has been logged out.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .show();
    }

    @Override
    public void finish() {
        // Every finish runs both gate calls in this order, whether it comes from OK or from the
        // default Back handling.
        super.finish();
        AppGateManager.getInstance().setHandled(false);
        AppGateManager.getInstance().release(true);
    }
}
