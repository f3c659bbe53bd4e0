/*
 * Static logging facade that writes to Android's Log under the image loader's tag. It has a global
 * switch for all output and a separate switch for debug messages. Every public method funnels into
 * printLog, which formats the arguments and folds in any throwable before printing.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.util.Log;

public final class AdLogger2 {

    private static final String emptyString = "";
    /**
     * Volatile flags, so a switch flipped on one thread is honoured by loggers on other threads;
     * debug output starts off and general output starts on.
     */
    private static volatile boolean debugEnabled;
    private static volatile boolean loggingEnabled = true;

    private AdLogger2() {
    }

    public static void setDebugEnabled(final boolean debugEnable) {
        AdLogger2.debugEnabled = debugEnable;
    }

    public static void setLoggingEnabled(final boolean loggingEnabled) {
        AdLogger2.loggingEnabled = loggingEnabled;
    }

    public static void logThrowableError(Throwable t, String message, Object... args) {
        printLog(Log.ERROR, t, message, args);
    }

    @Deprecated
    public static void disableLogging() {
        setLoggingEnabled(false);
    }

    @Deprecated
    public static void enableLogging() {
        setLoggingEnabled(true);
    }

    private static void printLog(int logLevel, Throwable throwable, String message, Object... args) {
        // Checked first, so a disabled logger skips formatting entirely.
        if (!loggingEnabled) return;

        // Formatting happens only when arguments are present, so a message containing a literal
        // percent sign passes through untouched when no args are given.
        if (args.length > 0) {
            message = String.format(message, args);
        }

        if (throwable != null) {
            // logThrowable passes a null message, so in that case the throwable's own message is
            // used.
            if (message == null) {
                message = throwable.getMessage();
            }
            message = String.format(emptyString, message, Log.getStackTraceString(throwable));
        }

        Log.println(logLevel, ImageLoader.TAG, message);
    }

    public static void logDebug(String message, Object... args) {
        if (debugEnabled) {
            printLog(Log.DEBUG, null, message, args);
        }
    }

    public static void logInfo(String message, Object... args) {
        printLog(Log.INFO, null, message, args);
    }

    public static void logWarning(String message, Object... args) {
        printLog(Log.WARN, null, message, args);
    }

    public static void logError(String message, Object... args) {
        printLog(Log.ERROR, null, message, args);
    }

    public static void logThrowable(Throwable t) {
        printLog(Log.ERROR, t, null);
    }
}
