/*
 * Formats each message, writes it to the Android log, then passes the same tag and text to every
 * enabled added output: priorities WARN and above go to logWarning, DEBUG goes to logDebug, and
 * VERBOSE and INFO reach only the Android log. Loggers made by getLogger share one output list but
 * keep their own tag, so an output added through any of them receives lines from all of them.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Writes to the Android log under its tag and hands warnings and debug lines to the added log outputs. */
public class DefaultLogger implements LogDelegate {
    /**
     * Shared by reference with every logger made by getLogger; the public constructor makes it
     * copy-on-write, so addLogTree can run while log is iterating it.
     */
    private final List<Logger> trees;
    /**
     * Volatile so that a setTag from another thread is seen by the next log call.
     */
    private volatile String tag;

    public DefaultLogger() {
        this(new CopyOnWriteArrayList<>(), null);
    }

    private DefaultLogger(List<Logger> trees, String tag) {
        this.trees = trees;
        this.tag = tag;
    }

    private static String format(String message, Object... args) {
        // With no arguments the message is returned as it is, so a literal '%' needs no escaping;
        // with arguments, format("%d items", 3) gives "3 items".
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    @Override
    public void verbose(@NonNull String message, @Nullable Object... args) {
        log(Log.VERBOSE, null, format(message, args), null);
    }

    @Override
    public void debug(@NonNull String message, @Nullable Object... args) {
        log(Log.DEBUG, null, format(message, args), null);
    }

    @Override
    public void log(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        // A throwable raises the line from INFO to ERROR and has its stack trace appended in log.
        log(t == null ? Log.INFO : Log.ERROR, null, format(message, args), t);
    }

    @Override
    public void warn(@NonNull String message, @Nullable Object... args) {
        log(Log.WARN, null, format(message, args), null);
    }

    @Override
    public void fatal(@NonNull String message, @Nullable Object... args) {
        log(Log.ERROR, null, format(message, args), null);
    }

    @Override
    public void wtf(@NonNull String message, @Nullable Object... args) {
        log(Log.ASSERT, null, format(message, args), null);
    }

    @Override
    public void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t) {
        // The tag is chosen on each call: the argument first, then this logger's tag, then
        // AndroidLogger.DEFAULT_TAG.
        String useTag = tag != null ? tag : this.tag != null ? this.tag : AndroidLogger.DEFAULT_TAG;
        String text = message == null ? "" : message;
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, useTag, text);
        for (Logger tree : trees) {
            if (!tree.isEnabled()) {
                continue;
            }
            // Android's priorities rise from VERBOSE to ASSERT, so this branch takes WARN, ERROR
            // and ASSERT, including fatal and wtf lines.
            if (priority >= Log.WARN) {
                tree.logWarning(useTag, text);
            } else if (priority == Log.DEBUG) {
                tree.logDebug(useTag, text);
            }
        }
    }

    @Override
    public void d(@Nullable Object object) {
        // Object arrays are printed element by element, with nested arrays expanded; a primitive
        // array goes to String.valueOf and prints as its type and hash; null prints "null".
        String text = object != null && object.getClass().isArray() && !object.getClass().getComponentType().isPrimitive()
                ? Arrays.deepToString((Object[]) object) : String.valueOf(object);
        log(Log.DEBUG, null, text, null);
    }

    @Override
    public void trace(@Nullable String message) {
        // The new Throwable records the caller's stack at this point; a null message prints as
        // "null".
        log(Log.DEBUG, null, message + '\n' + Log.getStackTraceString(new Throwable()), null);
    }

    @Override
    public LogDelegate getLogger(@Nullable String tag) {
        return new DefaultLogger(trees, tag);
    }

    @Override
    public void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    @Override
    public void flush() {
        // lines go straight to the Android log: nothing is held back
    }

    @Override
    public void addLogTree(@NonNull Logger logTree) {
        trees.add(logTree);
    }
}
