/*
 * Runnable base for downloading one file. run() asks the downloader for a cache file and reuses it
 * if the checker already accepts it. Otherwise it registers the file, signals start and calls the
 * subclass's process. Subclasses report back through onProgress, onSuccess and onError, which post
 * listener callbacks to the main handler. A static map shared by all tasks pairs each running task
 * with its file, so two tasks cannot download one file at once. Entries leave the map only inside
 * the main-thread success and error callbacks.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask2 implements Runnable {
    private DownloadTaskManager listener;
    /**
     * 下载对象
     */
    public AdConfigInfo downloader;
    /**
     * 更新信息
     */
    public UpdateInfo info;

    /**
     * 该map保存正在运行的任务及其下载文件，防止重复下载
     */

    private static Map<DownloadTask2, File> runningTasks = new HashMap<>();

    /**
     * Returns the shared map itself, raw-typed, which lets the posted callbacks remove entries.
     */
    public static Map getRunningTasks() {
        return runningTasks;
    }

    private void registerFile(File file) {
        // containsValue checks every entry with File.equals, which compares abstract paths.
        // Example: if two tasks get the same cache path, the second one throws here, and run()
        // reports that through onError.
        if (runningTasks.containsValue(file)) {
            RuntimeException e = new RuntimeException(String.format("You can not " +
                    "download the same file using multiple download tasks simultaneously，the file path is %s", file.getAbsolutePath()));
            throw e;
        }

        runningTasks.put(this, file);
    }

    public static DownloadTaskManager getListener(DownloadTask2 task) {
        return task.listener;
    }

    public final void setInfo(UpdateInfo info) {
        this.info = info;
    }

    public final void setDownloader(AdConfigInfo downloader) {
        this.downloader = downloader;
    }

    /**
     * @param url： 下载地址
     * @param file：下载结果文件
     */
    public abstract void process(String url, File file) throws Exception;

    /**
     * The checker's process runs first. If it throws, the download is reported as an error and no
     * success callback is posted.
     */
    public final void onSuccess(final File file) {
        try {
            downloader.getFileChecker().process();
        } catch (Exception e) {
            onError(e);
            return;
        }
        // With no listener nothing is posted, so the task also stays registered in the running
        // map.
        if (listener == null) return;
        MainHandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The listener is read again on the main thread because setListener may have
                // changed or cleared it after the post.
                if (getListener(DownloadTask2.this) == null) return;
                // onDownloaded then postSuccess, in that order, and only after both is the task
                // unregistered so the file can be downloaded again.
                getListener(DownloadTask2.this).onDownloaded(file);
                getListener(DownloadTask2.this).postSuccess(file);
                getRunningTasks().remove(DownloadTask2.this);
            }
        });
    }

    public final void onError(final Throwable throwable) {
        if (listener == null) return;
        MainHandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask2.this) == null) return;
                getListener(DownloadTask2.this).onFailed(throwable);
                getRunningTasks().remove(DownloadTask2.this);
            }
        });
    }

    public final void setListener(DownloadTaskManager listener) {
        this.listener = listener;
    }

    public final void onStart() {
        if (listener == null) return;
        MainHandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask2.this) == null) return;
                getListener(DownloadTask2.this).onStart();
            }
        });
    }

    public final void onProgress(final long downloaded, final long total) {
        if (this.listener == null) return;
        MainHandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask2.this) == null) return;
                getListener(DownloadTask2.this).onDownloadProgress(downloaded, total);
            }
        });
    }

    @Override
    public final void run() {
        try {
            File file = downloader.getFileCreator().getCacheFile(info);
            // The checker must be set up with this info and file before isAvailable is asked.
            downloader.getFileChecker().setup(info, file);
            if (downloader.getFileChecker().isAvailable()) {
                // An already valid cache file skips registration and onStart, and postSuccess is
                // called directly on the running thread, not posted.
                listener.postSuccess(file);
                return;
            }
            registerFile(file);
            onStart();
            String url = info.getUpdateUrl();
            // Parent directories are created before process writes the file.
            file.getParentFile().mkdirs();
            process(url, file);
        } catch (Throwable e) {
            onError(e);
        }
    }
}
