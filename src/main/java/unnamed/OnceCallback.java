/*
 * Wraps a Callback6 so that only the first onResult reaches the delegate and any later result is
 * dropped. A null delegate is allowed and then swallows the result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback <T> implements Callback6<T> {
    private final Callback6<T> delegate;
    private final AtomicBoolean delivered;

    public OnceCallback(Callback6<T> delegate) {
        this.delegate = delegate;
        delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets exactly one caller win, even when results race across threads.
        if (delivered.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.onResult(result);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
