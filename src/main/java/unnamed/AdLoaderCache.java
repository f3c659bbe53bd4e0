/*
 * Keeps ad loaders grouped under string keys and serves them to callers of the AdLoaderStore
 * interface. Most public methods turn the caller's epa into a cache key by prepending one fixed
 * prefix, then hand the work to a lower-level helper such as offerLoader, fetchLoader,
 * fetchTwoLoaders, getSet or clearKey. recordLoad and getCachedLoader instead route through
 * addLoader and pickLoader, which add the prefix themselves. Entries for one key live in a
 * ConcurrentSkipListSet taken from the cache map, so they stay sorted and can be read while other
 * threads insert. Lookups build a LoaderRequestBuilder request that carries the key and the filter
 * flags.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存
 */
public final class AdLoaderCache extends AdCache implements AdLoaderStore {

    /**
     * The no-argument constructor extends the inherited logTag with a fixed suffix before the
     * cache is used.
     */
    public AdLoaderCache() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Builds an enabled, cacheable request with no source or label, carrying the optional adLoader
     * and the preload flag. It returns the array that fetchTwoLoaders produces for the prefixed
     * key.
     */
    @Override
    public AdLoader[] findLoaders(String epa, @Nullable AdLoader adLoader, boolean preload) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderRequestBuilder request = LoaderRequestBuilder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + epa).setEnabled(true).setSource(null).setLabel(null).setLoader(adLoader).setPreload(preload).setCacheable(true).build();
        AdLoader[] loaders = fetchTwoLoaders(request);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612297L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Copies the entries that the other store holds for this epa into this cache under the
     * prefixed key. The other store is asked with the raw epa, so it applies any prefix of its
     * own.
     */
    @Override
    public void attachChild(String epa, CacheStore timestampDependency) {
        long currentTimeMillis = System.currentTimeMillis();
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + epa, timestampDependency.getEntries(epa));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader(String epa, AdLoader loaderMetadata) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader is marked cached before it is offered, so the flag is already set when the
        // entry becomes reachable through the key's set.
        loaderMetadata.markCached();
        offerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + epa, loaderMetadata);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false on every call; nothing here reads a configuration.
     */
    @Override
    public boolean isEnabledByConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String dumpEntries(String epa) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + epa;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null set means nothing is stored under the key, and the dump is then just the opening
        // text. Otherwise the ad ids are appended in the set's sort order, each followed by a
        // separator.
        ConcurrentSkipListSet<LoaderEntry> sortedLoaders = cache.get(str);
        if (sortedLoaders != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(str);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoaderEntry loaderReference : sortedLoaders) {
                builder.append(loaderReference.loader.getAdId());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String sb = builder.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    /**
     * Returns the set for the prefixed key as getSet gives it, without the enabled filtering that
     * getEntriesFiltered passes on.
     */
    @Override
    public Set<LoaderEntry> getEntries(String epa) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<LoaderEntry> sortedLoaderList = getSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + epa);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortedLoaderList;
    }

    /**
     * Drops everything stored under the prefixed key through clearKey, not just a single loader.
     */
    @Override
    public void removeLoader(String epa) {
        long currentTimeMillis = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + epa);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether the prefixed key has loaders, passing checkEnabledFlag unchanged to
     * hasLoaders.
     */
    @Override
    public boolean checkLoaderEnabled(String epa, boolean checkEnabledFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasLoaders = hasLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + epa, checkEnabledFlag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaders;
    }

    /**
     * The cleanupThreshold argument is not read. Each call logs under logTag and then calls
     * loadConfig on the BottomAdPoolManager singleton.
     */
    @Override
    public void onCacheEmptied(int cleanupThreshold) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().loadConfig();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the sorted sets of all keys at once, exactly as getAllSets gives them.
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getSortedGroups() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection<? extends SortedSet<LoaderEntry>> allSets = getAllSets();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    @Override
    public Set<LoaderEntry> getEntriesFiltered(String epa, boolean checkEnabledFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<LoaderEntry> entries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + epa, checkEnabledFlag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * Unlike pickLoader, this request sets enabled to false and carries no loader or preload flag.
     * fetchLoader therefore receives a different filter for the same prefixed key.
     */
    @Override
    public AdLoader getLoader(String epa) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderRequestBuilder request = LoaderRequestBuilder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + epa).setEnabled(false).build();
        AdLoader earliest = fetchLoader(request);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return earliest;
    }

    /**
     * Passes the raw epa to addLoader, which adds the key prefix and marks the loader cached.
     * Prefixing here would prefix the key twice.
     */
    @Override
    public void recordLoad(String epa, AdLoader handler) {
        long currentTimeMillis = System.currentTimeMillis();
        addLoader(epa, handler);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up by prefixed key together with the source id and exposure timeout, and leaves the
     * matching rules to getLoaderByKey.
     */
    @Override
    public AdLoader findLoader(String epa, String srcId, int exposureTimeout) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loaderByKey = getLoaderByKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + epa, srcId, exposureTimeout);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderByKey;
    }

    /**
     * Same as calling pickLoader with no loader and preload false. The raw epa is passed because
     * pickLoader prefixes it.
     */
    @Override
    public AdLoader getCachedLoader(String epa) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pickLoader = pickLoader(epa, null, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612297L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pickLoader;
    }

    /**
     * Only removes the given handler from the prefixed key's set through removeCachedLoader; no
     * loader is added in its place.
     */
    @Override
    public void replaceLoader(String epa, AdLoader handler) {
        long currentTimeMillis = System.currentTimeMillis();
        removeCachedLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + epa, handler);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever countLoaders gives for the prefixed key, with flag passed through
     * unchanged, so the value is a count from that helper.
     */
    @Override
    public int getPriority(String epa, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        int countLoaders = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + epa, flag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countLoaders;
    }

    /**
     * Builds an enabled request with the optional adLoader and with orientation passed as the
     * preload flag. It returns the single loader that fetchLoader picks for the prefixed key.
     */
    @Override
    public AdLoader pickLoader(String metadata, @Nullable AdLoader adLoader, boolean orientation) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader earliest = fetchLoader(LoaderRequestBuilder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + metadata).setEnabled(true).setLoader(adLoader).setPreload(orientation).build());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return earliest;
    }

    /**
     * Gives the name to the base cache and, unlike the no-argument constructor, leaves logTag
     * unextended.
     */
    public AdLoaderCache(String name) {
        super(name);
    }
}
