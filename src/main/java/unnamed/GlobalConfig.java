/*
 * One shared instance reads both values once, when the class loads, so later changes to the
 * library's properties are not seen.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadProperties;

/** The file downloader's settings, read from the library's filedownloader.properties. */
public final class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();
    public final boolean useNewDownloader = FileDownloadProperties.getImpl().processNonSeparate;
    /**
     * This is the library's minimum time between progress syncs, in milliseconds.
     */
    public final long syncDelayMillis = FileDownloadProperties.getImpl().downloadMinProgressTime;

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }
}
