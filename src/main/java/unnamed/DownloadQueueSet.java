/*
 * Configures a batch of download tasks with one shared listener and optional settings, then hands
 * them to a service as a serial or parallel queue. Setters return this so that calls chain. A task
 * setter must run before start or resetAndStart, because iterating a null tasks array throws
 * NullPointerException. start copies each set option onto every task and enqueues the task, and
 * only then starts the ServiceHolder singleton.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueueSet {

    // true when the tasks were given as a serial queue, false for parallel
    private boolean isSerial;
    // listener applied to every task of the queue
    private BaseDownloadListener downloadListener;
    /**
     * Extra callbacks added through addListener. The list is created lazily, so null means none
     * were added.
     */
    private List<DownloadTask.TaskCallback> listeners;
    private DownloadTask[] tasks;
    private String path;
    /**
     * Boxed options stay null until their setter runs. start copies only the non-null ones, so an
     * unset option leaves each task's own value in place.
     */
    private Integer minIntervalMs;
    private Integer priority;
    private Boolean syncCallback;
    private Boolean wifiRequired;
    private Boolean forceReDownload;
    private Object tag;
    private Integer autoRetryTimes;

    /**
     * A null listener is rejected here because start hands it to every task and to the service.
     */
    public DownloadQueueSet(final BaseDownloadListener downloadListener) {
        if (downloadListener == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }
        this.downloadListener = downloadListener;
    }

    public DownloadQueueSet setWifiRequired(final boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
        return this;
    }

    /**
     * Keeps the varargs array itself, so later changes to an array passed in directly are seen by
     * start. Whichever task setter runs last decides isSerial.
     */
    public DownloadQueueSet setParallelTasks(final DownloadTask... tasks) {
        this.isSerial = false;
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSet setSerialTasks(final DownloadTask... tasks) {
        this.isSerial = true;
        this.tasks = tasks;
        return this;
    }

    /**
     * Copies the list's elements into a fresh array sized to the list, so later changes to the
     * list do not reach the queue. A null list throws NullPointerException.
     */
    public DownloadQueueSet parallelTaskList(final List<DownloadTask> tasks) {
        this.isSerial = false;
        this.tasks = new DownloadTask[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet serialTaskList(final List<DownloadTask> tasks) {
        this.isSerial = true;
        this.tasks = new DownloadTask[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadQueueSet setMinIntervalMs(int minIntervalMs) {
        this.minIntervalMs = minIntervalMs;
        return this;
    }

    public DownloadQueueSet setForceReDownload(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public DownloadQueueSet setSyncCallback(boolean syncCallback) {
        this.syncCallback = syncCallback;
        return this;
    }

    public DownloadQueueSet setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadQueueSet setTag(final Object tag) {
        this.tag = tag;
        return this;
    }


    /**
     * Stores 0 as the retry count, which start forwards to each task.
     */
    public DownloadQueueSet disableRetry() {
        return setAutoRetryTimes(0);
    }

    public DownloadQueueSet setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }

    public DownloadQueueSet addListener(DownloadTask.TaskCallback listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }

    /**
     * Stores -1 as the retry count, which start passes to each task unchanged.
     */
    public DownloadQueueSet setRetryForever() {
        setAutoRetryTimes(-1);
        return this;
    }

    /**
     * Every task is reset first, and start then applies the options to each reset task and
     * enqueues it.
     */
    public void resetAndStart() {
        final DownloadTask[] tasks = this.tasks;
        for (final DownloadTask task : tasks) {
            task.reset();
        }

        start();
    }

    public void start() {
        for (final DownloadTask task : tasks) {
            task.setFileDownloadListener(downloadListener);
            if (minIntervalMs != null) {
                task.setCallbackProgressTimes(minIntervalMs);
            }
            if (wifiRequired != null) {
                task.setWifiRequired(wifiRequired);
            }
            if (forceReDownload != null) {
                task.setRangeEnabled(forceReDownload);
            }
            if (autoRetryTimes != null) {
                task.setAutoRetryTimes(autoRetryTimes);
            }
            if (priority != null) {
                task.setCallbackProgressMinInterval(priority);
            }
            if (tag != null) {
                task.setTag(tag);
            }
            // Each added listener is passed to every task in the order it was added.
            if (listeners != null) {
                for (DownloadTask.TaskCallback l : listeners) {
                    task.setTaskListener(l);
                }
            }
            if (path != null) {
                task.setFilenameWithForce(path, true);
            }
            if (syncCallback != null) {
                task.setSyncCallback(syncCallback);
            }
            task.toQueueEntry().enqueue();
        }

        // Runs once after the loop, so every task is already enqueued when the service starts with
        // the shared listener and the isSerial flag.
        ServiceHolder.getInstance().start(downloadListener, isSerial);
    }
}
