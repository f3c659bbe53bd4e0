/*
 * Writes debug messages to the Android log under one fixed tag, optionally gated by a caller's
 * flag.
 */
package unnamed;

import android.util.Log;

public class DebugLog {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logIf(String msg, boolean enabled) {
        if (enabled) {
            logDebug(msg);
        }
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

}
