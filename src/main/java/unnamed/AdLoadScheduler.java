/*
 * Schedules ad loading for one slot on top of a LoaderChain. Loader results arrive through
 * startLoader, onLoaderAdded and runLoader and are routed to dispatchLoader in preferred mode or
 * onLoadFinished otherwise. Those pick the highest-priced usable loader, move it to the chain head
 * and hand runAdFlow or dispatchLoad to the main thread through scheduleRun or scheduleLoad. The
 * Observer callback update feeds in applied chains, bid prices and plain run requests. Shared
 * flags such as bypassLoad, loaded, active, allowFallback and cacheReady, plus the loaderFlags map
 * of deferred bidders, carry state between these passes. Timeouts live on mainHandler and
 * loadHandler and are cleared whenever a decision is reached.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.annotation.SuppressLint;
import android.os.SystemClock;
import java.util.Observable;

/**
 * Manages the ad loading process: selecting loaders from the chain,
 * tracking loading state and handling load results.
 */
public abstract class AdLoadScheduler extends LoaderChain implements Observer {

    /** Maximum number of loaders to inspect when checking chain completion. */
    private static final int MAX_RETRY_COUNT = 25;

    /** Message code for a successful ad load. */
    public static final int MSG_LOAD_SUCCESS = 1;

    public static final int UNSET = -1;

    private AdLoader pendingLoader;
    /**
     * Set by handleLoadedAd. While it is true, dispatchLoad skips candidate selection and takes
     * its no-loader branch, and onEmpty lets a cacheReady slot request through.
     */
    private boolean adjusting;
    private AdLoader lastLoader;

    /** Set when the applied chain is missing or has no first loader. */
    public boolean allowFallback;

    /** The chain most recently passed to {@link #applyResult(AbstractAdChain)}. */
    public AbstractAdChain fallbackChain;

    /** Set once a chain has been applied. */
    public boolean active;

    /**
     * Second chain that dispatchLoad queries through getMetrics while no chain has been applied.
     * updateChainState treats its absence as permission to finish, and destroy tears it down with
     * this scheduler.
     */
    public LoaderChain nextChain;
    /**
     * Set by startLoading and startLoadingFor after an auction timeout. While it is set,
     * onLoadFinished only collects late successes of currentLoader into loaderList, and
     * dispatchLoad no longer stops on an invalid chain.
     */
    public boolean isLoading;
    /**
     * Set once a result has been served (performLoad, dispatchLoad, startLoading2, onLoadFinished)
     * or while an auction is awaited. dispatchLoad and runAdFlow then return early and
     * handleBidPrice ignores prices. Only handleLoadedAd and onBiddingTimeout clear it.
     */
    public boolean bypassLoad;

    /** First loader of the applied chain. */
    public AdLoader currentLoader2;
    private boolean suspended;
    /**
     * Load strategy stored by setConfig. onStart resets it, onFinish schedules its task, and
     * dispatchLoader dismisses or prepares it, so setConfig must run before any of these.
     */
    private AdTaskHandler adConfig3;
    /**
     * When set, results are cut off rather than chosen: runLoader zeroes the score and forces
     * STATE_FAILED, and dispatchLoader and onLoadFinished report responses with code 500 and call
     * fallbackIfEmpty instead of promoting a loader.
     */
    public boolean cancelled2;
    /**
     * Lets dispatchToChain reorder the chain and notify losing bidders at most once; it is set at
     * the end of that reordering and never cleared here.
     */
    private boolean cancelled = false;

    /** Main-thread handler. */
    public final Handler mainHandler =
        new Handler(Looper.getMainLooper());

    /**
     * Load-completion handler running on the main thread.
     * Processes {@link #MSG_LOAD_SUCCESS} messages to update state.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTs = System.currentTimeMillis();

            // Only MSG_LOAD_SUCCESS is handled. scheduleLoaderMessage sends it after
            // timeoutMillis, so its arrival means the deferred loader did not report in time.
            // Setting the loader's flag to TRUE lets dispatchLoader detach that loader if it later
            // succeeds.
            if (msg.what == MSG_LOAD_SUCCESS) {
                AdLoader loader = (AdLoader) msg.obj;
                // getLoaderStates returns the loaderFlags field itself, so this put writes
                // straight into the scheduler's map.
                getLoaderStates(AdLoadScheduler.this).put(loader, Boolean.TRUE);

                AppLog.infoAndSave(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdapter().getPlatformName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        enabled);
            }

            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1711434612249L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /** Per-loader flags, set when a loader's success message is handled. */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    /**
     * Last bid price passed to handleBidPrice. The value -1 means no price has arrived, and
     * runAdFlow skips its price comparison while the value is negative.
     */
    private double bestPrice = -1.0;
    public boolean finished = false;

    /** State the load strategies ({@link AdTaskHandler}) keep on the scheduler. */
    public boolean hasLoader, hasActiveLoader, stopped, runImmediately, scheduleRunMode, prepared;

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public AdLoadScheduler(AppState appState) {
        super(appState);
    }

