/*
 * Keeps ad loaders in memory, grouped by a string key into concurrent sorted sets of LoaderEntry
 * wrappers held in one shared map. Loaders enter through offerLoader or putLoaders/addLoaders,
 * which may prune a set toward AdConfig3's minimum load count. They leave through fetchLoader and
 * fetchTwoLoaders, through removeCachedLoader and clearKey, or through eviction. hasMatching,
 * countLoaders, fetchLoader and fetchTwoLoaders first run evictExpired, which drops timed-out and
 * already-used entries and reports each drop, so even a query can change the cache. Source and
 * label filtering, eligibility skips and pruning limits read the AdConfig3 singleton on every
 * call, and static accessors hand out four shared instances of related cache types or build new
 * tagged ones.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Abstract base holding the key-to-set map and all of its lookup, insertion and eviction logic. It
 * declares no abstract methods; onCacheEmptied is an empty public hook that a subclass can
 * override.
 */
public abstract class AdCache {

    /**
     * Holder for four shared instances, created together when this nested class is first
     * initialized, which under Java class-loading rules happens on the first call to one of its
     * getters. The private constructor keeps it from being instantiated.
     */
    public static class Factories {
        private Factories() {
        }

        /**
         * Each field is declared with a type other than its concrete class, and callers only see
         * the declared type. The same object goes to every caller for the life of the process, so
         * state inside it is shared by all of them.
         */
        private static final AdLoaderCache4 primaryFactory = new AdLoaderCache2();
        private static final AdLoaderManager keyedFactory = new AdLoaderManager2();
        private static final AdLoaderRepository tertiaryFactory = new AdLoaderCache5();
        private static final AdLoaderStore secondaryFactory = new AdLoaderCache();

        /**
         * Returns the shared AdLoaderCache4 instance; the outer static getPrimaryFactory delegates
         * here.
         */
        public static AdLoaderCache4 getPrimaryFactory() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache4 adLoaderCache4 = primaryFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612294L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCache4;
        }

