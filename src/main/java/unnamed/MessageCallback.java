package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Takes one log message with its level and tag. */
public interface MessageCallback {
    void onMessage(int level, @Nullable String tag, @NonNull String message);
}
