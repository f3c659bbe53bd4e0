/*
 * Receives a load outcome as a code, an optional message and non-null content.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LoadCallback {
    void onResult(int code, @Nullable String msg, @NonNull String content);
}
