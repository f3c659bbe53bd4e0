/*
 * Receives a boolean probe result, writes it to the response's enabled flag on the calling thread
 * and posts a SwitchRunnable to the main thread to apply it.
 */
package unnamed;

public class SwitchCallback implements Probe.Callback2 {
    public final AdUserState userManager;
    public final AdConfig5 response;

    public SwitchCallback(AdUserState userManager, AdConfig5 response) {
        this.userManager = userManager;
        this.response = response;
    }

    @Override
    public void onResult(boolean ok) {
        long p0 = System.currentTimeMillis();
        try {
            // Set before posting, so the later applyResponse call already sees the updated flag.
            response.enabled = ok;
            ThreadUtils3.runOnMainThread(new SwitchRunnable(this, ok));
        } finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612379L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
