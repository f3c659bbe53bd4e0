/*
 * Writes debug messages to Logcat under the CacheWebView tag, optionally gated by a flag.
 */
package unnamed;

import android.util.Log;

public class WebViewLogger {
    private static final String tag = "CacheWebView";

    public static void logIf(String log, boolean debug) {
        if (debug) {
            log(log);
        }
    }

    public static void log(String log) {
        Log.d(tag, log);
    }
}
