/*
 * Creates ThreadPoolExecutors whose threads come from NamedThreadFactory and are named, non-daemon
 * and of normal priority. createExecutor makes a pool with core size equal to max size over the
 * given queue, and lets core threads time out, so an idle pool shrinks to zero threads after 15 s.
 * createFixedExecutor calls createExecutor with an unbounded LinkedBlockingQueue.
 * createCachedExecutor has no core threads and no practical upper bound; it uses a
 * SynchronousQueue, which hands each task to an idle thread or else starts a new one.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    private static final int KEEP_ALIVE_SECONDS = 15;

    // 允许核心线程在空闲的时候退出
    public static ThreadPoolExecutor createExecutor(int executeSize, LinkedBlockingQueue<Runnable> workQueue, String threadName) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                executeSize, // core size
                executeSize, // max size
                KEEP_ALIVE_SECONDS, // keep alive
                TimeUnit.SECONDS, // keep until idle timeout
                workQueue, // work queue
                new NamedThreadFactory(threadName));
        // Allowed because the keep-alive is above zero; without it, idle core threads would stay
        // alive indefinitely.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static ThreadPoolExecutor createCachedExecutor(String threadName) {
        return new ThreadPoolExecutor(
                0, // core size
                Integer.MAX_VALUE, // max size
                KEEP_ALIVE_SECONDS, // keep alive
                TimeUnit.SECONDS, // time unit
                new SynchronousQueue<>(), // work queue
                new NamedThreadFactory(threadName)); // thread factory name
    }

    public static ThreadPoolExecutor createFixedExecutor(int executeSize, String threadName) {
        // With an unbounded queue the pool never grows past executeSize, and extra tasks wait in
        // the queue instead of being rejected.
        return ThreadPools.createExecutor(
                executeSize,
                new LinkedBlockingQueue<>(), // work queue
                threadName);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        /**
         * Counter for each factory, so threads are named prefix1, prefix2 and so on.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        public NamedThreadFactory(String poolName) {
            // The thread group is taken from the thread that constructs the factory.
            group = Thread.currentThread().getThreadGroup();
            namePrefix = com.liulishuo.filedownloader.util.FileDownloadUtils.getThreadPoolName(poolName);
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the VM default in place.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // A new thread inherits daemon status and priority from the thread calling newThread,
            // so both are reset here.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
