/*
 * Provides one shared AppSingleton2, created lazily on the first getInstance call. tick and track
 * do no work beyond a timing check. That check prints the elapsed milliseconds only when they
 * exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class AppSingleton2 {
    /**
     * Holds the single instance; volatile so that a thread seeing it non-null also sees it fully
     * constructed.
     */
    private static volatile AppSingleton2 hasInitialized;

    /**
     * Nothing from ctx is kept, so only the first caller's context reaches the constructor and it
     * has no lasting effect.
     */
    private AppSingleton2(Context ctx) {
    }

    public static AppSingleton2 getInstance(Context ctx) {
        long t0 = System.currentTimeMillis();
        try {
            // The unlocked check skips synchronization once the instance exists; the second check
            // inside the lock stops two racing threads from both constructing one.
            if (hasInitialized == null) {
                synchronized (AppSingleton2.class) {
                    if (hasInitialized == null) {
                        hasInitialized = new AppSingleton2(ctx);
                    }
                }
            }
            return hasInitialized;
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1711434612133L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void tick() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1711434612133L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void track(String s) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1711434612133L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
