/*
 * Thin facade whose four static methods each hand the Runnable straight to a ThreadUtils3 method
 * and add only the elapsed-time check. Scheduling, thread choice and any delay handling all happen
 * in ThreadUtils3.
 */
package unnamed;

public final class ThreadUtils4 {

    public static void postDelayed(Runnable action, long delayMillis) {
        long b = System.currentTimeMillis();
        // The delay is passed unchanged to ThreadUtils3.postBackgroundDelayed.
        ThreadUtils3.postBackgroundDelayed(action, delayMillis);
        long e = System.currentTimeMillis() - b;
        if (e > 1711434617435L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postAtTime(Runnable action, long time) {
        long b = System.currentTimeMillis();
        ThreadUtils3.postMainDelayed(action, time);
        long e = System.currentTimeMillis() - b;
        if (e > 1711434617435L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeCallbacks(Runnable action) {
        long b = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(action);
        long e = System.currentTimeMillis() - b;
        if (e > 1711434617435L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void post(Runnable action) {
        long b = System.currentTimeMillis();
        // Runs through ThreadUtils3.execute with no delay argument.
        ThreadUtils3.execute(action);
        long e = System.currentTimeMillis() - b;
        if (e > 1711434617435L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
