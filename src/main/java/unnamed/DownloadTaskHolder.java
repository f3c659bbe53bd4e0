/*
 * Bundles everything one image load needs (name, target, size, URL, display options, loading and
 * progress listeners, and a lock) into final fields that the constructor sets once. The holder
 * itself performs no work.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.concurrent.locks.ReentrantLock;

public final class DownloadTaskHolder {

    public final String taskName;
    public final ImageTarget fileTarget;
    /**
     * Field names differ from their types: this one holds a Size, and taskRecord, taskQueue and
     * taskGroup hold the display options, loading listener and progress listener.
     */
    public final Size statusListener;
    public final DisplayImageOptions taskRecord;
    public final ImageLoadingListener taskQueue;
    public final ImageLoadingProgressListener taskGroup;
    public final ReentrantLock taskLock;
    public final String taskUrl;

    /**
     * taskUrl is the fourth argument but the last field assigned, and every argument, including a
     * null lock, is stored as passed.
     */
    public DownloadTaskHolder(String taskName, ImageTarget target, Size listener,
                              String taskUrl, DisplayImageOptions taskRecord,
                              ImageLoadingListener taskQueue, ImageLoadingProgressListener taskGroup,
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
