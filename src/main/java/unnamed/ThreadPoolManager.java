/*
 * Lazily creates one process-wide manager and, from it, one lazily built ThreadPoolWrapper sized
 * from the CPU count. getInstance and getExecutor use double-checked locking on volatile fields.
 * The wrapper defers building its ThreadPoolExecutor until the first execute call, under its own
 * monitor. Threads come from the shared static factory and are named with a prefix plus a counter
 * starting at 1. The pool queues up to 128 tasks; when the queue is full and the pool is at max
 * size, it drops the oldest queued task to admit the new one.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理器
 */
public class ThreadPoolManager {

    private static volatile ThreadPoolManager instance;
    /**
     * All wrappers reach this factory through getThreadFactory. The atomic counter gives
     * concurrent newThread calls distinct numbers.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {

        //线程编号
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            {long gstartup_tracer_ts = System.currentTimeMillis();
            {Thread gstartup_tracer_return = new Thread(r, StringCipher.decrypt(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
            {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
            if (gstartup_tracer_te > 1711434612598L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
            return gstartup_tracer_return;}}
        }
    };
    /**
     * A dedicated monitor for building the executor, separate from the class monitor that
     * getInstance uses.
     */
    private final Byte[] lock = new Byte[0];
    private volatile ThreadPoolWrapper executor;

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        long gstartup_tracer_ts = System.currentTimeMillis();
        // Double-checked locking: because instance is volatile, a thread that sees it non-null
        // also sees it fully constructed, and the inner check stops two racing threads from both
        // constructing.
        if (instance == null) {
            try {
                synchronized (ThreadPoolManager.class) {
                    if (instance == null) {
                        instance = new ThreadPoolManager();
                    }
                }
            } catch (Throwable e) {
                // 异常时同样记录耗时后再抛出
                {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
                if (gstartup_tracer_te > 1711434612599L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
                throw e;
            }
        }
        {ThreadPoolManager gstartup_tracer_return = instance;
        {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
        if (gstartup_tracer_te > 1711434612599L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        return gstartup_tracer_return;}
    }

    public static ThreadFactory getThreadFactory() {
        long gstartup_tracer_ts = System.currentTimeMillis();
        {ThreadFactory gstartup_tracer_return = threadFactory;
        {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
        if (gstartup_tracer_te > 1711434612599L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        return gstartup_tracer_return;}
    }

    /**
     * 获取线程池
     *
     * @return {@link ThreadPoolWrapper}
     */
    public ThreadPoolWrapper getExecutor() {
        long gstartup_tracer_ts = System.currentTimeMillis();
        if (executor == null) {
            try {
                synchronized (lock) {
                    if (executor == null) {
                        // For example, 4 CPUs give a core size of 5, a max of 9 and a keep-alive
                        // of 30000 ms.
                        int cpuNums = DeviceInfo3.getCpuCount();
                        executor = new ThreadPoolWrapper(cpuNums + 1, cpuNums * 2 + 1,30 * 1000);
                    }
                }
            } catch (Throwable e) {
                // 异常时同样记录耗时后再抛出
                {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
                if (gstartup_tracer_te > 1711434612599L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
                throw e;
            }
        }
        {ThreadPoolWrapper gstartup_tracer_return = executor;
        {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
        if (gstartup_tracer_te > 1711434612599L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        return gstartup_tracer_return;}
    }

    public static class ThreadPoolWrapper {

        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveMillis;

        /**
         * Null until the first execute; it is read and written only inside this wrapper's
         * synchronized methods.
         */
        private volatile ThreadPoolExecutor executor;

        public ThreadPoolWrapper(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * Executes the given task sometime in the future.  The task
         * may execute in a new thread or in an existing pooled thread.
         * <p>
         * If the task cannot be submitted for execution, either because this
         * executor has been shutdown or because its capacity has been reached,
         * the task is handled by the current
         * {@link java.util.concurrent.RejectedExecutionHandler}.
         *
         * @param runnable the task to execute
         */
        public synchronized void execute(Runnable runnable) {
            long gstartup_tracer_ts = System.currentTimeMillis();
            // The pool is built on first use; synchronized ensures only one is created even under
            // concurrent calls.
            if (executor == null) {
                executor = new ThreadPoolExecutor(
                        corePoolSize,
                        maxPoolSize,//cpu数量的2倍+1
                        keepAliveMillis,//30s
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(128),
                        ThreadPoolManager.getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy()
                );
            }
            // With a bounded queue, threads above the core size start only once the queue is full.
            // With a core of 5, tasks 6 to 133 wait in the queue before a sixth thread starts.
            // Once the queue is full and the pool is at max, the oldest queued task is silently
            // dropped and never runs.
            executor.execute(runnable);
            {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
            if (gstartup_tracer_te > 1711434612598L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        }

        /**
         * 从线程池的等待队列中移除任务
         *
         * @param runnable 需要移除的任务
         */
        public synchronized void remove(Runnable runnable) {
            long gstartup_tracer_ts = System.currentTimeMillis();
            // Only tasks still waiting in the queue can be removed, not running ones. The call
            // does nothing when no pool exists yet or the pool has stopped. The argument must
            // equal the Runnable that was queued.
            if (runnable != null && executor != null &&
                    !executor.isShutdown() && !executor.isTerminated()) {
                executor.remove(runnable);
            }
            {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
            if (gstartup_tracer_te > 1711434612598L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        }
    }
}
