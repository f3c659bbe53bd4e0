/*
 * Keeps download models and pending tasks in an in-memory store, and copies each id to a database
 * cache only once a delay has passed after onStarted. A HandlerThread gets one delayed message per
 * id. When that message fires, the id's model and task group are written to the database and the
 * id joins pendingIds; from then on the write-through methods update both stores instead of memory
 * alone. onProgress, onWarn and removeAfterDelay cancel the message for an id not yet copied. They
 * then either sync on the caller's thread or park until the handler thread finishes that id,
 * sharing currentId and workerThread for the handoff.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public class AsyncCacheWrapper implements ModelHolder {

    /**
     * Task ids are also sent as message what values, so this value is reserved for the wake-up
     * message. A delayed message for id 0 would take the wake branch and not sync.
     */
    private static final int SYNC_MESSAGE_WHAT = 0;
    private final long syncDelayMillis;
    private final FileDownloadStore memoryCache;
    private final DbCache dbCache;
    private Handler handler;
    /**
     * Holds the thread parked waiting for the handler thread. It is volatile so the handler thread
     * sees the assignment, and it is cleared after each unpark so a waiting thread is released
     * once.
     */
    private volatile Thread workerThread;
    private final List<Integer> pendingIds = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds the id the handler thread is copying right now, or 0 when idle. Other threads read it
     * to decide whether to wait or to sync themselves.
     */
    private AtomicInteger currentId = new AtomicInteger();

    public AsyncCacheWrapper() {
        this.memoryCache = new FileDownloadStore();
        this.dbCache = new DbCache();
        this.syncDelayMillis = GlobalConfig.getInstance().syncDelayMillis;

        final HandlerThread handlerThread = new HandlerThread(FileDownloadUtils.getThreadPoolName("RemitHandoverToDB"));
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                final int id = msg.what;
                // The wake-up message queues behind any sync already running, so it runs after
                // that sync ends. Unparking here covers a sync whose finally block ran before
                // workerThread was assigned.
                if (id == SYNC_MESSAGE_WHAT) {
                    if (workerThread != null) {
                        LockSupport.unpark(workerThread);
                        workerThread = null;
                    }
                    return false;
                }
                try {
                    currentId.set(id);
                    syncCacheToDb(id);
                    pendingIds.add(id);
                } finally {
                    currentId.set(0);
                    if (workerThread != null) {
                        LockSupport.unpark(workerThread);
                        workerThread = null;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Copies the model first, then replaces the stored task group by deleting it and re-adding
     * every task read from memory, so no stale or duplicate tasks stay in the database.
     */
    private void syncCacheToDb(int id) {
        if (FileLog.debugEnabled) {
            FileLog.debug(this, "sync cache to db %d", id);
        }
        dbCache.update(memoryCache.getModelById(id));
        final List<PendingTask> pendingTaskCache = memoryCache.getPendingTasks(id);
        dbCache.removeGroup(id);
        for (PendingTask snapshot : pendingTaskCache) {
            dbCache.addTask(snapshot);
        }
    }

    @Override
    public void onConnected(int id, String ETag, long sofar, long total, int currentNetSpeedK) {
        memoryCache.onConnected(id, ETag, sofar, total, currentNetSpeedK);
        if (isNotPending(id)) {
            return;
        }
        dbCache.onConnected(id, ETag, sofar, total, currentNetSpeedK);
    }

    /**
     * Returns true while the id has not been copied to the database; most write-through methods
     * then stop after updating memory.
     */
    private boolean isNotPending(int id) {
        return !pendingIds.contains(id);
    }

    @Override
    public List<PendingTask> getPendingTasks(int id) {
        return memoryCache.getPendingTasks(id);
    }

    @Override
    public void clear() {
        memoryCache.clear();
        dbCache.clear();
    }

    @Override
    public FileDownloadModel getModelById(int id) {
        return memoryCache.getModelById(id);
    }

    @Override
    public void addTask(PendingTask snapshot) {
        memoryCache.addTask(snapshot);
        if (isNotPending(snapshot.getGroupId())) {
            return;
        }
        dbCache.addTask(snapshot);
    }

    @Override
    public void updateTaskDelay(int id, int flowType, long sofar) {
        memoryCache.updateTaskDelay(id, flowType, sofar);
        if (isNotPending(id)) {
            return;
        }
        dbCache.updateTaskDelay(id, flowType, sofar);
    }

    @Override
    public TaskList createSnapshot() {
        return dbCache.createSnapshot(memoryCache.modelById, memoryCache.idPendingMap);
    }

    @Override
    public void insert(FileDownloadModel model) {
        memoryCache.insert(model);
        if (isNotPending(model.getId())) {
            return;
        }
        dbCache.insert(model);
    }

    @Override
    public void onStarted(int id) {
        // Writes nothing yet and only schedules the delayed copy for this id. A second call before
        // the delay adds another message.
        handler.sendEmptyMessageDelayed(id, syncDelayMillis);
    }

    @Override
    public void onProgress(int taskId, long total) {
        memoryCache.onProgress(taskId, total);
        if (isNotPending(taskId)) {
            // When the id has not been copied yet, the database is brought up to date first, so
            // the progress write below lands on a stored model.
            parkOrSync(taskId);
        }
        dbCache.onProgress(taskId, total);
        // After removal, later calls for this id update memory only. Integer.valueOf selects
        // remove(Object) rather than remove(int index).
        pendingIds.remove(Integer.valueOf(taskId));
    }

    // Waits for the handler thread if it is syncing this id right now, otherwise syncs it directly.
    private void parkOrSync(int taskId) {
        // Cancels the scheduled copy so the handler thread does not sync this id after this call.
        handler.removeMessages(taskId);
        if (currentId.get() == taskId) {
            workerThread = Thread.currentThread();
            // The handler thread is copying this id now. This thread records itself, queues a
            // wake-up behind the running sync and parks; a permit from an earlier unpark makes
            // park return at once.
            handler.sendEmptyMessage(SYNC_MESSAGE_WHAT);
            LockSupport.park();
        } else {
            syncCacheToDb(taskId);
        }
    }

    @Override
    public void removeAfterDelay(int id, long delayMillis) {
        memoryCache.removeAfterDelay(id, delayMillis);
        // The delayed copy is cancelled. The database is touched only when the handler thread is
        // copying this id right now; this thread then waits for that copy and removes the data
        // afterwards.
        if (isNotPending(id)) {
            handler.removeMessages(id);
            if (currentId.get() == id) {
                workerThread = Thread.currentThread();
                handler.sendEmptyMessage(SYNC_MESSAGE_WHAT);
                LockSupport.park();
                dbCache.removeAfterDelay(id, delayMillis);
            }
        } else {
            dbCache.removeAfterDelay(id, delayMillis);
        }
        pendingIds.remove(Integer.valueOf(id));
    }

    @Override
    public void onRetry(int taskId, int status) {
        memoryCache.onRetry(taskId, status);
        if (isNotPending(taskId)) {
            return;
        }
        dbCache.onRetry(taskId, status);
    }

    @Override
    public void onCompleted(int taskId, long taskTotalBytes, String filePath, String fileName) {
        memoryCache.onCompleted(taskId, taskTotalBytes, filePath, fileName);
        if (isNotPending(taskId)) {
            return;
        }
        dbCache.onCompleted(taskId, taskTotalBytes, filePath, fileName);
    }

    @Override
    public void removeGroup(int id) {
        memoryCache.removeGroup(id);
        if (isNotPending(id)) {
            return;
        }
        dbCache.removeGroup(id);
    }

    @Override
    public void onError(int id, Throwable throwable) {
        memoryCache.onError(id, throwable);
        if (isNotPending(id)) {
            return;
        }
        dbCache.onError(id, throwable);
    }

    @Override
    public void onPaused(int id, long downloadedByte) {
        memoryCache.onPaused(id, downloadedByte);
        if (isNotPending(id)) {
            return;
        }
        dbCache.onPaused(id, downloadedByte);
    }

    @Override
    public void onPending(int id) {
        memoryCache.onPending(id);
        if (isNotPending(id)) {
            return;
        }
        dbCache.onPending(id);
    }

    @Override
    public void onWarn(int id, Throwable throwable, long currentOffset) {
        memoryCache.onWarn(id, throwable, currentOffset);
        if (isNotPending(id)) {
            parkOrSync(id);
        }
        dbCache.onWarn(id, throwable, currentOffset);
        pendingIds.remove(Integer.valueOf(id));
    }

    @Override
    public boolean remove(int id) {
        // Removes the id from both stores regardless of pendingIds; the result comes from the
        // memory store only.
        dbCache.remove(id);
        return memoryCache.remove(id);
    }

    @Override
    public void update(FileDownloadModel model) {
        memoryCache.update(model);
        if (isNotPending(model.getId())) {
            return;
        }
        dbCache.update(model);
    }

    public static class AsyncCacheWrapperFactory implements DownloadHelper.ModelSupplier {

        @Override
        public ModelHolder getModel() {
            return new AsyncCacheWrapper();
        }

    }

}
