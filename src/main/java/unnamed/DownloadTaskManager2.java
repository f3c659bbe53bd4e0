/*
 * Holds the running task engines in one process-wide list. Every read and write locks on that
 * list, so tasks can be enqueued, removed and looked up from different threads. A lookup by id
 * scans in insertion order and returns the first engine whose matchesId is true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The queue of the running tasks, found by their id. */
public final class DownloadTaskManager2 implements TaskQueue2 {
    private static final DownloadTaskManager2 INSTANCE = new DownloadTaskManager2();
    private final List<DownloadTask.TaskEngine> tasks = new ArrayList<>();

    public static DownloadTaskManager2 getInstance() {
        return INSTANCE;
    }

    public DownloadTask.TaskEngine findTaskById(int id) {
        synchronized (tasks) {
            for (DownloadTask.TaskEngine task : tasks) {
                if (task.matchesId(id)) {
                    return task;
                }
            }
        }
        // Null when no queued engine matches the id.
        return null;
    }

    @Override
    public void enqueue(DownloadTask.TaskEngine task) {
        synchronized (tasks) {
            // Duplicates are allowed; an engine enqueued twice stays in the list until it is
            // removed twice, because remove drops one occurrence per call.
            tasks.add(task);
        }
    }

    @Override
    public boolean contains(DownloadTask.TaskEngine task) {
        synchronized (tasks) {
            return tasks.contains(task);
        }
    }

    @Override
    public boolean remove(DownloadTask.TaskEngine task) {
        synchronized (tasks) {
            return tasks.remove(task);
        }
    }
}
