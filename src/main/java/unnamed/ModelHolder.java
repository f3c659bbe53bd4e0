/*
 * Contract of a store of FileDownloadModel records keyed by download id, plus pending tasks filed
 * under their group id. The on* methods take each status change of a download by its id.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

/** Holds the download models by id and the pending parts of each task group, and takes their status changes. */
public interface ModelHolder {
    FileDownloadModel getModelById(int id);

    List<PendingTask> getPendingTasks(int groupId);

    void addTask(PendingTask task);

    /**
     * The pending task is found by both its group id and its task id.
     */
    void updateTaskDelay(int groupId, int taskId, long delayMillis);

    void removeGroup(int groupId);

    void insert(FileDownloadModel model);

    void update(FileDownloadModel model);

    boolean remove(int id);

    /**
     * Removal of the id's model happens once the given delay has passed, not at the call.
     */
    void removeAfterDelay(int id, long delayMillis);

    void clear();

    TaskList createSnapshot();

    void onPending(int id);

    void onStarted(int id);

    void onConnected(int id, String etag, long soFarBytes, long totalBytes, int connectionCount);

    void onProgress(int id, long offset);

    void onPaused(int id, long offset);

    void onRetry(int id, int retryTimes);

    void onWarn(int id, Throwable cause, long offset);

    void onError(int id, Throwable cause);

    void onCompleted(int id, long contentLength, String path, String filename);
}
