package unnamed;

import com.liulishuo.filedownloader.util.DownloadServiceNotConnectedHelper;

/** Answers the download calls while the service isn't connected, as the library's helper does (nothing runs there yet). */
public class LocalDownloader extends DownloadServiceNotConnectedHelper {
    public static boolean startDownload(String url, String path, boolean pathAsDirectory) {
        return start(url, path, pathAsDirectory);
    }

    public static boolean isTaskRunning(int id) {
        return false;
    }

    public static boolean isTaskCompleted(int id) {
        return false;
    }

    public static long getTotalBytes(int id) {
        return getTotal(id);
    }

    public static long getDownloadedBytes(int id) {
        return getSofar(id);
    }

    public static boolean isFileDownloaded(String url, String path) {
        return isDownloading(url, path);
    }

    public static void clearAllTasks() {
        clearAllTaskData();
    }
}
