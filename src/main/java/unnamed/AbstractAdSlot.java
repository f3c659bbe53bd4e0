/*
 * Sets up an ad slot on top of AdLoadChain that runs a one-time first-layer preload at the root
 * level before normal loading. isLoadingDone first calls checkAndPreload. If no strategy config is
 * cached and AdStrategyLoader has not finished loading, a callback is queued with the loader and
 * the slot reports itself done with a placeholder adLoader. When the preload result arrives,
 * onPreloadReady pushes ad availability into the config, resets each configured platform's price
 * to 0 and sets finished, which blocks any later preload. Every method other than the constructor
 * wraps its body in the same elapsed-time check.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAdSlot extends AdLoadChain {
    /**
     * Built in the constructor from a decoded prefix plus adType; getLogTag returns this value.
     */
    public final String cacheKey;
    public final PositionConfigBean positionConfig;
    /**
     * Placeholder result stored by isLoadingDone when the preload has to wait for strategy data;
     * clearLoadState passes it to release.
     */
    public AdListenerHub.SearchResult adLoader;

    public AbstractAdSlot(AppState appState, PositionConfigBean adConfig) {
        super(appState, adConfig);
        // super(...) has already run, so adType holds whatever the parent constructor left in it.
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType;
        // The same decoded name is assigned to logTag and reported to adStrategy together with
        // logPrefix.
        String name = logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        positionConfig = adConfig;
        adStrategy.onEventReported(name, logPrefix, logTag);
        // canLoadNow() is called once, here, and its result is handed to the new
        // EcpmAdLoaderChain.
        adDataSource = new EcpmAdLoaderChain(this, adConfig, appState, canLoadNow());
    }

    /**
     * Used only on the path that waits for strategy data. It delivers the result to the preload
     * callback and then calls onFinish, in that order, so onPreloadReady has already set finished
     * before the slot finishes.
     */
    private void finishWithResult(Callback6<Boolean> callback, Boolean result) {
        long __startTime = System.currentTimeMillis();
        try {

            callback.onResult(result);
            onFinish();
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            // The finally block runs on normal return and on exceptions. The measured cost is
            // printed only when it exceeds this fixed limit, and the same pattern repeats in each
            // method below.
            if (__cost > 1711434612256L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void dispatchResult(boolean hasAds) {
        long __startTime = System.currentTimeMillis();
        try {

            // Skipped when no config is available. Otherwise it records under slotId whether ads
            // are available.
            if (getAdConfig() != null)
                getAdConfig().update(slotId, hasAds);
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612256L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void onPreloadReady(Boolean result) {
        long __startTime = System.currentTimeMillis();
        try {

            // The callback's result is not read here; availability is recomputed from networkType,
            // groupId and the pricing mode.
            dispatchResult(AdListenerHub.isAvailable(networkType, groupId, getPricingMode()));
            updatePrices(buildPlatformPriceMap(), this);
            // Setting finished after the updates makes the guard in checkAndPreload false from now
            // on, so the first-layer preload runs at most once per slot.
            finished = true;
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612256L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private Map<String, Double> buildPlatformPriceMap() {
        long __startTime = System.currentTimeMillis();
        try {

            // 每个广告平台的初始价格为 0
            Map<String, Double> map = new HashMap<>();
            // Without a position config or its item list, the map stays empty. Duplicate platforms
            // collapse into one key: items for A, B, A give {A=0.0, B=0.0}.
            if (positionConfig != null && positionConfig.getAdConfig() != null) {
                for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                    map.put(item.getAdPlatform(), 0D);
                }
            }
            return map;
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612256L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void clearLoadState() {
        long __startTime = System.currentTimeMillis();
        try {

            // adLoader may still be null here if isLoadingDone never took the waiting branch.
            if (getAdConfig() != null)
                getAdConfig().release(slotId, adLoader);
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612256L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isLoadingDone() {
        long __startTime = System.currentTimeMillis();
        try {

            // When checkAndPreload returns true, the preload is waiting for strategy data, so a
            // placeholder with both prices at 0.0 is stored and the slot counts as done. Otherwise
            // the parent decides.
            if (checkAndPreload()) {
                adLoader = AdListenerHub.SearchResult.create(groupId, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            } else {
                return super.isLoadingDone();
            }
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612256L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onFinish() {
        long __startTime = System.currentTimeMillis();
        try {

            super.onFinish();
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612256L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getLogTag() {
        long __startTime = System.currentTimeMillis();
        try {

            // Returns cacheKey, not the logTag field set in the constructor.
            return cacheKey;
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612256L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean checkAndPreload() {
        long __startTime = System.currentTimeMillis();
        try {

            // All three conditions must hold; if any of them fails, nothing is started and false
            // is returned.
            if (!hasObservers() && level == 1 && !finished) { // 只有 Root 才能开启首层预加载，且只能执行一次
                AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Callback6<Boolean> callback = new Callback6<Boolean>() {
                    public void onResult(final Boolean result) {
                        AbstractAdSlot.this.onPreloadReady(result);
                    }
                };
                // A non-null cached config, or a loader that has already finished, means no
                // waiting is needed.
                Library adConfig = PositionConfigCache.getAdConfig();
                if (adConfig == null && !AdStrategyLoader.getInstance().isLoaded()) {
                    // 等策略数据
                    Callback6<Boolean> loadCallback = new Callback6<Boolean>() {
                        public void onResult(final Boolean result) {
                            AbstractAdSlot.this.finishWithResult(callback, result);
                        }
                    };
                    // The chain runs timerCallback, then onceCallback, loadCallback,
                    // finishWithResult, callback and finally onPreloadReady. The 60 and false
                    // arguments are passed to DelayedResultCallback as given.
                    final OnceCallback<Boolean> onceCallback = new OnceCallback<>(loadCallback);
                    final DelayedResultCallback<Boolean> timerCallback = new DelayedResultCallback<>(onceCallback, 60, false);
                    // When the delayed callback finishes, it unregisters itself from
                    // AdStrategyLoader.
                    timerCallback.setFinishAction(() -> {
                        long __startTime10 = System.currentTimeMillis();
                        try {

                            AdStrategyLoader.getInstance().removeCallback(timerCallback);
                        } finally {
                            long __cost10 = System.currentTimeMillis() - __startTime10;
                            if (__cost10 > 1711434612256L) {
                                System.out.println(__cost10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    AdStrategyLoader.getInstance().addCallback(timerCallback);
                    // Returning true tells isLoadingDone to store the placeholder adLoader.
                    return true;
                } else {
                    // Immediate path: onPreloadReady runs synchronously with whether a config
                    // exists. This path does not go through finishWithResult, and it returns
                    // false, so isLoadingDone still defers to the parent.
                    callback.onResult(adConfig != null);
                }
            }
            return false;
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612256L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isPreloadMode() {
        long __startTime = System.currentTimeMillis();
        try {

            boolean preload = false;
            // Returns true when there are no loaders or every stored loader is null; one non-null
            // entry makes it false. A warning is logged whenever the result is true.
            if (loaderMap == null || loaderMap.size() == 0) {
                return true;
            }
            for (AdListenerHub.SearchResult entry : loaderMap.values()) {
                if (entry != null) {
                    preload = true;
                    break;
                }
            }
            preload = !preload;
            if (preload) // print warning
                AppLog.warn(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return preload;
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612256L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void destroy() {
        long __startTime = System.currentTimeMillis();
        try {

            super.destroy();
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612256L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
