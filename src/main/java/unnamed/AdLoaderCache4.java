package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache4 extends CacheStore {
    public static final String lookupKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    AdLoader getLoader(String str, boolean z);

    AdLoader getOrCreateLoader(String str, @Nullable AdLoader adLoader, boolean z, boolean z2);

    void removeLoader(String str);

    void putLoader(String str, AdLoader adLoader);

    void storeLoader(String str, AdLoader adLoader);

    boolean hasLoader(String str);

    AdLoader peekLoader(String str);

    int getPriority(String str, boolean z);

    AdLoader[] getLoaders(String slotKey, @Nullable AdLoader excludeLoader, boolean asVector);
}
