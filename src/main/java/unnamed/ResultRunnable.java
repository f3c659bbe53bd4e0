/*
 * Hands a probe outcome to AdUserState.handleUserInfoStatic, together with the user state and ad
 * info reached through its ProbeResultCallback.
 */
package unnamed;

public class ResultRunnable implements Runnable {
    public final ProbeResultCallback callback;
    public final boolean success;

    public ResultRunnable(ProbeResultCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        long p0 = System.currentTimeMillis();
        try {
            // success is boxed to true or false here, whereas applyResult passes null when no ad
            // callback is configured.
            AdUserState.handleUserInfoStatic(callback.handler.userManager, callback.info, success);
        }  finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612380L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
