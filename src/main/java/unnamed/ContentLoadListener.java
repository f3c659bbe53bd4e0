/*
 * Callback for a finished content load; it receives the provider and a possibly null list of error
 * messages.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface ContentLoadListener extends BaseListener {
    void onLoaded(@NonNull ContentFragmentFactory provider, @Nullable List<String> errorMsg);
}
