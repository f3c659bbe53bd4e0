/*
 * Receives one non-null AdEvent per result delivery.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 结果回调
 *
 */

public interface ResultCallback {

    void onResult(@NonNull AdEvent adEvent);
}
