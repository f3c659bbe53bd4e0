/*
 * Declares a cache of AdLoader instances keyed by slot id or ad code. It covers lookup,
 * registration, removal, replacement, enablement and priority checks, and a selection that can
 * exclude one loader or choose at random.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends CacheStore {
    /**
     * Interface fields are implicitly static and final, so every implementation shares this one
     * value.
     */
    String loaderKeySuffix = StringDecoder.decode(new byte[] {}, new byte[] {});

    AdLoader[] findLoaders(String slotId, @Nullable AdLoader loader, boolean autoSelect);

    void addLoader(String slotId, AdLoader loader);

    void removeLoader(String slotId);

    boolean checkLoaderEnabled(String adCode, boolean checkOnly);

    AdLoader getLoader(String adCode);

    AdLoader getCachedLoader(String slotId);

    void replaceLoader(String slotId, AdLoader loader);

    int getPriority(String adCode, boolean noFallback);

    AdLoader pickLoader(String slotId, @Nullable AdLoader excluded, boolean useRandom);
}
