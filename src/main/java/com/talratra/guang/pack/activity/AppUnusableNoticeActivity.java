/*
 * Shows a blocking notice that the app cannot be used; confirming it closes every activity through
 * ActivityUtils.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 服务端判定应用不可用时的提示页, 确认后关闭应用的全部页面
 */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // and throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so Back and outside taps do not dismiss it; only OK ends the notice.
        new AlertDialog.Builder(this)
                .setTitle("Notice")
                .setMessage("The app is not available at the moment.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityUtils.finishAllActivities())
                .show();
    }
}
