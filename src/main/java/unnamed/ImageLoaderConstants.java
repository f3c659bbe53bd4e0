/*
 * Holds fixed build, debug and version values as compile-time constants in a final class with no
 * instance members.
 */
package unnamed;

public final class ImageLoaderConstants {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final String EMPTY_VALUE = "";
    public static final String IMAGE_LOADER_PACKAGE = "com.nostra13.universalimageloader";
    public static final String VERSION_NAME = "1.9.5";
    public static final int VERSION_CODE = 40;
}
