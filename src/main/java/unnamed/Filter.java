/*
 * Predicate over ad events; true means the event is accepted.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Filter {
    boolean accept(@NonNull AdEvent adEvent);
}
