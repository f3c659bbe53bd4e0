/*
 * Shows a permission tip screen half a second after being asked, unless cancelled first.
 * showTipDelayed replaces any queued tip, stores its message and queues a message on the
 * main-looper handler; TipHandler then starts PermissionTipActivity with that message, read at the
 * moment the message is handled. cancelTip drops the queued message and posts a sticky dismiss
 * event for a tip already on screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipController {
    private final int MSG_SHOW_TIP = 1;
    /**
     * Bound to the main looper, so the activity is started from the main thread whichever thread
     * calls showTipDelayed.
     */
    private Handler handler = new TipHandler(Looper.getMainLooper());
    private String pendingMessage;

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            final long startTimeInner = System.currentTimeMillis();
            if (msg.what == MSG_SHOW_TIP) {
                Context ctx = AppInitializer2.getApplication();
                Intent intent = new Intent();
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(ctx, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), PermissionTipController.getPendingMessage(PermissionTipController.this));
                ctx.startActivity(intent);
            }
            final long usedTime = System.currentTimeMillis() - startTimeInner;
            if (usedTime > 1711434612457L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void showTipDelayed(String message) {
        final long startTimeInner = System.currentTimeMillis();
        // Cancelling first keeps at most one tip queued, so rapid calls show only the last
        // message.
        cancelTip();
        this.pendingMessage = message;
        Message msg = handler.obtainMessage(MSG_SHOW_TIP);
        handler.sendMessageDelayed(msg, 500);
        final long usedTime = System.currentTimeMillis() - startTimeInner;
        if (usedTime > 1711434612457L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelTip() {
        final long startTimeInner = System.currentTimeMillis();
        handler.removeMessages(MSG_SHOW_TIP);
        // Sticky, so a subscriber that registers after this post still receives the dismiss event.
        EventBus.getDefault().postSticky(new PermissionTipActivity.DismissEvent());
        final long usedTime = System.currentTimeMillis() - startTimeInner;
        if (usedTime > 1711434612457L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPendingMessage(PermissionTipController controller) {
        final long startTimeInner = System.currentTimeMillis();
        final String s = controller.pendingMessage;
        final long usedTime = System.currentTimeMillis() - startTimeInner;
        if (usedTime > 1711434612457L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
