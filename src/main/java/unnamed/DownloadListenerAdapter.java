/*
 * No-op implementation of the download callbacks for pending, start, progress, retry, success,
 * error and cancel, so subclasses override only the events they need.
 */
package unnamed;

public class DownloadListenerAdapter extends BaseDownloadListener {

    @Override
    public void onPending(DownloadTask task) {

    }

    @Override
    public void onCancel(DownloadTask task) {

    }

    @Override
    public void onProgress(DownloadTask task, int i, int i1) {

    }

    @Override
    public void onError(DownloadTask task, Throwable throwable) {

    }

    @Override
    public void onSuccess(DownloadTask task, int i, int i1) {

    }

    @Override
    public void onStart(DownloadTask task) {

    }

    @Override
    public void onRetry(DownloadTask task, int i, int i1) {

    }
}
