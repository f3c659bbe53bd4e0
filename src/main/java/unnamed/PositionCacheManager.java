/*
 * Keeps high-eCPM ad positions stocked by loading the position config and starting ad loads for
 * each position type whose cache is below its configured minimum. A batch refill (collectList)
 * copies the config items into the `items` queue and starts up to `size` loads; each of those
 * loads then pulls the next head from the queue through loadNext, until the queue is empty and no
 * load is active, when `refilling` is cleared and the pool controller is told the refill is
 * finished. On-demand paths (requestPosition, preloadPosition, loadPositionIfEnabled) look up one
 * position type and start a single load through requestAd. After any load ends, nsLoadAd may
 * schedule a delayed retry whose delay grows with each attempt, using `retryStates` and
 * `pendingRetries`. `activeKeys`, guarded by `lock`, records types with a load in flight so that
 * one type is not loaded twice at once, and successful loads are passed to every registered result
 * callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * No constructor is declared, so the default one is used; callers in this class obtain the shared
 * instance through getInstance.
 */
public final class PositionCacheManager {

    /**
     * Tag passed to most of this class's log calls; a few callbacks log under a tag built in place
     * instead.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 12 hours
    private static final long CONFIG_REFRESH_INTERVAL = 43200000L;

    /**
     * Holder-class idiom: INSTANCE is built when the JVM first initializes this nested class,
     * which happens on the first getInstance call, and class initialization guarantees that it is
     * built once.
     */
    public static class InstanceHolder {
        private static final PositionCacheManager INSTANCE = new PositionCacheManager();

