package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.concurrent.locks.ReentrantLock;

public final class DownloadTaskHolder {

    public final String taskName;
    public final ImageTarget fileTarget;
    public final Size statusListener;
    public final DisplayImageOptions taskRecord;
    public final TaskQueue taskQueue;
    public final TaskGroup taskGroup;
    public final ReentrantLock taskLock;
    public final String taskUrl;

    public DownloadTaskHolder(String taskName, ImageTarget target, Size listener,
                              String taskUrl, DisplayImageOptions taskRecord,
                              TaskQueue taskQueue, TaskGroup taskGroup,
                              ReentrantLock lock) {
        this.taskName = taskName;
        this.fileTarget = target;
        this.statusListener = listener;
        this.taskRecord = taskRecord;
        this.taskQueue = taskQueue;
        this.taskGroup = taskGroup;
        this.taskLock = lock;
        this.taskUrl = taskUrl;
    }
}
