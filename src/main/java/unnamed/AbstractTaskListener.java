package unnamed;

/**
 * Adapter of {@link BaseDownloadListener} that reports byte counts as long values;
 * the int-sized callbacks do nothing.
 */
public abstract class AbstractTaskListener extends BaseDownloadListener {

  public AbstractTaskListener() {
    super();
  }

  public AbstractTaskListener(int callbackIndex) {
    super(callbackIndex);
  }

  @Override
  public void onTaskStartInt(DownloadTask task, int etag, int fileName) {

  }

  @Override
  public void onTaskFinishInt(DownloadTask task, String soFarBytes, boolean totalBytes,
                        int oldBlockCount, int blockCount) {
  }

  @Override
  public void onTaskProgressInt(DownloadTask task, int oldBlockCount, int blockCount) {

  }

  @Override
  public void onTaskEndInt(DownloadTask task, int oldBlockCount, int blockCount) {

  }

  @Override
  public void onTaskErrorInt(DownloadTask task, Throwable ex, int oldBlockCount, int blockCount) {

  }

  /**
   * @param task      task
   * @param soFarBytes  so far downloaded bytes
   * @param totalBytes total bytes
   * @see #onTaskEnd(DownloadTask, long, long)
   * @see #onTaskError(DownloadTask, Throwable, int, long)
   */
  public abstract void onTaskStart(DownloadTask task, long soFarBytes, long totalBytes);

  /**
   * @param task      task
   * @param soFarBytes  so far downloaded bytes
   * @param totalBytes total bytes
   * @see #onTaskStart(DownloadTask, long, long)
   * @see #onTaskEnd(DownloadTask, long, long)
   * @see #onTaskError(DownloadTask, Throwable, int, long)
   */
  public abstract void onTaskProgress(DownloadTask task,
                                       long soFarBytes, long totalBytes);

  /**
   * @param task      task
   * @param throwable the cause of error
   * @param etag      int value passed with the error
   * @param soFarBytes  so far downloaded bytes
   * @see #onTaskStart(DownloadTask, long, long)
   */
  public void onTaskError(DownloadTask task, Throwable throwable, int etag,
                               long soFarBytes) {
  }

  /**
   * @param task      task
   * @param soFarBytes  so far downloaded bytes
   * @param totalBytes total bytes
   * @see #onTaskStart(DownloadTask, long, long)
   * @see #onTaskError(DownloadTask, Throwable, int, long)
   */
  public abstract void onTaskEnd(DownloadTask task, long soFarBytes,
                                  long totalBytes);

  /**
   * @param task      task
   * @param fileName  string value passed with the callback
   * @param etag      boolean value passed with the callback
   * @param soFarBytes  so far downloaded bytes
   * @param totalBytes total bytes
   */
  public void onTaskFinish(DownloadTask task, String fileName, boolean etag,
                             long soFarBytes, long totalBytes) {
  }

}
