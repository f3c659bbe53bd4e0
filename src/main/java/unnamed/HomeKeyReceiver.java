/*
 * Turns one system broadcast into home-key and recent-apps callbacks. The constructor only builds
 * an IntentFilter for a single decoded action, and nothing is delivered until register() attaches
 * the inner receiver to the stored Context. onReceive reads a string extra as the reason, compares
 * it with two decoded values and calls the matching HomeKeyListener method. The listener field is
 * read on every broadcast, so it can be set before or after register(). unregister() must follow a
 * matching register(), because Android's Context.unregisterReceiver throws
 * IllegalArgumentException for a receiver that is not registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * @功能描述: Home按键监测
 */

public class HomeKeyReceiver {
    private static final String ACTION_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String EXTRA_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String EXTRA_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private HomeKeyListener listener;
    private Context context;
    private IntentFilter filter = null;
    // 广播接收器
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Boot-relative time in ms of the last home event that was passed on, or -1 before the
        // first one, which turns off the 500 ms check.
        private long lastEventTime = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast to the analytics SDK's push tracking helper before any
            // filtering, so it sees every broadcast this receiver gets.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                String reason = intent.getStringExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // A missing or empty reason can match neither branch, so the broadcast is dropped.
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(reason)) {
                    // The window counts from the last event that was passed on, because dropped
                    // events do not update lastEventTime. For example, events at 10,000, 10,300
                    // and 10,600 ms: the one at 10,300 is 300 ms after 10,000 and is dropped,
                    // while the one at 10,600 is 600 ms after it and is delivered.
                    if (lastEventTime != -1) {
                        long currentTime = SystemClock.elapsedRealtime();// 获取开机以来经过的时间
                        if (currentTime - lastEventTime < 500) { // 500ms内重复接收到广播事件,不处理
                            return;
                        }
                    }
                    if (listener != null) {//调用Home键监听接口
                        listener.onHomeKeyPressed();
                    }
                    // Stamped even when no listener is set, so the suppression window still
                    // applies once a listener is attached.
                    lastEventTime = SystemClock.elapsedRealtime();
                } else if (reason.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    // Recent-apps events have no debounce and are passed on each time.
                    if (listener != null) {
                        listener.onRecentAppsPressed();
                    }
                }

            }
        }
    };

    /**
     * Builds only the filter; the receiver stays inactive until register() is called.
     */
    public HomeKeyReceiver(Context context) {// 点击Home键监听器
        this.context = context; // 设置上下文
        this.filter = new IntentFilter(); // 初始化意图过滤器
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{})); // 添加动作过滤条件

    }

    /**
     * Static accessor over an instance; a null argument throws NullPointerException.
     */
    public static HomeKeyListener getListener(HomeKeyReceiver homekeyReceiver) {//获取Home键监听器
        return homekeyReceiver.listener;
    }

    public void setListener(HomeKeyListener listener) {//设置Home键监听器
        this.listener = listener;
    }

    /**
     * A null context makes this a no-op, matching register().
     */
    public void unregister() {// 取消按下Home键监听
        if (context != null) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            context.unregisterReceiver(receiver); // 注销广播接收器
        }
    }

    public void register() {// 开始监听是否按了Home键
        if (context != null) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            context.registerReceiver(receiver, filter); // 注册广播接收器
        }
    }

    /**
     * @功能描述: Home按键回调
     */
    public interface HomeKeyListener {
        public void onRecentAppsPressed();

        public void onHomeKeyPressed();
    }

}
