/*
 * Picks one cached ad per position id from two sorted ad pools, either to serve a single position
 * or to hand a refreshed snapshot to a listener. Each pool loader walks its sorted groups, keeps
 * the first entry per group that passes a shared filter chain, and keys the result by position id.
 * A composite loader merges the pool results by eCPM and load time, and in refresh mode drops
 * entries marked ready. The filter chain accepts an entry only if it is not loading, is old
 * enough, and meets its position's configured eCPM floor. Both public instance entry points run on
 * a worker thread and share the same loader and filter, which are built once in the constructor.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Holds a fixed loader and filter pair and exposes a single-position lookup plus a full refresh
 * that reports to a listener.
 */
public class AdCache2 {
    /**
     * Log tag shared by the instance and static logging in this class; some nested loaders and
     * filters pass their own tag instead.
     */
    private static final String LOG_TAG = StringEncryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Fallback cache age in minutes, used by AgeFilter when no frequency config is available; it
     * is multiplied by MINUTE_MILLIS, so 10 means 600000 ms.
     */
    public static final int DEFAULT_LIMIT = 10;
    public static final int SECOND_MILLIS = 1000;
    /**
     * 60 * 1000 = 60000 ms, the unit that AgeFilter multiplies the configured cache time by.
     */
    public static final int MINUTE_MILLIS = SECOND_MILLIS * 60;
    /**
     * Always the CompositeLoader built in the constructor; both loadAd and refreshCache read
     * through it.
     */
    private final Loader loader;
    /**
     * Head of the filter chain passed unchanged to every loader call.
     */
    private final Filter filter;
    /**
     * May be null; refreshCache still loads and logs but delivers nothing in that case.
     */
    private final MapCallback listener;

    public AdCache2(MapCallback listener) {
        this.listener = listener;
        // Each filter asks its next filter first, so checks run AgeFilter, then ScoreFilter, then
        // StateFilter, and an entry passes only if all three accept it.
        BaseFilter filterChain = new StateFilter(new ScoreFilter(new AgeFilter(null)));
        this.filter = filterChain;
        // Order matters for ties: PrimaryPoolLoader results are merged first, so a
        // BackupPoolLoader entry with equal eCPM replaces it only by a newer load time, or just
        // marks it ready during refresh.
        loader = new CompositeLoader(new PrimaryPoolLoader(), new BackupPoolLoader());
    }

