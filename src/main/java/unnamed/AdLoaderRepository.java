/*
 * Declares a CacheStore that also stores AdLoader instances under string keys. Implementers let
 * callers test for, create, put, look up, fetch or create, list, remove and clear loaders; several
 * lookups take extra nullable strings and flags beyond the main key.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器管理器
 */
public interface AdLoaderRepository extends CacheStore {
    /**
     * Interface fields are implicitly static and final, so every implementer shares this one tag.
     */
    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});



    boolean hasLoader(String source, @Nullable String biddingPrice, @Nullable String nonparametric);
    AdLoader createLoader(String partnerAdId, @Nullable String extra, @Nullable String aiuid, boolean uiWillNeed);
    void putLoader(String source, AdLoader loader);
    /**
     * Unlike createLoader, this takes an existing AdLoader and two flags alongside the string
     * keys.
     */
    AdLoader getOrCreateLoader(String source, @Nullable String sessionSec, @Nullable String subId, @Nullable AdLoader impSec,
                               boolean minPrice, boolean impressionId);

    AdLoader findLoader(String partnerAdId, @Nullable String extra, @Nullable String aiuid);
    boolean isLoaderCached(String ablStatus, String rdArgs);
    void removeLoader(String impressionId, AdLoader aiuid);

    AdLoader[] getLoaders(String destApp, @Nullable String exception, @Nullable String impressionSec,
                          @Nullable AdLoader impressionId, boolean bidding);

    void clearLoaders(String ablStatus);
}
