/*
 * Callback that receives one ad event at a time; the event passed in must not be null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface EventListener {
    void onEvent(@NonNull AdEvent adEvent);
}
