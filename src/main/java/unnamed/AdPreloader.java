/*
 * Coordinates ad preloading and on-demand ad requests for a single shared instance. fetchConfigs
 * asks BidDispatcher for a PreLoadBean, and processPreLoad walks its position list, starting up to
 * maxQueueSize loads through loadEntry. Each finished or failed load starts the next entry from
 * the same list and then calls refillQueue, which may start position collection once. Preload keys
 * and requestAd source keys share one pendingKeys set under a read-write lock, so a key already in
 * flight is skipped on either path. The requesting, started and preloadStarted flags each allow
 * their step to begin only once until something clears them.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader {
    
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Keys of loads now in flight, from both paths: preload keys (vAdPosId, else adPosId) and
     * requestAd source keys. Every access goes through addPendingKey, isPending or
     * removePendingKey under the lock, except clearCache, which takes the write lock itself.
     */
    private final Set<String> pendingKeys = new HashSet<>();
    /**
     * Configs whose loads were started by loadEntry and have not yet called back. refillQueue
     * reads its emptiness without the lock, which a copy-on-write list allows.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    
    /**
     * Upper bound on how many preload entries processPreLoad starts at once, and the count passed
     * to collectList. Each processPreLoad call overwrites it with the bean's adLoadQueueSize.
     */
    private int maxQueueSize = 3;
    
    /**
     * Set once by startLoading; nothing in this class sets it back to false, so position
     * collection runs at most once per instance.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * True while a config fetch is running. fetchConfigs sets it, the fetch's onError clears it,
     * and so does requestingOf. onSuccess leaves it set.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Guards startPreload so the bottom pool refresh is triggered only once.
     */
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false); // 用于控制预加载只启动一次
    
    /**
     * Takes the write lock because pendingKeys is a plain HashSet shared with callback threads.
     */
    private void addPendingKey(String key) {
        long t = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711434612276L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    
    /**
     * Handles a fetched preload config. It does nothing if the app is not initialized. Otherwise
     * it adopts the bean's queue size and starts loading from the bean's position list, or refills
     * when that list is empty.
     */
    private void processPreLoad(PreLoadBean bean, boolean isUser) {
        long t = System.currentTimeMillis();
        
        if (!AppInitializer2.isInitialized()) {
            AppLog.warn(
                    null,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A zero or negative size makes count zero below, so no entry is started and refillQueue
        // is not reached.
        maxQueueSize = bean.adLoadQueueSize;
        AppLog.info(
                TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxQueueSize
        );
        // This is the bean's own list, not a copy. loadEntry and its callbacks remove entries from
        // it, so the bean's positionList shrinks as loading advances.
        List<PreLoadBean.AdConfigBean> copy = bean.positionList;
        AppLog.info(
                TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + copy.toString()
        );
        
        // With nothing to preload, the refill rules decide whether position collection should
        // start.
        if (copy.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refillQueue(isUser);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        // Caps the number of started loads at the queue size. For example, 5 entries and
        // maxQueueSize 3 give count 3.
        int count = copy.size() < maxQueueSize ? copy.size() : maxQueueSize;
        
        // Each pass hands the current head to loadEntry. The head is removed, and skipped heads
        // recurse to the next one, so each pass starts at most one load. With 5 uncached entries
        // and size 3, three loads run and two entries wait; each callback then starts one more.
        for (int i = 0; i < count; i++) {
            if (copy.isEmpty()) break;
            PreLoadBean.AdConfigBean cfg = copy.get(0);
            loadEntry(copy, cfg, isUser);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    
    /**
     * Read lock only, so concurrent checks from preload and requestAd do not block each other.
     */
    private boolean isPending(String k) {
        long t = System.currentTimeMillis();
        boolean result = false;
        try {
            lock.readLock().lock();
            result = pendingKeys.contains(k);
        } finally {
            lock.readLock().unlock();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    
    /**
     * Only a user-triggered round with no preload loads still in flight starts position
     * collection. Because every load callback calls this, the collection starts after the last
     * pending config of a user round completes.
     */
    private void refillQueue(boolean isUser) {
        long t = System.currentTimeMillis();
        
        if (isUser && pendingConfigs.isEmpty()) {
            startLoading();
        } else if (!isUser) {
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 用户触发但队列不为空 → 不新增请求
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    
    /**
     * The compareAndSet makes concurrent or repeated calls start collection at most once.
     */
    private void startLoading() {
        long t = System.currentTimeMillis();
        if (started.compareAndSet(false, true)) {
            AppLog.info(
                    TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            PositionCacheManager.getInstance().collectList(maxQueueSize);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    
    /**
     * Takes one config off the source list and either skips it or starts its load. Skipping goes
     * on to the next head through loadFirst, so a run of cached or pending entries is passed over
     * in one call chain.
     */
    private void loadEntry(List<PreLoadBean.AdConfigBean> source,
                           PreLoadBean.AdConfigBean cfg,
                           boolean isUser) {
        long t = System.currentTimeMillis();
        
        String pos = cfg.adPosId;
        String pPos = cfg.vAdPosId;
        // The dedup key prefers vAdPosId. For example, adPosId "a" with an empty vAdPosId gives
        // key "a", while a non-empty vAdPosId "b" gives "b". The loader itself is always built
        // from adPosId.
        String key = TextUtils.isEmpty(pPos) ? pos : pPos;
        
        
        // An entry whose key already has a cached loader in the keyed factory is dropped without
        // loading.
        if (AdCache.getKeyedFactory().isLoaderCached(key)) {
            AppLog.info(
                    TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + pPos
            );
            
            source.remove(cfg);   // 从原队列移除
            
            // Continues with the new head so this slot of processPreLoad's loop still gets a
            // chance to start a load.
            loadFirst(source, isUser);  // 加载下一条
            
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        // A key already in flight, from either preload or requestAd, is dropped the same way as a
        // cached one.
        if (isPending(key)) {
            AppLog.info(
                    TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + pPos
            );
            
            source.remove(cfg);
            loadFirst(source, isUser);
            
        } else {
            // Marks the key before the loader is built, so a second entry with the same key
            // reaching isPending meanwhile is skipped.
            addPendingKey(key);
            
            AdPositionLoader2 loader = new AdPositionLoader2(
                    AppInitializer2.getApplication(),
                    new ValueWrapper(pos),
                    new ContentItem(),
                    new AdCallback5() {
                        @Override
                        public void onAdFailed(String msg) {
                            long t = System.currentTimeMillis();
                            super.onAdFailed(msg);
                            // Completion in either outcome frees the key and the config slot. It
                            // then pulls the next entry from the same source list and re-checks
                            // the refill rule, keeping up to count loads going.
                            removePendingKey(key);
                            pendingConfigs.remove(cfg);
                            AppLog.info(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pos
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + pPos
                            );
                            AppLog.info(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + pendingConfigs.toString()
                            );
                            loadQueue(AdPreloader.this, source, isUser);
                            refillQueueOf(AdPreloader.this, isUser);
                            
                            long elapsed = System.currentTimeMillis() - t;
                            if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        
                        @Override
                        public void onAdLoaded() {
                            long t = System.currentTimeMillis();
                            super.onAdLoaded();
                            // The success path does the same bookkeeping as the failure path, so
                            // the queue advances whether the ad loaded or not.
                            removePendingKey(key);
                            pendingConfigs.remove(cfg);
                            AppLog.info(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pos
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + pPos
                            );
                            AppLog.info(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString()
                            );
                            loadQueue(AdPreloader.this, source, isUser);
                            refillQueueOf(AdPreloader.this, isUser);
                            
                            long elapsed = System.currentTimeMillis() - t;
                            if (elapsed > 1711434612274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
            
            // The config is moved from the source list to pendingConfigs before the load is
            // triggered. If the callback runs during the trigger, it then finds cfg to remove, and
            // its loadFirst sees the next entry rather than this one.
            source.remove(cfg);
            pendingConfigs.add(cfg);
            
            // Entries with a vAdPosId get clearLoadState instead of startLoad.
            if (!TextUtils.isEmpty(pPos)) {
                loader.clearLoadState();
            } else {
                loader.startLoad();
            }
            
            
            AppLog.info(
                    TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + pPos
            );
            AppLog.info(
                    TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString()
            );
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    
    
    
    /**
     * The static accessors below take the instance as h and reach its private state or methods;
     * the anonymous callbacks use them.
     */
    public static AtomicBoolean getRequesting(AdPreloader h){
        long t = System.currentTimeMillis();
        AtomicBoolean result = h.requesting;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612276L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    public static void refillQueueOf(AdPreloader h, boolean isFromUser){
        long t = System.currentTimeMillis();
        h.refillQueue(isFromUser);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612276L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Returns the live list, not a snapshot, so callers see and can change the in-flight configs.
     */
    public static List getPendingConfigs(AdPreloader h){
        long t = System.currentTimeMillis();
        List result = h.pendingConfigs;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612276L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    /**
     * Write lock, the counterpart of addPendingKey. Removing a key that is absent, for example
     * after clearCache, has no effect.
     */
    private void removePendingKey(String key) {
        long t = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711434612276L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void removePendingKeyOf(AdPreloader h, String key){
        long t = System.currentTimeMillis();
        h.removePendingKey(key);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612276L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    
    // 单例
    public static class SingletonHolder{
        
        /**
         * Holder idiom: the JVM builds INSTANCE on first use of this class, and class
         * initialization runs once even with concurrent callers.
         */
        private static final AdPreloader INSTANCE = new AdPreloader();
        private SingletonHolder(){}
        public static AdPreloader getInstance(){
            long t = System.currentTimeMillis();
            AdPreloader result = INSTANCE;
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }
    
    /**
     * The usual entry point for the shared instance; it delegates to the holder.
     */
    public static AdPreloader getInstance() {
        long t = System.currentTimeMillis();
        AdPreloader result = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    /**
     * Static bridge the fetch callback uses to run processPreLoad on this instance.
     */
    public static void preLoad(AdPreloader h, PreLoadBean bean, boolean isUser){
        long t = System.currentTimeMillis();
        h.processPreLoad(bean, isUser);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612276L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * An empty list ends the chain; this is how loading stops once every entry has been started or
     * skipped.
     */
    private void loadFirst(List<PreLoadBean.AdConfigBean> src, boolean isUser) {
        long t = System.currentTimeMillis();
        if (!src.isEmpty()) loadEntry(src, src.get(0), isUser);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void loadQueue(AdPreloader h, List list, boolean isFromUser){
        long t = System.currentTimeMillis();
        h.loadFirst(list, isFromUser);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612276L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 从缓存中请求广告
     * 
     */
    public void requestAdFromCache(LoaderChain param) {
        long t = System.currentTimeMillis();
        // Passes checkCache true, so the position config switches in requestAd decide whether the
        // request goes ahead.
        requestAd(param, true);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 请求广告
     */
    public void requestAd(final LoaderChain param, boolean checkCache) {
        
        long t = System.currentTimeMillis();
        
        // A null request is only logged.
        if (param == null) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        String adType = param.getAdType();
        final String sourceKey = param.sourceKey;
        
        // 开关关闭时直接结束；开关打开但链路不可用时也结束，否则继续后续流程
        if (checkCache) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, param.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // With checkCache, the position config for the ad type gates the request. Auto-push
            // off ends it, and auto-push on with an invalid chain ends it. A missing config lets
            // it continue.
            PositionConfigBean positionConfigBean = PositionConfigCache.getPositionConfig(adType);
            if (positionConfigBean != null) {
                boolean enabled = positionConfigBean.isCacheEmptyAutoPush();
                
                if (enabled) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, param.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    boolean chainValid = param.isChainValid();
                    if (!chainValid) {
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, param.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - t;
                        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                } else {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, param.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, param.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Without checkCache, the switches are not consulted.
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, param.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // 提前判定，请求列表是否已经包含本sourceKey
        if (isPending(sourceKey)) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, param.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The key is freed only by the loader callback below or by clearCache. A request that
            // never calls back keeps its sourceKey marked.
            addPendingKey(sourceKey);
            
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + param.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            final AdPositionLoader2 adParam = param.getAdConfig();
            
            // Works on a loader recreated from the request's config, and the callback is attached
            // to that loader.
            AdPositionLoader2 loader = AdPositionLoader2.recreate(adParam);
            loader.setAdCallback(new AdCallback5() {
                
                @Override
                public void onAdLoaded() {
                    long t = System.currentTimeMillis();
                    super.onAdLoaded();
                    removePendingKeyOf(AdPreloader.this, sourceKey);
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
                @Override
                public void onAdFailed(String errMsg) {
                    long t = System.currentTimeMillis();
                    super.onAdFailed(errMsg);
                    removePendingKeyOf(AdPreloader.this, sourceKey);
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            
            // Four cases pick the call: loaded with checkCache gives resetState, loaded without it
            // gives continueLoad, not loaded with checkCache gives stopLoad, and not loaded
            // without it gives resetForRetry.
            if (adParam.isLoaded()) {
                if (checkCache) {
                    loader.resetState();
                } else {
                    loader.continueLoad();
                }
                
            } else {
                if (checkCache) {
                    loader.stopLoad();
                } else {
                    loader.resetForRetry();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /** Drops the pending preload keys and configs. */
    public void clearCache() {
        // Only the two collections are cleared; loaders already started keep running, and their
        // callbacks still remove their key and advance their own source list.
        lock.writeLock().lock();
        try {
            pendingKeys.clear();
            pendingConfigs.clear();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /** Ends the running config request, so the next fetch may start one. */
    public void requestingOf() {
        // Needed after a successful fetch, since only onError clears the flag and fetchConfigs
        // refuses to start while it is set.
        requesting.set(false);
    }

    /**
     * Reports whether a config fetch is still marked as running.
     */
    public boolean isRequesting() {
        long t = System.currentTimeMillis();
        boolean result = requesting.get();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    public void startPreload() {
        long t = System.currentTimeMillis();
        // Later calls after the first one only pass through without effect.
        if (preloadStarted.compareAndSet(false, true)) {
            AppLog.info(
                    TAG, 
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            BottomAdPoolManager.getInstance().refresh();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    
    /**
     * For a slot whose config enables auto-bidding while the cache is not empty, it finds a cached
     * loader and copies its details into a record on a recreated loader. A null argument, a
     * missing config or no cached loader ends without change.
     */
    public void loadAutoBidding(AdPositionLoader2 adParam) {
        long t = System.currentTimeMillis();
        if (adParam == null) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String key = adParam.getSlotKey();
        // The config is looked up by the slot key, while the keyed-factory lookup below uses
        // getKey, a different accessor.
        PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(key);
        if (positionConfig != null) {
            boolean autoBidding = positionConfig.isCacheNotEmptyAutoBidding();
            if (autoBidding) {
                // 查找TertiaryFactory的缓存池
                AdLoader loader = null;
                // The tertiary factory's pool is tried first, with the slot's load count, slot key
                // and position type; the keyed factory is the fallback.
                AdLoader adLoader = AdCache.getTertiaryFactory().createLoader(
                        adParam.getLoadCount(),
                        adParam.getSlotKey(),
                        adParam.getPositionType(),
                        false
                );
                if (adLoader != null) {
                    // 在TertiaryFactory缓存池命中
                    AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader = adLoader;
                } else {
                    AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 去缓存池里找
                    AdLoader keyLoader = AdCache.getKeyedFactory().getLoader(adParam.getKey(), true);
                    if (keyLoader != null) {
                        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader = keyLoader;
                    } else {
                        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                if (loader == null) {
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                AdPositionLoader2 clone = AdPositionLoader2.recreate(adParam);
                // Fields map as follows: oaid from the ad id, imei from the source name,
                // confidence from ecpm, anmsId from the report info, and timestamp from the last
                // load time.
                DeviceRecord deviceRecord = new DeviceRecord();
                deviceRecord.setOaid(loader.getAdId());
                deviceRecord.setImei(loader.getSource().getSourceName());
                deviceRecord.setConfidence(loader.getEcpm());
                deviceRecord.setAnmsId(loader.getReportInfo().anmsId());
                deviceRecord.setTimestamp(loader.getLastLoadTime());
                AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                clone.setDeviceRecord(deviceRecord);
            } else {
                AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * True once startLoading has begun position collection.
     */
    public boolean isStarted() {
        long t = System.currentTimeMillis();
        boolean result = started.get();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    /**
     * A fetch marked as user-triggered, so an empty or drained preload list may start position
     * collection.
     */
    public void fetchConfigsNow() {
        long t = System.currentTimeMillis();
        fetchConfigs(true);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public void fetchConfigs(final boolean isUserTrigger) {
        long t = System.currentTimeMillis();
        // Only one fetch at a time; a call while requesting is set is only logged.
        if (requesting.compareAndSet(false, true)) {
            AppStatLogger.record();
            BidDispatcher.getInstance(AppInitializer2.getApplication()).loadPreLoadConfig(new Callback2() {
                @Override
                public void onSuccess(Object data) {
                    long t = System.currentTimeMillis();
                    // The response is cast to PreLoadBean; any other type would fail the cast
                    // here.
                    handlePreLoad((PreLoadBean) data);
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1711434612274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
                @Override
                public void onError(String msg) {
                    long t = System.currentTimeMillis();
                    // Clears the flag so a later fetchConfigs can try again after a failed fetch.
                    getRequesting(AdPreloader.this).set(false);
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1711434612274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
                public void handlePreLoad(PreLoadBean bean) {
                    long t = System.currentTimeMillis();
                    AdPreloader.preLoad(AdPreloader.this, bean, isUserTrigger);
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1711434612274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Starts position collection directly, skipping refillQueue's conditions, but still only once
     * through the started flag.
     */
    public void startLoadingNow() {
        long t = System.currentTimeMillis();
        startLoading();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711434612275L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