        /**
         * Returns the shared AdLoaderStore instance, whose concrete class is AdLoaderCache.
         */
        public static AdLoaderStore getSecondaryFactory() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore adLoaderStore = secondaryFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612294L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderStore;
        }

        /**
         * Returns the shared AdLoaderRepository instance, whose concrete class is AdLoaderCache5.
         */
        public static AdLoaderRepository getTertiaryFactory() {
            long startTime = System.currentTimeMillis();
            AdLoaderRepository adLoaderRepository = tertiaryFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612294L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderRepository;
        }

        /**
         * Returns the shared AdLoaderManager instance, whose concrete class is AdLoaderManager2.
         */
        public static AdLoaderManager getKeyedFactory() {
            long startTime = System.currentTimeMillis();
            AdLoaderManager adLoaderManager = keyedFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612294L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderManager;
        }
    }

    /**
     * Maps each key to a sorted set of entries. ConcurrentHashMap rejects null keys, so methods
     * that take a key either return early on null or must be given a non-null one. Each set orders
     * entries by LoaderEntry's own ordering, which decides what first() returns and the order
     * every walk follows. The field is public, and getEntries, getSet and getAllSets hand out the
     * live sets, so outside changes go straight into the cache.
     */
    public final Map<String, ConcurrentSkipListSet<LoaderEntry>> cache = new ConcurrentHashMap<>();

    /**
     * Tag passed to AppLog. The one-argument constructor appends a StringDecoder string and the
     * given suffix to it.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // when set, pruneSet leaves the sets untouched
    public boolean released = false;

    /**
     * Keeps the base log tag unchanged.
     */
    public AdCache() {
    }

    /**
     * A null tagSuffix is appended as the text "null" under Java string concatenation.
     */
    public AdCache(String tagSuffix) {
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSuffix;
    }

    /**
     * Merges a batch of entries into the set for key, prunes that set, then empties the caller's
     * batch. When usedEntries is given, each batch entry whose loader reports isUsed is added to
     * it first. Any batch entry found in usedEntries, including ones the caller put there earlier,
     * is then skipped with a warning instead of cached. Example: batch {A, B used} with an empty
     * usedEntries: B goes into usedEntries, so only A reaches the cache. A null or empty batch
     * only logs.
     */
    public void putLoaders(String key, Set<LoaderEntry> set, Set<LoaderEntry> usedEntries) {
        long startTime = System.currentTimeMillis();
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (set != null && !set.isEmpty()) {
            for (LoaderEntry loaderEntry : set) {
                // This collection pass runs before the merge, so the membership test below already
                // sees the used entries of this batch.
                if (loaderEntry != null && usedEntries != null && loaderEntry.loader.isUsed()) {
                    usedEntries.add(loaderEntry);
                }
            }
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            // On the first use of key an empty set is created and registered, so later lookups for
            // key find it.
            ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(key);
            if (entries == null) {
                entries = new ConcurrentSkipListSet<>();
                this.cache.put(key, entries);
            }
            // With a null or empty usedEntries the whole batch is added, used loaders included.
            // addLoaders always takes this path.
            if (usedEntries == null || usedEntries.size() == 0) {
                entries.addAll(set);
            } else {
                for (LoaderEntry entry : set) {
                    if (!usedEntries.contains(entry)) {
                        entries.add(entry);
                    } else {
                        AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // The batch's first loader is the reference whose config decides which surplus entries
            // pruneSet keeps as reserved. The guard above ensures the batch is non-empty, and this
            // call has to come before set.clear() below empties it.
            pruneSet(entries, set.iterator().next().loader);
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            // The caller's set is emptied here. The entries now belong to the cache, and the
            // caller cannot reuse the batch afterwards.
            set.clear();
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as putLoaders with no used-entry filtering, so used loaders in the batch are cached
     * too.
     */
    public void addLoaders(String key, Set<LoaderEntry> set) {
        long startTime = System.currentTimeMillis();
        putLoaders(key, set, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the inverse of AdConfig3's cache switch as checkSource. While the switch is on,
     * type-0 loaders that are not ready are ignored on the source/label path. On the other path,
     * only loaders with getType() above zero count.
     */
    public boolean hasCachedLoader(String key, String source, String label) {
        long startTime = System.currentTimeMillis();
        boolean hasMatch = hasMatching(key, source, label, !isEnabledByConfig());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasMatch;
    }

    /**
     * If the key and config still select the source/label path, a null source and label never
     * match, because String.equals(null) is false. The result on that path is then false.
     */
    public boolean hasCachedLoader(String key) {
        long startTime = System.currentTimeMillis();
        boolean hasMatch = hasMatching(key, null, null, !isEnabledByConfig());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasMatch;
    }

    /**
     * Answers whether the set for key holds a loader worth serving. It returns false for a null or
     * unknown key, and for a set that is empty after evictExpired, which runs first and may remove
     * entries and send reports. It then takes one of two paths, depending on whether the key
     * starts with a StringDecoder prefix and AdConfig3 allows the source.
     */
    public boolean hasMatching(String key, String source, String label, boolean checkSource) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A key emptied by clearKey still counts as present here; the empty check after eviction
        // returns false for it.
        if (!this.cache.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(key);
        if (entries != null && !entries.isEmpty()) {
            evictExpired(entries);
        }
        if (entries == null || entries.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // fetchLoader and fetchTwoLoaders build the same expression to decide whether to filter
        // entries by source or label.
        boolean sourceMatch = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfig3.getInstance().isAllowedSource(source);
        if (!sourceMatch) {
            // Without source filtering, checkSource true accepts any non-empty set at once.
            // checkSource false needs at least one loader with getType() above zero. Example: a
            // set holding only type-0 loaders gives true with checkSource true and false without
            // it.
            if (!checkSource) {
                for (LoaderEntry entry : entries) {
                    if (entry.loader.getType() > 0) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711434612296L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612296L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else {
            for (LoaderEntry entry : entries) {
                AdLoader loader = entry.loader;
                // With checkSource false, type-0 loaders that are not ready (isEligible) cannot
                // satisfy the match.
                if (!checkSource && isEligible(loader)) {
                    continue;
                }
                boolean matches = false;
                // A loader matches on its source name first, then on its label. Empty names and
                // labels never match, so a loader with neither set is never counted here.
                if (!TextUtils.isEmpty(loader.getSourceName()) && loader.getSourceName().equals(source)) {
                    matches = true;
                } else if (!TextUtils.isEmpty(loader.getLabel()) && loader.getLabel().equals(label)) {
                    matches = true;
                }
                if (matches) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612296L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private boolean hasTypedLoader(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.cache.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(key);
            if (entries != null && !entries.isEmpty()) {
                evictExpired(entries);
            }
            List<LoaderEntry> typed = new ArrayList<>();
            if (entries != null) {
                for (LoaderEntry entry : entries) {
                    AdLoader loader = entry.loader;
                    if (loader != null && loader.getType() > 0) {
                        typed.add(entry);
                    }
                }
            }
            boolean found = !typed.isEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return found;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Walks the set once and removes every entry that has timed out or whose loader is already
     * used. Each removal is reported through reportLoaderEvent, with code 1 for a timeout and 2
     * for a used loader. Removing inside the for-each is allowed because ConcurrentSkipListSet
     * iterators are weakly consistent and never throw ConcurrentModificationException. If
     * something was removed and the set ends empty, onCacheEmptied gets the priority of the last
     * entry visited. Example: set {A timed out, B used}: both are removed and onCacheEmptied
     * receives B's priority.
     */
    public void evictExpired(ConcurrentSkipListSet<LoaderEntry> entries) {
        long startTime = System.currentTimeMillis();
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612295L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean modified = false;
        int priority = -1;
        for (LoaderEntry entry : entries) {
            AdLoader loader = entry.loader;
            priority = loader.getPriority();
            if (entry.isTimedOut()) {
                reportLoaderEvent(loader, 1);
                // The fallback is looked up across the sets named by this entry's config before
                // the entry is removed. It is then passed to logLoaderResult as the next loader.
                LoaderEntry nextLoader = findBestFallback(entry);
                boolean removed = entries.remove(entry);
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                AdLoader nextAdLoader = nextLoader != null ? nextLoader.loader : null;
                logLoaderResult(entry.loader, nextAdLoader);
                modified = true;
            } else if (loader.isUsed()) {
                reportLoaderEvent(loader, 2);
                entries.remove(entry);
                modified = true;
            }
        }
        if (modified && entries.size() == 0) {
            onCacheEmptied(priority);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by evictExpired and fetchLoader when their own removals leave a set empty. The body
     * does nothing here, so it only has an effect when a subclass overrides it.
     */
    public void onCacheEmptied(int priority) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the caller choose checkSource directly. includeAll true means any non-empty set counts
     * on the non-source path, and type-0 unready loaders are not skipped on the source path.
     */
    public boolean hasLoaders(String key, boolean includeAll) {
        long startTime = System.currentTimeMillis();
        boolean matching = hasMatching(key, null, null, includeAll);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matching;
    }

    /**
     * Returns the live set stored under key, not a copy, or null for a null or unknown key. With
     * checkExpired, evictExpired runs first and may remove entries and send reports. Callers that
     * change the returned set change the cache.
     */
    public Set<LoaderEntry> getEntries(String key, boolean checkExpired) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!this.cache.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> set = this.cache.get(key);
        if (checkExpired && set != null && set.size() > 0) {
            evictExpired(set);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Shrinks a set that has grown beyond AdConfig3's minimum load count. It does nothing when
     * released is set, when the set is empty, or when the size is at or below that count. loader
     * is the reference whose config decides reservations, and it defaults to the first entry's
     * loader. Each entry ends up kept as non-prunable, removed as prunable and timed out, kept as
     * typed or used, or held as a candidate (prunable, type 0, unused) for the ranking below.
     */
    private void pruneSet(ConcurrentSkipListSet<LoaderEntry> set, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.released) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (set == null || set.size() < 1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader == null) {
            loader = set.first().loader;
        }
        // Example: with a minimum load count of 2, a set of 5 is pruned, while a set of 2 is
        // returned untouched.
        int cacheSize = AdConfig3.getInstance().getMinLoadCount();
        if (set.size() > cacheSize) {
            ConcurrentSkipListSet<LoaderEntry> newSet = new ConcurrentSkipListSet<>();
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.size());
            // peek is taken before any removal and is passed to logLoaderResult as the next loader
            // for every entry this call drops.
            LoaderEntry peek = set.first();
            List<LoaderEntry> noOfferLoaders = new ArrayList<>();
            for (LoaderEntry entry : set) {
                AdLoader loaderItem = entry.loader;
                // Non-prunable entries are kept whether or not they have timed out.
                if (loaderItem.isPrunable()) {
                    if (!entry.isTimedOut()) {
                        if (loaderItem.getType() != 0 || loaderItem.isUsed()) {
                            newSet.add(entry);
                        } else {
                            noOfferLoaders.add(entry);
                        }
                    } else {
                        // Timed-out prunable entries are taken out of the live set at once and
                        // never reach newSet.
                        boolean removed = set.remove(entry);
                        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                        logLoaderResult(loaderItem, peek.loader);
                    }
                } else {
                    newSet.add(entry);
                }
            }
            // highest weight first, then the most recently loaded
            Collections.sort(noOfferLoaders, (paramSortedLoader, paramSortedLoader2) -> {
                long sortStart = System.currentTimeMillis();
                double weight1 = paramSortedLoader.loader.getWeight();
                double weight2 = paramSortedLoader2.loader.getWeight();
                if (weight1 > weight2) {
                    long sortElapsed = System.currentTimeMillis() - sortStart;
                    if (sortElapsed > 1711434612296L) {
                        System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }
                if (paramSortedLoader.loader.getWeight() < paramSortedLoader2.loader.getWeight()) {
                    long sortElapsed = System.currentTimeMillis() - sortStart;
                    if (sortElapsed > 1711434612296L) {
                        System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }
                // At equal weight the later-loaded entry comes first.
                boolean loadedLater = paramSortedLoader.getLoadTime() > paramSortedLoader2.getLoadTime();
                if (loadedLater) {
                    long sortElapsed = System.currentTimeMillis() - sortStart;
                    if (sortElapsed > 1711434612296L) {
                        System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                } else {
                    long sortElapsed = System.currentTimeMillis() - sortStart;
                    if (sortElapsed > 1711434612296L) {
                        System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }
            });
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + noOfferLoaders.size());
            // Worked case: cacheSize 2 and candidates ranked with weights 5, 3, 1. The weight-5
            // and weight-3 entries are kept outright. The weight-1 entry stays only if the
            // reference loader's config or its own secondary config reserves it, or its retain
            // count is above zero; otherwise it is removed from the set. With cacheSize or fewer
            // candidates, all of them are kept.
            if (noOfferLoaders.size() > cacheSize) {
                int loaderCounter = 0;
                for (LoaderEntry entry : noOfferLoaders) {
                    // loaderCounter follows the ranked order, so the first cacheSize candidates
                    // are kept without further checks.
                    if (++loaderCounter <= cacheSize) {
                        newSet.add(entry);
                        continue;
                    }
                    AdLoader loaderItem = entry.loader;
                    // The reference loader is dereferenced here, which is why a null loader
                    // argument is replaced by the first entry's loader above.
                    boolean hasPeekSec = loader.getConfig() != null && loader.getConfig().isReserved(loaderItem);
                    boolean hasEntrySec = loaderItem.getSecondaryConfig() != null && loaderItem.getSecondaryConfig().isReserved(loaderItem);
                    boolean hasNoDps = loaderItem.getRetainCount() <= 0;
                    if (hasPeekSec || hasEntrySec || !hasNoDps) {
                        newSet.add(entry);
                        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                    } else {
                        boolean remove = set.remove(entry);
                        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                        logLoaderResult(loaderItem, peek.loader);
                    }
                }
            } else {
                newSet.addAll(noOfferLoaders);
            }
            // newSet is copied back only when it holds something and its size differs from the
            // live set. Entries removed above were already taken out of the live set directly.
            if (newSet.size() > 0 && newSet.size() != set.size()) {
                set.clear();
                set.addAll(newSet);
            }
            // Debug-only listing. Each line shows whether the loader is type 0 and the entry's age
            // in seconds, computed as SystemClock.elapsedRealtime() minus getLoadTime(), divided
            // by 1000. For example, 125000 ms gives 125.
            if (DebugFlags.isDebug()) {
                for (LoaderEntry entry : set) {
                    AdLoader loaderItem = entry.loader;
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loaderItem.getType() == 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - entry.getLoadTime()) / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getWeight());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a loader that is leaving the cache. With AdConfig3's cache switch off it only logs.
     * With the switch on, a type-0 loader that has a config is passed with nextLoader to
     * AdShowHelper.showAd; any other loader is only logged. adLoader must be non-null, because
     * every path dereferences it for logging, while nextLoader may be null.
     */
    private void logLoaderResult(AdLoader adLoader, AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        if (!AdConfig3.getInstance().isAdCacheEnabled()) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource() + " " + adLoader.getAdId() + " " + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource() + " " + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader != null && adLoader.getType() == 0) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource() + " " + adLoader.getAdId() + " " + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adLoader.getConfig() != null) {
                AdShowHelper.showAd(adLoader, nextLoader);
            } else {
                AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource() + " " + adLoader.getAdId() + " " + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource() + " " + adLoader.getAdId() + " " + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fallback removal used when a remove on the set itself missed. It copies the set into a list
     * and drops the first element whose loader is the same object as loaderEntry's. It then stores
     * a new set built from the rest under key, and it stores that new set even when nothing
     * matched. Because the set is replaced rather than edited, anyone still holding the old set,
     * for example from getEntries, keeps seeing the removed entry. loaderEntry's loader must be
     * non-null, since its ad id is logged.
     */
    private void removeLoader(String key, ConcurrentSkipListSet<LoaderEntry> set, LoaderEntry loaderEntry) {
        long startTime = System.currentTimeMillis();
        if (loaderEntry == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getAdId());
        ArrayList<LoaderEntry> arrayList = new ArrayList<>(set);
        LoaderEntry match = null;
        for (LoaderEntry candidate : arrayList) {
            if (candidate.loader == loaderEntry.loader) {
                match = candidate;
                break;
            }
        }
        if (match != null) {
            arrayList.remove(match);
        }
        this.cache.put(key, new ConcurrentSkipListSet<>(arrayList));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mode 1 accepts only express or template loaders; every other mode accepts only loaders that
     * are neither. Example: a template loader passes for mode 1 and fails for mode 0.
     */
    private boolean isUsable(AdLoader loader, int mode) {
        long startTime = System.currentTimeMillis();
        boolean result;
        if (mode == 1) {
            result = loader.isExpressType() || loader.isTemplateType();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612295L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        result = !loader.isExpressType() && !loader.isTemplateType();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Empties the set for key but leaves the key mapped. containsKey stays true, and later lookups
     * reach their empty-set checks and return false, null or zero. A null or unknown key is
     * ignored.
     */
    public void clearKey(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.cache.containsKey(key)) {
            // Clearing in place also empties any reference to this set that callers still hold.
            ConcurrentSkipListSet<LoaderEntry> set = this.cache.get(key);
            if (set != null) {
                set.clear();
                if (DebugFlags.isDebug()) {
                    AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live set without running eviction, or null for a null or unknown key.
     */
    public Set<LoaderEntry> getSet(String key) {
        long startTime = System.currentTimeMillis();
        Set<LoaderEntry> entries = getEntries(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * Returns the map's live values view, so sets registered later show up in it. The sets in it
     * are the cached ones, not copies.
     */
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<LoaderEntry>> collection = this.cache.values();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    /**
     * Builds a text listing of every key that starts with a StringDecoder prefix, followed by its
     * entries' toString, with a blank line after each block. The keys come from a weakly
     * consistent live view, so keys added during the walk may or may not appear.
     */
    public String dumpPrefixed() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : this.cache.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(key);
                if (entries != null) {
                    stringBuffer.append(key);
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuffer.append(entries.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }
        String result = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lists only keys that do not start with its StringDecoder prefix, using the same layout of
     * key, entries and blank line as dumpPrefixed.
     */
    public String dumpAll() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : this.cache.keySet()) {
            if (!key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<LoaderEntry> set = this.cache.get(key);
                if (set != null) {
                    stringBuffer.append(key);
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuffer.append(set.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }
        String result = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static shortcut into Factories; it returns the same shared instance on every call, as do the
     * three shortcuts below.
     */
    public static AdLoaderCache4 getPrimaryFactory() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache4 adLoaderCache4 = Factories.getPrimaryFactory();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCache4;
    }

    /**
     * Shared AdLoaderStore from Factories.
     */
    public static AdLoaderStore getSecondaryFactory() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore secondary = Factories.getSecondaryFactory();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secondary;
    }

    /**
     * Shared AdLoaderRepository from Factories.
     */
    public static AdLoaderRepository getTertiaryFactory() {
        long startTime = System.currentTimeMillis();
        AdLoaderRepository tertiary = Factories.getTertiaryFactory();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tertiary;
    }

    /**
     * Shared AdLoaderManager from Factories.
     */
    public static AdLoaderManager getKeyedFactory() {
        long startTime = System.currentTimeMillis();
        AdLoaderManager keyed = Factories.getKeyedFactory();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keyed;
    }

    /**
     * Unlike getPrimaryFactory, builds a new AdLoaderCache2 on each call, tagged with a
     * StringDecoder string plus tagSuffix, so calls never share state through it.
     */
    public static AdLoaderCache4 createCacheFactory(String tagSuffix) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache2 adLoaderCache2 = new AdLoaderCache2(StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSuffix);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCache2;
    }

    /**
     * Builds a new AdLoaderCache on each call, with the same kind of prefixed tag.
     */
    public static AdLoaderStore createLoaderFactory(String tagSuffix) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache byLoader = new AdLoaderCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSuffix);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return byLoader;
    }

    /**
     * Builds a new AdLoaderManager2 on each call, passing prefix with nothing added and true as
     * the second argument.
     */
    public static AdLoaderManager createRequestFactory(String prefix) {
        long startTime = System.currentTimeMillis();
        AdLoaderManager factory = new AdLoaderManager2(prefix, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Looks for a replacement among the sets whose key equals one of three keys taken from the
     * entry's config: a prefixed group id, a prefixed share id and the cache key. It takes the
     * first entry of each non-empty matching set and keeps the one whose loader has the highest
     * weight. A later set replaces the current pick only on strictly greater weight, so ties keep
     * the pick found first in key-iteration order. It returns null when no matching set has
     * entries.
     */
    private LoaderEntry findBestFallback(LoaderEntry loaderEntry) {
        long startTime = System.currentTimeMillis();
        LoaderEntry best = null;
        String groupKey = "";
        if (loaderEntry.loader.getConfig() != null) {
            groupKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getConfig().getGroupId();
        }
        String shareKey = "";
        if (loaderEntry.loader.getConfig() != null) {
            shareKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getConfig().getShareId();
        }
        String cacheKey = "";
        if (loaderEntry.loader.getConfig() != null) {
            cacheKey = loaderEntry.loader.getConfig().getCacheKey();
        }
        // first() throws NoSuchElementException on an empty set, and another thread can empty a
        // set between the size check and first(). The catch then ends the search and returns the
        // pick found so far.
        try {
            for (String key : this.cache.keySet()) {
                if (key.equals(groupKey) || key.equals(shareKey) || key.equals(cacheKey)) {
                    ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(key);
                    if (entries != null && entries.size() != 0) {
                        if (best == null) {
                            best = entries.first();
                        } else if (best.loader.getWeight() < entries.first().loader.getWeight()) {
                            best = entries.first();
                        }
                    }
                }
            }
        } catch (NoSuchElementException ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private AdLoader pickHigherPrice(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }
        if (adLoader2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        boolean bool = adLoader.getWeight() >= adLoader2.getWeight();
        if (!bool) {
            adLoader = adLoader2;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Sends one event for loader through EventReporter4.sendEvent with the given action code;
     * callers here pass 1 for a timed-out entry and 2 for a used one. When the loader's config has
     * a non-empty position id, the report header is set first to dumpEntries(posId), which uses
     * that id as a cache key. A null loader sends nothing, and a null config sends with a null
     * position id.
     */
    private void reportLoaderEvent(AdLoader loader, int action) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612295L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdReport adReport = loader.getReport();
        String posId = null;
        if (loader.getConfig() != null) {
            posId = loader.getConfig().getPosId();
        }
        if (!TextUtils.isEmpty(posId)) {
            adReport.setHeader(dumpEntries(posId));
        }
        EventReporter4.sendEvent(adReport, posId, action, loader.getAdId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from a StringDecoder string. Only if key has a set does it append the key and each
     * entry's ad id, in set order, each followed by a StringDecoder string. For an unknown key
     * only the initial text is returned. key must be non-null for the map lookup.
     */
    public String dumpEntries(String key) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(key);
        if (entries != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoaderEntry entry : entries) {
                sb.append(entry.loader.getAdId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Caches one freshly loaded loader under key. Null, unsuccessful (isSuccess false) and
     * already-used loaders are rejected with no change to the cache. The config mode decides
     * marking and pruning. Priority or fixed mode marks the loader priority and prunes. Bidding
     * mode marks bidding and shared mode marks shared, neither of them pruning. Any other mode, or
     * no config, prunes without marking.
     */
    public void offerLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!loader.isSuccess()) {
            if (DebugFlags.isDebug()) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() != null ? loader.getConfig().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.isUsed()) {
            if (DebugFlags.isDebug()) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() != null ? loader.getConfig().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean isCache = false;
        PositionConfig rootViewLayout = loader.getConfig();
        if (rootViewLayout != null) {
            if (rootViewLayout.isPriorityMode() || rootViewLayout.isFixedMode()) {
                isCache = true;
                loader.markPriority();
            } else if (rootViewLayout.isBiddingMode()) {
                loader.markBidding();
            } else if (rootViewLayout.isSharedMode()) {
                loader.markShared();
            } else {
                isCache = true;
            }
        } else {
            isCache = true;
        }
        // The entry stored wraps loader.getCacheLoader(), not loader itself, while pruneSet below
        // uses loader as its reference. Later lookups, reports and identity-based removal all see
        // the cache loader object.
        AdLoader adLoader = loader.getCacheLoader();
        ConcurrentSkipListSet<LoaderEntry> newSet;
        // An existing key reuses its live set and a new key gets a set registered at once. The set
        // is stored again at the end, which also covers a set created in the null branch.
        if (this.cache.containsKey(key)) {
            newSet = this.cache.get(key);
            if (newSet == null) {
                newSet = new ConcurrentSkipListSet<>();
            }
        } else {
            newSet = new ConcurrentSkipListSet<>();
            this.cache.put(key, newSet);
        }
        // The set's ordering decides where the new entry lands. An entry that compares equal to
        // one already present is not added again.
        LoaderEntry newPriority = LoaderEntry.createNow(adLoader);
        newSet.add(newPriority);
        if (DebugFlags.isDebug()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getConfig() != null ? adLoader.getConfig().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (isCache) {
            pruneSet(newSet, loader);
        }
        // Every entry in the set is renumbered in set order after pruning, not just the new one.
        // Numbering starts at 1 when the config is in indexed mode and the loader has a bind
        // target, and at 0 otherwise. Example: three entries get indices 1, 2, 3 or 0, 1, 2.
        reindex(newSet, rootViewLayout != null && rootViewLayout.isIndexedMode() && loader.getBindTarget() != null ? 1 : 0);
        this.cache.put(key, newSet);
        if (DebugFlags.isDebug()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + newSet.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Assigns consecutive indices from startIndex in iteration order; a null set is ignored.
     */
    private void reindex(ConcurrentSkipListSet<LoaderEntry> entries, int startIndex) {
        long startTime = System.currentTimeMillis();
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int index = startIndex;
        for (LoaderEntry loaderEntry : entries) {
            loaderEntry.loader.setIndex(index);
            index++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes one loader from the set for the request's key for immediate use, or returns null; key
     * must be non-null. After evictExpired, entries are walked in set order. When the source
     * condition holds, only loaders whose source name or label equals the request's are
     * considered, and others are left untouched. The first usable entry goes to selectBestLoader,
     * which may pick an equally priced peer that fits the source or label better, and that result
     * is returned.
     */
    public AdLoader fetchLoader(LoaderRequestBuilder adLoaderRequest) {
        long startTime = System.currentTimeMillis();
        String key = adLoaderRequest.getKey();
        boolean logEnabled = adLoaderRequest.isEnabled();
        String source = adLoaderRequest.getSource();
        String label = adLoaderRequest.getLabel();
        AdLoader getLoader = adLoaderRequest.getLoader();
        boolean isPreload = adLoaderRequest.isPreload();
        boolean isCacheable = adLoaderRequest.isCacheable();
        if (!this.cache.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612295L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(key);
        if (entries != null && !entries.isEmpty()) {
            evictExpired(entries);
            if (entries.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612295L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // When this condition is false, every entry is considered regardless of source or
            // label.
            boolean filterBySource = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfig3.getInstance().isAllowedSource(source);
            Iterator<LoaderEntry> it = entries.iterator();
            int priority = -1;
            boolean removed = false;
            boolean hasFetched = false;
            while (it.hasNext()) {
                LoaderEntry entry = it.next();
                AdLoader loader = entry.loader;
                // priority follows the last visited entry and is what onCacheEmptied receives.
                priority = loader.getPriority();
                if (!filterBySource || (!TextUtils.isEmpty(loader.getSourceName()) && loader.getSourceName().equals(source)) || (!TextUtils.isEmpty(loader.getLabel()) && loader.getLabel().equals(label))) {
                    // An entry can time out after evictExpired has run, so the check is repeated
                    // here. A timed-out entry is reported with code 1, removed through the
                    // iterator and passed to logLoaderResult with no next loader.
                    if (entry.isTimedOut()) {
                        if (DebugFlags.isDebug()) {
                            if (logEnabled) {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() != null ? loader.getConfig().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() != null ? loader.getConfig().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        reportLoaderEvent(loader, 1);
                        it.remove();
                        logLoaderResult(loader, null);
                    } else {
                        if (!loader.isUsed()) {
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
                            // For a non-cacheable request with AdConfig3's switch on, type-0
                            // loaders that are not ready are passed over but stay cached.
                            if (!isCacheable && isEnabledByConfig() && isEligible(loader)) {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() != null ? loader.getConfig().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                continue;
                            }
                            AdLoader bestLoader = selectBestLoader(adLoaderRequest, entry, entries).loader;
                            // During preload, a best loader that LoaderFilter says to skip is not
                            // returned and stays cached. If it is the loader the request carries,
                            // hasFetched records that; otherwise its session state is reported
                            // with code 1. The walk then moves on to the next entry.
                            if (isPreload && LoaderFilter.shouldSkip(bestLoader)) {
                                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getLoader != null && bestLoader == getLoader) {
                                    hasFetched = true;
                                    continue;
                                }
                                EventReporter4.reportSessionState(bestLoader.getReport(), 1);
                                continue;
                            }
                            // If the request's own loader was skipped earlier in this walk and a
                            // different loader wins now, the request's loader gets the code-1
                            // session report. hasFetched is only set when that loader is non-null.
                            if (hasFetched && bestLoader != getLoader) {
                                EventReporter4.reportSessionState(getLoader.getReport(), 1);
                            }
                            if (DebugFlags.isDebug()) {
                                if (logEnabled) {
                                    AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bestLoader.getConfig() != null ? bestLoader.getConfig().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } else {
                                    AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bestLoader.getConfig() != null ? bestLoader.getConfig().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                            if (DebugFlags.isDebug()) {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                            }
                            // consume runs only when the request's isEnabled flag is false. In
                            // both cases the returned loader stays in the set; it is removed later
                            // as a used entry.
                            if (!logEnabled) {
                                bestLoader.consume();
                            }
                            // setRatio2(-1.0) is applied to every loader this method or
                            // fetchTwoLoaders returns.
                            bestLoader.getReport().setRatio2(-1.0);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711434612295L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return bestLoader;
                        }
                        if (DebugFlags.isDebug()) {
                            if (logEnabled) {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() != null ? loader.getConfig().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() != null ? loader.getConfig().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // Reached only for a loader that is already used: it is reported with code
                        // 2 and removed.
                        reportLoaderEvent(loader, 2);
                        it.remove();
                    }
                    removed = true;
                }
            }
            // Fires only when this walk removed something and left the set empty. A walk that
            // returns a loader exits before this point.
            if (removed && entries.size() == 0) {
                onCacheEmptied(priority);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Refines a pick among entries priced exactly like loaderEntry. With no source and no label,
     * it returns loaderEntry unchanged. Otherwise it walks the set from the start and skips null,
     * timed-out, used and filtered entries as well as loaderEntry itself. The walk ends at the
     * first remaining entry whose price differs. If any peer was collected, loaderEntry and its
     * peers are ranked and the top one wins.
     */
    private LoaderEntry selectBestLoader(LoaderRequestBuilder request, LoaderEntry loaderEntry, ConcurrentSkipListSet<LoaderEntry> set) {
        long startTime = System.currentTimeMillis();
        LoaderEntry selected = loaderEntry;
        String key = request.getKey();
        String source = request.getSource();
        String label = request.getLabel();
        boolean isCacheable = request.isCacheable();
        boolean isPreload = request.isPreload();
        if (!TextUtils.isEmpty(source) || !TextUtils.isEmpty(label)) {
            List<LoaderEntry> sortedLoaders = new ArrayList<>();
            double price = loaderEntry.loader.getPrice();
            for (LoaderEntry item : set) {
                AdLoader loaderItem = item.loader;
                // Skipping loaderEntry itself matters, because loaderEntry is added to the list
                // separately below.
                if (loaderItem == null || item.isTimedOut() || loaderItem.isUsed() || item == loaderEntry) {
                    continue;
                }
                // This is the same non-cacheable eligibility skip that fetchLoader applies, so the
                // peers obey the rules used for the first pick.
                if (!isCacheable && isEnabledByConfig() && isEligible(loaderItem)) {
                    AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loaderItem.getConfig() == null ? "" : loaderItem.getConfig().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                if (isPreload && LoaderFilter.shouldSkip(loaderItem)) {
                    continue;
                }
                // stop at the first entry whose price differs
                if (price != loaderItem.getPrice()) {
                    break;
                }
                // loaderEntry joins the list only once a peer exists, so a lone entry skips the
                // sort and is returned as is. Example: loaderEntry at 10.0, and the walk meets X
                // at 10.0, Y at 10.0, Z at 8.0. The list becomes [loaderEntry, X, Y] and the walk
                // ends at Z. If Z came first, the list would stay empty.
                if (sortedLoaders.size() == 0) {
                    sortedLoaders.add(loaderEntry);
                }
                sortedLoaders.add(item);
            }
            if (sortedLoaders.size() > 0) {
                // matching source first, then matching label, then the earliest loaded
                Collections.sort(sortedLoaders, (o1, o2) -> {
                    long sortStart = System.currentTimeMillis();
                    // Source matching here uses getSource(), while the filters in hasMatching and
                    // fetchLoader use getSourceName(). getSource() must be non-null for every
                    // ranked loader; a null label just counts as no match. Example: A matches the
                    // source and was loaded at 200, B matches the label at 100, C matches neither
                    // at 50: the order is A, B, C.
                    boolean eq = o1.loader.getSource().equals(source);
                    boolean flag1 = o2.loader.getSource().equals(source);
                    boolean flag2 = o1.loader.getLabel() != null && o1.loader.getLabel().equals(label);
                    boolean flag3 = o2.loader.getLabel() != null && o2.loader.getLabel().equals(label);
                    if (eq && flag1) {
                        boolean loadedFirst = o1.getLoadTime() < o2.getLoadTime();
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1711434612296L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return loadedFirst ? -1 : 1;
                    }
                    if (eq) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1711434612296L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (flag1) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1711434612296L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    if (flag2 && flag3) {
                        boolean loadedFirst = o1.getLoadTime() < o2.getLoadTime();
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1711434612296L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return loadedFirst ? -1 : 1;
                    }
                    if (flag2) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1711434612296L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (flag3) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1711434612296L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    boolean loadedFirst = o1.getLoadTime() < o2.getLoadTime();
                    long sortElapsed = System.currentTimeMillis() - sortStart;
                    if (sortElapsed > 1711434612296L) {
                        System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loadedFirst ? -1 : 1;
                });
                logSelection(sortedLoaders, key, source, label);
                selected = sortedLoaders.get(0);
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.loader.getAdId());
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getAdId());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    /**
     * Writes one info line with the key, source and label. For each ranked entry, in ranked order,
     * it adds that entry's source, label, ad id, source type, weight and load time.
     */
    private void logSelection(List<LoaderEntry> list, String key, String source, String label) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(key);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(source);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(label);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (LoaderEntry entry : list) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getSource());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getLabel());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getAdId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getAdSource().getSourceType());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getWeight());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.getLoadTime());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.info(logTag, sb.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads AdConfig3's cache switch on each call, so a config change takes effect on the next
     * lookup.
     */
    public boolean isEnabledByConfig() {
        long startTime = System.currentTimeMillis();
        boolean adCache = AdConfig3.getInstance().isAdCacheEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCache;
    }

    /**
     * True for a non-null loader of type 0 that is not ready. Callers use it to pass over such
     * loaders: hasMatching with checkSource false, fetchLoader and selectBestLoader for
     * non-cacheable requests with the switch on, and countLoaders when includeExpired is false.
     */
    public boolean isEligible(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean eligible = adLoader != null && adLoader.getType() == 0 && !adLoader.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eligible;
    }

    /**
     * Collects up to two usable loaders from key's set into a two-slot array, leaves unused slots
     * null, and always returns the array itself; key must be non-null. It follows fetchLoader's
     * walk with four differences. Timed-out and used entries are removed without
     * reportLoaderEvent. The non-cacheable eligibility skip is not applied while collecting.
     * onCacheEmptied is never called. Collected loaders stay in the set.
     */
    public AdLoader[] fetchTwoLoaders(LoaderRequestBuilder request) {
        long startTime = System.currentTimeMillis();
        String key = request.getKey();
        boolean logEnabled = request.isEnabled();
        String source = request.getSource();
        String label = request.getLabel();
        AdLoader loaderToReport = request.getLoader();
        boolean isPreload = request.isPreload();
        AdLoader[] results = new AdLoader[2];
        LoaderEntry lastEntry = null;
        int counter = 0;

        if (!this.cache.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612295L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return results;
        }

        ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(key);
        if (entries != null && !entries.isEmpty()) {
            evictExpired(entries);
            if (entries.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612295L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return results;
            }
            Iterator<LoaderEntry> it = entries.iterator();
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSource = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfig3.getInstance().isAllowedSource(source);
            // The walk stops once two loaders are collected, so entries after the second are not
            // checked for timeout or use.
            while (it.hasNext() && counter < 2) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
                LoaderEntry entry = it.next();
                AdLoader loader = entry.loader;
                boolean matches = !hasSource || (!TextUtils.isEmpty(loader.getSourceName()) && loader.getSourceName().equals(source)) || (!TextUtils.isEmpty(loader.getLabel()) && loader.getLabel().equals(label));
                if (matches) {
                    if (entry.isTimedOut()) {
                        if (DebugFlags.isDebug()) {
                            if (logEnabled) {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() == null ? "" : loader.getConfig().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() == null ? "" : loader.getConfig().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        it.remove();
                        logLoaderResult(loader, null);
                    } else if (loader.isUsed()) {
                        if (DebugFlags.isDebug()) {
                            if (logEnabled) {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() == null ? "" : loader.getConfig().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() == null ? "" : loader.getConfig().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        it.remove();
                    } else if (isPreload && LoaderFilter.shouldSkip(loader)) {
                        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loaderToReport != null && loader == loaderToReport) {
                            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter4.reportSessionState(loader.getReport(), 1);
                        }
                    } else {
                        if (DebugFlags.isDebug()) {
                            if (logEnabled) {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() == null ? "" : loader.getConfig().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() == null ? "" : loader.getConfig().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        if (DebugFlags.isDebug()) {
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                        }
                        loader.getReport().setRatio2(-1.0);
                        // counter is both the number of loaders found and the index of the next
                        // free slot.
                        results[counter] = loader;
                        counter++;
                        lastEntry = entry;
                    }
                }
            }
        }

        // With a source or label, selectBestLoader runs from the last collected entry, and its
        // result may reorder or replace slots. If two were collected and the best is neither,
        // equal prices give [best, first], dropping second, and different prices give [first,
        // best]. If the best is second and the prices are equal, the slots swap. With one
        // collected, slot 0 becomes the best. Example: first 5.0, second 5.0, best C: the result
        // is [C, first].
        if (counter > 0 && (!TextUtils.isEmpty(source) || !TextUtils.isEmpty(label))) {
            AdLoader bestLoader = selectBestLoader(request, lastEntry, entries).loader;
            if (counter == 2) {
                AdLoader first = results[0];
                AdLoader second = results[1];
                if (bestLoader != first && bestLoader != second) {
                    if (first.getPrice() == second.getPrice()) {
                        results[0] = bestLoader;
                        results[1] = first;
                    } else {
                        results[1] = bestLoader;
                    }
                } else if (first.getPrice() == second.getPrice() && second == bestLoader) {
                    AdLoader tmp = results[0];
                    results[0] = results[1];
                    results[1] = tmp;
                }
            } else {
                results[0] = bestLoader;
            }
        }

        // Each returned loader is consumed only when the request's isEnabled flag is false, as in
        // fetchLoader.
        if (!logEnabled) {
            for (int i = 0; i < 2; i++) {
                if (results[i] != null) {
                    results[i].consume();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }

    /**
     * Returns the first entry in set order that has not timed out, whose loader is unused, whose
     * tag equals source and which passes isUsable for mode, or null. Unlike fetchLoader, it
     * neither evicts, reports, consumes nor removes anything, so two calls can return the same
     * loader. A null source returns null; key must be non-null.
     */
    public AdLoader getLoaderByKey(String key, String source, int mode) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612295L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!this.cache.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612295L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(key);
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612295L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (LoaderEntry entry : entries) {
            if (!entry.isTimedOut()) {
                AdLoader loader = entry.loader;
                if (loader != null && !loader.isUsed() && source.equals(loader.getTag()) && isUsable(loader, mode)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612295L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Counts entries with a non-null loader after evictExpired, which may itself remove entries
     * and send reports. With includeExpired true, every such entry counts; with it false, type-0
     * loaders that are not ready are left out. Example: four entries, one of them type 0 and not
     * ready, count 4 or 3. A null or unknown key gives 0.
     */
    public int countLoaders(String key, boolean includeExpired) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (this.cache.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(key);
            if (entries != null && !entries.isEmpty()) {
                evictExpired(entries);
            }
            List<LoaderEntry> valid = new ArrayList<>();
            if (entries != null) {
                for (LoaderEntry entry : entries) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        if (includeExpired) {
                            valid.add(entry);
                        } else if (!isEligible(loader)) {
                            valid.add(entry);
                        }
                    }
                }
            }
            int count = valid.size();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return count;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Removes loader from key's set. It first tries the set's own remove with a fresh LoaderEntry
     * around loader. A ConcurrentSkipListSet finds members by comparison, so this works only if
     * LoaderEntry's ordering treats the fresh wrapper as equal to the stored one. On a miss,
     * removeLoader matches by loader identity and replaces the whole set. A null key or an empty
     * set does nothing, and loader must be non-null because both outcomes log its ad id.
     */
    public void removeCachedLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.cache.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> entries = this.cache.get(key);
            if (DebugFlags.isDebug()) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            }
            if (!entries.isEmpty()) {
                LoaderEntry createNow = LoaderEntry.createNow(loader);
                boolean removed = entries.remove(createNow);
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                if (removed) {
                    AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getConfig() == null ? "" : loader.getConfig().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (DebugFlags.isDebug()) {
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                    }
                } else {
                    removeLoader(key, entries, createNow);
                    if (DebugFlags.isDebug()) {
                        // Reads the set back from the map, because removeLoader stores a
                        // replacement instead of editing entries.
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cache.get(key).toString());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
