/*
 * Groups two mutable static switches, both false until set, with two read-only checks that forward
 * to FeatureFlags and AppInitializer2.
 */
package unnamed;

/**
 * 调试标志工具类
 */
public class DebugFlags {

    /**
     * 指示是否启用了日志记录的标志
     */
    public static boolean enableLog;

    /**
     * 指示是否启用了跟踪的标志
     */
    public static boolean enableTrace;

    public static boolean getDeviceInfoEnabled() { return FeatureFlags.getDeviceInfoEnabled(); }

    public static boolean isDebug() { return AppInitializer2.isDebugEnabled(); }
}
