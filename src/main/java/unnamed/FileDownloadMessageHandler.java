/*
 * Callback contract for a download message handler: one method per MessageSnapshot state from
 * pending through completion, error or pause, plus bindTask to attach a task engine and status
 * callback, discard and release, and status queries.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadMessageHandler {
    void onPending(MessageSnapshot messageSnapshot);

    void onStarted(MessageSnapshot messageSnapshot);

    void discard();

    void onConnected(MessageSnapshot messageSnapshot);

    void onProgress(MessageSnapshot messageSnapshot);

    void release();

    void onBlockComplete(MessageSnapshot messageSnapshot);

    void onRetry(MessageSnapshot messageSnapshot);

    boolean isInterrupted();

    void onCompleted(MessageSnapshot messageSnapshot);

    void bindTask(DownloadTask.TaskEngine taskPhase, DownloadTask.TaskStatusCallback taskListener);

    void onWarn(MessageSnapshot messageSnapshot);

    void onError(MessageSnapshot messageSnapshot);

    void onPaused(MessageSnapshot messageSnapshot);

    boolean isReused();

    boolean isQueued();
}
