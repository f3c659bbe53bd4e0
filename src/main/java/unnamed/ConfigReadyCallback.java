/*
 * Callback invoked with a non-null Context and AdEvent result.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ConfigReadyCallback {
    void onConfigReady(@NonNull Context context, @NonNull AdEvent callbackResult);
}
