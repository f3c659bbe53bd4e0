/*
 * Writes debug and error messages under one fixed tag through android.util.Log, running
 * String.format only while the public enabled flag is on.
 */
package unnamed;

import android.util.Log;

/**
 * 插件日志
 */
public final class PluginLog {

    private static final String TAG = "UpdatePluginLog";

    public static boolean enabled = true;
    
    public static void error(Throwable ex, String format, Object... args) {
        if (enabled) {
            Log.e(TAG, String.format(format, args), ex);
        }
    }
    
    public static void debug(String format, Object... args) {
        if (enabled) {
            Log.d(TAG, String.format(format, args));
        }
    }
}
