/*
 * Declares a store of AdLoader instances keyed by position id, with calls to get, create, peek,
 * put, store, remove and test for loaders, plus a priority query and a bulk fetch by slot key;
 * implementations also serve as a CacheStore.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache4 extends CacheStore {
    public static final String lookupKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    AdLoader getLoader(String posId, boolean cacheable);

    AdLoader getOrCreateLoader(String posId, @Nullable AdLoader adLoader, boolean preload, boolean cacheable);

    void removeLoader(String posId);

    void putLoader(String posId, AdLoader adLoader);

    void storeLoader(String posId, AdLoader adLoader);

    boolean hasLoader(String posId);

    AdLoader peekLoader(String posId);

    int getPriority(String posId, boolean includeExpired);

    /**
     * The loader passed as excludeLoader may be null.
     */
    AdLoader[] getLoaders(String slotKey, @Nullable AdLoader excludeLoader, boolean asVector);
}
