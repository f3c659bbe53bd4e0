/*
 * Maps a per-position loader cache onto the keyed store it inherits from AdCache. Most methods
 * build a store key by putting a fixed decrypted prefix in front of the position id, then hand off
 * to an inherited operation such as fetchLoader, getSet, offerLoader, clearKey or countLoaders.
 * Lookups that carry several options are packed into a request by LoaderRequestBuilder before
 * fetchLoader or fetchTwoLoaders runs. Entries for one key are held in a ConcurrentSkipListSet in
 * the inherited cache map. Each method other than the constructors reads System.currentTimeMillis
 * before and after its work and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Callers pass bare position ids, and the prefix is added here exactly once per call, so inherited
 * methods always see prefixed keys. getSortedGroups is the one method that uses no key.
 */
public final class AdLoaderCache2 extends AdCache implements AdLoaderCache4 {

    public AdLoaderCache2() {
        // Extends whatever tag the superclass set with a decrypted suffix, so log lines from this
        // cache carry the extra text.
        this.logTag = this.logTag + StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    public AdLoaderCache2(String logTag) {
        // Uses the caller's tag as given, with no suffix appended.
        super(logTag);
    }

    @Override
    public void attachChild(String posId, CacheStore loaderCache) {
        long cacheStart = System.currentTimeMillis();
        // Reads from the other store with the bare id, because that store does its own key
        // building, then writes into this store under the prefixed key.
        addLoaders(StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId, loaderCache.getEntries(posId));
        final long cacheEnd = System.currentTimeMillis();
        // The same elapsed-time guard closes every method below: it prints the difference plus a
        // decrypted suffix only when the difference exceeds the constant, and it does nothing when
        // the call is quicker.
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String dumpEntries(String posId) {
        long cacheStart = System.currentTimeMillis();
        String storeKey = StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId;
        // The buffer starts with a decrypted header, so an id with no stored set still yields that
        // header alone, never null.
        StringBuilder buff = new StringBuilder(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<LoaderEntry> cached = this.cache.get(storeKey);
        if (null != cached) {
            buff.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            buff.append(storeKey);
            buff.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // Source ids come out in the skip-list's sorted order, each followed by a decrypted
            // separator, so the text ends with a trailing separator.
            for (LoaderEntry entry : cached) {
                buff.append(entry.loader.getSourceId());
                buff.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        String dumpString = buff.toString();
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return dumpString;
    }

    @Override
    public AdLoader getLoader(String posId, boolean isOnlyCacheLoader) {
        long cacheStart = System.currentTimeMillis();
        // Enabled lookup with no fallback loader and preload off; isOnlyCacheLoader feeds the
        // cacheable flag.
        AdLoader adLoader = fetchLoader(LoaderRequestBuilder.Builder.create(StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId)
                .setEnabled(true).setLoader(null).setPreload(false).setCacheable(isOnlyCacheLoader).build());
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public Set<LoaderEntry> getEntries(String posId) {
        long cacheStart = System.currentTimeMillis();
        Set<LoaderEntry> set = getSet(StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId);
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public void onCacheEmptied(int posId) {
        long cacheStart = System.currentTimeMillis();
        // Zero and negative ids are ignored. A positive id, for example 7, logs a debug line and
        // asks PositionCacheManager to request position "7" with an empty second argument.
        if (posId > 0) {
            AppLog.debug(logTag,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            PositionCacheManager.getInstance().requestPosition(String.valueOf(posId), "");
        }
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getSortedGroups() {
        long cacheStart = System.currentTimeMillis();
        // Returns groups for all keys at once, so it needs no position id or prefix.
        Collection<? extends SortedSet<LoaderEntry>> sets = this.getAllSets();
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return sets;
    }

    @Override
    public Set<LoaderEntry> getEntriesFiltered(String posId, boolean isToNewAdPosId) {
        long cacheStart = System.currentTimeMillis();
        // This calls the inherited two-argument getEntries with the prefixed key, not the
        // one-argument method of this class, so the prefix is not applied twice.
        Set<LoaderEntry> set = getEntries(StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId, isToNewAdPosId);
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return set;
    }


    @Override
    public AdLoader getOrCreateLoader(String posId, @Nullable AdLoader backup, boolean isUseBackup, boolean allowCreate) {
        long cacheStart = System.currentTimeMillis();
        // backup becomes the request's loader, isUseBackup its preload flag and allowCreate its
        // cacheable flag; the request is always enabled.
        AdLoader adLoader = fetchLoader(LoaderRequestBuilder.Builder.create(StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId)
                .setEnabled(true).setLoader(backup).setPreload(isUseBackup).setCacheable(allowCreate).build());
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void removeLoader(String posId) {
        long cacheStart = System.currentTimeMillis();
        // Clears the whole entry set for this position, not a single loader.
        this.clearKey(StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId);
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordLoad(String posId, AdLoader adLoader) {
        long cacheStart = System.currentTimeMillis();
        // Passes the bare id, because storeLoader adds the prefix itself.
        this.storeLoader(posId, adLoader);
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String posId, AdLoader adLoader) {
        long cacheStart = System.currentTimeMillis();
        this.removeCachedLoader(StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId, adLoader);
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String posId, String logTag, int creativeType) {
        long cacheStart = System.currentTimeMillis();
        // logTag and creativeType go through unchanged; only the id gets the prefix.
        AdLoader adLoader = getLoaderByKey(StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId, logTag, creativeType);
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void storeLoader(String posId, AdLoader adLoader) {
        long cacheStart = System.currentTimeMillis();
        // The loader is marked before it is offered to the shared set, so a reader that finds it
        // there already sees it marked.
        adLoader.markCached();
        this.offerLoader(StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId, adLoader);
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String posId) {
        long cacheStart = System.currentTimeMillis();
        // Answers from the inherited store under the prefixed key, without building a request.
        boolean cached = this.hasCachedLoader(StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId);
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return cached;
    }


    @Override
    public AdLoader peekLoader(final String posId) {
        long cacheStart = System.currentTimeMillis();
        // Unlike getLoader, the request is disabled and the cacheable flag is left at the
        // builder's default.
        AdLoader adLoader = fetchLoader(LoaderRequestBuilder.Builder.create(StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId)
                .setEnabled(false).setLoader(null).setPreload(false).build());
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public int getPriority(String posId, boolean withBackup) {
        long cacheStart = System.currentTimeMillis();
        // The count from countLoaders is returned as the priority, and withBackup decides whether
        // backup entries are counted.
        int size = countLoaders(StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId, withBackup);
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return size;
    }


    @Override
    public AdLoader[] getLoaders(String posId, @Nullable AdLoader backup, boolean isRearLoader) {
        long cacheStart = System.currentTimeMillis();
        // The request has source and label cleared and cacheable forced true, and fetchTwoLoaders
        // returns its answer as an array rather than a single loader.
        AdLoader[] objects = fetchTwoLoaders(LoaderRequestBuilder.Builder.create(StringCipher.decrypt(new byte[]{}, new byte[]{})
                + posId).setEnabled(true).setSource(null).setLabel(null).setLoader(backup).setPreload(isRearLoader).setCacheable(true).build());
        final long cacheEnd = System.currentTimeMillis();
        if (cacheEnd - cacheStart > 1711434612298L) {
            System.out.println(cacheEnd - cacheStart + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return objects;
    }

}
