/*
 * Shows a centered message, passed in the intent, above a system permission prompt. It closes on a
 * tap or when a sticky DismissEvent arrives over EventBus.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * 系统权限弹窗上方显示申请原因的提示页, 收到 {@link DismissEvent} 时关闭
 */
public class PermissionTipActivity extends Activity {
    private static final String KEY_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        // Converts 16dp to pixels; for example, density 2.0 gives 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setText(getIntent().getStringExtra(KEY_MESSAGE));
        message.setOnClickListener(v -> finish());
        setContentView(message);
        // 旧的关闭事件不作用于新打开的提示
        EventBus.getDefault().removeStickyEvent(DismissEvent.class);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDismiss(DismissEvent event) {
        // The event is consumed here so it cannot close a tip that opens later.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with register in onCreate; unregistering before super stops events from reaching a
        // destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** 关闭提示页的事件 */
    public static class DismissEvent {
    }
}
