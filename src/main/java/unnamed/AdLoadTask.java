/*
 * Drives one load round for the AdLoadScheduler it is built with, keeping nearly all state on that
 * scheduler. The Runnable from createTask marks the scheduler and calls cancel, which snapshots
 * the best price per source type over the loader chain and, on its first call only, waits for a
 * strategy result. That result reaches finishLoad, which stores the prices, updates the source
 * flag and clears listeners, then posts reset to the main thread to hand off to the next chain or
 * reschedule.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask implements AdTaskHandler {

    private final AdLoadScheduler owner;
    /**
     * Flips to true on the first cancel and is never cleared, so one task instance sets up its
     * result callback at most once.
     */
    private final AtomicBoolean cancelStarted;
    private final String tag;
    private final String logPrefix;

    public AdLoadTask(AdLoadScheduler scheduler) {
        this.owner = scheduler;
        this.cancelStarted = new AtomicBoolean(false);
        this.tag = scheduler.logTag;
        this.logPrefix = scheduler.logPrefix;
    }

    /**
     * Runs after a strategy result arrives; the source flag and prices are written before reset is
     * posted, so reset sees the updated state.
     */
    private void finishLoad(Map<String, Double> priceMap) {
        long startTime = System.currentTimeMillis();
        // 更新 loader 状态
        updateLoaderState(AdListenerHub.isAvailable(owner.networkType, owner.groupId, owner.getPricingMode()));
        owner.updatePrices(priceMap, owner.nextChain);

        // 清除内部 listeners
        new AdPositionLoader2.Reporter(owner.adConfig).clearListeners();

        // reset is posted to the main thread instead of being called inline, so the next
        // scheduling step runs there whichever thread finishLoad ran on.
        ThreadUtils3.runOnMainThread(this::reset);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612281L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the availability flag for this slot into the ad config; does nothing when the
     * scheduler has no config.
     */
    private void updateLoaderState(boolean loaderState) {
        long startTime = System.currentTimeMillis();
        if (owner.getAdConfig() != null) {
            owner.getAdConfig().setSourceFlag(owner.slotId, loaderState);
        }
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612280L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadedResult(Map<String, Double> priceMap, Boolean success) {
        long startTime = System.currentTimeMillis();
        AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The price map captured in cancel is passed on unchanged, and finishLoad is handed to
        // ThreadUtils3.execute rather than run on the delivering thread.
        ThreadUtils3.execute(() -> finishLoad(priceMap));
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612281L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of the Runnable from createTask: sets cancelled2 on the scheduler before cancel, so the
     * flag is already set while the round winds down.
     */
    private void startLoad() {
        long startTime = System.currentTimeMillis();
        owner.cancelled2 = true;
        AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        cancel();
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612281L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Highest price per source type over the loader chain; -1.0 where no price is available
    private Map<String, Double> collectBidPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> billingMap = new HashMap<>();
        AdLoader current = owner.headLoader;
        while (current != null) {
            // Loaders still in progress are skipped; only finished loaders, successful or failed,
            // report a price.
            if (current.isLoadSucceeded() || current.isLoadFailed()) {
                String unionId = current.getSourceInfo().getSourceType();
                // Only bidding loaders or ones flagged with an eCPM contribute getEcpm; all others
                // count as -1.0.
                double price = current.isBidding() || current.hasEcpm ? current.getEcpm() : -1.0;
                if (!billingMap.containsKey(unionId)) {
                    billingMap.put(unionId, price);
                } else {
                    Double currentPrice = billingMap.get(unionId);
                    // Keeps the maximum per type: loaders of type x priced 3.0, then -1.0, then
                    // 5.0 leave x mapped to 5.0; a stored null compares as -1.0.
                    if (price > (currentPrice == null ? -1.0 : currentPrice)) {
                        billingMap.put(unionId, price);
                    }
                }
            }
            current = current.getNextLoader();
        }
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612280L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return billingMap;
    }

    // AdTaskHandler 接口实现
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Without a next chain the scheduler is marked active and allowed to fall back; with one,
        // its state is left alone and only a log is written.
        if (owner.nextChain == null) {
            owner.allowFallback = true;
            owner.active = true;
        } else {
            AppLog.debug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        // An empty scheduler ends the round through cancel and reports the task as not available.
        if (owner.isEmpty()) {
            AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            cancel();
            long startTime2 = System.currentTimeMillis();
            if (startTime2 - startTime > 1711434612280L) {
                System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612280L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Stops the round once: the stopped flag turns later calls into no-ops.
     */
    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        if (!owner.stopped) {
            owner.stopped = true;
            AppLog.debug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            cancel();
        }
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612280L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createTask() {
        long startTime = System.currentTimeMillis();
        Runnable result = this::startLoad;
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612280L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Picks the best loader, records whether one exists, releases the head when none does, and
     * schedules a run in either case.
     */
    @Override
    public void prepare() {
        long startTime = System.currentTimeMillis();
        AdLoader headLoader = owner.findBestLoader();
        owner.hasActiveLoader = headLoader != null;
        if (!owner.hasActiveLoader) {
            owner.releaseHead(true);
        }
        owner.scheduleRun();
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612280L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        // With a following chain, finishing is delegated to it; otherwise the active-loader flag
        // is cleared and the scheduler reschedules, running at once when runImmediately is set and
        // queuing a load otherwise.
        LoaderChain scheduler = owner.nextChain;
        if (scheduler != null) {
            scheduler.onFinish();
        } else {
            AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            owner.hasActiveLoader = false;
            if (owner.runImmediately) {
                owner.scheduleRun();
            } else {
                owner.scheduleLoad();
            }
        }
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612280L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();
        // Prices are gathered before the guard, so every call walks the chain, but only the first
        // call's map is kept.
        Map<String, Double> priceMap = collectBidPrices();
        if (!cancelStarted.compareAndSet(false, true)) {
            long startTime2 = System.currentTimeMillis();
            if (startTime2 - startTime > 1711434612280L) {
                System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The result handler is wrapped in OnceCallback, then in DelayedResultCallback with 60 and
        // Boolean.FALSE as further arguments.
        Callback6<Boolean> callback = success -> onLoadedResult(priceMap, success);
        OnceCallback<Boolean> onceCallback = new OnceCallback<>(callback);
        DelayedResultCallback<Boolean> timeoutCallback = new DelayedResultCallback<>(onceCallback, 60, Boolean.FALSE);
        if (PositionConfigCache.hasValidAdConfig()) {
            // When a valid ad config is already cached, the result is delivered at once as true
            // without registering with the strategy loader.
            timeoutCallback.onResult(true);
        } else {
            // The finish action unregisters the callback from AdStrategyLoader; it is set before
            // addCallback so it is in place however soon the callback completes.
            timeoutCallback.setFinishAction(() -> {
                long actionStart = System.currentTimeMillis();
                AdStrategyLoader.getInstance().removeCallback(timeoutCallback);
                long actionEnd = System.currentTimeMillis();
                if (actionEnd - actionStart > 1711434612281L) {
                    System.out.println(actionEnd - actionStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdStrategyLoader.getInstance().addCallback(timeoutCallback);
        }
        long startTime2 = System.currentTimeMillis();
        if (startTime2 - startTime > 1711434612280L) {
            System.out.println(startTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
