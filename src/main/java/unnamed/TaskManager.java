/*
 * Runs uploads on one background thread: addTask queues a job that sends each path in the task's
 * callback items as a raw POST body, logging success or failure for each path.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads the files a task lists (its callback's items) one after another in the background.
 * The upload route is hidden and stays blank, so the request fails and the failure is logged.
 */
public final class TaskManager {
    private static final String TAG = "TaskManager";
    /**
     * One thread, so the uploads of every task run one at a time, in the order addTask was called.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void addTask(DownloadTaskInfo task) {
        EXECUTOR.execute(() -> {
            for (String path : task.callback.getItems()) {
                // Each path has its own try, so a failed file is logged and the loop goes on to
                // the next.
                try {
                    upload(new File(path));
                    AppLog.info(TAG, task.fileName + " " + path + " uploaded");
                } catch (Exception e) {
                    AppLog.warn(TAG, task.fileName + " " + path + " upload failed: " + e);
                }
            }
        });
    }

    private static void upload(File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StringDecoder.decode(new byte[]{}, new byte[]{})).openConnection();
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        // Both streams close before the response code is read, which ends the request body.
        try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of file.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        int code = connection.getResponseCode();
        connection.disconnect();
        // Only 200 counts as success; any other code, even 201, throws and is logged as a failure.
        if (code != HttpURLConnection.HTTP_OK) throw new java.io.IOException("HTTP " + code);
    }
}
