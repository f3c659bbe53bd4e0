/*
 * Each instance drives one position's load-and-show cycle. load() resolves the PositionConfigBean
 * from PositionConfigCache, falling back to PresetConfigManager. It then starts a new session id
 * and asks AdLoaderBuilder for a LoaderChain, passing the worker itself as the ad context. Every
 * chain event goes through the inner Dispatcher, which updates the loading, loaded and
 * currentLoader state before forwarding to the main listener and then to each extra listener.
 * displayAd needs a completed load and asks the chain to show. After destroy, load and displayAd
 * return at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads one ad position: reads its config, builds the loader chain (bidding and priority waterfall) with
 * {@link AdLoaderBuilder}, runs it, keeps the loaded ad and shows it; tells its listeners what happens.
 */
public class AdPositionLoader2 {
    private final Context context;
    private final ValueWrapper request;
    private ContentItem contentItem;
    private AdEventListener listener;
    /**
     * CopyOnWriteArrayList lets the Dispatcher iterate while listeners are added or cleared,
     * without a ConcurrentModificationException.
     */
    private final List<AdEventListener> extraListeners = new CopyOnWriteArrayList<>();
    /**
     * One Dispatcher per worker; it reads the listener field at each event, so a setCallback after
     * a load still redirects later events.
     */
    private final AdEventListener dispatcher = new Dispatcher();

    private PositionConfigBean positionConfig;
    private LoaderChain loaderChain;
    private AdLoader currentLoader;
    /**
     * Empty until the first load; each load replaces it with a random UUID that also becomes the
     * chain's requestId and a log line.
     */
    private String sessionId = "";
    private String requestKey;
    private BottomAdPoolConfigHolder positionData;
    private DeviceRecord deviceRecord;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem poolConfig;
    private long requestStartTime;
    private long lastRequestTime;
    /**
     * Only ever added to, so a loader counted as delivered stays so for the worker's lifetime.
     */
    private final Set<AdLoader> delivered = new HashSet<>();

    /**
     * loading blocks a second load until the chain reports loaded or failed. paused blocks load
     * until restartLoad. destroyed is never set back to false.
     */
    private boolean loading;
    private boolean loaded;
    private boolean paused;
    private boolean destroyed;

    /**
     * StringBuffer is synchronized, so each appended line stays whole when several threads log.
     */
    private final StringBuffer logBuffer = new StringBuffer();
    private final Map<String, AdLoader> loaders = new HashMap<>();
    private final Set<String> requestedSources = new HashSet<>();
    /**
     * Maps a slot id to one of the SLOT_ constants; a slot that is absent was never touched or was
     * reset.
     */
    private final Map<String, Integer> slotStates = new HashMap<>();
    private final Map<String, Boolean> bidResults = new HashMap<>();
    private final Map<String, Boolean> sourceFlags = new HashMap<>();
    /**
     * Insertion order matters. getBidInfo takes the last non-null entry, and setPriceResult
     * removes before putting so that a slot set again moves to the end.
     */
    private final Map<String, AdListenerHub.SearchResult> priceResults = new LinkedHashMap<>();
    private final Map<String, Double> winPrices = new HashMap<>();
    private final Map<String, Options> options = new HashMap<>();

    /**
     * Of these three states, only SLOT_DONE is tested, by isLockedSlot.
     */
    private static final int SLOT_REQUESTED = 1;
    private static final int SLOT_BIDDING = 2;
    private static final int SLOT_DONE = 3;

    public AdPositionLoader2(Context context, ValueWrapper request) {
        this(context, request, null, null);
    }

    public AdPositionLoader2(Context context, ValueWrapper request, ContentItem contentItem) {
        this(context, request, contentItem, null);
    }

    public AdPositionLoader2(Context context, ValueWrapper request, ContentItem contentItem, AdEventListener listener) {
        this.context = context;
        this.request = request;
        // Never null after construction: a missing item becomes an empty ContentItem, so recreate
        // always passes a non-null one.
        this.contentItem = contentItem != null ? contentItem : new ContentItem();
        this.listener = listener;
    }

    /** A new worker for the same position, request, parameters and listener. */
    public static AdPositionLoader2 recreate(AdPositionLoader2 other) {
        // The copy shares the context, request, content item and main listener, but not the extra
        // listeners, config, chain or bookkeeping, and starts unloaded.
        return new AdPositionLoader2(other.context, other.request, other.contentItem, other.listener);
    }

    // ---- listeners ----

