package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface SpStore {

    void init(Context context);

    boolean contains(String key);

    void putInt(String key, int value);

    @NonNull
    PrefValue getTypedValue(String key, boolean defaultValue);

    @NonNull
    PrefValue getIntValue(String key, int defaultValue);
}
