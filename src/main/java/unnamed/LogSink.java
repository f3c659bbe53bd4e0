package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Where a log line goes and in what form. */
public interface LogSink {
    void onResult(int priority, @Nullable String tag, @NonNull String message);
}
