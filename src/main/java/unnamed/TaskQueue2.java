package unnamed;

public interface TaskQueue2 {

    /**
     * Enqueue task to queue
     *
     * @param task {@link DownloadTask.TaskEngine}
     */
    void enqueue(DownloadTask.TaskEngine task);

    /**
     * Determine whether the task already exists in queue or not
     *
     * @param task {@link DownloadTask.TaskEngine}
     * @return if true, already exists
     */
    boolean contains(DownloadTask.TaskEngine task);

    /**
     * Remove task from queue
     *
     * @param task {@link DownloadTask.TaskEngine}
     * @return if true, remove successful, false otherwise
     */
    boolean remove(DownloadTask.TaskEngine task);

}
