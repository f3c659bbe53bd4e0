/*
 * Runs Runnables on a shared background pool. A single lazily created instance, reached through
 * InstanceHolder, owns a cached thread pool. The static execute and the instance post both hand
 * tasks to that pool without waiting for them to run.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//全局子线程执行类
public class TaskExecutor {

    /**
     * A cached pool starts new threads on demand and reuses idle ones, so the number of threads is
     * not bounded here.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        long start$ = System.currentTimeMillis();
        TaskExecutor instance = InstanceHolder.get();
        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434612598L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void execute(final Runnable runnable) {
        long start$ = System.currentTimeMillis();
        TaskExecutor.getInstance().post(runnable);
        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434612597L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //子线程执行
    public void post(final Runnable runnable) {
        long start$ = System.currentTimeMillis();

        // An exception thrown by the task happens on a pool thread and is not reported back to the
        // caller.
        executor.execute(runnable);

        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434612598L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once and
         * thread-safely.
         */
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        public static TaskExecutor get() {
            long start$ = System.currentTimeMillis();
            TaskExecutor instance = INSTANCE;
            long costTimeMs = System.currentTimeMillis() - start$;
            if (costTimeMs > 1711434612597L) {
                System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        private InstanceHolder() {
        }
    }
}
