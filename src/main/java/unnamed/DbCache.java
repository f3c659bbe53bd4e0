/*
 * Adapts the FileDownloader library's SQLite database to ModelHolder by mapping each ModelHolder
 * call onto one SqliteDatabaseImpl method. On the way out, ConnectionModel rows become PendingTask
 * objects (TaskRecord); on the way in, tasks are cast back to ConnectionModel. A snapshot wraps
 * the library's Maintainer in a TaskList, whose onClear finishes maintenance and then fills the
 * caller's pending map.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.database.SqliteDatabaseImpl;
import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The model holder kept in SQLite: the library's database under the names of {@link ModelHolder}. */
public class DbCache extends SqliteDatabaseImpl implements ModelHolder {

    @Override
    public FileDownloadModel getModelById(int id) {
        return find(id);
    }

    @Override
    public List<PendingTask> getPendingTasks(int groupId) {
        // Each stored row becomes a new TaskRecord, and a group with no rows gives an empty list.
        return toTasks(findConnectionModel(groupId));
    }

    private static List<PendingTask> toTasks(List<ConnectionModel> rows) {
        final List<PendingTask> tasks = new ArrayList<>();
        for (ConnectionModel row : rows) {
            tasks.add(new TaskRecord(row));
        }
        return tasks;
    }

    @Override
    public void addTask(PendingTask task) {
        // Only tasks that are ConnectionModel instances can be added; any other PendingTask makes
        // this cast throw ClassCastException.
        insertConnectionModel((ConnectionModel) task);
    }

    @Override
    public void updateTaskDelay(int groupId, int taskId, long delayMillis) {
        updateConnectionModel(groupId, taskId, delayMillis);
    }

    @Override
    public void removeGroup(int groupId) {
        removeConnections(groupId);
    }

    @Override
    public void removeAfterDelay(int id, long delayMillis) {
        updateCompleted(id, delayMillis);
    }

    @Override
    public TaskList createSnapshot() {
        // With both maps null, nothing is collected for the caller, and onClear returns right
        // after maintenance finishes.
        return createSnapshot(null, null);
    }

    /** Walks the stored models; when done, the valid ones are in {@code models} and their connections in {@code pending}. */
    public TaskList createSnapshot(SparseArray<FileDownloadModel> models, final SparseArray<List<PendingTask>> pending) {
        // Connection rows are gathered into a private map only when the caller asks for pending
        // tasks, and they are converted only once maintenance has finished.
        final SparseArray<List<ConnectionModel>> rows = pending == null ? null : new SparseArray<List<ConnectionModel>>();
        final FileDownloadDatabase.Maintainer maintainer = maintainer(models, rows);
        return new TaskList() {
            @Override
            public Iterator<FileDownloadModel> iterator() {
                return maintainer.iterator();
            }

            @Override
            public void onTaskAdded(FileDownloadModel model) {
                maintainer.onRefreshedValidData(model);
            }

            @Override
            public void onTaskUpdated(int oldId, FileDownloadModel model) {
                // The old id is passed along with the model so the maintainer can move the model
                // from its old id to the model's new one.
                maintainer.changeFileDownloadModelId(oldId, model);
            }

            @Override
            public void onTaskRemoved(FileDownloadModel model) {
                maintainer.onRemovedInvalidData(model);
            }

            @Override
            public void onClear() {
                // Maintenance must finish before the rows are read, so onClear has to be the last
                // call made on the TaskList.
                maintainer.onFinishMaintain();
                if (rows == null) {
                    return;
                }
                for (int i = 0; i < rows.size(); i++) {
                    // Each group id gets its converted list, and SparseArray.put replaces any
                    // entry the caller already had under that key.
                    pending.put(rows.keyAt(i), toTasks(rows.valueAt(i)));
                }
            }
        };
    }

    /**
     * Each callback below forwards its arguments unchanged to one database method. The pairing
     * does not follow the names: onRetry goes to updateConnectionCount, onWarn to updateError,
     * onError to updateRetry and onCompleted to updateConnected.
     */
    @Override
    public void onPending(int id) {
        updatePending(id);
    }

    @Override
    public void onStarted(int id) {
        onTaskStart(id);
    }

    @Override
    public void onConnected(int id, String etag, long soFarBytes, long totalBytes, int connectionCount) {
        // The etag, bytes so far, total bytes and connection count are all written in this single
        // update.
        updateOldEtagOverdue(id, etag, soFarBytes, totalBytes, connectionCount);
    }

    @Override
    public void onProgress(int id, long offset) {
        updateProgress(id, offset);
    }

    @Override
    public void onPaused(int id, long offset) {
        updatePause(id, offset);
    }

    @Override
    public void onRetry(int id, int retryTimes) {
        updateConnectionCount(id, retryTimes);
    }

    @Override
    public void onWarn(int id, Throwable cause, long offset) {
        updateError(id, cause, offset);
    }

    @Override
    public void onError(int id, Throwable cause) {
        updateRetry(id, cause);
    }

    @Override
    public void onCompleted(int id, long contentLength, String path, String filename) {
        updateConnected(id, contentLength, path, filename);
    }
}
