/*
 * Fixed values for the download code: the package name, -1 as a "no value" marker, release build
 * info with debug off, and a shared empty string.
 */
package unnamed;

public final class DownloadConstants {
    public static final String PACKAGE_NAME = "com.liulishuo.filedownloader";

    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.liulishuo.filedownloader";

    public final static int NO_VALUE = -1;
    public static final boolean DEBUG = false;
    public final static String VERSION_NAME = "1.0";
    public final static String BUILD_TYPE = "release";

    public static final String EMPTY = "";
}
