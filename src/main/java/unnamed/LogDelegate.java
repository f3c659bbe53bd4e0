/*
 * Contract of a leveled logger. The level methods take a message with format arguments, and one
 * log overload also takes a Throwable. Another log overload takes a priority, tag, finished
 * message and Throwable as separate values. A delegate can be tagged, asked for a tagged delegate,
 * flushed and given more outputs.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A logger behind {@link AppLogger}: levels, a tag, and extra log outputs. */
public interface LogDelegate {
    void verbose(@NonNull String message, @Nullable Object... args);

    void debug(@NonNull String message, @Nullable Object... args);

    void log(@Nullable Throwable t, @NonNull String message, @Nullable Object... args);

    void warn(@NonNull String message, @Nullable Object... args);

    void fatal(@NonNull String message, @Nullable Object... args);

    void wtf(@NonNull String message, @Nullable Object... args);

    void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t);

    void d(@Nullable Object object);

    void trace(@Nullable String message);

    LogDelegate getLogger(@Nullable String tag);

    void setTag(@Nullable String tag);

    void flush();

    void addLogTree(@NonNull Logger logTree);
}
