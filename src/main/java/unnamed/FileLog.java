/*
 * Static logging helper that writes to Android's Log under a tag built from the caller's class.
 * WARN and ERROR messages are always written, while INFO, DEBUG and VERBOSE appear only while
 * debugEnabled is true. Messages are formatted through LogFormatter with the varargs. An attached
 * throwable's stack trace is printed after the log line.
 */
package unnamed;

import android.util.Log;

public class FileLog {

    /**
     * Read on every print call, so toggling it takes effect from the next message.
     */
    public static boolean debugEnabled;

    public static void warn(Object sender, String message, Object... arguments) {
        print(Log.WARN, sender, message, arguments);
    }

    public static void info(Object sender, String message, Object... arguments) {
        print(Log.INFO, sender, message, arguments);
    }

    public static void debug(Object sender, String message, Object... arguments) {
        print(Log.DEBUG, sender, message, arguments);
    }

    public static void error(Object caller, String message, Object... args) {
        print(Log.ERROR, caller, message, args);
    }

    public static void errorWithThrowable(Object caller, Throwable throwable, String message, Object... args) {
        print(Log.ERROR, caller, throwable, message, args);
    }

    public static void verbose(Object caller, String message, Object... args) {
        print(Log.VERBOSE, caller, message, args);
    }

    private static void print(final int lev, Object caller, String message, Object... args) {
        print(lev, caller, null, message, args);
    }

    private static void print(final int lev, Object caller, Throwable throwable, String message, Object... args) {
        // Android orders levels VERBOSE < DEBUG < INFO < WARN < ERROR, so DEBUG, for example,
        // fails the first test and depends on debugEnabled. The check runs before formatting, so
        // suppressed messages are never formatted.
        final boolean loggable = lev >= Log.WARN || debugEnabled;

        if (!loggable) {
            return;
        }

        final String formatted = LogFormatter.format(message, args);

        Log.println(lev, tagFor(caller), formatted);
        if (null != throwable) {
            // The stack trace goes through printStackTrace rather than through Log, so it does not
            // carry the tag.
            throwable.printStackTrace();
        }
    }

    private final static String tagPrefix = "FileDownloader.";

    /**
     * Accepts either a Class or any instance, so FileLog.class and a FileLog object both yield
     * "FileDownloader.FileLog". A null caller throws NullPointerException at getClass. An
     * anonymous class has an empty simple name, which leaves just the prefix.
     */
    private static String tagFor(Object caller) {
        final Class curClass;
        if (caller instanceof Class) {
            curClass = (Class) caller;
        } else {
            curClass = caller.getClass();
        }

        String subTag = curClass.getSimpleName();

        return tagPrefix + subTag;
    }
}
