/*
 * Contract for receiving a numeric code, an optional message and a non-null result.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CodeMessageCallback {
    boolean handleError(int code, @Nullable String message);

    void onResult(int code, @Nullable String message, @NonNull String result);
}
