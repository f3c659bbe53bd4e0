/*
 * Static helpers that schedule Runnables on the main thread, on one lazily created background
 * HandlerThread, or through TaskExecutor. Each Handler is created on first use and then shared by
 * all callers. The remove methods only cancel Runnables posted through the matching Handler. Every
 * posting and removal method ignores a null Runnable, and every method's timing check prints only
 * when the interval exceeds its fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils3 {
    /**
     * Handler on the main Looper; stays null until the first main-thread post.
     */
    private static Handler mainHandler;
    private static Handler backgroundHandler;
    /**
     * Backs backgroundHandler; started once and kept running afterwards.
     */
    private static HandlerThread handlerThread;

    /**
     * Passes isFirst as true, so even on the main thread the Runnable is queued rather than run
     * inline. It runs after the current message finishes.
     */
    public static void runOnMainThread(Runnable runnable) {
        long start, end, elapsedTime;

        start = System.currentTimeMillis();
        postToMainThread(runnable, true);
        end = System.currentTimeMillis();
        elapsedTime = end - start;
        if (elapsedTime > 1711434612598L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        long start, end, elapsedTime;

        start = System.currentTimeMillis();
        if (runnable == null) {
            end = System.currentTimeMillis();
            elapsedTime = end - start;
            if (elapsedTime > 1711434612598L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The Handler must exist before postDelayed. ensureMainHandler creates it at most once
        // under the class lock.
        ensureMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);
        end = System.currentTimeMillis();
        elapsedTime = end - start;
        if (elapsedTime > 1711434612598L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(Runnable runnable) {
        long start, end, elapsedTime;

        start = System.currentTimeMillis();
        // While mainHandler is null nothing has been posted through it, so the call does nothing.
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
            end = System.currentTimeMillis();
            elapsedTime = end - start;
            if (elapsedTime > 1711434612598L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        end = System.currentTimeMillis();
        elapsedTime = end - start;
        if (elapsedTime > 1711434612598L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static synchronized method locks ThreadUtils3.class, the same monitor as the synchronized
     * blocks in postToMainThread and ensureBackgroundHandler. So concurrent first calls cannot
     * create two main handlers.
     */
    private static synchronized void ensureMainHandler() {
        long start, end, elapsedTime;

        start = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        end = System.currentTimeMillis();
        elapsedTime = end - start;
        if (elapsedTime > 1711434612598L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postBackgroundDelayed(Runnable runnable, long delayMillis) {
        long start, end, elapsedTime;

        start = System.currentTimeMillis();
        if (runnable == null) {
            end = System.currentTimeMillis();
            elapsedTime = end - start;
            if (elapsedTime > 1711434612598L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureBackgroundHandler();
        backgroundHandler.postDelayed(runnable, delayMillis);
        end = System.currentTimeMillis();
        elapsedTime = end - start;
        if (elapsedTime > 1711434612598L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBackgroundCallbacks(Runnable runnable) {
        long start, end, elapsedTime;

        start = System.currentTimeMillis();
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
            end = System.currentTimeMillis();
            elapsedTime = end - start;
            if (elapsedTime > 1711434612598L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        end = System.currentTimeMillis();
        elapsedTime = end - start;
        if (elapsedTime > 1711434612598L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void ensureBackgroundHandler() {
        long start, end, elapsedTime;

        start = System.currentTimeMillis();
        // The outer check skips locking once the Handler exists. The inner check stops two threads
        // that both saw null from starting two HandlerThreads.
        if (backgroundHandler == null) {
            synchronized (ThreadUtils3.class) {
                if (backgroundHandler == null) {
                    handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The thread must be started before getLooper, which blocks until the thread
                    // has prepared its Looper.
                    handlerThread.start();
                    backgroundHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        end = System.currentTimeMillis();
        elapsedTime = end - start;
        if (elapsedTime > 1711434612598L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void execute(Runnable runnable) {
        long start, end, elapsedTime;

        start = System.currentTimeMillis();
        if (runnable == null) {
            end = System.currentTimeMillis();
            elapsedTime = end - start;
            if (elapsedTime > 1711434612598L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Hands the Runnable to TaskExecutor with no Handler involved, so when and where it runs
        // depends on TaskExecutor.
        TaskExecutor.execute(runnable);
        end = System.currentTimeMillis();
        elapsedTime = end - start;
        if (elapsedTime > 1711434612598L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Off the main thread the Runnable is always posted. On the main thread, isFirst true posts it
     * to run later, while false runs it at once in the caller's stack. For example, a false call
     * from a click listener finishes the Runnable before returning.
     */
    public static void postToMainThread(Runnable runnable, boolean isFirst) {
        long start, end, elapsedTime;

        start = System.currentTimeMillis();
        if (runnable == null) {
            end = System.currentTimeMillis();
            elapsedTime = end - start;
            if (elapsedTime > 1711434612598L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if(mainHandler == null) {
            synchronized (ThreadUtils3.class) {
                if(mainHandler == null)mainHandler = new Handler(Looper.getMainLooper());
            }
        }

        // Compares Loopers to tell whether the caller is on the main thread. A thread without a
        // Looper gets null here and takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (isFirst) {
                mainHandler.post(runnable);
            } else {
                runnable.run();
            }
        } else {
            mainHandler.post(runnable);
        }
        end = System.currentTimeMillis();
        elapsedTime = end - start;
        if (elapsedTime > 1711434612598L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
