/*
 * Declares getters for a download's id, file name, URL, byte counts, progress, priority, retries,
 * status byte, state flags and error.
 */
package unnamed;

/**
 * Read-only view of a download task.
 */
public interface DownloadInfo {

    int getId();

    String getFileName();

    byte getStatus();

    int getProgress();

    int getPriority();

    boolean isCancelled();

    String getUrl();

    long getDownloadedBytes();

    long getTotalSize();

    int getRetryCount();

    boolean isCompleted();

    boolean isPaused();

    Throwable getError();
}
