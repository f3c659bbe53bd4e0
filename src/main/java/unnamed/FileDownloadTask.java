/*
 * Downloads a URL into a file over HttpURLConnection and reports progress and success through
 * methods of the DownloadTask2 base. process opens the connection and rejects non-2xx statuses. It
 * skips the transfer when the target file already has the reported content length. Otherwise it
 * writes into a temp file, resuming with a Range request when the server advertises byte ranges,
 * and then commitTempFile swaps that file in. The connection and contentLength fields are shared
 * by the helpers, so process must set them before the helpers run.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class FileDownloadTask extends DownloadTask2 {

    private File targetFile;
    private File tempFile;
    private HttpURLConnection connection;
    private long contentLength;

    @Override
    public void process(String url, File file) throws Exception {
        targetFile = file;
        URL urlObj = new URL(url);
        connection = (HttpURLConnection) urlObj.openConnection();
        configureConnection();
        connection.connect();
        int responseCode = connection.getResponseCode();
        // Any status outside 200–299, for example 304 or 404, closes the connection and throws
        // HttpException with the code and message.
        if (responseCode < 200 || responseCode >= 300) {
            connection.disconnect();
            throw new HttpException(responseCode, connection.getResponseMessage());
        }
        // getContentLength returns -1 when the length is unknown, and that value is stored as is.
        contentLength = connection.getContentLength();
        boolean isCompleted = isDownloadComplete();
        if (isCompleted) {
            connection.disconnect();
            connection = null;
            onSuccess(targetFile);
        } else {
            createTempFile();
            // This may replace the connection with a ranged one, so the input stream below is read
            // from whichever connection is current.
            FileOutputStream outputStream = openOutputStream(urlObj);
            // Progress starts from the bytes already kept in the temp file, so a resumed download
            // reports its full total rather than only the new bytes.
            long bytesCopied = tempFile.length();
            InputStream inputStream = connection.getInputStream();
            byte[] buffer = new byte[8192];
            long lastTime = System.currentTimeMillis();
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
                bytesCopied += bytesRead;
                long currentTime = System.currentTimeMillis();
                // Progress is reported only after a read and at most about once a second, so a
                // download that ends within a second never calls onProgress.
                if (currentTime - lastTime > 1000) {
                    onProgress(bytesCopied, contentLength);
                    lastTime = System.currentTimeMillis();
                }
            }

            connection.disconnect();
            outputStream.close();
            connection = null;
            commitTempFile();
        }
    }

    private void commitTempFile() {
        // The old target is deleted first so that the rename can take its name.
        targetFile.delete();
        tempFile.renameTo(targetFile);
        onSuccess(targetFile);
    }

    private boolean isDownloadComplete() {
        // True only for a positive length that matches the file. An unknown length (-1) or a zero
        // length always forces a download. For example, a 5000-byte file with Content-Length 5000
        // is reused.
        return targetFile.length() == contentLength && contentLength > 0;
    }

    private void configureConnection() throws IOException {
        connection.setRequestProperty("Content-Type", "text/html; charset=" + "UTF-8");
        connection.setRequestMethod("GET");
        // Only a connect timeout is set, so reads use the connection's default timeout.
        connection.setConnectTimeout(10000);
    }

    private void createTempFile() {
        tempFile = new File(String.format("", targetFile.getAbsolutePath(), contentLength));
    }

    private FileOutputStream openOutputStream(URL urlObj) throws IOException {
        String acceptRanges = connection.getHeaderField("Accept-Ranges");
        FileOutputStream outputStream;
        if (!TextUtils.isEmpty(acceptRanges) && acceptRanges.startsWith("bytes")) {
            // For example, 3000 kept bytes and a length of 10000 send "bytes=3000-10000". The
            // first connection is dropped because request headers must be set before connecting.
            long downloadedBytes = tempFile.length();
            long downloadTo = contentLength;
            connection.disconnect();

            connection = (HttpURLConnection) urlObj.openConnection();
            connection.setRequestProperty("RANGE", "bytes=" + downloadedBytes + "-" + downloadTo);
            configureConnection();
            connection.connect();

            int retryCode = connection.getResponseCode();
            // Any 2xx, such as 206, opens the temp file in append mode after the kept bytes.
            if (retryCode >= 200 && retryCode < 300) {
                outputStream = new FileOutputStream(tempFile, true);
            } else {
                throw new HttpException(retryCode, connection.getResponseMessage());
            }

        } else {
            // Without range support the temp file is started again from empty.
            tempFile.delete();
            outputStream = new FileOutputStream(tempFile, false);
        }
        return outputStream;
    }
}
