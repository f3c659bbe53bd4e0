/*
 * Declares a key-based store of ad loaders, extending CacheStore, with calls to add, put, check,
 * fetch and remove loaders. It also has a combined fetch-or-load step that can leave out one given
 * loader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载管理器
 */
public interface AdLoaderManager extends CacheStore {

    /**
     * 移除加载器
     */
    void removeLoaders(String key);

    /**
     * 是否存在缓存
     */
    boolean isLoaderCached(String key);

    /**
     * 存入AdLoader
     */
    void putLoader(String key, AdLoader adLoader);

    /**
     * Looks up a loader by key; the flag tells the implementation whether to also take it out of
     * the store.
     */
    AdLoader getLoader(String key, boolean shouldRemove);

    /**
     * 获取指定广告KEY的加载器
     */
    AdLoader[] getLoaders(String key, @Nullable AdLoader excludeLoader, boolean lock);

    /**
     * 加入广告加载器
     */
    void addLoader(String key, AdLoader loader);

    /**
     * 移除指定的AdLoader
     */
    AdLoader removeLoader(String adIdentifier);

    /**
     * 获取或者加载广告
     */
    AdLoader getOrLoadAd(String key, @Nullable AdLoader excludeLoader, boolean lock, boolean invoke);
    
}