    /**
     * Logs one line per position with the cache type, ad id, source and eCPM, skipping positions
     * whose entry or loader is null; an empty map produces a single message instead.
     */
    private static void logEntries(HashMap<Integer, LoaderEntry> entryMap) {
        long startTime = System.currentTimeMillis(); // 打点计时
        if (entryMap.size() > 0) {
            for (Integer positionId : entryMap.keySet()) {
                LoaderEntry entry = entryMap.get(positionId);
                AdLoader adLoader = entry == null ? null : entry.loader;
                if (null != adLoader) {
                    // Labels the cache type by checking the primary flag first, then the secondary
                    // flag, with a third label when neither is set.
                    String cacheType = (adLoader.isPrimaryCacheType() ? StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                            : adLoader.isSecondaryCacheType() ? StringEncryptor.decrypt(new byte[]{}, new byte[]{}) : StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
                    AppLog.debug(LOG_TAG, StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                            + cacheType + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                            + positionId + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                            + adLoader.getAdId()
                            + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                            + adLoader.getAdSource() + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                            + adLoader.getEcpm());
                }
            }
        } else {
            AppLog.debug(LOG_TAG, StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Prints the wall-clock duration to standard output only when it exceeds the fixed
        // constant; otherwise the measurement has no effect. The same pattern closes every method
        // below.
        long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
        if (elapsedTime > 1711434612118L) {
            System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查看本次命中的广告详情
     */
    public static void reportEntries(HashMap entryMap) {
        long startTime = System.currentTimeMillis(); // 打点计时
        // Takes a raw HashMap and passes it on unchecked, so callers must supply Integer keys and
        // LoaderEntry values or logEntries fails with a ClassCastException.
        logEntries(entryMap);
        long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
        if (elapsedTime > 1711434612118L) {
            System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单个广告
     */
    @WorkerThread
    public void loadAd(int positionId, final ResultCallback2 callback) {
        // Runs a full non-refresh load on the calling thread, then always posts exactly one
        // callback to the main thread, with either null or the chosen entry's data.
        long startTime = System.currentTimeMillis(); // 打点计时
        // Loads and merges every position each call, even though only one position is read;
        // refresh=false means ready entries get no special treatment and nothing is evicted.
        HashMap<Integer, LoaderEntry> entryMap = loader.load(filter, false);
        final LoaderEntry entry = entryMap.get(positionId);
        // No entry means every candidate for this position was filtered out or the position has
        // none in either pool.
        if (null == entry) {
            AppLog.debug(LOG_TAG, StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + positionId
                    + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            // The callback runs on the main thread, so onResult must not expect to be on the
            // worker thread that called loadAd.
            ThreadUtils3.runOnMainThread(() -> {
                long threadStartTime = System.currentTimeMillis(); // 打点计时
                callback.onResult(null);
                long threadElapsedTime = System.currentTimeMillis() - threadStartTime; // 打点计时
                if (threadElapsedTime > 1711434612118L) {
                    System.out.println(threadElapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            ThreadUtils3.runOnMainThread(() -> {
                long threadStartTime = System.currentTimeMillis(); // 打点计时
                // The sample is built on the main thread when the lambda runs, so getEcpm and
                // getRemainingMillis reflect the entry's state at that point, not at lookup time.
                callback.onResult(new TimedSample(entry.loader.getPositionId(), entry.loader.getEcpm(), entry.getRemainingMillis()));
                long threadElapsedTime = System.currentTimeMillis() - threadStartTime; // 打点计时
                if (threadElapsedTime > 1711434612118L) {
                    System.out.println(threadElapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
        if (elapsedTime > 1711434612118L) {
            System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新广告缓存
     */
    @WorkerThread
    public void refreshCache() {
        long startTime = System.currentTimeMillis(); // 打点计时
        // A refresh load: ready entries are favoured inside each pool and then removed by
        // CompositeLoader.evictExpired before the map comes back.
        HashMap<Integer, LoaderEntry> entryMap = loader.load(filter, true);
        if (null != listener) {
            // CompositeLoader never returns null, but the guard makes the listener always receive
            // a non-null map even for other Loader implementations.
            if (null == entryMap) {
                entryMap = new HashMap<>();
            }
            listener.onResult(entryMap);
        }
        long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
        if (elapsedTime > 1711434612118L) {
            System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按Ecpm混合多个缓存来源
     */
    public static final class CompositeLoader implements Loader {
        /**
         * Fixed-size list backed by the varargs array; it sets the merge order of the pool
         * loaders.
         */
        private final List<Loader> loaders;

        private CompositeLoader(Loader... loaders) {
            this.loaders = Arrays.asList(loaders);
        }

        /**
         * Merges one pool entry into the running map. Higher eCPM wins; a lower one is ignored; on
         * a tie the refresh flag picks the rule. For example, a cached 12.0 against a new 15.0
         * gives compare = 1, so the new entry replaces it, while 12.0 against 12.0 goes to the tie
         * rules.
         */
        private void mergeEntry(HashMap<Integer, LoaderEntry> entryMap, Integer positionId, LoaderEntry entry, boolean refresh) {
            long startTime = System.currentTimeMillis(); // 打点计时
            if (!entryMap.containsKey(positionId)) {
                entryMap.put(positionId, entry);
            } else {
                LoaderEntry cacheEntry = entryMap.get(positionId);
                // A missing cached entry or loader counts as eCPM 0.0, so any positive new eCPM
                // replaces it.
                double cacheEcpm = 0.0;
                if (cacheEntry != null && cacheEntry.loader != null) {
                    // 取出缓存里的ecpm
                    cacheEcpm = cacheEntry.loader.getEcpm();
                }
                int compare = Double.compare(entry.loader.getEcpm(), cacheEcpm);
                // 新广告ecpm高于已有广告时替换
                if (compare > 0) {
                    entryMap.put(positionId, entry);
                } else if (compare == 0) {
                    // 刷新时，任一广告带标记则标记已有广告
                    if (refresh) {
                        // On a refreshed tie the cached entry is kept but marked ready if either
                        // entry is, which makes evictExpired remove it afterwards.
                        if (cacheEntry.getReady() || entry.getReady()) {
                            cacheEntry.setReady(true);
                        }
                    } else {
                        // entry的loadTime大于缓存的loadtime
                        if (cacheEntry.getLoadTime() < entry.getLoadTime()) {
                            // Outside refresh, a tie goes to the entry loaded later, so one loaded
                            // at time 5000 replaces one loaded at time 3000 with the same eCPM.
                            entryMap.put(positionId, entry);
                        }
                    }
                }
            }
            long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
            if (elapsedTime > 1711434612116L) {
                System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 如果刷新，那么该淘汰的要全部淘汰
         */
        private void evictExpired(HashMap<Integer, LoaderEntry> entryMap) {
            long startTime = System.currentTimeMillis(); // 打点计时
            // Removes every ready entry from the merged map only; the pool sets the entries came
            // from are not changed here.
            if (entryMap != null && entryMap.size() > 0) {
                // Keys are collected first and removed in a second pass, because removing while
                // iterating entrySet would throw ConcurrentModificationException.
                List<Integer> evictCandidates = new ArrayList<>();
                for (Map.Entry<Integer, LoaderEntry> iterator : entryMap.entrySet()) {
                    LoaderEntry entry = iterator.getValue();
                    if (entry.getReady()) {
                        evictCandidates.add(iterator.getKey());
                    }
                }
                if (evictCandidates.size() > 0) {
                    for (Integer positionId : evictCandidates) {
                        // Each removed entry is logged with its cache type, position, ad id,
                        // source and eCPM.
                        LoaderEntry loserEntry = entryMap.remove(positionId);
                        if (null != loserEntry) {
                            AdLoader adLoader = loserEntry.loader;
                            String cacheType = (adLoader.isPrimaryCacheType() ? StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                    : adLoader.isSecondaryCacheType() ? StringEncryptor.decrypt(new byte[]{}, new byte[]{}) : StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
                            AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                    + cacheType + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                    + positionId + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                    + adLoader.getAdId() + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                    + adLoader.getAdSource() + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                    + adLoader.getEcpm() + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
            if (elapsedTime > 1711434612116L) {
                System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds a fresh map on every call, merges each loader's result in list order, evicts
         * ready entries only in refresh mode, logs the outcome and returns the map. It never
         * returns null, and a loader returning null is skipped.
         */
        @Override
        public HashMap<Integer, LoaderEntry> load(Filter filter, boolean refresh) {
            long startTime = System.currentTimeMillis(); // 打点计时
            HashMap<Integer, LoaderEntry> entryMap = new HashMap<>();
            for (Loader source : loaders) {
                HashMap<Integer, LoaderEntry> map = source.load(filter, refresh);
                if (map != null) {
                    for (Map.Entry<Integer, LoaderEntry> iterator : map.entrySet()) {
                        mergeEntry(entryMap, iterator.getKey(), iterator.getValue(), refresh);
                    }
                }
            }
            if (refresh) {
                evictExpired(entryMap);
            }
            // Logs the map after eviction, so in refresh mode the log shows only the entries that
            // survive.
            AdCache2.reportEntries(entryMap);
            long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
            if (elapsedTime > 1711434612116L) {
                System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return entryMap;
        }
    }

    /**
     * 反预显缓存
     */
    public static final class BackupPoolLoader implements Loader {
        /**
         * Private constructor, so only AdCache2 creates instances.
         */
        private BackupPoolLoader() {
        }

        /**
         * Keeps at most one accepted entry per sorted group, keyed by that entry's position id.
         */
        @Override
        public HashMap<Integer, LoaderEntry> load(Filter filter, boolean refresh) {
            long startTime = System.currentTimeMillis(); // 打点计时
            // Reads the groups from AdCache.getPrimaryFactory(); each group is iterated in its own
            // sort order, so the first accepted entry is the one picked.
            Collection<? extends SortedSet<LoaderEntry>> positionMap = AdCache.getPrimaryFactory().getSortedGroups();
            if (positionMap.size() == 0) {
                AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> entryMap = new HashMap<>();
            for (SortedSet<LoaderEntry> positionEntries : positionMap) {
                for (LoaderEntry entry : positionEntries) {
                    // Rejected entries are skipped, so the next entry in the same group is tried.
                    if (!filter.accept(entry)) {
                        continue;
                    }
                    AdLoader adLoader = entry.loader;
                    int positionId = adLoader.getPositionId();
                    // In refresh mode a ready entry always overwrites any entry kept earlier for
                    // the same position by another group.
                    if (refresh && entry.getReady()) {
                        AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                        + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                        + adLoader.getAdSource()
                                        + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                        + adLoader.getEcpm()
                                        + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
                        entryMap.put(positionId, entry);
                        // Stops this group after the first accepted entry, whichever branch
                        // handles it.
                        break;
                    } else {
                        LoaderEntry topEntry = entryMap.get(positionId);
                        // Otherwise the first group to supply a position wins; a later group with
                        // the same position id leaves it unchanged.
                        if (null == topEntry) {
                            AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                            + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                            + adLoader.getAdSource()
                                            + StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                            entryMap.put(positionId, entry);
                        }
                        break;
                    }
                }
            }
            // Logs the final selection per position, or a single message when nothing was
            // accepted.
            if (entryMap.size() > 0) {
                for (Integer positionId : entryMap.keySet()) {
                    LoaderEntry entry = entryMap.get(positionId);
                    AdLoader adLoader = entry != null ? entry.loader : null;
                    if (null != adLoader) {
                        AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                        + positionId
                                        + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                        + adLoader.getAdSource()
                                        + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                        + adLoader.getEcpm());
                    }
                }
            } else {
                AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
            if (elapsedTime > 1711434612117L) {
                System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return entryMap;
        }
    }

    /**
     * 预显缓存
     */
    public static final class PrimaryPoolLoader implements Loader {
        /**
         * Private constructor, so only AdCache2 creates instances.
         */
        private PrimaryPoolLoader() {
        }

        /**
         * Same selection rules as BackupPoolLoader.load, applied to a different pool.
         */
        @Override
        public HashMap<Integer, LoaderEntry> load(Filter filter, boolean refresh) {
            long startTime = System.currentTimeMillis(); // 打点计时
            // Reads the groups from AdCache.getTertiaryFactory() rather than the primary factory.
            Collection<? extends SortedSet<LoaderEntry>> positionMap = AdCache.getTertiaryFactory().getSortedGroups();
            if (positionMap.size() == 0) {
                AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> entryMap = new HashMap<>();
            for (SortedSet<LoaderEntry> positionEntries : positionMap) {
                for (LoaderEntry entry : positionEntries) {
                    if (!filter.accept(entry)) {
                        continue;
                    }
                    AdLoader adLoader = entry.loader;
                    int positionId = adLoader.getPositionId();
                    if (refresh && entry.getReady()) {
                        AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                        + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                        + adLoader.getAdSource()
                                        + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                        + adLoader.getEcpm()
                                        + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
                        entryMap.put(positionId, entry);
                        break;
                    } else {
                        LoaderEntry topEntry = entryMap.get(positionId);
                        if (null == topEntry) {
                            AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                            + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                            + adLoader.getAdSource()
                                            + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                            + adLoader.getEcpm());
                            entryMap.put(positionId, entry);
                        }
                        break;
                    }
                }
            }
            if (entryMap.size() > 0) {
                for (Integer positionId : entryMap.keySet()) {
                    LoaderEntry entry = entryMap.get(positionId);
                    AdLoader adLoader = entry != null ? entry.loader : null;
                    if (null != adLoader) {
                        AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                        + positionId
                                        + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                        + adLoader.getAdSource()
                                        + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                        + adLoader.getEcpm());
                    }
                }
            } else {
                AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}), StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
            if (elapsedTime > 1711434612117L) {
                System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return entryMap;
        }
    }

    /**
     * 广告缓存来源
     */
    public interface Loader {
        /**
         * Returns position id to entry; CompositeLoader tolerates a null result, and refresh asks
         * loaders to favour ready entries.
         */
        HashMap<Integer, LoaderEntry> load(Filter filter, boolean refresh);
    }

    /**
     * Base of the filter chain; a subclass runs next first and applies its own check only if next
     * accepted.
     */
    public abstract static class BaseFilter implements Filter {
        /**
         * Public and mutable; null ends the chain, as with the AgeFilter built in the constructor.
         */
        public Filter next;

        public BaseFilter(Filter next) {
            this.next = next;
        }

        /**
         * Returns the request-frequency config from PositionConfigCache, or null when no stats are
         * cached; it is looked up again on each call, not stored.
         */
        public AdStrategyConfig.AdReqFreqConfig getConfig() {
            long startTime = System.currentTimeMillis(); // 打点计时
            AdStrategyConfig.AdReqFreqConfig result = PositionConfigCache.getSourceStats() != null ? PositionConfigCache.getSourceStats().adReqFreqConfig : null;
            long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
            if (elapsedTime > 1711434612116L) {
                System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 检查广告请求状态
     */
    public static final class StateFilter extends BaseFilter {
        /**
         * In the constructor's chain this filter is the head and runs last.
         */
        public StateFilter(Filter next) {
            super(next);
        }

        /**
         * Accepts an entry only if the rest of the chain accepted it and its loader is not
         * currently loading; each entry that reaches the check is logged.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long startTime = System.currentTimeMillis(); // 打点计时
            boolean result = true;
            // Asks the next filter first, so the loading check is applied only to entries the rest
            // of the chain already accepted.
            if (next != null) {
                result = next.accept(entry);
            }
            if (result) {
                // 如果不是加载中的状态，那么就接受
                result = !entry.loader.isLoading();
                AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + entry.loader.getPositionId()
                                + StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + entry.loader.getAdSource()
                                + StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + entry.loader.isLoading()
                                + StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + (result ? StringEncryptor.decrypt(new byte[]{}, new byte[]{}) :
                                StringEncryptor.decrypt(new byte[]{}, new byte[]{})));
            }
            long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
            if (elapsedTime > 1711434612116L) {
                System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 广告缓存时长过滤
     */
    public static final class AgeFilter extends BaseFilter {
        /**
         * The tail of the constructor's chain, so next is null and this check runs first.
         */
        public AgeFilter(Filter next) {
            super(next);
        }

        /**
         * Accepts an entry that is not timed out and whose age is at least the configured cache
         * time in minutes.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long startTime = System.currentTimeMillis(); // 打点计时
            boolean result = true;
            if (next != null) {
                result = next.accept(entry);
            }
            if (result) {
                // 拿到高价的缓存时间，如果没拿到，就读默认值
                int developerCacheTime = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_LIMIT;
                // The cache time is taken from the config, or DEFAULT_LIMIT when the config is
                // null. For example, a value of 10 gives a limit of 600000 ms.
                long loadTime = entry.getLoadTime();
                // Age is measured against SystemClock.elapsedRealtime(), so the entry's load time
                // must be recorded on that same clock for the result to make sense.
                long elapsedTime = SystemClock.elapsedRealtime() - loadTime;
                int positionId = entry.loader.getPositionId();
                String adSource = entry.loader.getSourceName();
                // A timed-out entry is rejected no matter how old it is.
                if (entry.isTimedOut()) {
                    // 过期的直接跳过
                    AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + positionId
                                    + StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + adSource
                                    + StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + elapsedTime / 1000
                                    + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
                    result = false;
                } else {
                    // Accepts entries at least this old, not younger ones. With a limit of 10
                    // minutes, an entry loaded 700000 ms ago passes and one loaded 300000 ms ago
                    // is rejected.
                    result = elapsedTime >= (long) MINUTE_MILLIS * developerCacheTime;
                    AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + positionId
                                    + StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + adSource
                                    + StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + elapsedTime / 1000
                                    + StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + developerCacheTime
                                    + StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + (result ? StringEncryptor.decrypt(new byte[]{}, new byte[]{}) :
                                    StringEncryptor.decrypt(new byte[]{}, new byte[]{})));
                }
            }
            long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
            if (elapsedTime > 1711434612117L) {
                System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 广告评分策略
     */
    public static final class ScoreFilter extends BaseFilter {
        /**
         * Sits between StateFilter and AgeFilter in the constructor's chain.
         */
        public ScoreFilter(Filter next) {
            super(next);
        }

        /**
         * Accepts an entry only if its position has a configured eCPM floor and the entry's eCPM
         * meets it; a position with no floor is always rejected.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long startTime = System.currentTimeMillis(); // 打点计时
            boolean result = true;
            if (next != null) {
                result = next.accept(entry);
            }
            // The eCPM check runs only on entries the next filter accepted.
            if (result) {
                int positionId = entry.loader.getPositionId();
                double ecpm = entry.loader.getEcpm();
                // 拿到高价的手动回收ecpm
                List<AdStrategyConfig.UnshowRecycleField> highPriceUnshowRecycleFields = getConfig() != null ? getConfig().highPriceUnshowRecycleFields : null;
                // Stays false when the config, its field list, or a matching position type is
                // missing, which leads to rejection below.
                boolean isValidPosition = false;
                if (highPriceUnshowRecycleFields != null) {
                    // Only the first field whose positionType equals the entry's position id is
                    // used. For example, a floor of 30.0 accepts eCPM 42.5 and rejects 20.0.
                    for (AdStrategyConfig.UnshowRecycleField positionConfig : (highPriceUnshowRecycleFields)) {
                        // 找到检测的广告位
                        if (positionId == positionConfig.positionType) {
                            // ecpm符合规定
                            result = ecpm >= positionConfig.ecpm;
                            // 记录结果，表示广告位存在
                            isValidPosition = true;
                            // 打印日志
                            AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + positionId
                                            + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                            + entry.loader.getAdSource()
                                            + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                            + ecpm
                                            + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                            + positionConfig.ecpm
                                            + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                            + (result ? StringEncryptor.decrypt(new byte[]{}, new byte[]{}) :
                                            StringEncryptor.decrypt(new byte[]{}, new byte[]{}))
                            );
                            break;
                        }
                    }
                }
                // A position absent from the config is rejected even when the eCPM is high.
                if (!isValidPosition) {
                    AppLog.debug(StringEncryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + positionId
                                    + StringEncryptor.decrypt(new byte[]{}, new byte[]{})
                                    + entry.loader.getAdSource()
                                    + StringEncryptor.decrypt(new byte[]{}, new byte[]{}) + ecpm
                                    + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
                    result = false;
                }
            }
            long elapsedTime = System.currentTimeMillis() - startTime; // 打点计时
            if (elapsedTime > 1711434612116L) {
                System.out.println(elapsedTime + StringEncryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 过滤规则
     */
    public interface Filter {
        /**
         * Returns true to keep an entry; loaders skip an entry when this returns false.
         */
        boolean accept(LoaderEntry entry);
    }
}
