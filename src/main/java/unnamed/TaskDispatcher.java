/*
 * Starts background work described by an AdConfigInfo. It creates a task object by reflection from
 * a class the config names, gives it the config and a listener, and hands it to the executor in
 * the config's task settings. runTask builds an HTTP task observed by a DelegatingAdListener.
 * runTaskWithData first records the update and config as the last download in AppContextHolder3,
 * then builds a download task observed by a DownloadTaskManager.
 */
package unnamed;

public final class TaskDispatcher {
    private static TaskDispatcher sInstance;

    private TaskDispatcher() {
    }

    /**
     * Creates the dispatcher on the first call and returns that same object afterwards.
     */
    public static TaskDispatcher getInstance() {
        if (sInstance == null) {
            sInstance = new TaskDispatcher();
        }
        return sInstance;
    }

    public void runTask(AdConfigInfo adConfigInfo) {
        DelegatingAdListener delegatingListener = new DelegatingAdListener();
        delegatingListener.setConfig(adConfigInfo);
        delegatingListener.onClose();
        BaseHttpTask baseHttpTask;
        try {
            // newInstance needs an accessible no-argument constructor. Any failure, including a
            // class that is not a BaseHttpTask, becomes a RuntimeException naming the class, and
            // nothing is executed.
            baseHttpTask = (BaseHttpTask) adConfigInfo.getHttpTaskClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", new Object[]{adConfigInfo.getHttpTaskClass().getCanonicalName()}), e);
        }
        baseHttpTask.setConfig(adConfigInfo);
        baseHttpTask.setListener(delegatingListener);
        adConfigInfo.getTaskConfig().getExecutor().execute(baseHttpTask);
    }

    public void runTaskWithData(UpdateInfo updateInfo, AdConfigInfo adConfigInfo) {
        // This runs before the task class is created, so the last-download record is updated even
        // when creation then fails.
        AppContextHolder3.getInstance().setLastDownload(updateInfo, adConfigInfo);
        DownloadTaskManager mySource = new DownloadTaskManager();
        mySource.setRequest(adConfigInfo);
        mySource.setConfig(updateInfo);
        DownloadTask2 baseDataTask;
        try {
            baseDataTask = (DownloadTask2) adConfigInfo.getDataTaskClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", new Object[]{adConfigInfo.getDataTaskClass().getCanonicalName()}), e);
        }
        baseDataTask.setInfo(updateInfo);
        baseDataTask.setDownloader(adConfigInfo);
        baseDataTask.setListener(mySource);
        adConfigInfo.getTaskConfig().getExecutor().execute(baseDataTask);
    }
}