    public void setCallback(AdEventListener listener) {
        // Replaces the main listener, as setAdCallback does; extra listeners added through config
        // stay.
        this.listener = listener;
    }

    public void setAdCallback(AdEventListener listener) {
        this.listener = listener;
    }

    /** Adds a listener that hears this worker's events besides the main one. */
    public void config(AdEventListener extra) {
        // Null is ignored; the same listener added twice hears each event twice.
        if (extra != null) {
            extraListeners.add(extra);
        }
    }

    /** The listener handed to the loader chain: it records the result and forwards every event. */
    public AdEventListener getEventListener() {
        return dispatcher;
    }

    /** The main listener (a silent one when none is set). */
    public AdEventListener destroyed() {
        // When no listener is set, a new AdCallback5 is built on every call and is not stored.
        return listener != null ? listener : new AdCallback5();
    }

    // ---- identity ----

    public String getPositionKey() {
        // Every id-style getter below resolves to this request value; it is null only when the
        // worker was built with a null request.
        return request != null ? request.getValue() : null;
    }

    public String getKey() {
        return getPositionKey();
    }

    public String getPositionId() {
        return getPositionKey();
    }

    public String getSlotId() {
        return getPositionKey();
    }

    public String getSlotKey() {
        return getPositionKey();
    }

    public String getSlotName() {
        return getPositionKey();
    }

    public String getPositionName() {
        return getPositionKey();
    }

    public String getAdUnitId() {
        return getPositionKey();
    }

    public String getTagPrefix() {
        return getPositionKey();
    }

    public String getLogTag() {
        return getPositionKey();
    }

    public String getSourceId() {
        return getPositionKey();
    }

    public String getDescription() {
        return positionConfig != null ? positionConfig.getAdPosName() : null;
    }

    /** Cache key of the position pool. */
    public String getPrimaryPosId() {
        return getPositionKey();
    }

    /** Cache key of the fallback (bottom) pool. */
    public String getSecondaryPosId() {
        return getFallbackPositionId();
    }

    /** Cache key of the position-type pool. */
    public String getTertiaryPosId() {
        return getLoadCount();
    }

    /** Cache key of the keyed pool. */
    public String getKeyedPosId() {
        // Falls back to the position key when no request key was set or when null was passed.
        return requestKey != null ? requestKey : getPositionKey();
    }

    public String getExtraConfig() {
        return getSubType();
    }

