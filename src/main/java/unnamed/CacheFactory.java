/*
 * Factory turning a non-null Context and AdEvent into a non-null LoadMoreCallback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface CacheFactory {

    @NonNull
    LoadMoreCallback create(@NonNull Context context,
                            @NonNull AdEvent adEvent);
}
