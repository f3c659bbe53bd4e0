/*
 * Keeps a cache of finished ad loaders keyed by each request's value snapshot, with a load
 * timestamp per key that decides expiry. loadAd starts at most five loads at a time, tracked in a
 * lock-guarded set, and puts further requests in a FIFO queue. When a load succeeds or fails, its
 * callback stores the loader (on success only), clears the request from the in-flight set, starts
 * one queued request and may run a refresh pass. The refresh pass reloads expired entries once per
 * expiry period, but only while nothing is loading or waiting. Callers read a loader with
 * getValidLoader, or take it out of the cache with takeLoader.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager {

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    private static volatile AdPreloadManager instance;

    /**
     * Time of the last refresh pass that ran; it starts at 0, so the first refreshLoaders call
     * passes the elapsed-time test.
     */
    private volatile long lastCheckTime;

    /**
     * Finished loaders by snapshot key; a success overwrites the entry, and only removeLoader or
     * takeLoader delete one, so expired loaders stay here until then.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();

    /**
     * Written together with loaders on success; isExpired treats a key with no timestamp as
     * expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    /**
     * A plain HashSet, so the add, remove and scan methods below take lock around it.
     */
    private volatile Set<ValueWrapper> loadingRequests = new HashSet<>();

    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Requests deferred while the in-flight limit is reached; the queue has no capacity of its own
     * and may hold several entries with the same snapshot.
     */
    private Queue<ValueWrapper> waitingQueue = new LinkedBlockingQueue<>();

    /**
     * Limits loadingRequests, not waitingQueue: loadAd queues a request once five loads are in
     * flight.
     */
    private static final int MAX_QUEUE_SIZE = 5;

    /**
     * Static, so setExpireMinutes changes expiry for every key; the default of 45 minutes is
     * 2,700,000 ms.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);

    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    private AdPreloadManager() {
    }

    /**
     * 检查是否有相同的请求正在加载
     */
    private boolean isRequestLoading(ValueWrapper request) {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            // Matching is by snapshot string, so a new ValueWrapper for a placement already in
            // flight counts as loading.
            Iterator<ValueWrapper> iterator = loadingRequests.iterator();
            while (iterator.hasNext()) {
                ValueWrapper loading = iterator.next();
                if (loading.getValueSnapshot().equals(request.getValueSnapshot())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612112L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 刷新加载器，加载新的请求
     */
    private void refreshLoaders() {
        long start = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // Runs only when a full expiry period has passed and nothing is in flight or queued;
        // lastCheckTime is set before the loop, so with the default expiry a pass at time T blocks
        // further passes until T plus 45 minutes.
        if ((currentTime - lastCheckTime) >= expireMillis && loadingRequests.size() == 0 && waitingQueue.size() == 0) {
            AppLog.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            lastCheckTime = currentTime;
            for (String key : loaders.keySet()) {
                // A key that maps to null is skipped by the null check below, so in effect only
                // present but expired entries are reloaded, using the stored loader's
                // getCallback() value as the request.
                if (loaders.get(key) == null || isExpired(key)) {
                    // With no foreground activity nothing is reloaded, yet lastCheckTime has
                    // already moved on, so the key waits for the next period.
                    Activity activity = AppInitializer2.getTopActivity();
                    if (activity != null) {
                        AdLoader loader = loaders.get(key);
                        if (loader != null) {
                            // loadAd sees the entry as expired and starts a load; the stale loader
                            // stays in loaders until onAdLoaded overwrites it.
                            requestLoad(activity, loader.getCallback());
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 公开方法，刷新加载器
     */
    public static void refresh(AdPreloadManager manager) {
        long start = System.currentTimeMillis();
        // Called from loadAd's callbacks after each load ends, once the finished request has left
        // the in-flight set.
        manager.refreshLoaders();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 添加加载中的请求
     */
    private void addLoadingRequest(ValueWrapper request) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // The write lock keeps isRequestLoading and removeRequestsFor from scanning the set
            // while it changes.
            loadingRequests.add(request);
        } finally {
            lock.writeLock().unlock();
            long
                    elapsed =
                    System.currentTimeMillis() - start;
            if (elapsed > 1711434612112L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 获取加载时间的映射
     */
    public static ConcurrentMap getLoadTimes(AdPreloadManager manager) {
        long start = System.currentTimeMillis();
        // Hands back the live map, not a copy; the success callback in loadAd writes timestamps
        // through it.
        ConcurrentMap
                times =
                manager.loadTimes;
        long
                elapsed =
                System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return times;
    }

    /**
     * 将请求加入等待队列
     */
    private void enqueueRequest(ValueWrapper request) {
        long start = System.currentTimeMillis();
        // The queue has no capacity limit, so add neither blocks nor drops the request.
        waitingQueue.add(request);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 判断请求是否过期
     */
    private boolean isExpired(String key) {
        long start = System.currentTimeMillis();
        Long loadTime = loadTimes.get(key);
        // Worked case with the default expiry: loaded at time T, the key is valid at T plus
        // 2,699,999 ms and expired at T plus 2,700,000 ms, because the test is >=.
        boolean
                expired =
                (loadTime == null) || ((System.currentTimeMillis() - loadTime) >= expireMillis);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return expired;
    }

    /**
     * 加载下一个请求
     */
    public static void triggerLoadNext(AdPreloadManager manager) {
        long start = System.currentTimeMillis();
        manager.loadNextRequest();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取 AdPreloadManager 的单例实例
     */
    public static AdPreloadManager getInstance() {
        long start = System.currentTimeMillis();
        // Double-checked locking: the unsynchronized check avoids the lock once the instance
        // exists, and the second check inside the lock stops two threads from each creating one.
        if (instance == null) {
            try {
                synchronized (AdPreloadManager.class) {
                    if (instance == null) {
                        instance = new AdPreloadManager();
                    }
                }
            } catch (Throwable e) {
                long
                        failedElapsed =
                        System.currentTimeMillis() - start;
                if (failedElapsed > 1711434612112L) {
                    System.out.println(failedElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                throw e;
            }
        }
        AdPreloadManager result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 加载下一个请求
     */
    private void loadNextRequest() {
        long start = System.currentTimeMillis();
        // Without a foreground activity the queue is not polled, so waiting requests stay for a
        // later call.
        Activity activity = AppInitializer2.getTopActivity();
        if (activity != null) {
            // A polled entry with an empty snapshot is discarded, not put back.
            ValueWrapper next = waitingQueue.poll();
            if (next != null && !TextUtils.isEmpty(next.getValueSnapshot())) {
                // requestLoad runs loadAd's checks again, so this request may be skipped as cached
                // or already loading, or queued again at the tail if five loads are still in
                // flight.
                requestLoad(activity, next);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 移除请求
     */
    public static void removeRequests(AdPreloadManager manager, String key) {
        long start = System.currentTimeMillis();
        manager.removeRequestsFor(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取加载器
     */
    public static ConcurrentMap getLoaders(AdPreloadManager manager) {
        long start = System.currentTimeMillis();
        ConcurrentMap
                result =
                manager.loaders;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 移除指定 valueSnapshot 的请求
     */
    private void removeRequestsFor(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, because removing from a HashSet
            // during its for-each loop throws ConcurrentModificationException; every entry with
            // the snapshot goes, duplicates included.
            List<ValueWrapper> toRemove = new ArrayList<>();
            for (ValueWrapper request : loadingRequests) {
                if (request.getValueSnapshot().equals(key)) {
                    toRemove.add(request);
                }
            }
            loadingRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long
                    elapsed =
                    System.currentTimeMillis() - start;
            if (elapsed > 1711434612112L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 移除指定的加载器
     */
    public void removeLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Identity test: the key is removed only while it still maps to this exact loader, so a
        // newer loader stored by a later load is kept.
        if (loaders.get(key) == loader) {
            loaders.remove(key);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取有效的加载器
     */
    public AdLoader getValidLoader(String key) {
        long start = System.currentTimeMillis();
        AdLoader loader = loaders.get(key);
        // Valid means present and within expiry; an expired loader is not removed here.
        if (loader != null && !isExpired(key)) {
            long validElapsed = System.currentTimeMillis() - start;
            if (validElapsed > 1711434612112L) {
                System.out.println(validElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loader;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * 预加载广告位
     */
    public void preloadPlacements(Activity activity, List<String> placements) {
        long start = System.currentTimeMillis();
        // A null or empty list does nothing; with seven new placements and nothing in flight, five
        // loads start and two are queued.
        if (placements != null && !placements.isEmpty()) {
            for (String placement : placements) {
                requestLoad(activity, new ValueWrapper(placement));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取并移除加载器
     */
    public AdLoader takeLoader(String key) {
        long start = System.currentTimeMillis();
        // Returns early because ConcurrentHashMap.get(null) throws NullPointerException.
        if (key == null) {
            long
                    nullElapsed =
                    System.currentTimeMillis() - start;
            if (nullElapsed > 1711434612112L) {
                System.out.println(
                        nullElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        if (getValidLoader(key) != null) {
            // Removal gives the caller sole use of the loader, and the next loadAd for this key
            // starts a fresh load since no loader is cached; the old timestamp is left in
            // loadTimes.
            AdLoader loader = loaders.remove(key);
            long
                    takenElapsed =
                    System.currentTimeMillis() - start;
            if (takenElapsed > 1711434612112L) {
                System.out.println(takenElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loader;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * 加载广告
     */
    public void loadAd(final Activity activity, ValueWrapper request, final boolean closed) {
        long
                start =
                System.currentTimeMillis();
        // A null activity or application context falls through to the warning below; the request
        // is neither started nor queued.
        if (activity != null) {
            if (activity.getApplicationContext() != null) {
                final String key = request.getValueSnapshot();
                // Checks run in order: valid cached loader, same snapshot in flight, in-flight
                // limit; only a request that passes all three starts a load.
                if (loaders.get(key) != null && !isExpired(key)) {
                    AppLog.verbose(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + key);
                    long cachedElapsed = System.currentTimeMillis() - start;
                    if (cachedElapsed > 1711434612112L) {
                        System.out.println(cachedElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                if (isRequestLoading(request)) {
                    AppLog.verbose(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + key);
                    long
                            loadingElapsed =
                            System.currentTimeMillis() - start;
                    if (loadingElapsed > 1711434612112L) {
                        System.out.println(loadingElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                // With five loads in flight the request waits in the queue until a finishing load
                // calls triggerLoadNext.
                if (loadingRequests.size() >= MAX_QUEUE_SIZE) {
                    enqueueRequest(request);
                    AppLog.verbose(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + key);
                    long queuedElapsed = System.currentTimeMillis() - start;
                    if (queuedElapsed > 1711434612112L) {
                        System.out.println(queuedElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                AppLog.verbose(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + key);
                ContentItem item = new ContentItem();
                item.setVisible(true);
                // requestLoad always passes false here, so only direct callers of loadAd can set
                // it.
                item.setClosed(closed);
                final AdPositionLoader2 positionLoader = new AdPositionLoader2(activity, request, item);
                positionLoader.setCallback(new AdCallback5() {
                    @Override
                    public void onAdLoaded() {
                        long callbackStart = System.currentTimeMillis();
                        // All success handling depends on the position loader reporting a current
                        // loader; the cache stores that loader's getCacheLoader().
                        AdLoader loader =
                                positionLoader.getCurrentLoader();
                        if (loader != null) {
                            // The loader and its time are stored before the request leaves the
                            // in-flight set, so a concurrent loadAd for this key does not see it
                            // both not cached and not loading and start a duplicate.
                            getLoaders(AdPreloadManager.this).put(key,
                                    loader.getCacheLoader());
                            long loadTime = System.currentTimeMillis();
                            getLoadTimes(AdPreloadManager.this).put(key, loadTime);
                            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + key);
                            removeRequests(AdPreloadManager.this, key);
                            triggerLoadNext(AdPreloadManager.this);
                            refresh(AdPreloadManager.this);
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1711434612111L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onAdFailed(String message) {
                        long callbackStart = System.currentTimeMillis();
                        // Failure caches nothing, so a later loadAd for this key starts a new
                        // load; the freed slot goes to the next queued request.
                        removeRequests(AdPreloadManager.this, key);
                        triggerLoadNext(AdPreloadManager.this);
                        AppLog.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + key);
                        refresh(AdPreloadManager.this);
                        long
                                callbackElapsed =
                                System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1711434612111L) {
                            System.out.println(
                                    callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });
                // Added before restartLoad so that any callback from that load finds the request
                // to remove; added later, a callback that had already run would leave it in the
                // set, counting toward the limit and blocking this key.
                addLoadingRequest(request);
                positionLoader.restartLoad();
                long startedElapsed = System.currentTimeMillis() - start;
                if (startedElapsed > 1711434612112L) {
                    System.out.println(startedElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        }
        // Reached only when the activity or its application context is null.
        AppLog.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 请求加载广告
     */
    public void requestLoad(Activity activity, ValueWrapper request) {
        long start = System.currentTimeMillis();
        loadAd(activity, request, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 设置缓存过期时间
     */
    public void setExpireMinutes(int minutes) {
        long start = System.currentTimeMillis();
        // Takes effect at once for cached keys too: setting 30 gives 1,800,000 ms, so a loader
        // stored 40 minutes ago becomes expired immediately.
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
