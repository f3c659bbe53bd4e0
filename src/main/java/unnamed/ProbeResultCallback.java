/*
 * Probe callback that stores the probe's answer in the AdInfo3 and then posts a ResultRunnable
 * with it to the main thread.
 */
package unnamed;

public class ProbeResultCallback implements Probe.Callback2 {

    public final ResultHandler handler;
    public final AdInfo3 info;

    public ProbeResultCallback(ResultHandler handler, AdInfo3 info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void onResult(boolean success) {
        long p0 = System.currentTimeMillis();
        try {
            // Set before posting, so the info already holds the answer when the runnable runs.
            info.checked = success;
            ThreadUtils3.runOnMainThread(new ResultRunnable(this, success));
        }  finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612380L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
