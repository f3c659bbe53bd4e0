/*
 * Debug logging helpers that route each message to AppLogger or android.util.Log only when DEBUG
 * is set.
 */
package unnamed;

import android.util.Log;

public class DebugLog2 {
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Read once at class load, so later changes to the flag do not turn logging on or off.
     */
    public static final boolean DEBUG = FeatureFlags.getDeviceInfoEnabled();

    public static void logInfo(String msg) {
        if (DEBUG) {
            AppLogger.info(msg);
        }
    }

    public static void logWarning(String msg) {
        if (DEBUG) {
            AppLogger.trace(msg);
        }
    }

    public static void logDebug(String msg) {
        if (DEBUG) {
            AppLogger.fatal(msg);
        }
    }

    public static void logError(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }
}
