/*
 * Keeps ad loaders grouped by location id, mostly by delegating to the inherited AdCache methods
 * and timing each call. attachChild is the one method with its own logic. It reads a location's
 * entries from a CacheStore and, when MakeStub enables it and supplies an eCPM threshold, drops
 * expired loaders. It also hands supplement loaders at or above the threshold to the tertiary
 * factory and removes them. The survivors and the removed set then go to putLoaders. Every public
 * method uses the same wrapper: record the start time, delegate, and print the elapsed
 * milliseconds when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderManager2 extends AdCache implements AdLoaderManager {

    public AdLoaderManager2() {
        // Extends the logTag set up by the inherited no-argument constructor with a decoded
        // suffix.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderManager2(String logTag) {
        super(logTag);
    }

    public AdLoaderManager2(String logTag, boolean released) {
        super(logTag);
        // released is an inherited field; it is set after super(logTag) so the parent constructor
        // cannot overwrite it.
        this.released = released;
    }

    @Override
    public void attachChild(String locationId, CacheStore store) {
        long startTime = System.currentTimeMillis();

        // A null or empty set skips filtering and putLoaders entirely and only logs the location
        // id at info level.
        Set<LoaderEntry> entries = store.getEntries(locationId);
        if (entries != null && !entries.isEmpty()) {
            // Collects both expired loaders and loaders handed to the tertiary factory; it stays
            // empty when filtering is off but is still passed to putLoaders.
            final Set<LoaderEntry> expiredEntries = new HashSet<>();

            // Filtering runs only when MakeStub is enabled and returns a non-null threshold;
            // otherwise every entry passes through unchanged.
            boolean value = MakeStub.isEnabled();
            if (value) {
                Double aDouble = MakeStub.getEcpmThreshold();
                if (null != aDouble) {

                    double ecpm = aDouble;

                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);

                    // The iterator only reads; removals are deferred until after the loop so the
                    // set is not changed while it is being walked.
                    for (Iterator<LoaderEntry> it = entries.iterator(); it.hasNext(); ) {
                        LoaderEntry entry = it.next();

                        AdLoader loader = entry.loader;
                        // Expired loaders are marked for removal before any eCPM check, so an
                        // expired supplement loader is never handed to the tertiary factory.
                        if (loader.isExpired()) {
                            expiredEntries.add(entry);
                            continue;
                        }

                        // The factory id, turned into a string, becomes the key under which the
                        // tertiary factory records the loader.
                        int factoryId = loader.getFactoryId();

                        // For example, with a threshold of 2.0, a supplement loader at eCPM 2.0 is
                        // recorded and removed, while one at 1.5 stays. Non-supplement loaders are
                        // only logged and always kept.
                        if (loader.isSupplement()) {
                            // ecpm不低于阈值的广告，转交记录并从当前集合移除
                            if (loader.getEcpm() >= ecpm) {
                                AppLog.debug(logTag, loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
                                // Hands the loader to the shared tertiary factory before it leaves
                                // this location's set, so it stays reachable by factory id.
                                AdCache.getTertiaryFactory().recordLoad(String.valueOf(factoryId), entry.loader);
                                expiredEntries.add(entry);
                            }
                        } else if (!loader.isSupplement()) {
                            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    if (!expiredEntries.isEmpty()) {
                        // removeAll returns false when the set did not change; in that case each
                        // marked entry is removed individually.
                        final boolean removed = entries.removeAll(expiredEntries);
                        if (!removed) {
                            // fallback方案
                            for (LoaderEntry expired : expiredEntries) {
                                entries.remove(expired);
                            }
                        }
                    }

                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.size()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Receives the filtered entries together with everything removed from them, whether or
            // not filtering ran.
            putLoaders(locationId, entries, expiredEntries);
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + locationId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        // Elapsed milliseconds are compared against a fixed constant, and the console line is
        // printed only when it is exceeded; the other methods repeat this check.
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoaders(String locationId) {
        long startTime = System.currentTimeMillis();

        // Delegates to the inherited clearKey for this location.
        clearKey(locationId);

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderCached(String locationId) {
        long startTime = System.currentTimeMillis();

        // The result of the inherited hasCachedLoader is held so the timing check can run before
        // returning.
        boolean has = hasCachedLoader(locationId);

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return has;
    }

    @Override
    public Set<LoaderEntry> getEntries(String locationId) {
        long startTime = System.currentTimeMillis();

        // Returns whatever set the inherited getSet yields for this location, without copying.
        Set<LoaderEntry> set = getSet(locationId);

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    @Override
    public void putLoader(String locationId, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // Delegates to the inherited removeCachedLoader with both arguments unchanged.
        removeCachedLoader(locationId, loader);

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getSortedGroups() {
        long startTime = System.currentTimeMillis();

        // The raw Collection from getAllSets is returned as the declared wildcard type without a
        // check, so its elements must be sorted sets of LoaderEntry.
        Collection groups = getAllSets();

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return groups;
    }

    @Override
    public Set<LoaderEntry> getEntriesFiltered(String keyFilter, boolean flag) {
        long startTime = System.currentTimeMillis();

        // Calls the inherited two-argument getEntries overload, not this class's one-argument
        // getEntries.
        Set<LoaderEntry> entries = getEntries(keyFilter, flag);

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return entries;
    }

    @Override
    public AdLoader getLoader(String id, boolean cacheable) {
        long startTime = System.currentTimeMillis();

        // Builds a request with the loader enabled, no loader supplied and no preload; only
        // cacheable comes from the caller. fetchLoader then resolves it to a single loader.
        AdLoader loader = fetchLoader(LoaderRequestBuilder.Builder.create(id)
                .setEnabled(true)
                .setLoader(null)
                .setPreload(false)
                .setCacheable(cacheable)
                .build());

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;

        if (expense > 1711434612292L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    @Override
    public void evictExpired(final ConcurrentSkipListSet<LoaderEntry> expired) {
        long startTime = System.currentTimeMillis();

        // The explicit super call is required because this class overrides evictExpired; an
        // unqualified call would recurse forever.
        super.evictExpired(expired);

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordLoad(String keyId, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // Routes through this class's addLoader rather than the parent, so the timing is nested:
        // recordLoad, then addLoader, then offerLoader.
        addLoader(keyId, loader);

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String locationId, String keyId, int robinFactoryId) {
        long startTime = System.currentTimeMillis();

        // Looks the loader up by location, key and factory id through the inherited
        // getLoaderByKey.
        AdLoader loader = getLoaderByKey(locationId, keyId, robinFactoryId);

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    @Override
    public AdLoader[] getLoaders(String id, @Nullable AdLoader loader, boolean preload) {
        long startTime = System.currentTimeMillis();

        // Unlike getLoader, this request sets source and label to null explicitly and is always
        // cacheable. fetchTwoLoaders returns an array instead of one loader.
        AdLoader[] loaders = fetchTwoLoaders(LoaderRequestBuilder.Builder.create(id)
                .setEnabled(true)
                .setSource(null)
                .setLabel(null)
                .setLoader(loader)
                .setPreload(preload)
                .setCacheable(true)
                .build());

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaders;
    }

    @Override
    public void addLoader(String locationId, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // Delegates to the inherited offerLoader, which also serves as the end point of
        // recordLoad.
        offerLoader(locationId, loader);

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader removeLoader(String id) {
        long startTime = System.currentTimeMillis();

        // Goes through getOrLoadAd with no loader, no preload and not cacheable, so the time spent
        // there is measured twice.
        AdLoader loader = getOrLoadAd(id, null, false, false);

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612292L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    @Override
    public AdLoader getOrLoadAd(String locationId, @Nullable AdLoader loader, boolean preload, boolean cacheable) {
        long startTime = System.currentTimeMillis();

        // Same request shape as getLoader, except that the caller also supplies the existing
        // loader and the preload flag.
        AdLoader adLoader = fetchLoader(LoaderRequestBuilder.Builder.create(locationId)
                .setEnabled(true)
                .setLoader(loader)
                .setPreload(preload)
                .setCacheable(cacheable)
                .build());

        long stopTime = System.currentTimeMillis();
        long expense = stopTime - startTime;
        if (expense > 1711434612293L) {
            System.out.println(expense + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }
}
