/*
 * Forwards to AppLog with extra arguments dropped or folded into the message.
 */
package unnamed;

import android.util.Log;

/** The forms of {@link AppLog} the crash and notification parts use. */
public final class AppLog2 {

    public static void debug(String tag, String msg) { AppLog.debug(tag, msg); }

    /**
     * The source argument is ignored, here and in warn.
     */
    public static void info(String tag, String msg, Object source) { AppLog.info(tag, msg); }

    public static void warn(String tag, String msg, Object source) { AppLog.warn(tag, msg); }

    /**
     * Appends the throwable's stack trace to the message after a newline.
     */
    public static void error(String tag, String msg, Throwable t) { AppLog.error(tag, msg + '\n' + Log.getStackTraceString(t)); }

    public static String getStackTraceString(Throwable t) { return Log.getStackTraceString(t); }
}
