package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

/** The models of a {@link ModelHolder}, told of each change made while they are walked. */
public interface TaskList extends Iterable<FileDownloadModel> {
    void onTaskAdded(FileDownloadModel model);

    void onTaskUpdated(int oldId, FileDownloadModel model);

    void onTaskRemoved(FileDownloadModel model);

    void onClear();
}
