/*
 * Compile-time constants for a release, non-debug build with version code 1 and version name 0.1.
 */
package unnamed;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "ren.yale.android.cachewebviewlib";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.1";
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
}
