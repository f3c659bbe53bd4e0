/*
 * Sends tagged messages to android.util.Log at verbose, debug, info, warn and error levels, with
 * every write gated by isLoggable. isLoggable combines a static enabled flag with LogFilter's
 * per-tag decision. After that check, each logging method passes the tag through withTagPrefix and
 * drops null messages; the verbose, debug and info paths also split long messages into fixed-size
 * chunks. The info and error paths can append the line to a file through
 * FileUtils5.writeFileAsync, and the two banner helpers build several lines on top of warn and
 * info. Most methods also measure their own run time and print it to standard output when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class AppLog {
    /**
     * A message longer than MAX_CHUNK_SIZE characters is emitted as 4000-character pieces. The
     * loops stop once the counter passes MAX_CHUNK_COUNT, so they split off at most
     * MAX_CHUNK_COUNT + 1 pieces before logging the rest in one call.
     */
    public final static int MAX_CHUNK_COUNT = 4, MAX_CHUNK_SIZE = 4000;
    /**
     * Decoded once at class load. withTagPrefix only compares against it, so a tag that already
     * starts with it is returned without another prefix.
     */
    private static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts false, so nothing reaches Log until setEnabled(true) is called. It is read by
     * isLoggable and isEnabled.
     */
    private static boolean enabled = false;

    public static void warn(String tag, String msg) {
        // Start time for the run-time check at each exit. If the elapsed milliseconds exceed the
        // fixed threshold, the value is printed to System.out with a decoded suffix; the same
        // pattern repeats in most methods below.
        long _dot_name = System.currentTimeMillis();

        if (isLoggable(tag)) {
            tag = withTagPrefix(tag);
            // A null message is dropped only after the tag has passed isLoggable, and the early
            // return still runs the timing check.
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - _dot_name;
                if (elapsed > 1711434612595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.w(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void info(String tag, String msg) {
        long _dot_name = System.currentTimeMillis();

        // Same path as infoAndSave, without the file write.
        infoAndSave(tag, msg, false);
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void setEnabled(boolean enabled) {
        long _dot_name = System.currentTimeMillis();

        // This is a plain static write that takes effect for all later calls.
        AppLog.enabled = enabled;
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void infoAndSave(String tag, String msg, boolean saveToFile) {
        long _dot_name = System.currentTimeMillis();

        if (isLoggable(tag)) {
            tag = withTagPrefix(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - _dot_name;
                if (elapsed > 1711434612595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (msg.length() > MAX_CHUNK_SIZE) {
                int i = 0;
                // The condition i <= MAX_CHUNK_COUNT lets i run 0..4, so at most five pieces
                // (20000 characters) are split off. For example, a 25000-character message logs
                // five pieces and the final Log.i gets the remaining 5000 unsplit, while a
                // 9000-character message gives 4000, 4000, then 1000.
                while (msg.length() > MAX_CHUNK_SIZE && i <= MAX_CHUNK_COUNT) {
                    Log.i(tag, msg.substring(0, MAX_CHUNK_SIZE));
                    msg = msg.substring(MAX_CHUNK_SIZE);
                    i++;
                }
            }
            // Logs either the whole short message or the tail left by the loop, which can still
            // exceed MAX_CHUNK_SIZE when the piece cap was reached.
            Log.i(tag, msg);
            // By this point msg has been reassigned to the tail, so for a long message the file
            // gets the prefixed tag and only the last part; the earlier pieces went to Log alone.
            // The entry ends with \r\n.
            if (saveToFile)
                FileUtils5.writeFileAsync(((StorageConfig.StoragePaths) null).appDirPath,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                                + "\r\n");
        }
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void debugWithThrowable(String tag, String msg, Throwable t) {
        long _dot_name = System.currentTimeMillis();

        if (isLoggable(tag)) {
            tag = withTagPrefix(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - _dot_name;
                if (elapsed > 1711434612595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The throwable is handed straight to Log.d. A null message returns before this point,
            // so the throwable is not logged either.
            Log.d(tag, msg, t);
        }
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void warnSection(String tag, String text) {
        long _dot_name = System.currentTimeMillis();

        // These are five separate warn calls, each filtered and prefixed on its own, so a tag
        // rejected by isLoggable drops all five. Only the third call carries text, after a decoded
        // lead-in.
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Both conditions must hold: the global flag, and LogFilter's answer for the raw, unprefixed
     * tag. With the flag off, LogFilter is never consulted.
     */
    private static boolean isLoggable(String tag) {
        long _dot_name = System.currentTimeMillis();

        if (enabled) {
            boolean inst = LogFilter.getInstance().isLoggable(tag);
            long elapsed = System.currentTimeMillis() - _dot_name;
            if (elapsed > 1711434612595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return inst;
        }

        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static void debugLong(String tag, String msg) {
        long _dot_name = System.currentTimeMillis();

        if (isLoggable(tag)) {
            tag = withTagPrefix(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - _dot_name;
                if (elapsed > 1711434612595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (msg.length() > MAX_CHUNK_SIZE) {
                int i = 0;
                // This cap is higher than at the other levels: i <= 8 splits off up to nine pieces
                // (36000 characters) before the remainder is logged in one call. For example,
                // 40000 characters gives nine pieces and a 4000-character tail.
                while (msg.length() > MAX_CHUNK_SIZE && i <= 8) {
                    Log.d(tag, msg.substring(0, MAX_CHUNK_SIZE));
                    msg = msg.substring(MAX_CHUNK_SIZE);
                    i++;
                }
            }
            Log.d(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void verbose(String tag, String msg) {
        long _dot_name = System.currentTimeMillis();

        if (isLoggable(tag)) {
            tag = withTagPrefix(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - _dot_name;
                if (elapsed > 1711434612595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Same chunking as infoAndSave: up to five 4000-character pieces, then the rest in one
            // Log.v call.
            if (msg.length() > MAX_CHUNK_SIZE) {
                int i = 0;
                while (msg.length() > MAX_CHUNK_SIZE && i <= MAX_CHUNK_COUNT) {
                    Log.v(tag, msg.substring(0, MAX_CHUNK_SIZE));
                    msg = msg.substring(MAX_CHUNK_SIZE);
                    i++;
                }
            }
            Log.v(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void debug(String tag, String msg) {
        long _dot_name = System.currentTimeMillis();

        if (isLoggable(tag)) {
            tag = withTagPrefix(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - _dot_name;
                if (elapsed > 1711434612595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Uses the five-piece cap; debugLong is the variant that allows nine pieces.
            if (msg.length() > MAX_CHUNK_SIZE) {
                int i = 0;
                while (msg.length() > MAX_CHUNK_SIZE && i <= MAX_CHUNK_COUNT) {
                    Log.d(tag, msg.substring(0, MAX_CHUNK_SIZE));
                    msg = msg.substring(MAX_CHUNK_SIZE);
                    i++;
                }
            }

            Log.d(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void infoBanner(String tag, String text) {
        long _dot_name = System.currentTimeMillis();

        // This mirrors warnSection at info level. Each line goes through infoAndSave with
        // saveToFile false, so nothing is written to the file.
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void logException(String tag, Throwable th) {
        long _dot_name = System.currentTimeMillis();

        // The raw tag is checked here, and error checks and prefixes it again. Once the tag is
        // loggable, th must be non-null because getMessage is called on it.
        if (isLoggable(tag)) {
            String msg = th.getMessage();
            if (msg == null) {
                // With no message, the stack trace goes to standard error through printStackTrace,
                // without the tag and without Log.
                th.printStackTrace();
            } else error(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds a FileLogger3 for the given tag, which may be null. It does not look at the enabled
     * flag or LogFilter.
     */
    public static FileLogger3 createTagLogger(@Nullable String tag) {
        long _dot_name = System.currentTimeMillis();

        FileLogger3 tagLogger = new FileLogger3(tag);
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tagLogger;
    }

    public static boolean isEnabled() {
        long _dot_name = System.currentTimeMillis();

        // Reads the same flag that isLoggable checks before consulting LogFilter.
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void errorAndSave(String tag, String msg, boolean saveToFile) {
        long _dot_name = System.currentTimeMillis();

        if (isLoggable(tag)) {
            tag = withTagPrefix(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - _dot_name;
                if (elapsed > 1711434612595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.e(tag, msg);
            // Same file append as infoAndSave, but the error path never chunks msg, so the whole
            // message is written after a single Log.e call.
            if (saveToFile) FileUtils5.writeFileAsync(((StorageConfig.StoragePaths) null).appDirPath,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                            + "\r\n");
        }
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Called only after isLoggable has passed, so the filter always sees the tag as the caller
     * gave it.
     */
    private static String withTagPrefix(String tag) {
        long _dot_name = System.currentTimeMillis();

        // TextUtils.isEmpty is true for both null and "", and either case is replaced by a decoded
        // default tag.
        if (TextUtils.isEmpty(tag)) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - _dot_name;
            if (elapsed > 1711434612595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // A tag that already starts with tagPrefix comes back unchanged, so a caller can pass a
        // tag that already carries the prefix without getting it twice.
        if (tag.startsWith(tagPrefix)) {
            long elapsed = System.currentTimeMillis() - _dot_name;
            if (elapsed > 1711434612595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }
        // Otherwise a decoded prefix is prepended to the caller's tag.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static void error(String tag, String msg) {
        long _dot_name = System.currentTimeMillis();

        // Same as errorAndSave without the file write.
        errorAndSave(tag, msg, false);
        long elapsed = System.currentTimeMillis() - _dot_name;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Logs msg at error level, then passes the throwable to logException. A null msg skips the
     * first step, but the throwable is still handled. Unlike the other methods, this one has no
     * timing check of its own.
     */
    public static void logError(String tag, Throwable th, String msg) { error(tag, msg); logException(tag, th); }
}
