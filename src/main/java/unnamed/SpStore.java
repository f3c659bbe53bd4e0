/*
 * Key-value store contract: init with a Context, then check keys, store ints, and read values
 * wrapped in non-null AdResult objects.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface SpStore {

    void init(Context context);

    boolean contains(String key);

    void putInt(String key, int value);

    @NonNull
    AdResult getTypedValue(String key, boolean defaultValue);

    @NonNull
    AdResult getIntValue(String key, int defaultValue);
}
