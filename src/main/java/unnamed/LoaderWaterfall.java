/*
 * Schedules ad loaders as a waterfall of tiers, where slots that share a loadCount form one tier.
 * Each pass starts one range of tiers, and each started loader gets a timeout. Results then decide
 * whether a ready ad may be shown. Control runs through a main-looper Handler: enqueueLoader posts
 * MSG_RESULT, which, unless running is set, posts MSG_START; startLoad then takes the loading gate
 * and hands loadInternal to ThreadUtils3. That pass picks a range through findReadyIndex,
 * findLoader and computeLoadRange, and starts it with loadRange. canShow scans the tiers and, when
 * a succeeded loader is not held back by a pending earlier tier, sets running and passes every
 * non-requesting chain loader to removeFromChain. onAdsLoaded must supply slots before any pass.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoaderWaterfall implements AdListener {

    /**
     * Marker for no ready tier and no index. findReadyIndex returns it, and it is posted as
     * MSG_START's arg1 when a result carries no priority index.
     */
    private static final int NO_INDEX = -1;
    /**
     * Message code whose arg1 is the index and whose obj is the loader key, which may be null.
     * Handling it calls startLoad.
     */
    private static final int MSG_START = 3;
    /**
     * Message code armed by scheduleLoader with the AdLoader itself as obj, so cancelScheduled can
     * remove exactly that loader's timeout.
     */
    private static final int MSG_TIMEOUT = 4;

    /**
     * Result modes sent in MSG_RESULT's arg1. MODE_PRIORITY marks a result reported while showing,
     * and makes the handler carry the loader's priority on as the index.
     */
    private static final int MODE_NORMAL = 0x01;
    private static final int MODE_PRIORITY = 0x02;
    /**
     * Shares the value 2 with MODE_PRIORITY without clashing, because message codes go in what and
     * modes go in arg1.
     */
    private static final int MSG_RESULT = 0x02;
    /**
     * Unique keys of loaders already passed to enqueueLoader. A second report of the same loader
     * is dropped until reset or destroy clears the set.
     */
    public final Set<String> loadedKeys; // 标记广告请求
    /**
     * Owning chain. It supplies the timeout, the destroyed flag, the slot id and the ad config,
     * the linked loaders that canShow walks, and the retryLoad, isChainValid and onEmpty calls.
     */
    private final AbstractAdChain scheduler;
    /**
     * Gate that allows one load pass at a time. startLoad sets it with compareAndSet, and
     * loadInternal's finally clears it, even when the pass throws or returns early.
     */
    private final AtomicBoolean loading; // 加载状态
    /**
     * Set by clearAds, or when canShow picks a ready loader. While it is set, loadInternal starts
     * nothing, results go to flushPending, and canShow answers true at once. isLoading reports
     * this flag.
     */
    private final AtomicBoolean running;
    /**
     * Maps each loader to its AdChannel, which is used for validity checks, channel names and the
     * shown flag.
     */
    private final AdSourceFactory strategyProvider;
    /**
     * Bound to the main looper, so every result, start and timeout message is handled on the main
     * thread, whichever thread posts it.
     */
    public final Handler handler;
    private String reportTag; // 报告标签
    private String logTag; // 日志标签
    private String logPrefix; // 日志前缀
    /**
     * Set by a startLoad call that finds the gate already taken. loadInternal consumes it after a
     * pass that reached its end, and then posts one fresh MSG_START.
     */
    public final AtomicBoolean retryPending; // 是否重试加载广告
    /**
     * Last placement id passed to onRequestError. canShow's log line reads it.
     */
    private String placementId;
    /**
     * Loader states supplied by onAdsLoaded and nulled by destroy. computeLoadRange treats the
     * last entry's loadCount as the highest tier, and canShow walks tiers in list order, so
     * entries are expected in ascending loadCount order.
     */
    public List<AdRequestState> slots;

    /**
     * Starts with every flag false and no slots. onAdsLoaded must run before any load pass, since
     * each pass iterates slots.
     */
    public LoaderWaterfall(AbstractAdChain scheduler) {
        this.retryPending = new AtomicBoolean(false);
        this.scheduler = scheduler;
        this.loading = new AtomicBoolean(false);
        this.running = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();
        // Dispatches the three message codes. Any other code does nothing here.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // A loader result. It decides between flushing the chain and starting another
                // pass.
                if (msg.what == MSG_RESULT) {
                    final int mode = msg.arg1;
                    final String loaderKey = (String) msg.obj;
                    final boolean localMode = (mode == MODE_PRIORITY);
                    // Only a result reported while showing carries its priority onward; a normal
                    // result starts the next pass with NO_INDEX. The index changes only log text
                    // in startLoad and loadInternal.
                    final int localIndex = localMode ? msg.arg2 : NO_INDEX;
                    // Once a loader has been chosen for showing, new results start no loads. The
                    // handler calls flushPending instead and returns.
                    if (getRunning(LoaderWaterfall.this).get()) {
                        final String logStr = StringCipher.decrypt(new byte[]{}, new byte[]{}) + loaderKey
                                + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + (localMode
                                ? StringCipher.decrypt(new byte[]{-47, -110, -110, -35, -75, -75, -46, -72, -88, -47, -71, -90}, new byte[]{})
                                : StringCipher.decrypt(new byte[]{-47, -110, -110, -35, -75, -75, -47, -108, -119, -36, -121, -100}, new byte[]{}));
                        AppLog.info(getReportTag(LoaderWaterfall.this),
                                getLogPrefix(LoaderWaterfall.this) + logStr + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        LoaderWaterfall.this.flushPending();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711434612284L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Not running: reposts as MSG_START on this same handler, with the priority or
                    // NO_INDEX as arg1 and the loader key as obj.
                    obtainMessage(MSG_START, localIndex, 0, loaderKey).sendToTarget();
                } else if (msg.what == MSG_START) { // 加载请求
                    // obj is null for the retry that loadInternal posts.
                    final String loaderKey = (String) (msg.obj == null ? null : msg.obj);
                    final int index = msg.arg1;
                    // Skips starting a pass once the owning chain reports destroyed.
                    if (!scheduler.destroyed) {
                        startLoad(loaderKey, index);
                    }
                } else if (msg.what == MSG_TIMEOUT) {
                    // Fires scheduler.timeoutMillis after loadRange started the loader, unless
                    // cancelScheduled removed the message first.
                    final AdLoader loader = (AdLoader) msg.obj;
                    LoaderWaterfall.runLoad(LoaderWaterfall.this, loader);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711434612284L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.strategyProvider = new AdSourceFactory();
    }

    /**
     * Static accessor that lets the anonymous Handler read the running flag.
     */
    public static AtomicBoolean getRunning(LoaderWaterfall loaderWaterfall) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = loaderWaterfall.running;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    /**
     * Arms the per-loader timeout. The loader object itself is the message obj, so cancelScheduled
     * and the MSG_TIMEOUT branch can match it.
     */
    private void scheduleLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        final Handler handler = getHandler();
        final Message msg = handler.obtainMessage(MSG_TIMEOUT, loader);
        handler.sendMessageDelayed(msg, scheduler.timeoutMillis);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scans slots in list order and returns the loadCount of the first loader that has finished,
     * succeeded and is not yet consumed. Returns NO_INDEX when none qualifies.
     */
    private int findReadyIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdRequestState state : slots) {
            AdLoader loader = state.adLoader;
            // Unfinished, failed and consumed loaders are passed over, so a tier is ready only
            // while it holds an unused success.
            if (!loader.loadFinished || !loader.loadSucceeded || loader.isConsumed()) {
                continue;
            }
            AppLog.debug(reportTag,
                    logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + state.adLoader.getSourceInfo()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + state.loadCount
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // The tier of the slot, not its position in the list, is what computeLoadRange
            // receives.
            int readyIndex = state.loadCount;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612285L) {
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return readyIndex;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return NO_INDEX;
    }

    /**
     * Timeout path, in order: calls onTimeout, reports the loader as a non-showing result,
     * re-checks whether anything can be shown, then passes the loader to scheduler.retryLoad.
     */
    private void doLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.warn(reportTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getKeyId()
                + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        loader.onTimeout();
        // Posts MSG_RESULT in MODE_NORMAL, so the next pass starts with NO_INDEX unless running is
        // set. Nothing is posted if this loader was already reported.
        enqueueLoader(loader, false);
        // The returned verdict is discarded. The call matters for its side effect: when a ready
        // loader exists, it sets running and prunes the chain.
        canShow(loader);
        AppLog.debug(reportTag,
                logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Runs before the queued MSG_RESULT is handled, since doLoad itself executes inside a
        // main-looper message.
        scheduler.retryLoad(loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry that the Handler's MSG_TIMEOUT branch uses to reach the private doLoad.
     */
    public static void runLoad(LoaderWaterfall loaderWaterfall, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loaderWaterfall.doLoad(loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only MSG_TIMEOUT messages whose obj is this loader, leaving other loaders' timeouts
     * armed.
     */
    private void cancelScheduled(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        getHandler().removeMessages(MSG_TIMEOUT, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of one load pass, run through ThreadUtils3 after startLoad took the gate. It stops
     * early while running is set or when computeLoadRange finds nothing; otherwise it starts the
     * computed tier range. The gate is released in every case, and a retry requested meanwhile
     * becomes a new MSG_START.
     */
    private void loadInternal(final String preKey, final int index) {
        long currentTimeMillis = System.currentTimeMillis();
        // the pending retry is only handled after a pass that reached the end
        boolean completed = false;
        try {
            // A loader is already chosen for showing, so no new loaders are started. The finally
            // still releases the gate.
            if (running.get()) {
                if (AppLog.isEnabled()) {
                    final String logStr = StringCipher.decrypt(new byte[]{}, new byte[]{}) + preKey
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + (index > 0 ? StringCipher.decrypt(new byte[]{}, new byte[]{})
                            : StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    AppLog.info(reportTag, logPrefix + logStr + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Null means no slot needs starting. This return also skips the retry check below.
            final int[] range = computeLoadRange();
            if (range == null) {
                return;
            }
            loadRange(range[0], range[1]);
            AppLog.info(reportTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + preKey
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            completed = true;
        } finally {
            // Released before the retry check, so that the MSG_START posted below can take the
            // gate again in startLoad.
            loading.compareAndSet(true, false);
            if (!completed) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711434612285L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }
        // compareAndSet consumes the request, so any number of busy startLoad calls collapse into
        // a single retry.
        if (retryPending.compareAndSet(true, false)) {
            if (running.get()) {
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1711434612285L) {
                    System.out.println(l1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.info(reportTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // Goes back through the main-looper handler with a null key and NO_INDEX. The
            // MSG_START branch checks destroyed before calling startLoad.
            handler.obtainMessage(MSG_START, NO_INDEX, 0, null).sendToTarget();
        }
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1711434612285L) {
            System.out.println(l1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps AppLog.isEnabled for canShow's many debug lines.
     */
    private boolean isDebugEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = AppLog.isEnabled();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Static accessor for the Handler's log calls.
     */
    public static String getReportTag(LoaderWaterfall loaderWaterfall) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loaderWaterfall.reportTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    private Handler getHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        Handler handler = this.handler;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Static accessor for the Handler's log calls.
     */
    public static String getLogPrefix(LoaderWaterfall loaderWaterfall) {
        long currentTimeMillis = System.currentTimeMillis();
        String prefix = loaderWaterfall.logPrefix;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return prefix;
    }

    /**
     * Stores the placement id reported with a request error, for canShow's log.
     */
    @Override
    public void onRequestError(String placementId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.placementId = placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a loader result once. It records the unique key, tells the loader's channel whether
     * the loader is showing, and posts MSG_RESULT. doLoad reaches it on timeout, and setShowing
     * reaches it directly.
     */
    public void enqueueLoader(AdLoader loader, boolean showing) {
        long currentTimeMillis = System.currentTimeMillis();
        // Duplicate reports of the same unique key stop here, so one loader yields at most one
        // MSG_RESULT between resets.
        if (isAlreadyLoaded(loader)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612285L) {
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.loadedKeys.add(loader.getUniqueKey());

        final AdChannel strategy = getStrategy(loader);
        strategy.setLoaderShown(loader, showing);

        // arg1 carries MODE_PRIORITY or MODE_NORMAL, and arg2 carries the loader priority, which
        // is read only in priority mode. obj is the key id that becomes MSG_START's key.
        this.handler.obtainMessage(MSG_RESULT, showing ? MODE_PRIORITY : MODE_NORMAL, loader.priority, loader.getKeyId()).sendToTarget();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops every queued message, including armed timeouts and pending starts. It also clears the
     * dedupe set and forgets slots, so a later pass needs onAdsLoaded again.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        final Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.loadedKeys.clear();
        this.slots = null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs progress. Neither the index argument nor the finished flag read here changes any
     * state.
     */
    @Override
    public void onAdProgress(AdLoader loader, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        final boolean local = loader.loadFinished;
        AppLog.info(reportTag,
                logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a status label from the consumed flag and the load state, used in the log lines here.
     * The state is finished with success, error or neither, or else requesting versus not.
     */
    @Override
    public String getLoaderKey(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String consumedLabel = loader.isConsumed() ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : "";
        String stateLabel = loader.loadFinished ?
                (loader.loadSucceeded ? StringCipher.decrypt(new byte[]{}, new byte[]{}) :
                        (loader.hasLoadError() ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{}))) :
                (loader.isRequesting() ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{}));
        String status = consumedLabel + stateLabel;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    /**
     * Starts every slot whose loadCount lies in the inclusive range start..end. A slot already
     * marked loading is skipped. For each remaining slot, its channel decides validity; a valid
     * loader triggers requestSlot on the ad config, is marked loading and gets a timeout. Example:
     * range 2..4 over tiers 1,2,2,3,5 touches the three middle slots.
     */
    public void loadRange(int start, int end) {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdRequestState state : this.slots) {
            final int loadCount = state.loadCount;
            // 过滤属于请求的广告
            if (loadCount < start || loadCount > end) {
                continue;
            }
            // Marked loading by an earlier pass, so it is neither restarted nor given a second
            // timeout.
            if (state.loading.get()) {
                if (AppLog.isEnabled()) {
                    String key = getLoaderKey(state.adLoader);
                    AppLog.debug(logTag,
                            logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + state.adLoader.getKeyId()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + state.loadCount
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + key
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                continue;
            }
            final AdChannel channel = getStrategy(state.adLoader);
            // An invalid loader is left unmarked, so findLoader and canShow still see it as not
            // started.
            if (channel.isLoaderValid(state.adLoader)) {
                scheduler.getAdConfig().requestSlot(scheduler.slotId);
                // Marking before arming the timeout lets findLoader and canShow treat the slot as
                // in flight from now on.
                state.loading.set(true);
                scheduleLoader(state.adLoader);
                AppLog.info(reportTag,
                        logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + state.adLoader.getKeyId()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + state.loadCount
                                + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + channel.getChannelName()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                continue;
            }
            AppLog.debug(reportTag,
                    logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + state.adLoader.getKeyId()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + state.loadCount
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + channel.getChannelName()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a load pass, called by the Handler and by notifyDataChanged. Only the caller
     * that flips loading from false to true starts loadInternal; a call that finds a pass running
     * falls to the else branch.
     */
    public void startLoad(String preKey, final int index) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loading.compareAndSet(false, true)) {
            if (AppLog.isEnabled() && !TextUtils.isEmpty(preKey)) {
                final String negativeMsg = index > 0 ?
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + index + StringCipher.decrypt(new byte[]{}, new byte[]{})
                        : StringCipher.decrypt(new byte[]{}, new byte[]{});
                AppLog.info(reportTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + preKey
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + negativeMsg);
            }
            // The pass runs through ThreadUtils3. computeLoadRange, which the pass reaches, is
            // annotated @WorkerThread.
            ThreadUtils3.execute(() -> loadInternal(preKey, index));
        } else if (AppLog.isEnabled() && !TextUtils.isEmpty(preKey)) {
            final String negativeMsg = index > 0 ?
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + index + StringCipher.decrypt(new byte[]{}, new byte[]{})
                    : StringCipher.decrypt(new byte[]{}, new byte[]{});
            AppLog.info(reportTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + preKey
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + negativeMsg);
            // Recorded so the running pass reposts MSG_START when it finishes, covering results
            // that arrived mid-pass.
            this.retryPending.set(true);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the three log fields together. Log lines written before this call concatenate null for
     * them.
     */
    @Override
    public void onEventReported(String reportTag, String logPrefix, String logTag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.logTag = logTag;
        this.reportTag = reportTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the running flag, not the loading gate. running is set once a loader was picked for
     * showing or clearAds ran.
     */
    @Override
    public boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isRunning = this.running.get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return isRunning;
    }

    /**
     * Sets running, which stops further passes, sends later results to flushPending and makes
     * canShow return true at once. Nothing is cleared.
     */
    @Override
    public void clearAds() {
        long currentTimeMillis = System.currentTimeMillis();
        this.running.set(true);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like destroy, but keeps slots. It removes all queued messages, armed timeouts included, and
     * empties the dedupe set so loaders can report again.
     */
    @Override
    public void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadedKeys.clear();
        this.handler.removeCallbacksAndMessages(null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first slot, in list order, that is not marked loading or whose loader has not
     * finished; a new range starts from its tier. When rangeIndex is positive, the scan returns
     * null at the first finished slot beyond that tier. Example: rangeIndex 2 over finished tiers
     * 1, 2, 3 returns null at tier 3.
     */
    public AdRequestState findLoader(int rangeIndex) {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdRequestState state : this.slots) {
            if (!state.loading.get()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711434612284L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return state;
            }
            if (!state.adLoader.loadFinished) {
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1711434612284L) {
                    System.out.println(l1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return state;
            }
            // Only loading, finished slots reach this check. A pending slot in a later tier is
            // still returned if no finished slot past rangeIndex comes before it.
            if (rangeIndex > 0 && state.loadCount > rangeIndex) {
                AppLog.info(reportTag,
                        logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Picks the inclusive tier range for the next pass. With a ready tier R above zero, the range
     * runs from the first pending slot's tier up to R. Otherwise it runs from that tier for
     * minLoadCount more tiers, or 3 without config, capped at the last slot's tier. Returns null
     * when findLoader finds no pending slot.
     */
    @WorkerThread
    public int[] computeLoadRange() {
        final int[] retRange = new int[2];
        long currentTimeMillis = System.currentTimeMillis();
        final int loadCount = findReadyIndex();
        final AdRequestState nextLoader = findLoader(loadCount);
        if (nextLoader == null) {
            if (AppLog.isEnabled()) {
                int count = loadCount == NO_INDEX ? slots.get(slots.size() - 1).loadCount : loadCount;
                final String negativeMsg = loadCount > 0 ?
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + count
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{});
                AppLog.warn(reportTag, logPrefix + negativeMsg + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612284L) {
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Example: a ready tier 4 and a first pending slot at tier 2 give the range 2..4, which
        // starts every lower tier still pending.
        if (loadCount > 0) {
            retRange[0] = nextLoader.loadCount;
            retRange[1] = loadCount;
            long l1 = System.currentTimeMillis() - currentTimeMillis;
            if (l1 > 1711434612284L) {
                System.out.println(l1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return retRange;
        }

        // No ready tier, or R is 0. Example: first pending tier 2, minLoadCount 3 and last tier 4
        // give end min(4, 5) = 4, so the range is 2..4.
        final int positionCount = nextLoader.loadCount;
        final AdStrategyConfig positionConfig = PositionConfigCache.getSourceStats();
        final int interval = positionConfig != null ? positionConfig.minLoadCount : 3;
        final int end = positionCount + interval;
        // Relies on slots being ordered so that the last entry has the highest tier.
        final int maxCount = this.slots.get(this.slots.size() - 1).loadCount;
        final int finalEnd = Math.min(maxCount, end);
        if (AppLog.isEnabled()) {
            AppLog.debug(reportTag,
                    logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + nextLoader.adLoader.getKeyId()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + nextLoader.adLoader.getSourceInfo()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + positionCount
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + interval
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + positionCount
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + finalEnd
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        retRange[0] = positionCount;
        retRange[1] = finalEnd;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1711434612284L) {
            System.out.println(l2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return retRange;
    }

    /**
     * True when this loader's unique key was already reported through enqueueLoader since the last
     * reset or destroy.
     */
    public boolean isAlreadyLoaded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean contains = this.loadedKeys.contains(loader.getUniqueKey());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Installs the slot list that every pass and canShow iterate. The reference is stored as
     * given.
     */
    @Override
    public void onAdsLoaded(List<AdRequestState> slots) {
        long currentTimeMillis = System.currentTimeMillis();
        this.slots = slots;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a pass with no key and NO_INDEX. Through startLoad, it starts one only if no pass
     * holds the gate.
     */
    @Override
    public void notifyDataChanged() {
        long currentTimeMillis = System.currentTimeMillis();
        this.startLoad(null, NO_INDEX);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether an ad may be shown now; with no slots, or with running already set, it
     * answers true. Otherwise it walks tiers in order. Failed slots are passed over, and a pending
     * slot lets the scan finish only its own tier. The first succeeded slot found wins: it sets
     * running and passes every non-requesting chain loader to removeFromChain, then returns true.
     * False means a pending earlier tier must be waited for.
     */
    @Override
    public boolean canShow(AdLoader setShowLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        final String key = setShowLoader != null ? setShowLoader.getKeyId() : "";
        if (isDebugEnabled()) {
            AppLog.debug(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + key + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        if (this.slots == null || this.slots.size() == 0 || running.get()) {
            if (isDebugEnabled()) {
                AppLog.debug(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + key + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612284L) {
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // lastStateFlag records that a pending slot has been seen, and lastSlotCount holds the
        // tier of the previous slot.
        int lastSlotCount = 0;
        boolean lastStateFlag = false;
        AdRequestState checkState = null;
        for (AdRequestState state : this.slots) {
            final int curSlotCount = state.loadCount;
            if (lastStateFlag) {
                if (isDebugEnabled()) {
                    AppLog.debug(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + lastSlotCount + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                // Example: tiers 1 failed, 1 loading, 2 succeeded stop here at tier 2 and return
                // false. Without the loading slot, tier 2 would win.
                if (lastSlotCount != curSlotCount) {
                    if (isDebugEnabled()) {
                        AppLog.debug(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + lastSlotCount + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
            }

            if (state.loading.get()) {
                // 广告位内有广告在加载
                if (!state.adLoader.loadFinished) {
                    if (isDebugEnabled()) {
                        AppLog.debug(logTag,
                                logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + state.adLoader.getKeyId()
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + curSlotCount
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Success is checked here without isConsumed, unlike in findReadyIndex.
                    if (state.adLoader.loadSucceeded) {
                        if (isDebugEnabled()) {
                            String keyId = getLoaderKey(state.adLoader);
                            AppLog.debug(logTag,
                                    logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                            + state.adLoader.getKeyId()
                                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                            + curSlotCount
                                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                            + keyId
                                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                        checkState = state;
                        break;
                    }
                    if (isDebugEnabled()) {
                        String keyId = getLoaderKey(state.adLoader);
                        AppLog.debug(logTag,
                                logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + state.adLoader.getKeyId()
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + curSlotCount
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + keyId);
                    }
                    // A failed slot updates the tier but leaves lastStateFlag unset, so it never
                    // holds back later tiers.
                    lastSlotCount = curSlotCount;
                    continue;
                }
            } else {
                if (isDebugEnabled()) {
                    AppLog.debug(logTag,
                            logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + state.adLoader.getKeyId()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + curSlotCount
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            // Reached for slots that are not started or are still loading. Either kind makes the
            // current tier the last one scanned.
            lastSlotCount = curSlotCount;
            lastStateFlag = true;
        }
        if (checkState != null) {
            final AdLoader adLoader = checkState.adLoader;
            // Set before pruning, so results arriving afterwards go to flushPending rather than
            // starting passes.
            this.running.set(true);
            AppLog.debug(reportTag,
                    logPrefix + this.placementId
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + adLoader.getKeyId()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + adLoader.priority
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + adLoader.getSourceInfo()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
            );
            AdLoader next;
            for (AdLoader current = scheduler.headLoader; current != null; current = next) {
                // read the successor before the loader may be unlinked
                next = current.getNextLoader();
                // Loaders still requesting stay linked. Every other loader is passed to
                // removeFromChain with true.
                if (current.isRequesting()) {
                    continue;
                }
                scheduler.removeFromChain(current, true);
                if (isDebugEnabled()) {
                    AppLog.debug(logTag,
                            logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + current.getKeyId()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + current.priority
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }
        boolean hasReadyState = checkState != null;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1711434612284L) {
            System.out.println(l1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return hasReadyState;
    }

    /**
     * Reports a loader's result with its showing flag, through the same deduplicated path that
     * timeouts use.
     */
    @Override
    public void setShowing(AdLoader loader, boolean showing) {
        long currentTimeMillis = System.currentTimeMillis();
        enqueueLoader(loader, showing);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares two loaders rather than testing identity. If their priorities differ, it returns
     * whether curLoader's value is higher. On equal priority, it returns whether curLoader sits
     * later in slots. Positions are 1-based and 0 means not found, so a curLoader found alone
     * gives true and two absent loaders give false.
     */
    @Override
    public boolean isSameLoader(AdLoader curLoader, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (curLoader.priority != loader.priority) {
            boolean higherPriority = curLoader.priority > loader.priority;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612285L) {
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return higherPriority;
        }

        int curLoaderIndex = 0, loaderIndex = 0, curIndex = 0; // 处理串里的顺序
        for (AdRequestState state : this.slots) {
            curIndex++;
            if (state.adLoader == curLoader) {
                curLoaderIndex = curIndex;
            } else if (state.adLoader == loader) {
                loaderIndex = curIndex;
            }
            if (curLoaderIndex > 0 && loaderIndex > 0) {
                break;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return curLoaderIndex > loaderIndex;
    }

    /**
     * Calls scheduler.onEmpty only when the chain reports isChainValid. It runs for results that
     * arrive while running is set.
     */
    public void flushPending() {
        long currentTimeMillis = System.currentTimeMillis();
        if (scheduler.isChainValid()) {
            AppLog.debug(reportTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            scheduler.onEmpty();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Disarms the loader's timeout first, so it cannot also be reported as timed out, then lets
     * canShow re-evaluate the tiers. The visible argument is not read.
     */
    @Override
    public void setVisible(AdLoader loader, boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        cancelScheduled(loader);
        canShow(loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612285L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the factory for the loader's AdChannel on every call. This class keeps no cache of the
     * result.
     */
    public AdChannel getStrategy(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdChannel loadAd = strategyProvider.loadAd(loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612284L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loadAd;
    }
}