    public String getSessionKey() {
        return sessionId;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    /** Key of the position-type pool in the ad cache. */
    public String getLoadCount() {
        // The config's position type as a string, so type 3 gives "3"; empty before the first
        // successful load and after notifyConfigChanged.
        return positionConfig != null ? String.valueOf(positionConfig.getAdPositionType()) : "";
    }

    public String getLoadCount2() {
        return getLoadCount();
    }

    public String getTagRank() {
        return getLoadCount();
    }

    public String getPositionType() {
        return getLoadCount();
    }

    public String getUnitType() {
        return getLoadCount();
    }

    /** Strategy id the loaded ads are grouped by. */
    public String getSubType() {
        return positionConfig != null ? positionConfig.getStgId() : null;
    }

    public int getMode() {
        // 0 until a config has been loaded.
        return positionConfig != null ? positionConfig.getAutoStrategyType() : 0;
    }

    public String getFallbackPositionId() {
        return getPositionKey();
    }

    public ContentItem getContentItem() {
        return contentItem;
    }

    public ContentItem getCurrentItem() {
        return contentItem;
    }

    public ContentItem getCallback() {
        return contentItem;
    }

    public void setPositionData(BottomAdPoolConfigHolder positionData) {
        this.positionData = positionData;
    }

    /** Position info for the listeners: name, ad type and source of the loaded ad. */
    public AdConfig2 getLoaderMeta() {
        // Built new on each call from the current state; the title is set only once a config is
        // loaded, and the source type only while a loader is current.
        AdConfig2 meta = new AdConfig2();
        meta.setSlotId(getPositionKey());
        if (positionConfig != null) {
            meta.setTitle(positionConfig.getAdPosName());
        }
        if (currentLoader != null) {
            meta.setAdSourceType(AdSourceTypeMap.resolveSourceType(currentLoader));
        }
        return meta;
    }

    /** This worker fills the high-eCPM pool with the given item. */
    public void setConfigAndTimes(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long requestStartTime, long lastRequestTime) {
        this.poolConfig = config;
        this.requestStartTime = requestStartTime;
        this.lastRequestTime = lastRequestTime;
    }

    // What the worker preloads for: the high-eCPM pool, an auto-bidding re-request, a keyed cache pool,
    // the bottom pool or a timed pool; its ads stay usable past their default expiry once delivered.
    public boolean isReturnPoint() {
        return poolConfig != null;
    }

    public boolean isBiddingReturn() {
        return deviceRecord != null;
    }

    public boolean isCacheReturn() {
        return requestKey != null;
    }

    public boolean isFloorReturn() {
        return positionData != null;
    }

    public boolean isTimedReturn() {
        // Only a positive start time counts, so passing 0 leaves the timed flag off.
        return requestStartTime > 0;
    }

    public boolean isGlobalReturn() {
        // Needs both a pool config and a positive last request time.
        return poolConfig != null && lastRequestTime > 0;
    }

    /** The loader was handed over by this worker (shown or passed on). */
    public boolean isDelivered(AdLoader loader) {
        return delivered.contains(loader);
    }

    // ---- price floor of a re-request ----

    /** A cached ad of this position already offers a price: only better sources are asked. */
    public void setDeviceRecord(DeviceRecord deviceRecord) {
        // Setting the record starts a load at once; if a load is running, or the worker is paused
        // or destroyed, load returns and the record applies to a later load.
        this.deviceRecord = deviceRecord;
        startLoad();
    }

    public boolean hasBit4() {
        return deviceRecord != null;
    }

    public Double getPrice() {
        // The record's confidence serves as the price floor; this is null with no record, and
        // getBidLimitEcpm and getExpectedCpm pass that null on.
        return deviceRecord != null ? deviceRecord.getConfidence() : null;
    }

    public boolean isBidLimitEnabled() {
        return hasBit4();
    }

    public Double getBidLimitEcpm() {
        return getPrice();
    }

    public boolean isCpmThresholdEnabled() {
        return hasBit4();
    }

    public Double getExpectedCpm() {
        return getPrice();
    }

    // ---- state ----

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isBusy() {
        return loading;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDisabled() {
        return destroyed;
    }

    public boolean isExpired() {
        // Also expired when a load finished but no usable loader was found, since the Dispatcher
        // then sets loaded while currentLoader stays null.
        return destroyed || (loaded && currentLoader == null);
    }

    public boolean isCacheEnabled() {
        return !destroyed;
    }

    public boolean isSkipped(String reason, AdLoader loader) {
        // Only the destroyed state and a null loader decide; the reason text does not change the
        // answer.
        return destroyed || loader == null;
    }

    public boolean fallbackIfEmpty() {
        // getFallbackPositionId returns the position key, so this is true while the worker is
        // alive and its request value is non-null.
        return !destroyed && getFallbackPositionId() != null;
    }

    public LoaderChain getLoaderChain() {
        return loaderChain;
    }

    public LoaderChain getFirstChain() {
        return loaderChain;
    }

    public AdLoader getCurrentLoader() {
        return currentLoader;
    }

    /** Takes over an ad loaded by another worker of the same position. */
    public void attachLoader(AdLoader loader) {
        currentLoader = loader;
        // A null loader clears the ad silently. A non-null one is marked delivered and announced
        // directly to the main listener, then the extra listeners. loaderChain is left as it is,
        // and displayAd shows through the chain, not through this loader.
        loaded = loader != null;
        if (loaded) {
            delivered.add(loader);
        }
        loading = false;
        if (loaded) {
            if (listener != null) {
                listener.onAdLoaded();
            }
            for (AdEventListener l : extraListeners) {
                l.onAdLoaded();
            }
        }
    }

    public Options getOptions(String bindingId) {
        // Creates and stores one Options per binding id on first use, so repeated calls return the
        // same object.
        Options o = options.get(bindingId);
        if (o == null) {
            o = new Options();
            options.put(bindingId, o);
        }
        return o;
    }

    public void appendLog(String line) {
        logBuffer.append(line).append('\n');
    }

    public String getStatusInfo() {
        return logBuffer.toString();
    }

    public String getStatInfo() {
        return logBuffer.toString();
    }

    /** Last price result of the bidding, or null. */
    public AdListenerHub.SearchResult getBidInfo() {
        // Example: slots A, then B, then A set again give A's result, because setPriceResult moved
        // A to the end.
        AdListenerHub.SearchResult last = null;
        for (AdListenerHub.SearchResult result : priceResults.values()) {
            if (result != null) {
                last = result;
            }
        }
        return last;
    }

    // ---- bookkeeping of the chains ----

    public void reportRequest(String sourceKey) {
        requestedSources.add(sourceKey);
    }

    public void removeSource(String sourceKey) {
        requestedSources.remove(sourceKey);
    }

    public void notifyBypass(String sourceKey) {
        requestedSources.remove(sourceKey);
    }

    public void requestSlot(String slotId) {
        // requestSlot and updateSlot both set SLOT_REQUESTED, which also unlocks a slot that was
        // done.
        slotStates.put(slotId, SLOT_REQUESTED);
    }

    public void updateSlot(String slotId) {
        slotStates.put(slotId, SLOT_REQUESTED);
    }

    public void trackBidding(String slotId) {
        slotStates.put(slotId, SLOT_BIDDING);
    }

    public void completeSlot(String slotId) {
        slotStates.put(slotId, SLOT_DONE);
    }

    public void finishChain(String slotId) {
        slotStates.put(slotId, SLOT_DONE);
    }

    /** The slot was already finished (timed out) when its last loader failed. */
    public boolean isLockedSlot(String slotId) {
        // Locked only after completeSlot or finishChain; a later requestSlot or a reset unlocks
        // it.
        Integer state = slotStates.get(slotId);
        return state != null && state == SLOT_DONE;
    }

    public void update(String slotId, boolean hasAds) {
        bidResults.put(slotId, hasAds);
    }

    public boolean hasBidResult(String slotId) {
        // Unknown slots and slots reported false both read as false.
        return Boolean.TRUE.equals(bidResults.get(slotId));
    }

    public void removeBidResult(String slotId) {
        bidResults.remove(slotId);
    }

    public void setSourceFlag(String slotId, boolean flag) {
        sourceFlags.put(slotId, flag);
    }

    public void setPriceResult(String slotId, AdListenerHub.SearchResult result) {
        priceResults.remove(slotId);
        priceResults.put(slotId, result);
    }

    // ---- loaders of this worker ----

    public void cacheLoader(String instanceId, AdLoader loader) {
        // A second loader with the same instance id replaces the first.
        loaders.put(instanceId, loader);
    }

    public AdLoader getLoader(String instanceId, String slotId, int layerIndex) {
        // Only the instance id is looked up; slotId and layerIndex do not change the result.
        return loaders.get(instanceId);
    }

    /** Puts a loader that was not shown back into the keyed ad cache. */
    public void recycleLoader(String cacheKey, AdLoader loader) {
        // Does nothing when the key or the loader is null.
        if (cacheKey != null && loader != null) {
            AdCache.getKeyedFactory().putLoader(cacheKey, loader);
        }
    }

    /** Best recorded loader by eCPM; cached ones only when asked for, fresh ones unless cache is preferred. */
    public AdLoader selectBestLoader(boolean preferOnline, boolean preferCache) {
        AdLoader best = null;
        for (AdLoader loader : loaders.values()) {
            // Cached loaders are skipped only when preferOnline is set and preferCache is not.
            if (loader == null || (preferOnline && !preferCache && loader.isCached())) {
                continue;
            }
            // The conditional binds last. With preferCache set and cache status differing, the
            // cached loader wins whatever the eCPM: a fresh ad at 50 loses to a cached one at 10.
            // Otherwise a strictly higher eCPM wins, so ties keep whichever the HashMap yielded
            // first. The result is null when no loader qualifies.
            if (best == null || (preferCache && loader.isCached() != best.isCached()
                    ? loader.isCached() : loader.getEcpm() > best.getEcpm())) {
                best = loader;
            }
        }
        return best;
    }

    public AdLoader findFirstUsable() {
        return loaderChain != null ? loaderChain.findFirstUsable() : null;
    }

    // ---- loading ----

    public void startRequest() {
        load();
    }

    public void runLoadTask() {
        load();
    }

    public void startLoad() {
        load();
    }

    public void continueLoad() {
        load();
    }

    /** Resumes after {@link #pauseAll()}; loads when nothing is loaded yet. */
    public void restartLoad() {
        // Clears the pause first because load returns while paused; a worker that has already
        // loaded is only unpaused.
        paused = false;
        if (!loaded) {
            load();
        }
    }

    public void pauseAll() {
        paused = true;
    }

    public void stopLoad() {
        paused = true;
        // Also clears loading, so a later restartLoad can start a new load, which destroys the old
        // chain.
        loading = false;
    }

    public void clearLoadState() {
        loading = false;
        loaded = false;
        currentLoader = null;
    }

    /**
     * Keeps priceResults, winPrices, sourceFlags, the stored loaders and the pause flag.
     */
    public void resetState() {
        clearLoadState();
        slotStates.clear();
        bidResults.clear();
        requestedSources.clear();
    }

    public void resetForRetry() {
        resetState();
        paused = false;
    }

    public void markLoaderCleared() {
        currentLoader = null;
        loaded = false;
    }

    /** Drops the loaded ad so that the next load asks again. */
    public void prepareLoader() {
        // With the chain gone and loaded false, displayAd fails until the next load.
        releaseChain();
        clearLoadState();
    }

    /** The position's config may have changed: the next load builds a new chain. */
    public void notifyConfigChanged() {
        // Nulling the config also empties getLoadCount and getSubType until load reads the config
        // again.
        positionConfig = null;
        releaseChain();
        clearLoadState();
    }

    /** Forgets the price result the slot keeps, when it is the given one. */
    public void release(String slotId, AdListenerHub.SearchResult result) {
        // Compared by identity, so an equal but distinct result object leaves the slot's entry in
        // place.
        if (result != null && result == priceResults.get(slotId)) {
            priceResults.remove(slotId);
        }
    }

    public void release() {
        releaseChain();
        clearLoadState();
    }

    public void destroy() {
        // destroyed is never reset, so load and displayAd do nothing from here on; the main
        // listener is kept and only the extra listeners are dropped.
        destroyed = true;
        releaseChain();
        clearLoadState();
        extraListeners.clear();
    }

    /**
     * Nulls the field after destroying, so later calls do nothing.
     */
    private void releaseChain() {
        if (loaderChain != null) {
            loaderChain.destroy();
            loaderChain = null;
        }
    }

    private void load() {
        // One load at a time: a running, paused or destroyed worker ignores the call.
        if (destroyed || loading || paused) {
            return;
        }
        String key = getPositionKey();
        // Lookup order is the cached config for the key, then the preset value; a null key skips
        // both and fails.
        PositionConfigBean config = key == null ? null : PositionConfigCache.getPositionConfig(key);
        if (config == null && key != null) {
            AdResult preset = PresetConfigManager.getInstance().getIntValue(key, 0);
            config = preset.getValue();
        }
        // The failure goes through the dispatcher, which clears loading and sends the position key
        // as the message to all listeners.
        if (config == null) {
            dispatcher.onAdFailed(key);
            return;
        }
        // State is reset before the chain is built, so a failed build leaves the worker unloaded
        // with no current loader.
        positionConfig = config;
        loading = true;
        loaded = false;
        currentLoader = null;
        sessionId = UUID.randomUUID().toString();
        // Any chain from the previous round is destroyed before a new one is built, so at most one
        // chain per worker is held.
        releaseChain();
        AdStrategyConfig.PositionAdTypeConfig typeConfig = AdConfig3.getInstance().getSourceConfig(config.getAdPositionType());
        AdLoaderBuilder.LoadRequest loadRequest = new AdLoaderBuilder.LoadRequest();
        loadRequest.requestId = sessionId;
        loadRequest.useBidding = config.isBidStrategy();
        loadRequest.context = context;
        loadRequest.positionConfig = config;
        loadRequest.adContext = this;
        loadRequest.positionKey = key;
        loadRequest.callback = request;
        // 0 when AdConfig3 has no config for this position type.
        loadRequest.timeoutMs = typeConfig != null ? typeConfig.overTime : 0;
        LoaderChain chain = AdLoaderBuilder.loadAds(loadRequest);
        // loading is cleared here before the failure event, which clears it again.
        if (chain == null) {
            loading = false;
            dispatcher.onAdFailed(key);
            return;
        }
        loaderChain = chain;
        appendLog(sessionId);
        // A scheduler starts through scheduleLoad; any other chain starts at once with onStart.
        if (chain instanceof AdLoadScheduler) {
            ((AdLoadScheduler) chain).scheduleLoad();
        } else {
            chain.onStart();
        }
    }

    // ---- showing ----

    /** Shows the loaded ad in the given page. */
    public void loadAd(Activity activity) {
        displayAd(activity, 0);
    }

    public void loadWithCallback(Activity activity, ContentItem item) {
        // A null item keeps the current content item.
        if (item != null) {
            contentItem = item;
        }
        displayAd(activity, 0);
    }

    public void displayAd(Activity activity, int transitionType) {
        if (destroyed) {
            return;
        }
        // Needs both a chain and a completed load; otherwise listeners get onAdError with code -1
        // and the position key, and nothing is shown.
        if (loaderChain == null || !loaded) {
            dispatcher.onAdError(new DataRecord(-1, getPositionKey()));
            return;
        }
        loaderChain.showAd(activity, transitionType);
    }

    /** Reports on the worker's bidding round. */
    public static class Reporter {
        private final AdPositionLoader2 worker;

        public Reporter(AdPositionLoader2 worker) {
            this.worker = worker;
        }

        /** A new round of loads starts. */
        public void load() {
            if (worker != null) {
                // Logs the uptime in milliseconds to mark where the round starts.
                worker.appendLog(String.valueOf(SystemClock.uptimeMillis()));
            }
        }

        /** Forgets the bid results of the previous round. */
        public void clearListeners() {
            if (worker != null) {
                // Leaves priceResults alone, so getBidInfo can still return a result from the
                // previous round.
                worker.bidResults.clear();
                worker.winPrices.clear();
            }
        }

        public void updateMetrics(double winningPrice, String bidderName, String slotId) {
            if (worker != null) {
                // Marks the slot as having a bid, so hasBidResult turns true for it; bidderName is
                // not kept.
                worker.winPrices.put(slotId, winningPrice);
                worker.bidResults.put(slotId, true);
            }
        }
    }

    /** Checks on the worker's result. */
    public static class AdActions {
        private final AdPositionLoader2 worker;

        public AdActions(AdPositionLoader2 worker) {
            this.worker = worker;
        }

        public boolean isReady() {
            return worker != null && worker.isLoaded();
        }

        public void addListener(AdListenerHub.SearchResult result) {
            if (worker != null && result != null) {
                // Keyed by the result's hashCode as a string, in the same map as slot keys;
                // remove-then-put moves a re-added result to the end, making it getBidInfo's
                // answer.
                worker.priceResults.remove(String.valueOf(result.hashCode()));
                worker.priceResults.put(String.valueOf(result.hashCode()), result);
            }
        }
    }

    private class Dispatcher implements AdEventListener {
        /**
         * The main listener runs first, then the extra listeners in the order they were added.
         */
        private void each(java.util.function.Consumer<AdEventListener> action) {
            if (listener != null) {
                action.accept(listener);
            }
            for (AdEventListener l : extraListeners) {
                action.accept(l);
            }
        }

        @Override
        public void onAdLoaded() {
            loading = false;
            loaded = true;
            if (loaderChain != null) {
                // If no usable loader is found, loaded still turns true while currentLoader keeps
                // its value, which is null after load.
                AdLoader first = loaderChain.findFirstUsable();
                if (first != null) {
                    currentLoader = first;
                }
            }
            each(AdEventListener::onAdLoaded);
        }

        @Override
        public void onAdFailed(String message) {
            // Only loading is cleared; loaded and currentLoader stay as they were.
            loading = false;
            each(l -> l.onAdFailed(message));
        }

        @Override
        public void onAdShowed() {
            each(AdEventListener::onAdShowed);
        }

        @Override
        public void onAdExposed() {
            each(AdEventListener::onAdExposed);
        }

        @Override
        public void onAdPrepared() {
            each(AdEventListener::onAdPrepared);
        }

        @Override
        public void onAdRequested() {
            each(AdEventListener::onAdRequested);
        }

        @Override
        public void onAdDestroyed() {
            if (currentLoader != null) {
                // The ad being torn down counts as delivered, so isDelivered is true for it
                // afterwards.
                delivered.add(currentLoader);
            }
            each(AdEventListener::onAdDestroyed);
        }

        @Override
        public void onAdClicked() {
            each(AdEventListener::onAdClicked);
        }

        @Override
        public void onAdClosed() {
            // loaded turns false, so displayAd refuses until the next load, while currentLoader is
            // kept.
            loaded = false;
            each(AdEventListener::onAdClosed);
        }

        @Override
        public void onSkippedVideo() {
            each(AdEventListener::onSkippedVideo);
        }

        @Override
        public void onAdReady(AdImpression adImpression) {
            each(l -> l.onAdReady(adImpression));
        }

        @Override
        public void onAdFailed2(DataRecord error) {
            // Clears loading like onAdFailed does; onAdError below leaves the state alone.
            loading = false;
            each(l -> l.onAdFailed2(error));
        }

        @Override
        public void onAdError(DataRecord error) {
            each(l -> l.onAdError(error));
        }
    }
}
