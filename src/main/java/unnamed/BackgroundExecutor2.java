/*
 * Runs submitted tasks on one shared background thread. Callers use the static post, which gets
 * the singleton through the nested holder and passes the task to its single-thread executor, so
 * tasks run one at a time in the order they were submitted. Each method times itself in
 * milliseconds and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor2 {

    /**
     * One worker thread serves every task, so a long task delays all later ones; no method here
     * shuts the executor down.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public static BackgroundExecutor2 getInstance() {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor2 instance = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612598L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void post(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // A static shortcut, so callers never need to hold the instance themselves.
        BackgroundExecutor2.getInstance().execute(runnable);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612598L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        executorService.execute(runnable);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612598L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, on the first getInstance call; JVM
         * class initialization creates it exactly once even with concurrent callers.
         */
        private static final BackgroundExecutor2 INSTANCE = new BackgroundExecutor2();

        private SingletonHolder() {
        }

        public static BackgroundExecutor2 getInstance() {
            long startTime = System.currentTimeMillis();
            BackgroundExecutor2 instance = INSTANCE;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711434612598L) {
                System.out.println(endTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
