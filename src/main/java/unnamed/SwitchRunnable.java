/*
 * Posted by SwitchCallback to the main thread, it passes the stored user state, response and
 * boolean result to AdUserState.applyResponse.
 */
package unnamed;

public class SwitchRunnable implements Runnable {
    public final SwitchCallback callback;
    public final boolean result;

    public SwitchRunnable(SwitchCallback callback, boolean result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        long p0 = System.currentTimeMillis();
        try {
            // result is the same value SwitchCallback already stored in response.enabled.
            AdUserState.applyResponse(callback.userManager, callback.response, result);
        } finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612379L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
