package unnamed;

/**
 * Description:下载任务监听器，通过{@link #helper}同步任务的状态和进度。
 */
public abstract class TaskDownloadListener extends BaseDownloadListener {


    private final DownloadActionHelper helper;


    public TaskDownloadListener(final DownloadActionHelper helper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }

        this.helper = helper;
    }

    @Override
    public void onTaskBegin(DownloadTask task) {
        super.onTaskBegin(task);
        syncTaskStatus(task);
    }

    /**
     * 提供{@link DownloadActionHelper}，子类也可以拿去做一些自己的处理
     *
     * @return helper
     */
    public DownloadActionHelper getHelper() {
        return helper;
    }

    public void updateHelperStatus(DownloadTask task) {
        if (isIgnored(task)) {
            // 不用做任何处理
            return;
        }

        // 更新status
        helper.setItemStatus(task.getId(), task.getStatus());

        // 从Helper中remove掉
        final DownloadAction removed = helper.removeItem(task.getId());
        if (!handleTaskAction(task, removed)) {
            if (removed != null) {
                removed.discard();
            }
        }
    }

    /**
     * 不做任何处理
     *
     * @param task the target task
     */
    @Override
    public void onTaskPending(DownloadTask task) {

    }

    /**
     * 处理从helper中移除的action
     *
     * @param task   the target task
     * @param action 被移除的action，可能为null
     * @return {@code true} 表示已自行处理，不再调用action的discard
     */
    public boolean handleTaskAction(final DownloadTask task, final DownloadAction action) {
        return false;
    }

    /**
     * 不做任何处理
     *
     * @param task the target task
     */
    @Override
    public void onTaskPaused(DownloadTask task) {

    }

    /**
     * 更新状态
     */
    @Override
    public void onTaskCompleted(DownloadTask task) {
        updateHelperStatus(task);
    }

    /**
     * 更新状态
     *
     * @param task         task
     * @param headerCode   headerCode
     * @param headerFields headerFields
     */
    @Override
    public void onTaskConnected(DownloadTask task, int headerCode, int headerFields) {
        updateHelperStatus(task);
    }

    /**
     * 判断下载原始实体是否被忽略，如果被忽略，意味着不会根据这个原始实体创建一个{@link DownloadAction}加入到helper中
     *
     * @param task the target task
     * @return true if you don't want to add the task to helper
     */
    public boolean isIgnored(final DownloadTask task) {
        return false;
    }

    public void addTaskItem(final DownloadTask task) {
        if (isIgnored(task)) {
            // 不用做任何处理
            return;
        }

        final DownloadAction action = findAction(task);
        if (action != null) {
            // 更新信息
            helper.addItem(action);
        }

    }

    /**
     * 根据需要创建Action
     *
     * <p>
     * 如果规则还不清楚，参见 {@link #isIgnored(DownloadTask)}
     *
     * @param task 目标实体
     * @return Action
     */
    public abstract DownloadAction findAction(final DownloadTask task);

    /**
     * 更新进度信息
     */
    public void updateTaskProgress(final DownloadTask task, final int soFarBytes,
                                   final int changedBytes) {
        if (isIgnored(task)) {
            // 不用做任何处理
            return;
        }

        // 更新信息
        helper.updateItem(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }


    /**
     * 错误需要更新，以便于更新Action的状态
     *
     * @param task the target task
     * @param e    the throwable
     */
    @Override
    public void onTaskError(DownloadTask task, Throwable e) {
        updateHelperStatus(task);
    }

    /**
     * 根据id找到任务，并将其action加入到helper中
     *
     * @param id 任务id
     */
    public void removeTaskById(final int id) {
        if (id == 0) {
            return;
        }

        final DownloadTask.TaskEngine targetBwt = DownloadTaskManager2.getInstance().findTaskById(id);

        if (targetBwt == null) {
            return;
        }

        addTaskItem(targetBwt.getTask());
    }


    /**
     * 需要更新某个实体的状态信息
     *
     * @param task 目标实体
     */
    public void syncTaskStatus(final DownloadTask task) {
        if (isIgnored(task)) {
            // 不用做任何处理
            return;
        }

        helper.setItemStatus(task.getId(), task.getStatus());
    }

    @Override
    public void onTaskRetry(DownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        super.onTaskRetry(task, ex, retryingTimes, soFarBytes);
        syncTaskStatus(task);
    }

    @Override
    public void onTaskProgress(DownloadTask task, int soFarBytes, int totalBytes) {
        updateTaskProgress(task, soFarBytes, totalBytes);
    }

    @Override
    public void onTaskStarted(DownloadTask task, int soFarBytes, int totalBytes) {
        addTaskItem(task);
        syncTaskStatus(task);

    }

}
