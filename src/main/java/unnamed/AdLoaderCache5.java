/*
 * Acts as a keyed front end over the inherited AdCache store for AdLoader objects, implementing
 * AdLoaderRepository. Most keyed methods put a decoded prefix in front of the caller's key and
 * hand the result to an AdCache helper such as addLoaders, fetchLoader, getSet, offerLoader or
 * clearKey. Lookups that select a loader are described as LoaderRequestBuilder requests whose
 * flags (enabled, source, label, loader, preload, cacheable) differ per method. The shared state
 * is the inherited cache map from prefixed keys to ConcurrentSkipListSet<LoaderEntry>. Each method
 * times itself with System.currentTimeMillis and prints the elapsed milliseconds with a decoded
 * suffix when they pass a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

// Every operation prefixes its key and prints the elapsed time when it exceeds the threshold.
public final class AdLoaderCache5
extends AdCache
implements AdLoaderRepository {
    /**
     * Runs once per instance and extends the inherited logTag with a decoded suffix, so the debug
     * line written by isLoaderCached carries this cache's tag.
     */
    public AdLoaderCache5() {
        this.logTag = this.logTag + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Reads the entries from the other CacheStore under the caller's unprefixed key, then adds
     * them here under the prefixed key. For example, entries held by cacheStore under "k" are
     * stored in this cache under prefix plus "k".
     */
    @Override
    public void attachChild(String key, CacheStore cacheStore) {
        long start = System.currentTimeMillis();
        this.addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, cacheStore.getEntries(key));
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed value is a wall-clock difference in milliseconds, and the print fires only
        // when it is greater than the constant. The same check and message shape recur on every
        // exit path of every method below.
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Source and label go through to hasCachedLoader unchanged and may be null. Only the key gets
     * the prefix.
     */
    @Override
    public boolean hasLoader(String key, @Nullable String source, @Nullable String label) {
        long start = System.currentTimeMillis();
        boolean result = this.hasCachedLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, source,
                label);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the cache map directly instead of going through an AdCache helper. If no set exists
     * for the prefixed key, the result is only the builder's starting text. Otherwise it adds a
     * header, the full key and each loader's info in the set's ascending order, with a separator
     * after each entry.
     */
    @Override
    public String dumpEntries(String key) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(fullKey);
        if (entries != null) {
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(fullKey);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoaderEntry entry : entries) {
                builder.append(entry.loader.getLoaderInfo());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds an enabled request with the caller's cacheable flag and sets neither a preset loader
     * nor preload. getOrCreateLoader sets both of those, and the source-and-label findLoader
     * disables the request and leaves cacheable at the builder's default.
     */
    @Override
    public AdLoader createLoader(String key, @Nullable String source, @Nullable String label, boolean cacheable) {
        long start = System.currentTimeMillis();
        AdLoader loader = this.fetchLoader(LoaderRequestBuilder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + key).setEnabled(true).setSource(source).setLabel(label).setCacheable(cacheable).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns whatever getSet yields for the prefixed key, so the caller sees that set, or null or
     * empty if AdCache returns that.
     */
    @Override
    public Set<LoaderEntry> getEntries(String key) {
        long start = System.currentTimeMillis();
        Set<LoaderEntry> entries = this.getSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * The key is prefixed here and passed to removeCachedLoader together with the loader.
     */
    @Override
    public void putLoader(String key, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        this.removeCachedLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no key, so no prefix is applied. getAllSets returns the groups for every key in the
     * inherited store.
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getSortedGroups() {
        long start = System.currentTimeMillis();
        Collection<? extends SortedSet<LoaderEntry>> collection = this.getAllSets();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    /**
     * Uses the inherited two-argument getEntries with the filter flag. The one-argument getEntries
     * in this class instead goes through getSet.
     */
    @Override
    public Set<LoaderEntry> getEntriesFiltered(String key, boolean filter) {
        long start = System.currentTimeMillis();
        Set<LoaderEntry> entries = this.getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, filter);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * This is the only single-loader request that sets every builder field. A caller-supplied
     * loader and the preload flag reach fetchLoader along with cacheable.
     */
    @Override
    public AdLoader getOrCreateLoader(String key, @Nullable String source, @Nullable String label, @Nullable AdLoader adLoader, boolean preload,
            boolean cacheable) {
        long start = System.currentTimeMillis();
        AdLoader loader = this.fetchLoader(LoaderRequestBuilder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + key).setEnabled(true).setSource(source).setLabel(label).setLoader(adLoader).setPreload(preload).setCacheable(cacheable).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader findLoader(String key, @Nullable String source, @Nullable String label) {
        long start = System.currentTimeMillis();
        AdLoader loader = this.fetchLoader(LoaderRequestBuilder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + key).setEnabled(false).setSource(source).setLabel(label).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Passes the raw key, because removeLoader adds the prefix itself. Prefixing here as well
     * would put the prefix on the key twice and reach a different set.
     */
    @Override
    public void recordLoad(String key, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        this.removeLoader(key, adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up by tag and index through getLoaderByKey on the prefixed key, with no request
     * builder.
     */
    @Override
    public AdLoader findLoader(String key, String tag, int index) {
        long start = System.currentTimeMillis();
        AdLoader loader = this.getLoaderByKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, tag, index);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Answers whether any cached loader for the key has a source loader whose id equals sourceId.
     */
    @Override
    public boolean isLoaderCached(String sourceId, String key) {
        long start = System.currentTimeMillis();
        // A null key returns false at once, before any prefix is built or the cache is touched.
        if (key == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612294L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // containsKey and get are separate calls on the map, and only a set that is non-null and
        // non-empty is passed to evictExpired before it is read.
        if (this.cache.containsKey(fullKey)) {
            ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(fullKey);
            AbstractSet<LoaderEntry> candidates = entries;
            if (candidates != null && !entries.isEmpty()) {
                this.evictExpired(entries);
            }
            // When debug is enabled, logs the full key and the set's contents under this cache's
            // logTag.
            if (AppInitializer2.isDebugEnabled()) {
                AppLog.info(this.logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + fullKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            }
            // With the filter enabled, the scan runs over a HashSet copy that keeps only the
            // entries for which isEligible returns false. The cached set itself is left unchanged.
            // The copy's order is lost, which does not affect the answer because any single match
            // returns true.
            if (AdManagerFactory.getInstance().isFilterEnabled()) {
                HashSet<LoaderEntry> eligible = new HashSet<>();
                for (LoaderEntry entry : entries) {
                    if (this.isEligible(entry.loader)) {
                        continue;
                    }
                    eligible.add(entry);
                }
                candidates = eligible;
            }
            // Entries whose loader has no source loader are skipped. The first entry whose source
            // id equals sourceId returns true, and finishing the scan without a match falls
            // through to false.
            Iterator<LoaderEntry> iterator = candidates.iterator();
            while (iterator.hasNext()) {
                AdPositionLoader2 sourceLoader = iterator.next().loader.getSourceLoader();
                if (sourceLoader != null && sourceLoader.getSourceId().equals(sourceId)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711434612294L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Calls prepareForCache on the loader before offerLoader receives it under the prefixed key.
     * adLoader must therefore be non-null, since the call is made on it directly.
     */
    @Override
    public void removeLoader(String key, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        adLoader.prepareForCache();
        this.offerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same request shape as getOrCreateLoader, but cacheable is always true and fetchTwoLoaders
     * returns an array instead of one loader.
     */
    @Override
    public AdLoader[] getLoaders(String key, @Nullable String source, @Nullable String label, @Nullable AdLoader adLoader,
            boolean preload) {
        long start = System.currentTimeMillis();
        AdLoader[] loaders = this.fetchTwoLoaders(LoaderRequestBuilder.Builder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key).setEnabled(true).setSource(source).setLabel(label)
                .setLoader(adLoader).setPreload(preload).setCacheable(true).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Removes what clearKey holds for the prefixed key. Other keys' sets are not touched by this
     * call.
     */
    @Override
    public void clearLoaders(String key) {
        long start = System.currentTimeMillis();
        this.clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612294L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
