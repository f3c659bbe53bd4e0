/*
 * Asks for a fresh position config for one ad slot and hands the answer back to the
 * AdLoadScheduler it was built with, reading and writing that scheduler's flags as shared state.
 * The first call to cancel does the work. It collects the best price per ad source from the
 * scheduler's loader chain and reports the overall winner. It then arms a timeout on the
 * scheduler's handler and sends the prices to BidDispatcher, with this object as the callback. The
 * answer comes back through onConfigLoaded, onConfigError or the timeout, which itself routes into
 * onConfigError. A usable config goes to the next chain's AdPositionLoader, while most failures
 * send a device report, and both paths end in reset.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 implements AdTaskHandler, PositionConfigCallback {

    /**
     * How long, in milliseconds, cancel waits for a config answer before the timeout task forces
     * the error path.
     */
    public static final int timeoutMillis = 5000;

    private final AdLoadScheduler context;
    private final String logTag;
    private final AdPositionLoader2 adWaterfall;
    private String positionId;
    /**
     * Guards cancel with compareAndSet, so the price collection, the timeout and the request
     * happen at most once for this instance.
     */
    private final AtomicBoolean loadStarted;
    /**
     * Kept as a single Runnable instance so the same reference can be passed to both postDelayed
     * and removeCallbacks.
     */
    private final Runnable timeoutTask;

    /**
     * Set only after the timeout has run its own error handling, so that any answer arriving later
     * is logged or dropped instead of being applied a second time.
     */
    private volatile boolean delayElapsed;
    /**
     * Taken from SystemClock.uptimeMillis just before dispatch, so the latency in onConfigLoaded
     * and the times in the error report all use the same clock.
     */
    private long lastRequestTime;
    /**
     * Becomes true only when a config has been handed to the next chain. It decides which of
     * reset's two branches runs.
     */
    private volatile boolean responded;

    /**
     * Caches the scheduler's log tag and adConfig. It builds the timeout task once, so it can be
     * posted and removed later.
     */
    public AdLoadController2(AdLoadScheduler scheduler) {
        this.context = scheduler;
        this.logTag = scheduler.logTag;
        this.adWaterfall = scheduler.adConfig;
        loadStarted = new AtomicBoolean(false);
        delayElapsed = false;
        timeoutTask = this::onDelayElapsed;
    }

    /**
     * Reads the volatile flag once, so the timeout and the callbacks see the latest value set by
     * onConfigLoaded.
     */
    private boolean isResponded() {
        long startTime = System.currentTimeMillis();
        boolean b = responded;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612280L) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + string);
        }

        return b;
    }

    // Runs when the config request has not answered within the timeout.
    private void onDelayElapsed() {
        // onConfigError runs while delayElapsed is still false, so the timeout gets the full
        // report-and-reset path. Setting the flag afterwards makes any later callback return
        // early.
        long startTime = System.currentTimeMillis();
        onConfigError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        delayElapsed = true;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612280L) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + string);
        }
    }

    /**
     * Refreshes positionId from the scheduler before anything else logs with it. If the scheduler
     * is already finished, it reactivates it, resets and answers false; otherwise it answers true.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        positionId = context.slotId;
        boolean b;
        String string;
        // With no next chain there is nothing to hand a config to, so the scheduler is switched
        // into fallback mode straight away.
        if (context.nextChain == null) {
            activateScheduler();
        }
        string = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.debug(logTag, positionId + string);
        if (context.finished) {
            string = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(logTag, positionId + string);
            activateScheduler();
            reset();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612280L) {
                String string1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + string1);
            }

            b = false;
        } else {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612280L) {
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + string2);
            }

            b = true;
        }
        return b;
    }

    /**
     * Marks the scheduler finished only on the first call. Only that first transition triggers
     * cancel, and cancel's own guard keeps the request to at most one send.
     */
    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        if (!context.finished) {
            context.finished = true;
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.debug(logTag, positionId + string);
            cancel();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612280L) {
            String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + string2);
        }

    }

    /**
     * Run through the Runnable from createTask. It flags the scheduler and then starts the config
     * request through cancel.
     */
    private void startLoading() {
        long startTime = System.currentTimeMillis();
        context.cancelled2 = true;
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        String concat = positionId + string;
        AppLog.info(logTag, concat);
        cancel();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612280L) {
            String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + string2);
        }

    }

    /**
     * Returns a new method reference each time, and each one calls startLoading when it runs.
     */
    @Override
    public Runnable createTask() {
        long startTime = System.currentTimeMillis();
        Runnable addListener;
        addListener = this::startLoading;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612280L) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + string);
        }

        return addListener;
    }

    /**
     * The scheduler counts as loaded exactly when findBestLoader returns a loader. Otherwise the
     * head of the chain is released before the run is scheduled either way.
     */
    @Override
    public void prepare() {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = context.findBestLoader();
        boolean b = bestLoader != null;

        context.loaded = b;
        if (!b) {
            context.releaseHead(true);
        }
        context.scheduleRun();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612280L) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + string);
        }

    }

    /**
     * Sets both scheduler flags, fallback allowed and active, together. isAvailable and reset both
     * rely on this.
     */
    private void activateScheduler() {
        long startTime = System.currentTimeMillis();
        context.allowFallback = true;
        context.active = true;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612280L) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + string);
        }

    }

    /**
     * Only the caller that flips loadStarted from false to true goes on. Every later call, whether
     * from dismiss or startLoading, does nothing.
     */
    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();
        if (!loadStarted.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612280L) {
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + string);
            }

        } else {
            Map<String, Double> prices = collectPrices();
            AdPositionLoader2.Reporter reporter = new AdPositionLoader2.Reporter(context.adConfig);
            reporter.clearListeners();
            // The timeout is posted before the request goes out, so even an immediate callback
            // finds a pending task to remove.
            context.loadHandler.postDelayed(timeoutTask, timeoutMillis);

            sendRequest(prices, this);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612280L) {
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + string2);
            }

        }
    }

    /**
     * Walks the loader chain from headLoader through next() and skips empty or expired loaders. It
     * keeps the highest price seen for each ad source name and reports the overall winner. For
     * example, A at 2.0, A at 3.5 and B with no price yield {A: 3.5, B: -1.0}, and A wins at 3.5.
     */
    private Map<String, Double> collectPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> bidderPrices = new HashMap<>();
        AdLoader current = context.headLoader;
        String logLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Starts at zero, so only a strictly positive price can replace the initial label. If no
        // loader has one, the report carries price 0.
        double maxPrice = 0.0D;
        for (; current != null; current = current.next()) {
            if (current.isEmpty() || current.isExpired()) {
                continue;
            }

            String logLabel2 = current.getAdConfig().getName();
            double loadPrice;
            // A loader that has finished counts with its current price even without hasPrice. Any
            // other loader counts as -1, which marks a source that is present but has no bid.
            if (current.hasPrice() || current.finished) {
                loadPrice = current.getPrice();
            } else {
                loadPrice = -1.0D;
            }

            // On duplicate names the larger value wins. A missing cached entry is read as -1 so
            // the comparison still works.
            if (!bidderPrices.containsKey(logLabel2)) {
                bidderPrices.put(logLabel2, loadPrice);
            } else {
                Double cachedPrice = bidderPrices.get(logLabel2);
                double cachedValue;
                if (cachedPrice != null) {
                    cachedValue = cachedPrice;
                } else {
                    cachedValue = -1.0D;
                }

                if (loadPrice > cachedValue) {
                    bidderPrices.put(logLabel2, loadPrice);
                }

            }

            if (loadPrice > maxPrice) {
                maxPrice = loadPrice;
                logLabel = logLabel2;
            }

        }

        reportWinner(maxPrice, logLabel, context.slotId);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612280L) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + string);
        }

        return bidderPrices;
    }

    /**
     * Builds a Reporter on the scheduler's adConfig, captured at construction, and passes it the
     * winning price, source name and slot.
     */
    private void reportWinner(double winningPrice, String bidderName, String slotId) {
        long startTime = System.currentTimeMillis();
        AdPositionLoader2.Reporter reporter = new AdPositionLoader2.Reporter(adWaterfall);
        reporter.updateMetrics(winningPrice, bidderName, slotId);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612280L) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + string);
        }

    }

    /**
     * Stops the timeout first. If the timeout already fired, the answer is only logged. A non-null
     * config with a non-empty ad config list is applied only when the next chain is an
     * AdPositionLoader; anything else is turned into onConfigError with the code below.
     */
    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.debug(logTag, positionId + logMsg);
        context.loadHandler.removeCallbacks(timeoutTask);
        if (delayElapsed) {
            logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.debug(logTag, positionId + logMsg);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612280L) {
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + string);
            }

        } else {
            if (config != null && config.getAdConfig() != null && config.getAdConfig().size() != 0) {
                if (context.nextChain instanceof AdPositionLoader) {
                    logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.debug(logTag, positionId + logMsg);
                    // Must be set before reset below, so reset takes its onFinish branch instead
                    // of sending the scheduler back to load.
                    responded = true;
                    // Time from dispatch to answer, on the uptime clock. It is passed to the
                    // loader's pause before the new config is set.
                    long latency = SystemClock.uptimeMillis() - lastRequestTime;
                    AdPositionLoader loader = (AdPositionLoader) context.nextChain;
                    loader.pause(latency);
                    loader.setPositionConfig(config);
                    reset();
                } else {
                    logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.debug(logTag, positionId + logMsg);
                    onConfigError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612280L) {
                    String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + string);
                }

            } else {
                logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.debug(logTag, positionId + logMsg);
                onConfigError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612280L) {
                    String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + string2);
                }

            }
        }
    }

    /**
     * Logs the code and hint, then stops the timeout. It does nothing more if the timeout already
     * fired, or if adWaterfall is null or expired; in that case reset is not called either.
     * Otherwise it sends a device report and resets.
     */
    @Override
    public void onConfigError(int errorCode, String errorHint) {
        long startTime = System.currentTimeMillis();
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        String concat = positionId + logMsg;
        String label = concat + errorCode;
        logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullLabel = label + logMsg + errorHint;
        AppLog.debug(logTag, fullLabel);
        context.loadHandler.removeCallbacks(timeoutTask);
        if (delayElapsed) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612280L) {
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + string);
            }

        } else if (adWaterfall == null || adWaterfall.isExpired()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612280L) {
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + string2);
            }

        } else {
            // The report pairs the request time with the failure time, so the two can be compared
            // on the same uptime clock.
            long now = SystemClock.uptimeMillis();
            int hash = adWaterfall.hashCode();

            AdPositionInfo info = new AdPositionInfo();
            info.setBudget(hash);
            info.setModuleId(context.slotId);
            info.setPositionId(adWaterfall.getAdUnitId());
            info.setDeadline(lastRequestTime);
            info.setInterval(now);
            info.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.setMode(errorCode);
            info.setLabel(errorHint);
            info.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.setAttemptLimit(adWaterfall.getLoadCount());
            info.setWidth(4);
            EventReporter4.sendDeviceReport(info);

            // responded is still false on this path, so reset reactivates the scheduler instead of
            // finishing the next chain.
            reset();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612280L) {
                String string4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + string4);
            }

        }
    }

    /**
     * Builds the request from the scheduler's unit, type, slot and adConfig price and mode, plus
     * the collected prices and the callback. Price serialization happens only when debug is on.
     */
    public void sendRequest(Map<String, Double> bidderPrices, PositionConfigCallback listener) {
        long startTime = System.currentTimeMillis();
        String logMsg;
        String concat;
        if (AppInitializer2.isDebugEnabled()) {
            logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            concat = positionId + logMsg;
            String json = serializePrices(bidderPrices);
            String logLine = concat + json;
            AppLog.debug(logTag, logLine);
        }

        AdRequest3 settings = AdRequest3.newBuilder()
                .withTitle(context.unitId)
                .withKey(context.adType)
                .withLabel(context.slotId)
                .withRatio(context.adConfig.getPrice())
                .withCount(context.adConfig.getMode())
                .withLevel(1)
                .withWeights(bidderPrices)
                .withHandle(listener)
                .build();

        // Recorded after the request is built but before dispatch, so a callback that arrives on
        // the same call already sees the new time.
        lastRequestTime = SystemClock.uptimeMillis();
        BidDispatcher manager = BidDispatcher.getInstance(context.context);
        manager.loadPositionConfig(settings);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612280L) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + string);
        }

    }

    /**
     * Calls JSON.toJSONString only when the map is non-null and logging is enabled, which skips
     * the serialization work otherwise.
     */
    private String serializePrices(Map<?, ?> bidderPrices) {
        long startTime = System.currentTimeMillis();
        if (bidderPrices != null && AppLog.isEnabled()) {
            String jsonString = JSON.toJSONString(bidderPrices);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612280L) {
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + string);
            }

            return jsonString;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612280L) {
            String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + string2);
        }

        return "";
    }

    /**
     * If the next chain is missing or no config was accepted, it clears loaded, reactivates the
     * scheduler and schedules either a run or a load depending on scheduleRunMode. Only after a
     * successful hand-off does it call onFinish on the next chain.
     */
    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        if (context.nextChain == null || !isResponded()) {
            // Reaching this check with responded true means the next chain was null, and that case
            // gets its own log line.
            if (!isResponded()) {
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.info(logTag, positionId + logMsg);
            } else {
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.info(logTag, positionId + logMsg);
            }
            context.loaded = false;
            activateScheduler();
            if (context.scheduleRunMode) {
                context.scheduleRun();
            } else {
                context.scheduleLoad();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612280L) {
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + string);
            }

        } else {
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.debug(logTag, positionId + logMsg);
            context.nextChain.onFinish();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612280L) {
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + string2);
            }

        }
    }
}
