/*
 * Holds compile-time build constants as static finals: debug disabled, release build type, API
 * version 1 and version name 1.0.
 */
package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int API_VERSION = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String DEFAULT_CHANNEL = "";
}
