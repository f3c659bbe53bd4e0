package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A pure memory model holder.
 * <p>
 * All of download information should not be persisted.
 */
public class FileDownloadStore implements ModelHolder {

    public final SparseArray<FileDownloadModel> modelById;
    public final SparseArray<List<PendingTask>> idPendingMap;

    public FileDownloadStore() {
        this.modelById = new SparseArray<>();
        this.idPendingMap = new SparseArray<>();
    }

    public static Factory createFactory() {
        return new Factory();
    }

    @Override
    public List<PendingTask> getPendingTasks(int groupId) {
        List<PendingTask> idList = new ArrayList();
        List<PendingTask> pendingTasks;
        synchronized (idPendingMap) {
            pendingTasks = idPendingMap.get(groupId);
        }
        if (pendingTasks != null) {
            idList.addAll(pendingTasks);
        }

        return idList;
    }

    @Override
    public void clear() {
        synchronized (modelById) {
            modelById.clear();
        }
    }

    @Override
    public TaskList createSnapshot() {
        return new EmptyTaskList();
    }

    @Override
    public void removeAfterDelay(int id, long delayMillis) {
        remove(id);
    }

    @Override
    public void insert(FileDownloadModel model) {
        synchronized (modelById) {
            modelById.put(model.getId(), model);
        }
    }

    @Override
    public void addTask(PendingTask task) {
        synchronized (idPendingMap) {
            int groupId = task.getGroupId();
            List<PendingTask> tasks = idPendingMap.get(groupId);
            if (tasks == null) {
                tasks = new ArrayList<>();
                idPendingMap.put(groupId, tasks);
            }
            tasks.add(task);
        }
    }

    @Override
    public void updateTaskDelay(int groupId, int taskId, long delayMillis) {
        synchronized (idPendingMap) {
            List<PendingTask> pendingTasks = idPendingMap.get(groupId);
            if (pendingTasks == null) {
                return;
            }
            for (PendingTask pendingTask : pendingTasks) {
                if (pendingTask.getTaskId() == taskId) {
                    pendingTask.setDelayMillis(delayMillis);
                    break;
                }
            }
        }
    }

    @Override
    public void removeGroup(int groupId) {
        synchronized (idPendingMap) {
            idPendingMap.remove(groupId);
        }
    }

    @Override
    public void onPending(int Id) {

    }

    @Override
    public void onStarted(int Id) {

    }

    @Override
    public void onConnected(int Id, String etag, long isController, long contentLength, int isPreContiguous) {

    }

    @Override
    public void onProgress(int Id, long offset) {

    }

    @Override
    public void onPaused(int Id, long offset) {

    }

    @Override
    public void onRetry(int Id, int retryTimes) {

    }

    @Override
    public void onWarn(int Id, Throwable realCause, long etag) {

    }

    @Override
    public void onError(int Id, Throwable realCause) {

    }

    @Override
    public void onCompleted(int Id, long contentLength, String path, String filename) {

    }

    @Override
    public void update(FileDownloadModel downloadModel) {
        if (downloadModel == null) {
            FileLog.warn(this, "update but model == null!");
            return;
        }

        if (getModelById(downloadModel.getId()) != null) {
            synchronized (modelById) {
                modelById.remove(downloadModel.getId());
                modelById.put(downloadModel.getId(), downloadModel);
            }
        } else {
            insert(downloadModel);
        }
    }

    @Override
    public boolean remove(int id) {
        synchronized (modelById) {
            modelById.remove(id);
        }
        return true;
    }

    @Override
    public FileDownloadModel getModelById(int id) {
        synchronized (modelById) {
            return modelById.get(id);
        }
    }

    public static class Factory implements DownloadHelper.ModelSupplier {

        @Override
        public ModelHolder getModel() {
            return new FileDownloadStore();
        }

    }

    public class EmptyTaskList implements TaskList {
        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyIterator();
        }

        @Override
        public void onTaskAdded(FileDownloadModel model) {

        }

        @Override
        public void onTaskUpdated(int oldId, FileDownloadModel model) {

        }

        @Override
        public void onTaskRemoved(FileDownloadModel model) {

        }

        @Override
        public void onClear() {

        }

    }

    public class EmptyIterator implements Iterator<FileDownloadModel> {

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {

        }

    }

}