    /**
     * Stores the given chain and takes its first loader, then either logs
     * that the chain cannot be used or schedules the next phase.
     *
     * @param fallbackChain chain to apply, may be {@code null}
     */
    private void applyResult(AbstractAdChain fallbackChain) {
        long startTs = System.currentTimeMillis();

        // Stored and marked active even when null, so onEmpty and updateChainState can tell an
        // applied-but-empty result from no result at all.
        this.fallbackChain = fallbackChain;
        this.active = true;

        // allowFallback ends up true exactly when there is no applied first loader. dispatchLoad
        // relies on this before it reads currentLoader2's priority.
        if (fallbackChain == null) {
            this.allowFallback = true;
        } else {
            this.currentLoader2 = fallbackChain.getFirstLoader();
            this.allowFallback = currentLoader2 == null;
        }

        // With an invalid chain and no cancellation, the method only logs and schedules nothing.
        // Otherwise the next pass is posted: runAdFlow in preferred mode, dispatchLoad otherwise.
        if (!isChainValid() && !cancelled2) {
            AppLog.infoAndSave(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    enabled);
        } else if (preferred) {
            scheduleRun();
        } else {
            scheduleLoad();
        }

        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks at most {@link #MAX_RETRY_COUNT} loaders from the head of the chain.
     *
     * @return {@code false} as soon as a loader is not ready or already done,
     *         {@code true} otherwise
     */
    private boolean checkChainComplete() {
        long startTs = System.currentTimeMillis();
        AdLoader cursor = this.headLoader;
        // Caps the walk at 25 loaders. If the cap is reached, the method still returns true and
        // logs a stack trace. For example, a chain of exactly 25 ready, not-done loaders leaves
        // remaining at 0 and triggers that trace.
        int remaining = MAX_RETRY_COUNT;

        while (cursor != null && remaining > 0) {
            // The first loader that is not ready, or is already done, ends the walk with false.
            // For example, [ready, ready, done] returns false at the third loader.
            if (!cursor.ready) {
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1711434612250L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (cursor.done) {
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1711434612250L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            remaining--;
            cursor = cursor.getNext();
        }

        if (remaining == 0 && AppLog.isEnabled()) {
            AppLog.debugWithThrowable(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }

        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Releases the first loader, refreshes the chain, posts the success
     * handling to the main thread and reports the request.
     */
    private void performLoad() {
        long startTs = System.currentTimeMillis();

        // The head is read before refreshLoaders so the log can show the head both before and
        // after the refresh.
        AdLoader loader = getFirstLoader();
        if (loader != null) {
            // An expired or invalid head gets currentLoader2 linked behind it through attachNext
            // before it is released.
            if (loader.isExpired() || loader.isInvalid()) {
                attachNext(loader, this.currentLoader2);
            }
            loader.release();
        }

        String loaderName = loader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        AppLog.infoAndSave(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName,
                enabled);

        AppLog.infoAndSave(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);

        // onEmpty may ask the config for the slot before the chain is rebuilt around the released
        // head.
        onEmpty();
        refreshLoaders(loader);
        AdLoader refreshedLoader = getFirstLoader();
        String refreshedLoaderName = refreshedLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshedLoader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshedLoader.getUnitId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshedLoader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        AppLog.infoAndSave(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshedLoaderName,
                enabled);
        // The listener is notified on the main thread. handleLoadSuccess reports findBestLoader2's
        // pick, which need not be the refreshed head.
        ThreadUtils3.runOnMainThread(this::handleLoadSuccess);

        // From here on, dispatchLoad and runAdFlow return early and handleBidPrice ignores prices
        // until handleLoadedAd clears the flag.
        this.bypassLoad = true;
        if (adConfig != null) {
            adConfig.reportRequest(sourceKey);
        }

        AdLoader nextLoader = getFirstLoader();
        String unitId = nextLoader != null ? nextLoader.getUnitId() : "";
        AppLog.infoAndSave(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);

        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notify the adapter listener that an ad has been loaded.
     *
     * @param loader the loader that successfully loaded the ad
     */
    private void notifyAdLoaded(AdLoader loader) {
        long startTs = System.currentTimeMillis();

        AppLog.infoAndSave(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);

        if (listener != null) {
            listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Auction loader whose result is being awaited. onBiddingTimeout and onLoadFinished compare
     * against it to recognise that result, and startLoading hands it to handleLoadedAd.
     */
    private AdLoader currentLoader;
    /**
     * Set when a ready primary or bidding loader is placed at the head. dispatchLoad then
     * activates the active loader and may start its auction, runAdFlow keeps it in currentLoader,
     * and onEmpty withholds the slot request unless a head was already served or adjusting is set.
     */
    private boolean cacheReady;
    /**
     * Auction loader started by dispatchLoad when cacheReady is set. Its success in onLoadFinished
     * clears the timers and records it; otherwise the delayed startLoading fires after
     * timeoutMillis.
     */
    private AdLoader fallbackLoader;

    /**
     * Non-preferred decision pass, posted by scheduleLoad. It takes the best ready loader from
     * findBestLoader2 and weighs it by price against nextChain's loaders while no chain is
     * applied, or by priority against currentLoader2 once one is. It then applies the bid eCPM
     * limit and relinks the chain with appendLoader and setNext. Finally it activates and
     * refreshes the head, notifies the listener on the main thread, sets bypassLoad and reports
     * the request. Early returns cover a result already served, an invalid chain, a candidate that
     * loses on price, and an auction that must finish first.
     */
    private void dispatchLoad() {

        long startWallTime = System.currentTimeMillis();

        // Already dispatched: only record the current loader on its chain
        if (bypassLoad) {
            // A result is already out. If currentLoader2 is not itself the head, it is recorded on
            // its own chain and its position loader reports a request; nothing is re-chosen.
            if (currentLoader2 != null) {
                AdLoader firstLoader = getFirstLoader();
                if (firstLoader != null) {
                    if (firstLoader == currentLoader2) {
                        long wallTime = System.currentTimeMillis() - startWallTime;
                        if (wallTime > 1711434612251L) {
                            System.out.println(wallTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                        return;
                    }
                }
                if (currentLoader2.getChain() != null) {
                    currentLoader2.getChain().recordLoader(sourceKey, currentLoader2);
                    if (currentLoader2.getPositionLoader() != null) {
                        currentLoader2.getPositionLoader().reportRequest(sourceKey);
                    }
                }
            }

            long wallTime = System.currentTimeMillis() - startWallTime;
            if (wallTime > 1711434612251L) {
                System.out.println(wallTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An invalid chain stops the pass unless cancelled2 or isLoading forces a decision with
        // whatever is ready.
        if (!(cancelled2 || isLoading) && !isChainValid()) {
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            long wallTime = System.currentTimeMillis() - startWallTime;
            if (wallTime > 1711434612251L) {
                System.out.println(wallTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader _loader;
        // After handleLoadedAd sets adjusting, no candidate is considered. With a chain applied,
        // the pass falls to startLoading2 or keeps currentLoader2; with none applied, it returns
        // below.
        if (adjusting) {
            _loader = null;
        } else {
            _loader = findBestLoader2();
        }

        if (_loader == null) {
            AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.getPriority());
        }

        AdLoader _fallback = null;
        boolean isReplace = false;

        // No chain applied yet: the candidate must beat nextChain's reported loaders on price.
        // Without a candidate, a nextChain or a win, isReplace stays false and the pass returns
        // with no change.
        if (!active) {
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            if (_loader != null && nextChain != null) {
                LoaderPair _reported = nextChain.getMetrics();
                AdLoader _lastCheck = _reported.primaryLoader;
                _fallback = _reported.fallbackLoader;
                double energy = _loader.getPrice();
                if (_lastCheck != null) {
                    double _input = _lastCheck.getPrice();
                    AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + _lastCheck.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + _input);

                    // Ties favour the candidate. For example, a candidate at 5.0 against a primary
                    // at 4.0 replaces it. A candidate at 3.0 against an unfinished primary at 4.0
                    // with a fallback at 2.5 replaces, and the fallback becomes the link behind
                    // it. The same candidate with a fallback at 3.5 leaves nothing to replace.
                    if (energy >= _input) {
                        AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        isReplace = true;
                    } else if (!_lastCheck.finished) {
                        if (_fallback == null) {
                            AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            _lastCheck = null;
                            isReplace = true;
                        } else {
                            double _amount = _fallback.getPrice();
                            AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + _fallback.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + _amount);

                            if (energy >= _amount) {
                                AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                _lastCheck = _fallback;
                                isReplace = true;
                            } else {
                                _lastCheck = null;
                            }
                        }
                    } else {
                        _lastCheck = null;
                    }
                    // _fallback now holds the loader to link behind the candidate, or null when
                    // none qualified.
                    _fallback = _lastCheck;
                } else if (_fallback != null) {
                    double price = _fallback.getPrice();
                    AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + _fallback.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);

                    if (energy >= price) {
                        AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        isReplace = true;
                    } else {
                        _fallback = null;
                    }
                }
            }

            if (!isReplace) {
                long wallTime = System.currentTimeMillis() - startWallTime;
                if (wallTime > 1711434612251L) {
                    System.out.println(wallTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (_loader != null) {
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            // forceSetCurrent starts true only when the bid limit is off. With the limit on, it
            // becomes true only if the limit is null or the candidate's priority reaches it.
            boolean forceSetCurrent = !adConfig.isBidLimitEnabled();
            boolean bidLimitEnabled = adConfig.isBidLimitEnabled();
            Double bidEcpmLimit = adConfig.getBidLimitEcpm();
            if (bidLimitEnabled) {
                // The candidate's priority is below the eCPM limit. Primary loaders from the
                // candidate onward that are ready, or are finished auctions, are destroyed. The
                // head is then released and currentLoader2 is moved back to the head, with loaded
                // marking the decision.
                if (bidEcpmLimit != null && _loader.getPriority() < bidEcpmLimit) {
                    AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.loading + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

                    AdLoader _target = _loader;
                    // The walk starts at the candidate itself and follows getNext, so loaders
                    // ahead of it are left alone.
                    while (_target != null) {
                        if (_target.isPrimary()) {
                            if (_target.isReady()) {
                                _target.destroy(_loader);
                            } else if (_target.auction && _target.finished) {
                                _target.destroy(_loader);
                            }
                        }
                        _target = _target.getNext();
                    }

                    releaseHead(false);
                    loaded = true;
                    cacheReady = false;
                    if (currentLoader2 != null) {
                        LoaderChain _lastState = currentLoader2.getChain();
                        if (_lastState != null) {
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            _lastState.removeFromChain(currentLoader2, false);
                        }
                        appendLoader(currentLoader2);
                    }
                } else {
                    AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getBidLimitEcpm(), enabled);

                    forceSetCurrent = true;
                }
            }

            if (forceSetCurrent) {
                // Neither a replacement nor a fallback-only case. Reaching here without isReplace
                // implies active with allowFallback false, so currentLoader2 is non-null.
                if (!isReplace && (!active || !allowFallback)) {
                    AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getPriority(), enabled);

                    // For example, with a candidate at priority 3 against current 2, the candidate
                    // takes the head. findBestFallback's pick follows it if that pick's priority
                    // beats 2; otherwise currentLoader2 follows it.
                    if (_loader.getPriority() >= currentLoader2.getPriority()) {
                        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

                        AdLoader _best = findBestFallback(_loader);
                        _loader.setNext(_best == null || !(_best.getPriority() > currentLoader2.getPriority())
                                ? currentLoader2 : _best);

                        // A ready primary at the head sets cacheReady, so an auction can be
                        // started on it after dispatchToChain.
                        if (_loader.isPrimary() && _loader.isReady()) {
                            cacheReady = true;
                        }

                        appendLoader(_loader);
                    } else {
                        // The candidate loses on priority, so currentLoader2 keeps the head. If
                        // the candidate still clears the bid limit, it is cut out of the chain. A
                        // ready candidate whose auction has not finished is then auctioned alone
                        // under a timeout. A finished, non-ready candidate is recorded and handed
                        // to onLoadFinished.
                        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

                        loaded = true;
                        if (adConfig.isBidLimitEnabled() && adConfig.getBidLimitEcpm() != null
                                && _loader.getPrice() >= adConfig.getBidLimitEcpm()) {
                            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getBidLimitEcpm(), enabled);
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeFromChain(_loader, false);
                            _loader.setNext(null);
                            if (_loader.isReady()) {
                                if (!_loader.finished) {
                                    // Bidding still running: wait for it, bounded by the timeout
                                    bypassLoad = true;
                                    currentLoader = _loader;
                                    // onBiddingTimeout acts only while bypassLoad is set and
                                    // currentLoader is still this loader, so a timeout after the
                                    // result arrives does nothing.
                                    mainHandler.postDelayed(() -> onBiddingTimeout(_loader), timeoutMillis);
                                    ((AuctionAdLoader) _loader).startLoad();
                                }
                            } else if (_loader.finished) {
                                AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                                recordLoader(sourceKey, _loader);
                                onLoadFinished(_loader);
                            }
                        }
                        if (currentLoader2 != null) {
                            LoaderChain _chain = currentLoader2.getChain();
                            if (_chain != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                _chain.removeFromChain(currentLoader2, false);
                            }
                        }
                        appendLoader(currentLoader2);
                    }
                } else {
                    // Replacement or fallback-only case: the candidate takes the head. It is
                    // linked to nextChain's finished auction fallback when that fallback outranks
                    // findBestFallback's pick or there is no pick; otherwise it is linked to the
                    // pick.
                    if (isReplace) {
                        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    if (active && allowFallback) {
                        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }

                    AdLoader _best = findBestFallback(_loader);
                    _loader.setNext(_fallback == null || !_fallback.auction || !_fallback.finished
                            || _best != null && !(_fallback.getPriority() > _best.getPriority()) ? _best : _fallback);

                    if (_loader.isPrimary() && _loader.isReady()) {
                        cacheReady = true;
                    }

                    appendLoader(_loader);
                }
            }
        } else {
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            // No ready loader and no applied first loader: startLoading2 serves what the refreshed
            // chain holds, or reports failure.
            if (allowFallback) {
                startLoading2();

                long wallTime = System.currentTimeMillis() - startWallTime;
                if (wallTime > 1711434612251L) {
                    System.out.println(wallTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // No ready loader, but an applied first loader exists: currentLoader2 is moved to
                // the head and loaded marks the decision.
                AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType, enabled);

                loaded = true;
                if (currentLoader2 != null) {
                    LoaderChain _current = currentLoader2.getChain();
                    if (_current != null) {
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        _current.removeFromChain(currentLoader2, false);
                    }
                }
                appendLoader(currentLoader2);
            }
        }

        // Does its work at most once per scheduler. When loaded is set and a loader follows the
        // head, that loader becomes the head, and other bidding loaders are told they lost to it.
        dispatchToChain();

        // A ready auction loader that is not yet finished starts its auction here and the pass
        // returns. startLoading runs after timeoutMillis unless onLoadFinished sees the auction
        // succeed and clears mainHandler first.
        if (cacheReady) {
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            AdLoader _activeLoader = getActiveLoader();
            if (_activeLoader == null) {
                // getActiveLoader is always null while loaded is false, so the warning only marks
                // that case.
                if (!loaded) {
                    AppLog.warn(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {

                _activeLoader.activate();

            }

            if (_activeLoader instanceof AuctionAdLoader) {
                if (_activeLoader.isPrimary() && _activeLoader.isReady() && !_activeLoader.finished) {
                    AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

                    fallbackLoader = _activeLoader;
                    bypassLoad = true;
                    mainHandler.postDelayed(() -> startLoading(), timeoutMillis);
                    ((AuctionAdLoader) fallbackLoader).startLoad();
                    fallbackLoader.timer.markStart(SystemClock.uptimeMillis());

                    long wallTime = System.currentTimeMillis() - startWallTime;
                    if (wallTime > 1711434612251L) {
                        System.out.println(wallTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        AdLoader firstLoader = getFirstLoader();

        if (firstLoader != null) {

            // Primary heads, and heads that need a fallback, get currentLoader2 linked behind them
            // before activation.
            if (firstLoader.isPrimary() || firstLoader.needsFallback()) {
                attachNext(firstLoader, currentLoader2);
            }

            firstLoader.activate();

        }
        onEmpty();

        String msg = firstLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg, enabled);
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        // The head is logged before and after refreshLoaders so any change made by the refresh
        // shows in the log.
        refreshLoaders(firstLoader);

        firstLoader = getFirstLoader();

        msg = firstLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg, enabled);

        // The listener is notified on the main thread. bypassLoad then blocks further dispatch
        // until handleLoadedAd clears it.
        ThreadUtils3.runOnMainThread(() -> reportAdLoaded());

        bypassLoad = true;

        if (adConfig != null) {
            adConfig.reportRequest(sourceKey);
        }

        long wallTime = System.currentTimeMillis() - startWallTime;
        if (wallTime > 1711434612251L) {
            System.out.println(wallTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attaches the given loader (if any), resets the load flags and schedules the next step.
     * @param loader loader to attach (optional)
     */
    private void handleLoadedAd(AdLoader loader) {
        long dispatchTime = System.currentTimeMillis();
        if (loader != null) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
        }
        // Clears the flags so the next dispatchLoad or runAdFlow is not blocked. adjusting makes
        // that dispatchLoad pass skip candidate selection.
        bypassLoad = false;
        loaded = false;
        adjusting = true;
        if (preferred) {
            scheduleRun();
        } else {
            scheduleLoad();
        }
        long elapsed = System.currentTimeMillis() - dispatchTime;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs details of the first loader and notifies the event listener that an ad has loaded.
     */
    private void reportAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getFirstLoader();
        if (adConfig != null && loader != null) {
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.isCacheEnabled());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }

        String name = (loader != null) ? loader.getLoaderName() : "";
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Loader currently on show, compared with candidates in runAdFlow. It must be non-null
     * whenever runAdFlow compares prices against it.
     */
    public AdLoader showingLoader;


    /**
     * Preferred-mode decision pass, posted by scheduleRun. It compares the showing loader, the
     * best ready loader and the highest usable loader when a chain is applied, and compares the
     * highest loader with the last bid price when none is. It places the winner at the head and
     * calls performLoad. It returns with no change when the bid price is not met or the chain is
     * not settled. When a result was already served, it only reports a bypass to the config.
     */
    private void runAdFlow() {
        long startTime = System.currentTimeMillis();
        // A result is already out, so the only step is to tell the config that this request was
        // bypassed.
        if (bypassLoad){
            AppLog.info(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdConfig() != null) {
                getAdConfig().notifyBypass(sourceKey);
            }
        }
        else if (cancelled2 || isChainValid()) {
            AppLog.info(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 优先级最高
            AdLoader currentLoader2 = findBestLoader2();
            // 最高广告对象（非最高优先级）
            AdLoader highestLoader = findBestLoader();
            if (highestLoader == null) {
                AppLog.info(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else {
                AppLog.info(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{})+highestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestLoader.getEcpm());
            }

            // 是否将当前广告插入链头
            boolean useHead;
            boolean isEcpmCompare;
            // 高置信
            if (active) {
                // The local currentLoader2 here is findBestLoader2's result, not the field.
                // useHead keeps the showing loader when a ready loader exists, allowFallback is
                // off, and the showing loader's compare eCPM is higher, for example 4.0 against
                // 3.5.
                boolean foundCurrentLoader = currentLoader2 != null;
                useHead = foundCurrentLoader && !allowFallback && showingLoader.getCompareEcpm() > currentLoader2.getEcpm();
                if (useHead) {
                    AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + showingLoader.getCompareEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                }
                else if (!foundCurrentLoader) {
                    AppLog.debug(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                isEcpmCompare = false;
            }
            else {
                AppLog.debug(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{}));
                double highestEcpm;
                // No chain applied: the pass continues only with a recorded, non-negative bid
                // price that the highest loader meets or beats. For example, eCPM 2.0 against a
                // price of 1.5 continues; otherwise the method returns unchanged.
                if (bestPrice >= 0.0D && highestLoader != null && (highestEcpm = highestLoader.getEcpm()) >= bestPrice) {
                    AppLog.info(logPrefix,logTag+ StringDecoder.decode(new byte[]{}, new byte[]{})+ highestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{})+bestPrice+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    isEcpmCompare = true;
                }
                else {
                    AppLog.debug(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1711434612251L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                useHead = false;
            }

            // The showing loader wins: it is taken out of its chain and moved to the head, and
            // loaded marks the decision.
            if (useHead){
                AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + showingLoader.getCompareEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                loaded = true;
                LoaderChain loaderChain = showingLoader.getChain();
                if (loaderChain != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loaderChain.removeFromChain(showingLoader, false);
                }
                appendLoader(showingLoader);
            }
            else if (isEcpmCompare) {
                if (highestLoader.isBidding() && highestLoader.isReady()) {
                    cacheReady = true;
                }
                appendLoader(highestLoader);
            }
            else {
                // The comparison requires every loader to be settled (isChainReady), unless
                // cancelled2 forces it.
                if (isChainReady() || cancelled2) {
                    if (highestLoader != null) {
                        AppLog.infoAndSave(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{}),enabled);
                        //高置信 - 竞价 且非最高优先级为竞价广告，只选用最高优先级为竞价广告
                        if (active && allowFallback) {  // 只退源
                            AppLog.infoAndSave(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{}),enabled);
                            if (highestLoader.isBidding() && highestLoader.isReady()) {
                                cacheReady = true;
                            }
                            appendLoader(highestLoader);
                        }   // 高置信。退源，但可能达不到退源要求
                        else {
                            AppLog.infoAndSave(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{})+highestLoader.getEcpm()+StringDecoder.decode(new byte[]{}, new byte[]{})+showingLoader.getEcpm(),enabled);
                            // Ties go to the new loader. For example, eCPM 3.0 against a showing
                            // 3.0 puts highestLoader at the head.
                            if (highestLoader.getEcpm() >= showingLoader.getEcpm()) {
                                AppLog.infoAndSave(logPrefix,logTag+ StringDecoder.decode(new byte[]{}, new byte[]{}),enabled);
                                if (highestLoader.isBidding() && highestLoader.isReady()) {
                                    cacheReady = true;
                                }
                                appendLoader(highestLoader);
                            }
                            else {
                                AppLog.infoAndSave(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{}),enabled);
                                // 继续展示当前广告
                                loaded = true;

                                if (showingLoader != null) {
                                    LoaderChain loaderChain = showingLoader.getChain();
                                    if (loaderChain != null) {
                                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        loaderChain.removeFromChain(showingLoader, false);
                                    }
                                }

                                appendLoader(showingLoader);
                            }
                        }
                    }
                    else {
                        AppLog.infoAndSave(logPrefix,logTag+ StringDecoder.decode(new byte[]{}, new byte[]{}),enabled);
                        // Nothing usable and no applied first loader: startLoading2 serves what
                        // the refreshed chain holds, or reports failure.
                        if (allowFallback) {
                            startLoading2();
                            long endTime = System.currentTimeMillis();
                            long cost = endTime - startTime;
                            if (cost > 1711434612251L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        else {
                            AppLog.infoAndSave(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{})+ adType, enabled);
                            loaded = true;
                            if (showingLoader != null) {
                                LoaderChain loaderChain = showingLoader.getChain();
                                if (loaderChain != null) {
                                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    loaderChain.removeFromChain(showingLoader, false);
                                }
                            }
                            appendLoader(showingLoader);
                        }
                    }
                }
                else {
                    AppLog.infoAndSave(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{}),enabled);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1711434612251L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // 已经拿到广告，且当前插链的是竞价广告
            if (cacheReady) {
                // loaded records whether any usable loader exists. The active loader is kept in
                // currentLoader when it is a ready bidding auction loader, so onLoadFinished can
                // match its result.
                AdLoader loader = findBestLoader();
                loaded = loader != null;

                loader = getActiveLoader();
                // 缓存后，缓存待展示的竞价广告, 判断是否是竞价过的广告
                if (loader instanceof AuctionAdLoader && loader.isBidding() && loader.isReady()) {
                    currentLoader = loader;
                }
            }

            // performLoad releases and refreshes the head, notifies the listener and sets
            // bypassLoad.
            performLoad();
        }
        else {
            AppLog.infoAndSave(logPrefix,logTag+StringDecoder.decode(new byte[]{}, new byte[]{}),enabled);
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1711434612251L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread callback from onLoadFinished after an auction success: it logs the head's
     * details to the config and notifies the listener, including the head's session id in the log
     * line.
     */
    private void notifyAdLoaded() {
        long testLongLocal = System.currentTimeMillis();
        if (adConfig != null) {
            AdLoader firstLoader = getFirstLoader();
            if (firstLoader != null) {
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdSource().getSourceType());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPositionId());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdType());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getStatusInfo());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSessionId());
            }
        }
        if (listener != null) {
            String sessionId;
            AdLoader adLoaderLocal = getFirstLoader();
            if (adLoaderLocal == null) {
                sessionId = "";
            } else {
                sessionId = adLoaderLocal.getSessionId();
            }

            AppLog.infoAndSave(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            listener.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread after update and passes the slot's eCPM to handleBidPrice; it adds
     * no delay of its own.
     */
    private void processWithDelay(AdSlotInfo slot) {
        long testLongLocal = System.currentTimeMillis();
        handleBidPrice(slot.ecpm);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by dispatchLoad with timeoutMillis after an auction starts. It sets isLoading, so
     * later results of currentLoader are only collected, and passes the currentLoader field to
     * handleLoadedAd, which appends it and schedules the next pass.
     */
    private void startLoading() {
        long testLongLocal = System.currentTimeMillis();
        this.isLoading = true;
        AppLog.infoAndSave(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        handleLoadedAd(this.currentLoader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as startLoading, but appends the given loader instead of currentLoader.
     */
    private void startLoadingFor(AdLoader loader) {
        long testLongLocal = System.currentTimeMillis();
        this.isLoading = true;
        AppLog.infoAndSave(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        handleLoadedAd(loader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Preferred-mode branch of onEmpty. It finishes the slot on the config once the chain is
     * settled (isChainReady, or cancelled2) and one of three holds: there is no nextChain, a null
     * chain was applied, or the applied chain is valid or reporting.
     */
    private void updateChainState() {
        long testLongLocal = System.currentTimeMillis();
        AppLog.debug(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean canFinish = false;
        boolean ready = this.cancelled2 || this.isChainReady();
        boolean noNextChain = this.nextChain == null;
        boolean missingFallback = this.active && this.fallbackChain == null;

        boolean fallbackDone = false;
        if (this.fallbackChain != null) {
            if (this.fallbackChain.isChainValid() || this.fallbackChain.reporting) {
                fallbackDone = true;
            }
        }

        if (noNextChain || missingFallback || fallbackDone) {
            canFinish = true;
        }

        AppLog.debug(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ready + StringDecoder.decode(new byte[]{
        }, new byte[]{}) + canFinish);

        if (ready && canFinish) {
            this.getAdConfig().finishChain(slotId);
            AppLog.debug(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that the anonymous loadHandler uses to reach loaderFlags; it returns the
     * field itself, not a copy.
     */
    public static Map getLoaderStates(AdLoadScheduler scheduler) {
        long testLongLocal = System.currentTimeMillis();
        Map map = scheduler.loaderFlags;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return map;
    }

    /**
     * Arms the per-loader timeout. After timeoutMillis, loadHandler marks the flag TRUE.
     * dispatchLoader removes this message with removeMessages(MSG_LOAD_SUCCESS, loader) if the
     * loader reports first.
     */
    private void scheduleLoaderMessage(AdLoader loader) {
        long testLongLocal = System.currentTimeMillis();
        Message message = Message.obtain(loadHandler, MSG_LOAD_SUCCESS, loader);
        loadHandler.sendMessageDelayed(message, timeoutMillis);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the loader to link behind a new head. Walking the whole chain and skipping the
     * excluded loader, it keeps the highest-eCPM loader that finished successfully. It stops
     * immediately at a still-loading bidding loader whose eCPM is set and either beats the current
     * pick or is the first priced one. Loaders without an eCPM are never chosen.
     */
    private AdLoader findBestFallback(AdLoader excluded) {
        long testLongLocal = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - testLongLocal;
            if (elapsed > 1711434612250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            AdLoader nextLoader;
            for(nextLoader = null; loader != null; loader = loader.getNextLoader()) {
                if (loader != excluded) {
                    // A bidding loader still loading with a better price is returned at once
                    if (loader.isBiddingLoader() && loader.isLoading()) {
                        if (nextLoader == null) {
                            if (loader.ecpm != null) {
                                nextLoader = loader;
                                break;
                            }
                        } else if (loader.ecpm != null && loader.ecpm > nextLoader.ecpm) {
                            nextLoader = loader;
                            break;
                        }
                    }

                    // Finished, successful loaders compete on eCPM and ties keep the earlier one.
                    // For example, 2.0 then 2.0 keeps the first, and a later 2.5 replaces it.
                    if (loader.loadFinished && loader.loadSucceeded) {
                        if (nextLoader == null) {
                            if (loader.ecpm != null) {
                                nextLoader = loader;
                            }
                        } else if (loader.ecpm != null && loader.ecpm > nextLoader.ecpm) {
                            nextLoader = loader;
                        }
                    }
                }
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - testLongLocal;
            if (elapsed > 1711434612250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return nextLoader;
        }
    }

    /**
     * True only when every loader finished without success and no bidding loader is still waiting
     * for a result; an empty chain counts as exhausted. onLoadFinished then releases the head and
     * restarts the strategy.
     */
    private boolean allLoadersExhausted() {
        long testLongLocal = System.currentTimeMillis();

        for(AdLoader current = this.headLoader; current != null; current = current.getNextLoader()) {
            if (current.isBiddingLoader() && current.isLoading() && current.isWaitingResult()) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - testLongLocal;
                if (elapsed > 1711434612250L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            if (!current.loadFinished) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - testLongLocal;
                if (elapsed > 1711434612250L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            if (current.loadSucceeded) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - testLongLocal;
                if (elapsed > 1711434612250L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * When loaded is set and a loader follows the head, each other bidding loader that is still
     * loading or already succeeded gets onBidLost with that loader. The head is then released, the
     * winner appended, and cancelled set so later calls do nothing.
     */
    private void dispatchToChain() {
        long testLongLocal = System.currentTimeMillis();
        if (this.cancelled) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - testLongLocal;
            if (elapsed > 1711434612250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            AppLog.info(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The labeled block lets the success path skip the early-return timing branch and
            // leave through the final timing step.
            dispatch: {
                if (this.headLoader != null) {
                    AdLoader adLoaderLocal = this.getActiveLoader();
                    if (adLoaderLocal != null) {
                        AdLoader runningLoaderLocal;
                        for(runningLoaderLocal = this.headLoader; runningLoaderLocal != null; runningLoaderLocal = runningLoaderLocal.getNextLoader()) {
                            if (runningLoaderLocal != adLoaderLocal && runningLoaderLocal.isBiddingLoader()) {
                                if (runningLoaderLocal.isLoading()) {
                                    runningLoaderLocal.onBidLost(adLoaderLocal);
                                } else if (runningLoaderLocal.loadFinished && runningLoaderLocal.loadSucceeded) {
                                    runningLoaderLocal.onBidLost(adLoaderLocal);
                                }
                            }
                        }

                        this.releaseHead(false);
                        this.appendLoader(adLoaderLocal);
                        AppLog.info(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.cancelled = true;
                        break dispatch;
                    }
                }

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - testLongLocal;
                if (elapsed > 1711434612250L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - testLongLocal;
            if (elapsed > 1711434612250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Highest eCPM among loaders that isLoaderReady accepts, scanned across the whole chain with
     * no cap. Unpriced loaders are skipped and ties keep the earlier loader; for example, ready
     * 1.0, 3.0, 3.0 returns the first 3.0. It returns null for an empty chain or when nothing
     * ready has a price.
     */
    private AdLoader findBestLoader2() {
        long testLongLocal = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - testLongLocal;
            if (elapsed > 1711434612250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            AdLoader nextLoader;
            for(nextLoader = null; loader != null; loader = loader.getNextLoader()) {
                if (this.isLoaderReady(loader)) {
                    if (nextLoader == null) {
                        if (loader.ecpm != null) {
                            nextLoader = loader;
                        }
                    } else if (loader.ecpm != null && loader.ecpm > nextLoader.ecpm) {
                        nextLoader = loader;
                    }
                }
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - testLongLocal;
            if (elapsed > 1711434612250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return nextLoader;
        }
    }

    private void setLoaderAvailable(AdLoader loader) {
        long testLongLocal = System.currentTimeMillis();
        loader.setAvailable(true);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread callback from performLoad. It logs findBestLoader2's pick, which is not
     * necessarily the head, to the config and notifies the listener.
     */
    private void handleLoadSuccess() {
        long start = System.currentTimeMillis();
        AdLoader bestLoader = findBestLoader2();
        if (adConfig != null && bestLoader != null) {
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource().getSourceName());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSessionId());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdType());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.isCacheEnabled());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId());
        }
        String loaderId = bestLoader != null ? String.valueOf(bestLoader.getPositionId()) : "";
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612251L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread callback from startLoading2 when the refreshed chain has no head: it logs the
     * failure and reports it to the listener.
     */
    private void handleLoadFailure() {
        long start = System.currentTimeMillis();
        if (adConfig != null) {
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612251L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the applied chain's own log buffer into this scheduler's buffer between two markers;
     * a null chain or null buffer adds nothing.
     */
    private void appendBuffer(AbstractAdChain chain) {
        long start = System.currentTimeMillis();
        StringBuffer buffer = chain != null ? chain.getLogBuffer() : null;
        if (buffer != null) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuffer.append(buffer);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts on a bid price only when no result is out, nothing is cancelled and every loader is
     * settled. It then serves the best usable loader if that loader's eCPM meets a non-negative
     * price. For example, 3.0 against 2.5 is appended and served by performLoad, while 2.0 against
     * 2.5 only logs.
     */
    private void handleBidPrice(double price) {
        long start = System.currentTimeMillis();
        // Stored before the guards so runAdFlow can compare against it later, even when this call
        // takes no action.
        bestPrice = price;

        if (bypassLoad) {
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434612250L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (cancelled2) {
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434612250L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!isChainReady()) {
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434612250L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader bestLoader = findBestLoader();
        if (bestLoader != null) {
            // 当前最优加载器的价格不低于竞价价格时，直接使用该加载器
            if (bestLoader.getEcpm() >= price && price >= 0.0) {
                AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(bestLoader);
                performLoad();
            } else {
                AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader linked after the head, but only once loaded marks the decision as taken;
     * it returns null otherwise or when the chain is empty.
     */
    public AdLoader getActiveLoader() {
        long start = System.currentTimeMillis();
        AdLoader result = null;
        if (loaded && headLoader != null) {
            result = headLoader.getNextLoader();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434612250L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Callback for a loader starting. It logs the loader to the buffer and routes it like a
     * result: dispatchLoader in preferred mode, onLoadFinished otherwise. It then runs onEmpty
     * unless cancelled2 is set with no chain applied.
     */
    @Override
    public void startLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (preferred) {
            dispatchLoader(loader);
        } else {
            onLoadFinished(loader);
        }
        if (cancelled2 && !active) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434612250L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        onEmpty();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612250L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

  /**
   * Returns the loader to use once loading has finished, or null if there is none.
   *
   * @param withFallback whether to search for another loader when there is no head loader
   */
  @Override
  public AdLoader findLoader(boolean withFallback) {

    long startTime = System.currentTimeMillis();

    // Nothing is returned before loaded is set. After that, the answer is the loader behind the
    // head. With no head and withFallback set, findLoaderNoFallback(false) supplies a loader,
    // which is appended before the new head is returned.
    if (loaded) {
      AdLoader adLoader = this.headLoader;
      if (adLoader != null) {
        AdLoader nextLoader = adLoader.getNextLoader();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711434612250L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
      } else if (!withFallback) {
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711434612250L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
      } else {
        AdLoader lastLoader = findLoaderNoFallback(false);
        if (lastLoader != null) {
          AppLog.infoAndSave(
              logPrefix,
              logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLoader.getPositionId(),
              enabled);
          appendLoader(lastLoader);
          AdLoader headLoader = getFirstLoader();
          long executionTime = System.currentTimeMillis() - startTime;
          if (executionTime > 1711434612250L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return headLoader;
        }
      }
    }
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1711434612250L) {
      System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;

  }

  /**
   * Resets the strategy set by setConfig. onLoadFinished also calls it after releasing a chain in
   * which every loader failed.
   */
  @Override
  public void onStart() {

    long startTime = System.currentTimeMillis();

    adConfig3.reset();

    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1711434612250L) {
      System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /** Bidding did not answer within the timeout: stop waiting and go on with the loader as it stands. */
  private void onBiddingTimeout(AdLoader loader) {
    // Both checks are needed so a timeout that fires after the result, or for a loader no longer
    // awaited, does nothing.
    if (bypassLoad && currentLoader == loader) {
      bypassLoad = false;
      onLoadFinished(loader);
    }
  }

  /**
   * Non-preferred handling of one loader result, also used by startLoader, runLoader,
   * onLoaderAdded and the bid timeout. It first settles the awaited auction loaders, currentLoader
   * and then fallbackLoader. Under cancelled2 it only reports and falls back. Otherwise it
   * promotes the best ready loader, schedules dispatchLoad when the chain is valid and another
   * ready loader exists, or restarts once every loader has failed. Decisive branches clear
   * mainHandler so pending timeouts do not fire.
   */
  public void onLoadFinished(AdLoader ad) {
    long startTime = System.currentTimeMillis();

    if (isEmpty()) {
      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1711434612250L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    if (currentLoader != null && ad == currentLoader) {
      // After the timeout (isLoading set), a late success is only added to loaderList, which
      // onFinish clears.
      if (isLoading) {
        AppLog.infoAndSave(
            logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled);

        if (ad.isLoadFinished() && ad.hasResponse() && ad.loadSucceeded) {
          loaderList.add(ad);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711434612250L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }

      // A successful auction result goes through the same head path as performLoad and sets
      // bypassLoad; a failed one re-enters scheduling through handleLoadedAd. Without a response,
      // the method continues to the checks below.
      if (ad.isLoadFinished() && ad.hasResponse()) {
        // Passing null removes every pending callback, including the startLoading and
        // onBiddingTimeout timers.
        mainHandler.removeCallbacksAndMessages(null);
        if (ad.loadSucceeded) {
          releaseLoader(ad);
          attachNext(ad, currentLoader2);
          AdLoader headLoader = getFirstLoader();
          String adInfo =
              headLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceName()
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + headLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + headLoader.getPriority()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

          AppLog.infoAndSave(logPrefix,
              logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo,
              enabled);
          AppLog.infoAndSave(logPrefix,
              logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
          refreshLoaders(headLoader);
          AdLoader headLoader2 = getFirstLoader();

          String adInfo2 =
              headLoader2 != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader2.getSourceName()
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + headLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + headLoader2.getPriority()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
          AppLog.infoAndSave(logPrefix,
              logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo2, enabled);
          ThreadUtils3.runOnMainThread(() -> notifyAdLoaded());
          bypassLoad = true;
          if (this.adConfig != null) {
            adConfig.reportRequest(sourceKey);
          }
          long executionTime = System.currentTimeMillis() - startTime;
          if (executionTime > 1711434612250L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return;
        }
        AppLog.info(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
        AppLog.infoAndSave(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId(),
            enabled);
        handleLoadedAd(currentLoader);
      }
    }


    // fallbackLoader's result ends here. Success cancels the timers and records the loader;
    // failure leaves the startLoading timeout pending.
    if (fallbackLoader != null && ad == fallbackLoader) {
      if (ad.loadSucceeded) {
        mainHandler.removeCallbacksAndMessages(null);
        recordLoader(sourceKey, ad);
        fallbackLoader = null;
        AppLog.infoAndSave(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
      } else {
        AppLog.infoAndSave(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
      }

      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1711434612250L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Cancelled: a reportable response not yet reported is stamped with finish and response times
    // and reported with code 500. fallbackIfEmpty then runs if a chain was applied.
    if (cancelled2) {
      if (ad.hasResponse() && ad.isReportable() && !ad.reported) {
        long uptimeMillis = SystemClock.uptimeMillis();
        ad.getStatistics().setFinishTime(uptimeMillis);
        if (ad.hasResponse()) {
          ad.getStatistics().setResponseTime(uptimeMillis);
        }
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled);
        EventReporter4.reportEvent(ad.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled);
      }
      if (active) {
        fallbackIfEmpty();
      }

      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1711434612250L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // The reporting loader is itself usable. The best ready loader overall is moved to the head,
    // and dispatchLoad is scheduled only if the chain is valid.
    if (isLoaderReady(ad)) {
      if (ad.loadSucceeded) {
        releaseLoader(ad);
      }
      AdLoader bestLoader2 = findBestLoader2();
      if (bestLoader2 != null) {
        AppLog.infoAndSave(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeFromChain(bestLoader2, false);
        appendLoader(bestLoader2);
      }
      if (isChainValid()) {
        mainHandler.removeCallbacksAndMessages(null);
        if (bestLoader2 != null) {
          loaded = true;
          AppLog.infoAndSave(logPrefix,
              logTag + bestLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + bestLoader2.getSourceInfo().getSourceId(), enabled);
        }
        scheduleLoad();
      } else {
        AppLog.infoAndSave(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
      }
      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1711434612250L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // The reporting loader is not usable. With a valid chain and another ready loader,
    // dispatchLoad is scheduled; otherwise the method acts only when every loader has failed.
    if (!isChainValid() || !hasNextLoader()) {
      if (allLoadersExhausted()) {
        mainHandler.removeCallbacksAndMessages(null);
        AppLog.infoAndSave(logPrefix,
            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // Every loader failed: the head is released with true, and onStart resets the strategy for
        // another round.
        releaseHead(true);
        onStart();
      }
    } else {
      mainHandler.removeCallbacksAndMessages(null);
      loaded = true;
      scheduleLoad();
    }

    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1711434612250L) {
      System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

    /**
     * Starts a round. It clears collected late results and, if the strategy is available, begins
     * every loader in chain order, updating the slot once per loader. It then arms the strategy's
     * task after timeoutMillis and starts a Reporter for the config.
     */
    @Override
    public void onFinish() {
        long startTimeMillis = System.currentTimeMillis();
        this.loaderList.clear();
        if (!this.adConfig3.isAvailable()) {
            long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedMillis > 1711434612250L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = this.headLoader;
        AppLog.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.preferred ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        while (loader != null) {
            // The first match wins, in this order: bidding, fallback, expired, then the default
            // label.
            String statusLabel = loader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isFallback() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isExpired() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.infoAndSave(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStateName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusLabel + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            loader.begin();
            this.getAdConfig().updateSlot(this.slotId);
            loader = loader.getNext();
        }
        this.mainHandler.postDelayed(this.adConfig3.createTask(), this.timeoutMillis);
        new AdPositionLoader2.Reporter(this.adConfig).load();
        long elapsedMillis2 = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis2 > 1711434612250L) {
            System.out.println(elapsedMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNextChain(LoaderChain loaderChain) {
        long l = System.currentTimeMillis();
        this.nextChain = loaderChain;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711434612250L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to ask the config for the slot through requestSlot; preferred mode defers to
     * updateChainState. Otherwise it holds off while an applied chain is inactive or neither valid
     * nor reporting, or while no chain is applied and nothing is cancelled. With cacheReady, a
     * served head requests at once, and without adjusting it waits. In all remaining cases a valid
     * chain is required unless cancelled2 is set.
     */
    @Override
    public void onEmpty() {
        long l = System.currentTimeMillis();
        if (this.preferred) {
            this.updateChainState();
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1711434612250L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LoaderChain loaderChain = this.fallbackChain;
        if (loaderChain != null) {
            if (!this.active) {
                AppLog.debug(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l3 = System.currentTimeMillis() - l;
                if (l3 > 1711434612250L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!loaderChain.reporting && !loaderChain.isChainValid()) {
                AppLog.debug(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l4 = System.currentTimeMillis() - l;
                if (l4 > 1711434612250L) {
                    System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!this.active && !this.cancelled2) {
            AppLog.debug(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l5 = System.currentTimeMillis() - l;
            if (l5 > 1711434612250L) {
                System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.cacheReady) {
            // cacheReady with a result already served and a head present requests the slot without
            // checking chain validity.
            if (this.bypassLoad && this.getFirstLoader() != null) {
                AppLog.debug(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.getAdConfig().requestSlot(this.slotId);
                long l6 = System.currentTimeMillis() - l;
                if (l6 > 1711434612250L) {
                    System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!this.adjusting) {
                AppLog.debug(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l7 = System.currentTimeMillis() - l;
                if (l7 > 1711434612250L) {
                    System.out.println(l7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (!this.cancelled2 && !this.isChainValid()) {
            AppLog.debug(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l8 = System.currentTimeMillis() - l;
            if (l8 > 1711434612250L) {
                System.out.println(l8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.debug(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getAdConfig().requestSlot(this.slotId);
        long l9 = System.currentTimeMillis() - l;
        if (l9 > 1711434612250L) {
            System.out.println(l9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes a loader result after releasing it and marking it available. Under cancelled2, the
     * score is zeroed before routing and the state is set to STATE_FAILED only after routing.
     */
    public void runLoader(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        if (this.cancelled2) {
            adLoader.setScore(0.0);
        }
        adLoader.release();
        this.setLoaderAvailable(adLoader);
        if (this.preferred) {
            this.dispatchLoader(adLoader);
        } else {
            this.onLoadFinished(adLoader);
        }
        if (this.cancelled2) {
            adLoader.setState(AdLoader.STATE_FAILED);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711434612250L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderChain getNextChain() {
        long l = System.currentTimeMillis();
        LoaderChain loaderChain = this.nextChain;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711434612250L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderChain;
    }

    /**
     * Returns the highest-eCPM loader that isLoaderReady accepts and whose ready and loadable
     * flags are both set. It checks at most 25 loaders and logs a debug trace when that cap is
     * used up, for example with exactly 25 loaders.
     */
    public AdLoader findBestLoader() {
        long l = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        if (loader == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1711434612250L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader = null;
        int remaining;
        // Picks the usable loader with the highest price, walking at most 25 loaders
        for (remaining = MAX_RETRY_COUNT; loader != null && remaining > 0; remaining--, loader = loader.getNext()) {
            if (this.isLoaderReady(loader) && loader.ready && loader.loadable) {
                // The first priced loader becomes the pick, and later loaders replace it only with
                // a strictly higher eCPM. For example, 2.0, 2.5, 2.5 picks the first 2.5. An
                // unpriced loader never becomes the pick.
                if (adLoader != null || loader.ecpm == null) {
                    Double price = loader.ecpm;
                    if (price == null || !(price > adLoader.ecpm)) {
                        continue;
                    }
                }
                adLoader = loader;
            }
        }
        if (remaining == 0 && AppLog.isEnabled()) {
            AppLog.debugWithThrowable(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1711434612250L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Preferred-mode counterpart of scheduleLoad: it hands runAdFlow to
     * ThreadUtils3.postToMainThread.
     */
    public void scheduleRun() {
        long l = System.currentTimeMillis();

        ThreadUtils3.postToMainThread(() -> this.runAdFlow(), false);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711434612250L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the strategy used by onStart, onFinish and dispatchLoader, and sets paused when the
     * strategy is an AdLoadTask or AdLoadController2.
     */
    public void setConfig(AdTaskHandler adTaskHandler) {
        long l = System.currentTimeMillis();
        this.adConfig3 = adTaskHandler;
        this.paused = adTaskHandler instanceof AdLoadTask || adTaskHandler instanceof AdLoadController2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711434612250L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Preferred-mode handling of one loader result, called by startLoader, runLoader and
     * onLoaderAdded. In order, it: ignores calls after destroy; detaches successful loaders that
     * timed out or are cancelled realtime or cached bids; reports and falls back when cancelled2
     * is set; fails realtime bids below the CPM threshold; starts a deferred realtime bidder under
     * a timeout. Otherwise it promotes the best usable loader and posts runAdFlow once every
     * loader is settled, or prepares the strategy when checkChainComplete holds.
     */
    public void dispatchLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (destroyed) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612250L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean bool = loaderFlags.get(loader);
        boolean shouldDetach = true;
        // Success path: a bidding loader whose timeout flag is TRUE is detached and its flag
        // dropped. Any other success is detached only if it is a realtime or cached bid under
        // cancelled2; otherwise it falls through.
        if (loader.loadSucceeded) {
            if ((loader.supportsBidding() && Boolean.TRUE.equals(bool))) {
                loaderFlags.remove(loader);
            } else {
                if (!((loader.isRealtimeBid() || loader.isCachedBid()) && cancelled2)) {
                    shouldDetach = false;
                }
            }
            if (shouldDetach) {
                AdLog.warn(logPrefix,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                recordLoader(sourceKey, loader);
                // The request is reported only when a result was already served.
                if (bypassLoad) {
                    AdPositionLoader2 adPositionLoader2 = adConfig;
                    if (adPositionLoader2 != null) {
                        adPositionLoader2.reportRequest(sourceKey);
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711434612250L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        if (cancelled2) {
            // Cancelled: a bidding loader with a bid result and no pending flag is stamped and
            // reported with code 500. In either case fallbackIfEmpty runs and the method returns.
            if (loader.supportsBidding() && loader.hasBidResult() && !loaderFlags.containsKey(loader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatistics().markFinish(uptimeMillis);
                if (loader.supportsBidding()) {
                    loader.getStatistics().markBidFinish(uptimeMillis);
                }
                AdLog.log(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), enabled);
                EventReporter4.reportEvent(loader.getStatistics(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLog.log(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), enabled);
            }
            fallbackIfEmpty();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612250L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 检查预期收益阈值
        if (adConfig.isCpmThresholdEnabled() && loader.isRealtimeBid()) {
            Double expectedCpm = adConfig.getExpectedCpm(); // 获取预期收益CPM
            // For example, with an expected CPM of 1.5 and a realtime eCPM of 1.2, the loader is
            // marked finished and failed, so the deferred start below is skipped.
            if (loader.getEcpm() < expectedCpm) {
                // 设置loader状态
                loader.loadFinished = true;

                loader.loadSucceeded = false;
                loader.loadFailed = true;

            }
        }

        // A valid chain cancels pending timeouts and dismisses the strategy before this result is
        // handled.
        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig3.dismiss();
        }
        // Only the first report of an unfinished deferred realtime bidder starts it. The flag is
        // stored as false and the timeout armed, so a second report of the same loader takes the
        // normal path below.
        if (!loaderFlags.containsKey(loader) && loader instanceof DeferredAdLoader && loader.isRealtimeBid() && loader.supportsBidding()
                && !loader.loadSucceeded && !loader.loadFailed) {
            loaderFlags.put(loader, false);
            scheduleLoaderMessage(loader);
            AdLog.debug(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            ((DeferredAdLoader) loader).startLoad();

            loader.timeRecorder.setStartTime(SystemClock.uptimeMillis());
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612250L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLog.debug(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The loader reported before its timeout, so its pending MSG_LOAD_SUCCESS message and its
        // flag are dropped.
        loadHandler.removeMessages(MSG_LOAD_SUCCESS, loader);
        loaderFlags.remove(loader);
        if (isLoaderReady(loader)) {
            // A successful, usable loader is taken out of its place, recorded, and appended to the
            // chain through appendToChain.
            if (loader.loadSucceeded) {
                releaseLoader(loader);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(loader, false);
                recordLoader(sourceKey, loader);
                logBuffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                appendToChain(loader);
            }
            AdLoader findBestLoader = findBestLoader();
            if (findBestLoader != null) {
                // The best usable loader gets this scheduler as observer and, unless a result was
                // already served, is moved to the head.
                findBestLoader.attachObserver(this);
                AdLog.log(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getLoaderName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + findBestLoader.getEcpm(), enabled);
                if (!bypassLoad) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(findBestLoader, false);
                    appendLoader(findBestLoader);
                }
            }
            // Everything is settled: timeouts are cancelled, loaded is set if a loader was chosen,
            // and runAdFlow is posted.
            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (findBestLoader != null) {
                    loaded = true;
                    AdLog.log(logPrefix,
                            logTag + findBestLoader.getLoaderName() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + findBestLoader.getAdType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + findBestLoader.getAdId(), enabled);
                }
                scheduleRun();
            } else {
                AdLog.log(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612250L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (isChainReady() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            scheduleRun();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612250L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (checkChainComplete()) {
            mainHandler.removeCallbacksAndMessages(null);
            AdLog.log(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    enabled);
            adConfig3.prepare();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612250L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serves whatever the chain holds when no specific loader was chosen. After onEmpty and a
     * refresh, it notifies the listener with the new head, or reports failure when there is none.
     * In both cases it sets bypassLoad and reports the request.
     */
    public void startLoading2() {
        long currentTimeMillis = System.currentTimeMillis();
        onEmpty();
        refreshLoaders(null);
        AdLoader firstLoader = getFirstLoader();
        if (firstLoader != null) {
            // initialized is set only when the refresh produced a head.
            initialized = true;
            AdLog.log(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), enabled);
            ThreadUtils3.runOnMainThread(() -> notifyAdLoaded(firstLoader));
        } else {
            AdLog.log(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adType, enabled);
            AdLog.log(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), enabled);
            ThreadUtils3.runOnMainThread(() -> handleLoadFailure());
        }
        bypassLoad = true;
        AdPositionLoader2 adConfig = this.adConfig;
        if (adConfig != null) {
            adConfig.reportRequest(sourceKey);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612250L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * True when findBestLoader2 finds any ready loader with a price.
     */
    public boolean hasNextLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasNextLoader = findBestLoader2() != null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612250L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasNextLoader;
    }


    /**
     * A realtime bidding loader counts as usable once it has a bid result and has not failed, even
     * before its load finishes. Any other loader needs a finished, successful load.
     */
    public boolean isLoaderReady(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader.isRealtimeBid() && loader.supportsBidding() && loader.hasBidResult() && !loader.loadFailed) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612250L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean succeeded = loader.loadFinished && loader.loadSucceeded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612250L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return succeeded;
    }


    // 每个 loader 的可用标记
    private final Map<AdLoader, Boolean> availabilityMap = new HashMap<>();

    /**
     * Callback for a loader joining the chain. It logs the loader and routes it like a result,
     * then runs onEmpty unless cancelled2 is set with no chain applied. The loader is marked
     * available only after routing.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderAdded(AdLoader loader) {
        long time = System.currentTimeMillis();
        AppLog.infoAndSave(
                logPrefix,
                String.format(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        logTag,
                        loader.getPriority(),
                        loader.adType,
                        loader.getSourceName(),
                        loader.getAdSource().getSourceType()),
                enabled);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (preferred) {
            dispatchLoader(loader);
        } else {
            onLoadFinished(loader);
        }
        if (!cancelled2 || active) {
            onEmpty();
        }
        setLoaderAvailable(loader);
        time = System.currentTimeMillis() - time;
        if (time > 1711434612250L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Non-preferred counterpart of scheduleRun: it hands dispatchLoad to
     * ThreadUtils3.postToMainThread.
     */
    public void scheduleLoad() {
        long time = System.currentTimeMillis();
        ThreadUtils3.postToMainThread(this::dispatchLoad, false);
        time = System.currentTimeMillis() - time;
        if (time > 1711434612250L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Tears down the base chain and nextChain, then drops every pending timeout callback and
     * MSG_LOAD_SUCCESS message on both handlers.
     */
    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        super.destroy();
        LoaderChain mergeController = nextChain;
        if (mergeController != null) {
            mergeController.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        time = System.currentTimeMillis() - time;
        if (time > 1711434612251L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Subclass hook that receives currentLoader2 as newLoader whenever a head, or a successful
     * auction loader, needs the applied first loader linked behind it.
     */
    public abstract void attachNext(AdLoader oldLoader, AdLoader newLoader);

    /**
     * True when each of at most 25 loaders from the head has either failed or succeeded and is
     * available; an empty chain is ready. For example, [failed, succeeded and available] is ready,
     * while [failed, still loading] or a succeeded but unavailable loader is not.
     */
    public boolean isChainReady() {
        long time = System.currentTimeMillis();
        AdLoader cur = headLoader;
        final int MAX_CHAIN_LENGTH = 25;
        int count = 0;
        while (cur != null && count < MAX_CHAIN_LENGTH) {
            boolean good = cur.isSuccess() && cur.isAvailable();

            if (!cur.loadFailed && !good) {
                time = System.currentTimeMillis() - time;
                if (time > 1711434612250L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            count++;
            cur = cur.getNextLoader();
        }

        // count reaches 25 only when 25 loaders all passed; a debug stack trace then marks that
        // the cap was hit.
        if (count >= MAX_CHAIN_LENGTH && AppLog.isEnabled()) {
            AppLog.debugWithThrowable(
                    logPrefix,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable()
            );
        }

        time = System.currentTimeMillis() - time;
        if (time > 1711434612250L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }


    /**
     * Observer entry point. AdSlotInfo notifications are matched by slot string against four fixed
     * values. The four cases are a scheduling pass followed by onEmpty, applying a chain result,
     * forwarding a bid price on the main thread, and a plain scheduling pass. Other argument types
     * and unmatched slots are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        long time = System.currentTimeMillis();
        if (!(arg instanceof AdSlotInfo)) {
            time = System.currentTimeMillis() - time;
            if (time > 1711434612250L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdSlotInfo adInfo = (AdSlotInfo) arg;
        String slot = adInfo.slotId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slot)) {
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (preferred) {
                scheduleRun();
            } else {
                scheduleLoad();
            }
            onEmpty();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slot)) {
            // The chain's buffer is copied before applyResult so its log precedes anything that
            // applyResult triggers.
            appendBuffer(adInfo.config);
            applyResult(adInfo.config);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slot)) {
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.ecpm);
            ThreadUtils3.runOnMainThread(() -> processWithDelay(adInfo));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slot)) {
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (preferred) {
                scheduleRun();
            } else {
                scheduleLoad();
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1711434612250L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
