/*
 * Keeps the cache of bottom-pool ads topped up by loading configured pool items one after another,
 * and decides whether an ad pool id may serve a position type. A config given to setPoolConfig or
 * updateConfig is flattened by refresh into one list of success and error items. dispatchPoolItems
 * hands the head of that list to loadFirstItem, whose loader callback dispatches the rest, so each
 * chain advances one item at a time. When the list runs out, refillIfNeeded checks every collected
 * position type and, if any is still short, schedules loadConfig again after 30 seconds, up to
 * retryLimit attempts. The hasPool and scheduled flags keep refresh from starting a second chain
 * or retry while one is pending.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolManager {
    public static final int defaultBuffer = 2;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Wait before loadConfig reruns; scheduleDelayed logs it in whole seconds (30_000 / 1000 =
     * 30).
     */
    private static final int retryDelayMs = 30_000;
    /**
     * Extra attempts added on top of a position's minimum cache count when updateConfig raises
     * retryLimit; also retryLimit's starting value.
     */
    private static final int bufferSize = 2;
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();
    /**
     * Attempts in the current retry round; set back to 0 when the limit is hit or every position
     * is filled.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards failureCounts only: the read lock for the limit check, the write lock for updates.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types taken from success configs alone; cleared and refilled whenever a config is
     * set, and the set refillIfNeeded checks.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Keyed by position type as a string. It is raised before a load starts and lowered when the
     * callback reports either outcome, so it holds the loads still pending for that type.
     */
    private final Map<String, Integer> failureCounts = new HashMap<>();
    /**
     * True while a chain of items is being dispatched; refresh returns early while it is set, and
     * it is cleared once the list empties.
     */
    private final AtomicBoolean hasPool = new AtomicBoolean(false);
    /**
     * Null until a config is set; refresh then does nothing and getMinCacheCount falls back to 0.
     */
    private BottomAdPoolConfig poolConfig;
    /**
     * True from scheduleDelayed until the delayed callback runs; refresh will not start a chain
     * meanwhile.
     */
    private boolean scheduled = false;
    /**
     * Raised only by updateConfig, through Math.max, so it never drops below its current value.
     */
    private int retryLimit = bufferSize;

    /**
     * Private so that getInstance's single INSTANCE is the only manager.
     */
    private BottomAdPoolManager() {
    }

    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * Static bridge that the anonymous callback in loadFirstItem calls; same effect as
     * decrementFailure.
     */
    public static void decrementFailureFor(BottomAdPoolManager manager, String positionKey) {
        manager.decrementFailure(positionKey);
    }

    /**
     * Static bridge the load callback uses to continue the chain with the remaining items.
     */
    public static void applyItems(BottomAdPoolManager manager, List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        manager.dispatchPoolItems(items);
    }

    /**
     * Runs on the main thread after retryDelayMs. scheduled is cleared first, otherwise the
     * refresh reached through loadConfig would see its own pending retry and return.
     */
    private void onDelayElapsed() {
        scheduled = false;
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadConfig();
    }

    private boolean isPoolReady() {
        return hasPool.get();
    }

    /**
     * An empty list ends the chain: hasPool is cleared so a later refresh can start, then
     * refillIfNeeded decides on a retry. A non-empty list marks the pool busy and loads its head.
     */
    private void dispatchPoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        if ((items == null || items.isEmpty())) {
            hasPool.set(false);
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refillIfNeeded();
            return;
        }
        hasPool.set(true);
        loadFirstItem(items);
    }

    /**
     * Success items come before error items. The new LinkedList takes the head removals
     * loadFirstItem makes, leaving poolConfig's own lists untouched.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> flattenConfigs(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        if ((config.poolConfigs != null && !(config.poolConfigs.isEmpty()))) {
            items.addAll(config.poolConfigs);
        }
        if ((config.errorPoolConfigs != null && !(config.errorPoolConfigs.isEmpty()))) {
            items.addAll(config.errorPoolConfigs);
        }
        return items;
    }

    /**
     * With retryLimit 2, the first call gets attempt 1 and schedules a retry; if positions are
     * still short afterwards, attempt 2 reaches the limit, so retries stop and the count resets
     * for the next round.
     */
    private void scheduleRetry() {
        int attempt = retryCount.incrementAndGet();
        if (attempt >= retryLimit) {
            AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (retryLimit) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
            return;
        }
        scheduleDelayed(retryDelayMs);
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit);
    }

    // Loads the first item; once it finishes, the remaining items are dispatched in turn.
    private void loadFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        final int positionType = item.getAdPositionType();
        final String poolId = item.getAdPoolId();
        String tag = logTag;
        AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // String form of the type, used as the failureCounts key.
        final String positionKey = String.valueOf(positionType);
        boolean needsRefill = this.needsRefill(positionType);
        // The item is skipped without a load when its cache already meets the minimum or its
        // pending loads have reached it; for example, with minimum 2 and 2 cached, needsRefill is
        // false. The skipped item is removed and the next one dispatched at once.
        if ((!(needsRefill) || this.isFailureLimitReached(positionKey, positionType))) {
            String reason = (!(needsRefill)) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            items.remove(item);
            this.dispatchPoolItems(items);
            return;
        }
        // Counted before the loader is built so the callback's decrement balances it.
        this.incrementFailure(positionKey);
        AdPoolRequest request = new AdPoolRequest(poolId);
        // The callbacks continue with this same list, from which the current item is removed
        // below.
        final List<BottomAdPoolConfig.BottomAdPoolConfigItem> finalItems = items;
        AdCallback5 callback = new AdCallback5() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                BottomAdPoolManager.this.decrementFailure(positionKey);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                BottomAdPoolManager.applyItems(BottomAdPoolManager.this, finalItems);
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                BottomAdPoolManager.decrementFailureFor(BottomAdPoolManager.this, positionKey);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                BottomAdPoolManager.applyItems(BottomAdPoolManager.this, finalItems);
            }
        };
        // The item reaches the loader through BottomAdPoolConfigHolder; the callback is the only
        // way the chain moves on from here.
        AdPositionLoader2 loader = new AdPositionLoader2(AppInitializer2.getApplication(), request, new ContentItem(), callback);
        loader.setPositionData(new BottomAdPoolConfigHolder(item));
        items.remove(item);
        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
    }

    private void scheduleDelayed(long delayMs) {
        // Set before posting, so any refresh during the delay returns early.
        scheduled = true;
        ThreadUtils3.postMainDelayed(this::onDelayElapsed, delayMs);
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (delayMs / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Cache count for a position, asked of AdCache's secondary factory with the type as a string
     * key; needsRefill compares it with the minimum.
     */
    private int queryCacheCount(int position) {
        return AdCache.getSecondaryFactory().getPriority(String.valueOf(position), false);
    }

    /**
     * True when pending loads for the type have reached its minimum. With minimum 0 it is always
     * true (0 >= 0), so error-config and unknown types are never loaded by loadFirstItem.
     */
    private boolean isFailureLimitReached(String positionKey, int position) {
        lock.readLock().lock();
        try {
            int failures = failureCounts.getOrDefault(positionKey, 0);
            int minCache = getMinCacheCount(position);
            return (failures >= minCache);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * A key seen for the first time starts at 1.
     */
    private void incrementFailure(String positionKey) {
        lock.writeLock().lock();
        try {
            Integer existing = failureCounts.get(positionKey);
            failureCounts.put(positionKey, (existing != null ? (existing + 1) : 1));
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Floored at 0 so the pending count never goes negative.
     */
    private void decrementFailure(String positionKey) {
        lock.writeLock().lock();
        try {
            int current = failureCounts.get(positionKey);
            failureCounts.put(positionKey, Math.max(0, current - 1));
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * A type needs loading while its cache is below the minimum: with 1 cached and minimum 3, the
     * result is true.
     */
    private boolean needsRefill(int position) {
        int cached = queryCacheCount(position);
        int minCount = getMinCacheCount(position);
        boolean needs = (cached < minCount);
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + needs);
        return needs;
    }

    /**
     * Success configs are searched first and the first matching type wins. A type found only among
     * error configs, or not at all, gets minimum 0.
     */
    private int getMinCacheCount(int position) {
        if (poolConfig != null) {
            if (poolConfig.poolConfigs != null) {
                for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                    if (position == item.getAdPositionType()) {
                        int minAdCount = item.minCacheAdCount;
                        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + minAdCount);
                        return minAdCount;
                    }
                }
            }
        }
        if (poolConfig != null) {
            if (poolConfig.errorPoolConfigs != null) {
                for (BottomAdPoolConfig.ErrorPositionConfigItem errorItem : poolConfig.errorPoolConfigs) {
                    if (position == errorItem.getAdPositionType()) {
                        AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorItem.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorItem.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return 0;
                    }
                }
            }
        }
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * True when PositionCacheManager reports the high-ECPM config as timed out; loadConfig then
     * fetches it fresh first.
     */
    private boolean isHighEcpmEnabled() {
        return PositionCacheManager.getInstance().isConfigTimeOut(PositionConfigCache.getHighEcpmPositionConfig());
    }

    /**
     * Only success configs are collected, so error items are never checked for a retry.
     */
    private void collectPositionTypes(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config.poolConfigs;
        positionTypes.clear();
        if (items != null) {
            for (PositionConfigBean item : items) {
                int pos = item.getAdPositionType();
                positionTypes.add(pos);
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pos);
            }
        }
    }

    private boolean isScheduled() {
        return scheduled;
    }

    private void refillIfNeeded() {
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needRefill = false;
        // Every type is checked rather than stopping at the first short one; a single shortfall is
        // enough to trigger a retry.
        for (int type : positionTypes) {
            if (needsRefill(type)) {
                needRefill = true;
            }
        }
        if (needRefill) {
            scheduleRetry();
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        }
    }

    /**
     * Both branches end in refresh. When the config needs fetching, refresh waits for the fetch to
     * succeed or fail.
     */
    public void loadConfig() {
        if (isHighEcpmEnabled()) {
            AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionCacheManager.getInstance().fetchConfigFresh(new Callback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> value) {
                    BottomAdPoolManager.this.refresh();
                }

                @Override
                public void onError(String message) {
                    BottomAdPoolManager.this.refresh();
                }
            });
            return;
        }
        refresh();
    }

    /**
     * Replaces poolConfig with one built from the bean's two lists, but starts no load. For a type
     * with minAdCount 3, the limit becomes 3 + 2 = 5, so retryLimit goes from 2 to 5.
     */
    public void updateConfig(HighEcpmPositionConfigBean configBean) {
        if (configBean == null) return;
        poolConfig = new BottomAdPoolConfig(configBean.bottomAdPoolConfigs, configBean.errorBottomAdPoolConfigs);
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        collectPositionTypes(poolConfig);
        for (int type : positionTypes) {
            int required = getMinCacheCount(type) + bufferSize;
            retryLimit = Math.max(retryLimit, required);
        }
    }

    /**
     * Allows by default: the answer is true unless the first base pool whose adType matches the
     * item lists adPoolId. Missing item, strategy or base pools also allow.
     */
    public boolean isAdAllowed(String adPoolId, PositionConfigBean item) {
        AdStrategyConfig strategy = PositionConfigCache.getSourceStats();
        if ((item == null || strategy == null)) {
            AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        if ((strategy.basePoolConfigs == null || strategy.basePoolConfigs.size() == 0)) {
            AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // Builds a dump of every base pool only when debugging is enabled; it does not affect the
        // answer.
        if (AppInitializer2.isDebugEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdStrategyConfig.BasePoolConfig pool : strategy.basePoolConfigs) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pool.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pool.positionIds != null) {
                    for (String id : pool.positionIds) {
                        sb.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.debug(logTag, sb.toString());
        }
        // For a pool with adType 2 and ids [a, b], an item of type 2 with adPoolId a is refused,
        // while c is allowed.
        int currentAdType = item.getAdPositionType();
        for (AdStrategyConfig.BasePoolConfig pool : strategy.basePoolConfigs) {
            if (currentAdType == pool.adType) {
                if ((pool.positionIds == null || pool.positionIds.isEmpty())) {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                boolean allowed = !pool.positionIds.contains(adPoolId);
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                return allowed;
            }
        }
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Starts a chain only with a config present, no chain running and no retry pending. An empty
     * flattened list just logs, and no retry is scheduled.
     */
    public void refresh() {
        if (poolConfig == null) {
            AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (isPoolReady()) {
            AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (isScheduled()) {
            AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> allItems = flattenConfigs(poolConfig);
        if ((!(allItems.isEmpty()))) {
            dispatchPoolItems(allItems);
            return;
        }
        AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null config is ignored and the old one kept; unlike updateConfig, retryLimit is left
     * unchanged.
     */
    public void setPoolConfig(BottomAdPoolConfig config) {
        if (config == null) return;
        this.poolConfig = config;
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        collectPositionTypes(config);
    }
}