        public static PositionCacheManager getInstance() {
            long startTime = System.currentTimeMillis();
            PositionCacheManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so the instance is created lazily on first use rather than when
     * PositionCacheManager itself is loaded.
     */
    public static PositionCacheManager getInstance() {
        long startTime = System.currentTimeMillis();
        PositionCacheManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Refill queue of config items still waiting to be loaded in the current batch. The whole list
     * is replaced in collectList's success callback, preloadAd removes entries, and refillItems
     * and loadNext always take the head. No lock guards it.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
    /**
     * Position types, as strings, that have a loader started and no load or fail callback yet.
     * Only markActive and removeActive write it, under the write lock; readers take the read lock.
     */
    private final Set<String> activeKeys = new HashSet<>();
    /**
     * Per position type, the retry index saved by the last delayed retry. resetRetry sets it back
     * to 0, and it feeds the delay that computeStepDuration calculates.
     */
    private final Map<String, Integer> retryStates = new HashMap<>();
    /**
     * Types that have a delayed retry posted and not yet run. While a type is here,
     * requestPosition ignores it and nsLoadAd will not post a second retry, so each type has at
     * most one retry queued.
     */
    private final Set<String> pendingRetries = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards activeKeys only; no other field is accessed under this lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Listeners that receive an AdLoaderInfo after each successful load, in insertion order.
     */
    private final List<ResultCallback8<AdLoaderInfo>> callbackReferences = new ArrayList<>();
    /**
     * True from the start of collectList until the batch ends, either through loadNext, through
     * refillItems finding nothing to load, or through a config error. While it is set,
     * requestPosition does nothing.
     */
    private final AtomicBoolean refilling = new AtomicBoolean(false);
    /**
     * Time of the last successful network config fetch. It starts at 0, so the first
     * isConfigTimeOut call always reports a timeout and forces a network fetch.
     */
    private long lastFetchTime;
    /**
     * Time the last config request finished: set on network success, on network error, and when
     * the cached config is used. Loaders receive it through setConfigAndTimes.
     */
    private long lastRequestTime;
    /**
     * Set at the start of every config fetch and passed to loaders together with lastRequestTime.
     */
    private long requestStartTime;

    /**
     * The list keeps duplicates, so a callback added twice is notified twice for each result.
     */
    public void addResultCallback(ResultCallback8<AdLoaderInfo> callback) {
        long startTime = System.currentTimeMillis();
        callbackReferences.add(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only the first equal occurrence and returns false if the callback was not
     * registered.
     */
    public boolean removeResultCallback(ResultCallback8<AdLoaderInfo> callback) {
        long startTime = System.currentTimeMillis();
        boolean removed = callbackReferences.remove(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    /**
     * On-demand check for one position type `key`; `from` is used only in the log line. The call
     * is dropped while a batch refill runs or while a retry for the same key is queued, which
     * keeps on-demand loads from racing those paths.
     */
    public void requestPosition(String key, String from) {
        long startTime = System.currentTimeMillis();
        if (refilling.get()) {
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingRetries.contains(key)) {
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItem(key);
        // findItem returns null when the cached config is missing or older than the refresh
        // interval, or when it does not list `key`. Each of those cases, like a short cache, leads
        // to a fresh network fetch through preloadPosition.
        if (item == null || !hasEnoughCache(item)) {
            AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + from + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Goes through the shared instance rather than `this`.
            getInstance().preloadPosition(key);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * True when config is null or more than CONFIG_REFRESH_INTERVAL has passed since
     * lastFetchTime. For example, with lastFetchTime still 0 the difference is the whole current
     * epoch time, so the result is true.
     */
    public boolean isConfigTimeOut(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        boolean timeOut = System.currentTimeMillis() - lastFetchTime > CONFIG_REFRESH_INTERVAL || config == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeOut;
    }

    /**
     * Starts a batch refill in which `size` caps how many loads refillItems starts at once; the
     * rest are started one by one as earlier loads end. The config comes from fetchConfig2, so a
     * fresh cached config is used without a network call and the callback may run before this
     * method returns.
     */
    public void collectList(int size) {
        long startTime = System.currentTimeMillis();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refilling.compareAndSet(false, true);
        fetchConfig2(new Callback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long startTime = System.currentTimeMillis();
                // The list comes from collectPoolItems, which always builds a new ArrayList, so
                // removing entries from `items` later does not change the config bean.
                items = result;
                refillItems(size);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612258L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long startTime = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // On a config error no loads start, so only the flag is cleared here.
                refilling.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612258L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops every queued item whose cache already meets its minimum, then starts loads for up to
     * `size` of the remaining items. When nothing is left to load it ends the batch at once,
     * clearing `refilling` and calling onRefillFinished.
     */
    private void refillItems(int size) {
        long startTime = System.currentTimeMillis();
        if (items == null || items.isEmpty()) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refilling.compareAndSet(true, false);
            HighEcpmPoolController.getInstance().onRefillFinished();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> newItems = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
            if (hasEnoughCache(item)) {
                newItems.add(item);
            }
        }

        // removeAll matches by equals and removes every occurrence, so duplicates of a full item
        // also leave the queue.
        items.removeAll(newItems);
        if (items.isEmpty()) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmPoolController.getInstance().onRefillFinished();
            refilling.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // restSize is min(size, items.size()). For example, size 3 with 2 queued items gives 2
        // loads, and size 3 with 5 items gives 3 loads, after which the other 2 are started by
        // loadNext as loads finish. A size of zero or less starts nothing here.
        int restSize = size;
        if (items.size() < size) {
            restSize = items.size();
        }

        for (int i = 0; i < restSize; i++) {
            // preloadAd removes its item whether or not it starts a load, and when the type is
            // already active it chains into loadNext, which can take further items. The queue can
            // therefore run dry before restSize iterations.
            if (items.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612260L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Always takes the head, because each preloadAd call removes the item it was given, so
            // the next iteration sees the next one.
            preloadAd(items.get(0));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares the count returned by the primary AdCache factory for this position type against
     * the item's minCacheCount. For example, a count of 2 with a minimum of 3 gives false, and the
     * position is loaded.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        long startTime = System.currentTimeMillis();
        String adType = String.valueOf(config.getAdPositionType());
        int cacheSize = AdCache.getPrimaryFactory().getPriority(adType, true);
        boolean enoughCache = cacheSize >= config.minCacheCount;
        AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.minCacheCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enoughCache;
    }

    // 还有待加载的位置就继续，否则在没有进行中的请求时结束补充
    private void loadNext() {
        // Runs after each batch load callback and after a head is skipped because its type is
        // already active. The isAnyActiveKeys check stops the batch from being reported finished
        // while other loads are still in flight, so the last load to end closes it. Loads started
        // by requestAd also count as active and can delay that finish.
        long startTime = System.currentTimeMillis();
        if (!items.isEmpty()) {
            preloadAd(items.get(0));
        } else if (!isAnyActiveKeys()) {
            AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refilling.compareAndSet(true, false);
            HighEcpmPoolController.getInstance().onRefillFinished();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read lock only; the result can change as soon as the lock is released.
     */
    private boolean isAnyActiveKeys() {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return activeKeys.size() > 0;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Despite the name, reports whether a load for `key` is currently in flight (present in
     * activeKeys). preloadAd and requestAd use it to avoid starting a second loader for the same
     * type.
     */
    private boolean isCacheEnough(String key) {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return activeKeys.contains(key);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the cached config unless isConfigTimeOut says it is missing or stale; in that case it
     * loads from the network. If the network call fails, it falls back to the stale cached config
     * when one exists. Every path that succeeds first pushes the config to BottomAdPoolManager and
     * then hands the flattened item list to the callback.
     */
    private void fetchConfig2(Callback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // Recorded before any branch, so loaders started from this fetch carry the time the
        // request began.
        requestStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmPositionConfig = PositionConfigCache.getHighEcpmPositionConfig();
        if (isConfigTimeOut(highEcpmPositionConfig)) {
            BidDispatcher.getInstance(AppInitializer2.getApplication()).loadHighEcpmConfig(new Callback2<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean result) {
                    long startTime = System.currentTimeMillis();
                    // Chained assignment, so both fields get the same instant. Only a successful
                    // network fetch moves lastFetchTime, which restarts the refresh window.
                    lastRequestTime = lastFetchTime = System.currentTimeMillis();
                    BottomAdPoolManager.getInstance().updateConfig(result);
                    callback.onSuccess(collectPoolItems(result));
                    // The result is saved after the callback runs, so an exception thrown by the
                    // callback would skip the save.
                    PositionConfigCache.saveHighEcpmPositionConfig(result);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612259L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long startTime = System.currentTimeMillis();
                    // lastFetchTime is left alone here, so the config still counts as timed out
                    // and the next fetchConfig2 call tries the network again.
                    lastRequestTime = System.currentTimeMillis();
                    AdErrorResponse errorResponse = new AdErrorResponse();
                    errorResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorResponse.resultInfo = message;
                    EventReporter4.uploadSerializedReport(errorResponse);
                    // This is the cached value read before the request. It was either null or
                    // judged stale, and it is reused as the fallback.
                    if (highEcpmPositionConfig != null) {
                        BottomAdPoolManager.getInstance().updateConfig(highEcpmPositionConfig);
                        callback.onSuccess(collectPoolItems(highEcpmPositionConfig));
                    } else {
                        callback.onError(message);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612259L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // The cache path leaves lastFetchTime unchanged, so the refresh interval keeps
            // counting from the last network success.
            lastRequestTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updateConfig(highEcpmPositionConfig);
            callback.onSuccess(collectPoolItems(highEcpmPositionConfig));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always calls the network, whatever the cache's age. Its result and error handling otherwise
     * match fetchConfig2, including the fallback to any cached config and the error report.
     */
    public void fetchConfigFresh(Callback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmPositionConfig = PositionConfigCache.getHighEcpmPositionConfig();

        BidDispatcher.getInstance(AppInitializer2.getApplication()).loadHighEcpmConfig(new Callback2<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean result) {
                long startTime = System.currentTimeMillis();
                lastRequestTime = lastFetchTime = System.currentTimeMillis();
                BottomAdPoolManager.getInstance().updateConfig(result);
                callback.onSuccess(collectPoolItems(result));
                PositionConfigCache.saveHighEcpmPositionConfig(result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612259L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long startTime = System.currentTimeMillis();
                lastRequestTime = System.currentTimeMillis();
                AdErrorResponse errorResponse = new AdErrorResponse();
                errorResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorResponse.resultInfo = message;
                EventReporter4.uploadSerializedReport(errorResponse);
                if (highEcpmPositionConfig != null) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdPoolManager.getInstance().updateConfig(highEcpmPositionConfig);
                    callback.onSuccess(collectPoolItems(highEcpmPositionConfig));
                } else {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onError(message);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612259L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fetches fresh config, finds the first item whose position type equals `key`, and starts a
     * single load through requestAd if that type's cache is below its minimum. It does not touch
     * `items` or `refilling`.
     */
    public void preloadPosition(String key) {
        long startTime = System.currentTimeMillis();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        fetchConfigFresh(new Callback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long startTime = System.currentTimeMillis();
                if (result == null || result.isEmpty()) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612259L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : result) {

                    // The integer position type is compared as a decimal string, and only the
                    // first matching item is considered, because the method returns inside the
                    // loop.
                    if (key.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!hasEnoughCache(item)) {
                            requestAd(item);
                        } else {
                            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711434612259L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612259L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long startTime = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612259L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Like preloadPosition, but it does nothing unless the pool controller reports itself started,
     * and it uses fetchConfig2, so a fresh cached config is used without a network call. Retries
     * come through here, so stopping the controller also stops retries.
     */
    public void loadPositionIfEnabled(String key) {
        long startTime = System.currentTimeMillis();
        if (!HighEcpmPoolController.getInstance().isStarted()) {
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        fetchConfig2(new Callback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long startTime = System.currentTimeMillis();
                if (result == null || result.isEmpty()) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612258L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : result) {

                    if (key.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!hasEnoughCache(item)) {
                            requestAd(item);
                        } else {
                            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711434612258L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612258L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long startTime = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612258L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Batch-path load of one queued item. If its type is already loading, the item is dropped and
     * the next one is tried. Otherwise a loader is built, given callbacks, a request key, the
     * config and the request times; the item is then removed from the queue and the type is marked
     * active.
     */
    private void preloadAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        long startTime = System.currentTimeMillis();
        String adType = String.valueOf(config.getAdPositionType());
        String requestKey = config.getAdPoolId();
        if (isCacheEnough(adType)) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
            // Removing before loadNext matters: loadNext loads the head, which would otherwise be
            // this same item again.
            items.remove(config);
            loadNext();
        } else {
            ValueWrapper meta = new ValueWrapper(requestKey);
            AdPositionLoader2 listener = new AdPositionLoader2(AppInitializer2.getApplication(), meta, new ContentItem());

            listener.setCallback(new AdCallback5() {

                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
                    // Clears the active mark before loadNext, so loadNext's isAnyActiveKeys check
                    // does not count this finished load and can end the batch when it was the last
                    // one.
                    removeActive(adType);
                    loadNext();
                    dispatchResult(listener.getLoaderMeta(), config.getAdPositionType());
                    // With success=true this resets the type's retry count and may still schedule
                    // another load if the cache remains below its minimum.
                    nsLoadAd(true, adType, config);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612258L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    long startTime = System.currentTimeMillis();
                    AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
                    removeActive(adType);
                    loadNext();
                    // On this path a retry is scheduled only if the item lists ad or bid configs;
                    // requestAd's failure path schedules one unconditionally.
                    List<PositionConfigBean.PositionConfigItem> adConfig = config.getAdConfig();
                    List<PositionConfigBean.PositionConfigItem> bidConfig = config.getBidConfigs();
                    if (adConfig != null && !adConfig.isEmpty()
                            || bidConfig != null && !bidConfig.isEmpty()) {
                        nsLoadAd(false, adType, config);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612258L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
            // The loader's request key is a fixed prefix followed by the pool id.
            listener.setRequestKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
            listener.setConfigAndTimes(config, requestStartTime, lastRequestTime);
            // Removed after the loader is configured, so the refillItems loop and loadNext see the
            // next item at the head.
            items.remove(config);
            markActive(adType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * On-demand single load used by preloadPosition and loadPositionIfEnabled. It neither reads
     * nor changes `items`, and its callbacks do not call loadNext, so it never advances or closes
     * a batch. It is skipped when a load for the same type is in flight.
     */
    private void requestAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        long startTime = System.currentTimeMillis();
        String adType = String.valueOf(config.getAdPositionType());
        String requestKey = config.getAdPoolId();
        ValueWrapper meta = new ValueWrapper(requestKey);
        if (isCacheEnough(adType)) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // Unlike preloadAd, this loader is given null in place of a ContentItem.
        AdPositionLoader2 loader = new AdPositionLoader2(AppInitializer2.getApplication(), meta, null);

        loader.setCallback(new AdCallback5() {

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
                removeActive(adType);
                dispatchResult(loader.getLoaderMeta(), config.getAdPositionType());
                nsLoadAd(true, adType, config);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612259L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
                removeActive(adType);
                nsLoadAd(false, adType, config);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612259L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
        loader.setConfigAndTimes(config, requestStartTime, lastRequestTime);
        // The type stays active until onAdLoaded or onAdFailed calls removeActive.
        markActive(adType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A Set ignores duplicates, so marking an already active type has no effect.
     */
    private void markActive(String key) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeKeys.add(key);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removing a type that is not active is a no-op.
     */
    private void removeActive(String key) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Builds a new AdLoaderInfo for each listener from the loader's metadata. The list is iterated
     * directly, so a listener that adds or removes callbacks from inside onResult would cause a
     * ConcurrentModificationException.
     */
    private void dispatchResult(AdConfig2 config, int positionType) {
        long startTime = System.currentTimeMillis();
        for (ResultCallback8<AdLoaderInfo> callback : callbackReferences) {
            callback.onResult(new AdLoaderInfo(config, AdLoaderInfo.KIND_2, positionType));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether a type needs another load after one ends. A success first resets the retry
     * count. Nothing is scheduled if the cache is now full or a retry is already queued. Otherwise
     * nsRetryLoadAdAgain is posted to the main thread after a delay that grows with the retry
     * index. For example, after a success the count is 0, so the index is 1 and the delay is
     * minDuration seconds.
     */
    private void nsLoadAd(boolean status, String type, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        long startTime = System.currentTimeMillis();
        if (status) {//加载成功，立即重置retry
            resetRetry(type);
        }
        if (hasEnoughCache(config)) {//缓存池数量足够了, 不再重试
            AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingRetries.contains(type)) {
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612260L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //计算这一次的加载间隔，加载次数+1
        int retryIndex = getRetryCount(type) + 1;
        int loadDuration = computeStepDuration(retryIndex, config);
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryIndex);
        ThreadUtils3.postMainDelayed(() -> nsRetryLoadAdAgain(config, type, retryIndex), loadDuration);
        // Marking the type pending is what makes later nsLoadAd and requestPosition calls skip it
        // until the retry runs.
        pendingRetries.add(type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs when the delay ends. If the cache filled in the meantime, the retry count is reset and
     * nothing is loaded. Otherwise the index is saved as the new count, so the following nsLoadAd
     * computes index+1 and a longer delay, and the load goes through loadPositionIfEnabled.
     */
    private void nsRetryLoadAdAgain(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, String type, int retryIndex) {
        long startTime = System.currentTimeMillis();
        AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasEnoughCache(config)) {
            AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetRetry(type);
            pendingRetries.remove(type);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612261L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        storeRetryCount(type, retryIndex);
        // Cleared before loadPositionIfEnabled, so the load that retry starts can schedule the
        // next retry when it ends.
        pendingRetries.remove(type);
        loadPositionIfEnabled(type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Linear ramp from minDuration to maxDuration (seconds) over stepCount steps, returned in
     * milliseconds. For min 5, max 30 and stepCount 6: remain 5, diff 25, step 5; loadCount 1
     * gives 5000, loadCount 4 gives 20000, and loadCount 7 computes 35, which is capped to 30000.
     */
    public static int computeStepDuration(int loadCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        long startTime = System.currentTimeMillis();
        // Math.max keeps the divisor at least 1, so a stepCount of 0 or 1 does not divide by zero;
        // the step is then the whole range and the second attempt already reaches maxDuration.
        int remain = Math.max(1, config.stepCount - 1);
        int diff = config.maxDuration - config.minDuration;
        // Integer division drops the remainder. For example, min 0, max 10 and stepCount 4 give
        // step 3, so the durations are 0, 3, 6, 9 and then the cap of 10.
        int step = diff / remain;
        int duration = config.minDuration + step * (loadCount - 1);
        int durationConfim = duration >= config.maxDuration ? config.maxDuration : duration;
        AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + step + StringDecoder.decode(new byte[]{}, new byte[]{}) + durationConfim + StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = durationConfim * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * A count of 0 makes the next nsLoadAd use index 1, which is minDuration.
     */
    private void resetRetry(String adType) {
        long startTime = System.currentTimeMillis();
        retryStates.put(adType, 0);
        AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ensures the type maps to a non-null count, so that unboxing in getRetryCount cannot throw
     * NullPointerException for a new type.
     */
    private void ensureRetryState(String adType) {
        long startTime = System.currentTimeMillis();
        if (retryStates.containsKey(adType)) {
            if (retryStates.get(adType) == null) {
                retryStates.put(adType, 0);
            }
        } else {
            retryStates.put(adType, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the count with the retry index that just ran.
     */
    private void storeRetryCount(String adType, int nextStep) {
        long startTime = System.currentTimeMillis();
        retryStates.put(adType, nextStep);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 for a type never seen before, because ensureRetryState seeds it first.
     */
    private int getRetryCount(String adType) {
        long startTime = System.currentTimeMillis();
        ensureRetryState(adType);
        int count = retryStates.get(adType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Looks only at the cached config and returns null when that config is missing or past the
     * refresh interval, without fetching anything. Otherwise it returns the first pool item whose
     * type string equals `key`, or null when there is no match.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String key) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmPositionConfig = PositionConfigCache.getHighEcpmPositionConfig();
        if (!isConfigTimeOut(highEcpmPositionConfig)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectPoolItems(highEcpmPositionConfig)) {
                if (String.valueOf(item.getAdPositionType()).equals(key)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612260L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Flattens the config into one new list: poolConfigs first, then errorPoolConfigs, with
     * duplicates kept. `result` must not be null. Because callers take the first match, a type
     * listed in both lists resolves to its poolConfigs entry.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectPoolItems(HighEcpmPositionConfigBean result) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> poolList = new ArrayList<>();

        if (result.poolConfigs != null && !result.poolConfigs.isEmpty()) {
            poolList.addAll(result.poolConfigs);
        }

        if (result.errorPoolConfigs != null && !result.errorPoolConfigs.isEmpty()) {
            poolList.addAll(result.errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612260L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poolList;
    }

    /**
     * Blacklist check on a position id. It returns true when the config or the policy is missing,
     * or when the policy has no high-pool entries. For the first policy entry whose adType equals
     * the config's position type, a non-empty positionIds list blocks exactly the ids it contains,
     * and an empty or null list allows everything. A type with no matching entry is allowed. For
     * example, with positionIds [a, b], id "a" gives false and id "c" gives true.
     */
    public boolean isAllowedByPolicy(String adPositionId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        AdStrategyConfig positionPolicy = PositionConfigCache.getSourceStats();
        if (config == null || positionPolicy == null || positionPolicy.highPoolConfigs == null || positionPolicy.highPoolConfigs.size() == 0) {
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612261L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The dump of the policy is built only in debug mode, so release builds skip the string
        // work.
        if (AppInitializer2.isDebugEnabled()) {
            StringBuilder configLog = new StringBuilder();
            configLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdStrategyConfig.BasePoolConfig basePoolConfig : positionPolicy.highPoolConfigs) {
                configLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                configLog.append(basePoolConfig.adType);
                configLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (basePoolConfig.positionIds != null) {
                    for (String id : basePoolConfig.positionIds) {
                        configLog.append(id);
                        configLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                configLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.debug(LOG_TAG, configLog.toString());
        }
        int adPositionType = config.getAdPositionType();
        // The first matching entry decides the result; later entries with the same adType are
        // never read.
        for (AdStrategyConfig.BasePoolConfig basePoolConfig : positionPolicy.highPoolConfigs) {
            if (adPositionType == basePoolConfig.adType) {
                //走黑名单策略
                if (basePoolConfig.positionIds != null && !basePoolConfig.positionIds.isEmpty()) {
                    // allow is the negation of membership, so only ids listed in the entry are
                    // blocked.
                    boolean contains = basePoolConfig.positionIds.contains(adPositionId);
                    boolean allow = !contains;

                    AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allow);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612261L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return allow;
                } else {
                    //不走黑名单策略, 全部允许
                    AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612261L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        //全部允许
        AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
