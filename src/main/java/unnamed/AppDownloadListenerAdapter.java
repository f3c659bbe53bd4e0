package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListenerAdapter implements TTAppDownloadListener {
    /**
     * Trigger while the app is downloading
     *
     * @param totalBytes   size
     * @param currentBytes downloaded so far
     * @param fileName     app file name
     * @param appName      app name
     */
    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName,
                                 String appName) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612064L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Trigger when the app download was paused
     *
     * @param totalBytes   size
     * @param currentBytes downloaded so far
     * @param fileName     file name
     * @param appName      app name
     */
    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName,
                                 String appName) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612064L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Trigger when the app download has failed
     *
     * @param totalBytes   size
     * @param currentBytes downloaded so far
     * @param fileName     file name
     * @param appName      app name
     */
    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName,
                                 String appName) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612064L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Trigger when the download of the app is complete
     *
     * @param totalBytes size
     * @param fileName   file name
     * @param appName    app name
     */
    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612064L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Trigger when the app is installed
     *
     * @param fileName file name
     * @param appName  app name
     */
    @Override
    public void onInstalled(String fileName, String appName) {
        long start = System.currentTimeMillis();
        String sourceInfo = fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;
        AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceInfo);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612064L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onIdle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612064L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
