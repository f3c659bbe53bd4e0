/*
 * Gives callers synchronous access to the download service held by ServiceHolder. Each public
 * method calls the service directly when it is connected. Otherwise it wraps the call in a
 * BlockingTask, passes a BlockingRunner to bindService, waits in runBlocking until the runner has
 * executed the task, and then reads the task's value. The runner and the waiting thread share the
 * runner's monitor, which guards the done flag and carries the notification.
 */
package unnamed;

import android.app.Notification;
import android.os.Looper;

import java.io.File;

public class DownloaderServiceHelper {

    /**
     * The runner's lock is held across bindService and the isDone check, so a runner on another
     * thread cannot finish and notify before wait starts; a runner executed on this same thread
     * re-enters the lock and sets done, so the wait is skipped.
     */
    private void runBlocking(final DownloaderServiceHelper.BlockingTask task) {
        DownloaderServiceHelper.BlockingRunner runner = new DownloaderServiceHelper.BlockingRunner(task);
        synchronized (runner) {
            ServiceHolder.getService().bindService(runner);
            if (!runner.isDone()) {
                // Waiting on the main thread is refused outright, since the exception message
                // notes that the connection callback also arrives on that thread.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    throw new IllegalThreadStateException("Sorry, FileDownloader can not block the main thread, because the system is also  callbacks ServiceConnection#onServiceConnected method in the main thread.");
                }

                try {
                    // Bounded at 200000 ms; after a timeout or interrupt the caller reads whatever
                    // the task holds, which is the field default 0 for the status and size
                    // queries.
                    runner.wait(200000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public byte queryStatus(final int id, final String path) {
        if (ServiceHolder.getService().isConnected()) {
            return ServiceHolder.getService().getStatus(id, path);
        } else {
            // A null path skips the file check and goes on to the blocking query.
            if (path != null && new File(path).exists()) {
                // file already present on disk: completed status
                return -3;
            } else {
                DownloaderServiceHelper.BlockingTask task = new DownloaderServiceHelper.BlockingTask() {
                    private byte result;

                    @Override
                    public Object getValue() {
                        return this.result;
                    }

                    @Override
                    public void execute() {
                        this.result = ServiceHolder.getService().getStatus(id, path);
                    }
                };
                this.runBlocking(task);
                // getValue autoboxes the byte field, so the Byte cast succeeds; the Long casts
                // below work the same way.
                return (Byte) task.getValue();
            }
        }
    }

    public void setForegroundNotification(final int id, final Notification notification) {
        if (ServiceHolder.getService().isConnected()) {
            ServiceHolder.getService().startForeground(id, notification);
        } else {
            this.runBlocking(new DownloaderServiceHelper.BlockingTask() {
                @Override
                public void execute() {
                    ServiceHolder.getService().startForeground(id, notification);
                }

                @Override
                public Object getValue() {
                    // No result is needed; runBlocking only waits for startForeground to run.
                    return null;
                }
            });
        }

    }

    public long getSoFarBytes(final int id) {
        if (ServiceHolder.getService().isConnected()) {
            return ServiceHolder.getService().getSoFar(id);
        } else {
            DownloaderServiceHelper.BlockingTask task = new DownloaderServiceHelper.BlockingTask() {
                private long result;

                @Override
                public Object getValue() {
                    return this.result;
                }

                @Override
                public void execute() {
                    this.result = ServiceHolder.getService().getSoFar(id);
                }
            };
            this.runBlocking(task);
            return (Long) task.getValue();
        }
    }

    public long getTotalBytes(final int id) {
        if (ServiceHolder.getService().isConnected()) {
            return ServiceHolder.getService().getTotal(id);
        } else {
            DownloaderServiceHelper.BlockingTask task = new DownloaderServiceHelper.BlockingTask() {
                private long result;

                @Override
                public Object getValue() {
                    return this.result;
                }

                @Override
                public void execute() {
                    this.result = ServiceHolder.getService().getTotal(id);
                }
            };
            this.runBlocking(task);
            return (Long) task.getValue();
        }
    }

    public interface BlockingTask {
        void execute();

        Object getValue();
    }

    public static class BlockingRunner implements Runnable {
        private final DownloaderServiceHelper.BlockingTask task;
        /**
         * Written, and read by runBlocking, only while the runner's monitor is held.
         */
        private boolean done = false;

        public BlockingRunner(DownloaderServiceHelper.BlockingTask task) {
            this.task = task;
        }

        public boolean isDone() {
            return this.done;
        }

        @Override
        public void run() {
            synchronized (this) {
                this.task.execute();
                this.done = true;
                this.notifyAll();
            }

        }
    }
}
