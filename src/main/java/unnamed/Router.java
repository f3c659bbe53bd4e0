/*
 * Keeps one process-wide instance with two one-shot slots: a pending target, a string paired with
 * a WeakWebViewHolder subclass, and an OnCloseListener navigator. A set overwrites whatever the
 * slot held, and a take returns the value and clears the slot, so each value is handed out at most
 * once and a second take returns null. Only creating the instance is synchronized; the slots have
 * no locking.
 */
package unnamed;

import android.util.Pair;

public class Router {
    /**
     * Volatile is needed for the double-checked locking below, so other threads never see a
     * reference to a Router that is not fully built.
     */
    private static volatile Router INSTANCE = null;
    private OnCloseListener navigator;
    private Pair<String, Class<? extends WeakWebViewHolder>> pendingTarget;

    public static Router getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (INSTANCE == null) {
            synchronized (Router.class) {
                try {
                    // Checked again under the lock because two threads may both pass the first
                    // check; only the first to enter creates the instance.
                    if (INSTANCE == null) {
                        INSTANCE = new Router();
                    }
                } catch (Throwable th) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711434612362L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The timing print runs on the error path too, and the original throwable is
                    // then rethrown unchanged.
                    throw th;
                }
            }
        }
        Router router = INSTANCE;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1711434612362L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return router;
    }

    public void setPendingTarget(String str, Class<? extends WeakWebViewHolder> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces any target not yet taken; the earlier one is lost.
        this.pendingTarget = new Pair<>(str, cls);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612362L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Pair<String, Class<? extends WeakWebViewHolder>> takePendingTarget() {
        long currentTimeMillis = System.currentTimeMillis();
        Pair<String, Class<? extends WeakWebViewHolder>> pair = this.pendingTarget;
        // Cleared after reading so the same target is not acted on twice.
        this.pendingTarget = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612362L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    public void setNavigator(OnCloseListener onCloseListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.navigator = onCloseListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612362L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public OnCloseListener takeNavigator() {
        long currentTimeMillis = System.currentTimeMillis();
        OnCloseListener onCloseListener = this.navigator;
        // Like takePendingTarget, this hands the listener out once and leaves the slot empty.
        this.navigator = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612362L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return onCloseListener;
    }
}
