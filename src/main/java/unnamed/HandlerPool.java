/*
 * Spreads Runnables over two background threads, each with its own Looper and a WorkerHandler that
 * counts messages queued but not yet dispatched. Posting goes to the worker with the smallest
 * count, so work evens out between them. Removal sweeps every worker, because the caller cannot
 * know which one took a task. startWorkers must run before any other call, since they all read the
 * worker array it fills.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {
    private static final int poolSize = 2;
    private final WorkerHandler[] workers = new WorkerHandler[poolSize];
    private static final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Picks the worker with the fewest pending messages, the first one on ties.
    private WorkerHandler leastBusyHandler() {
        WorkerHandler[] workers = this.workers;
        if (workers.length > 0) {
            WorkerHandler leastBusyHandler = workers[0];
            for (WorkerHandler handler : workers) {
                // Strict less-than keeps the earlier worker: with counts 3 and 1 the second wins,
                // with 2 and 2 the first stays.
                if (WorkerHandler.getPendingCount(handler) < WorkerHandler.getPendingCount(leastBusyHandler)) {
                    leastBusyHandler = handler;
                }
            }
            return leastBusyHandler;
        }
        return null;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        Handler handler = leastBusyHandler();
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        for (WorkerHandler handler : workers) {
            // Any worker may hold the runnable, so each queue is cleared.
            handler.removeCallbacks(runnable);
        }
    }

    public void startWorkers() {
        for (int i = 0; i < poolSize; i++) {
            // Appending the index gives the two threads distinct names.
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i);
            handlerThread.start();
            workers[i] = new WorkerHandler(handlerThread.getLooper());
        }
    }

    public void postOrRun(Runnable runnable, boolean alwaysPost) {
        if (runnable == null) {
            return;
        }
        Handler handler = leastBusyHandler();
        if (handler == null) {
            return;
        }
        // Runs inline only when the caller is already on the chosen worker's thread and alwaysPost
        // is false. A caller on the other worker's thread still gets a queued post.
        if (Looper.myLooper() == handler.getLooper() && !alwaysPost) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public void post(Runnable runnable) {
        postOrRun(runnable, false);
    }

    public static class WorkerHandler extends Handler {

        // Messages sent to this handler and not yet dispatched.
        private int pendingCount = 0;

        public WorkerHandler(Looper looper) {
            super(looper);
        }

        public static int getPendingCount(WorkerHandler handler) {
            return handler.pendingCount;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Decremented after dispatch, so the count includes a message that is still running.
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Handler's post and postDelayed both end up here, so every queued Runnable is
            // counted.
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
