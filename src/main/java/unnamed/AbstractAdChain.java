/*
 * Runs one ad slot's chain of loaders, where loaders can be linked to a parent chain. Each
 * arriving loader enters through onLoaderAdded or startLoader, and both hand it to handleLoaded.
 * handleLoaded either binds it as the winner, records it for later, keeps it as the best held-back
 * currentLoader, or sends a failure to retryLoad. A chain with a parent finishes by calling
 * parent.onFinish from onStart; a root chain instead calls startRequest to deliver its first
 * loader or a failure. Once addObserver has registered an observer, results go out as AdSlotInfo
 * events through eventSource instead of through listener callbacks. The flags loaded, reporting
 * and pendingLoad, together with currentLoader, selection, lastPrice and the delayed tryLoadNext
 * on mainHandler, are shared across all of these paths.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * The chain fields used below (level, strategy, parent, headLoader, loaderList, maxLoaders,
 * logBuffer, reporting, loaded) come from LoaderChain. This class adds winner tracking, the
 * selection pair, the timer handler and the observer source.
 */
public abstract class AbstractAdChain extends LoaderChain {

    /**
     * selectBestLoaders fills primaryLoader and fallbackLoader, and onFinish overwrites
     * fallbackLoader with headLoader. The object lives as long as the chain and nothing here
     * resets it, so a primaryLoader chosen in one pass carries into the next.
     */
    public final LoaderPair selection = new LoaderPair();
    /**
     * Bound to the main looper. The only work posted to it here is the delayed tryLoadNext from
     * scheduleDelayedLoad, and removeCallbacksAndMessages(null) cancels that pending retry once a
     * winner is taken or the chain is destroyed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * -1 means no price yet: onStart publishes the price to observers only when it is at least 0.
     * markWinner sets it to the winning loader's price, and onFinish sets it to the price of the
     * last loader in the linked list.
     */
    public double lastPrice = -1;
    /**
     * Set to true by startRequest when getFirstLoader returns a loader; nothing in this class sets
     * it back.
     */
    public boolean hasResult;

    /**
     * Becomes true once a winner has been bound (handleLoaded's last branch and retryLoad) or
     * after a root onStart. While it is true, later successful loaders are only recorded or kept
     * as currentLoader, and retryLoad will not bind currentLoader again.
     */
    public boolean pendingLoad;
    /**
     * Stays null until the first addObserver call, which is why hasObservers checks for null
     * before counting observers.
     */
    public TimedObservable eventSource;

    public volatile boolean finished = false;

    /**
     * Holds the best successful loader that was not bound straight away. handleLoaded replaces it
     * only when isHigherPriority finds a strictly larger ecpm; selectBestLoaders uses it as the
     * fallback and retryLoad may bind it later.
     */
    public AdLoader currentLoader;

    public AbstractAdChain(AppState state) {
        super(state);
    }

    /**
     * 记录首个加载器的信息并回调 onAdLoaded。
     */
    private void onLoaderReady() {
        // Reached only through the main-thread post in bindLoader. The adConfig log lines are
        // written only when adConfig exists and getFirstLoader returns a loader; the listener is
        // notified either way.
        long _startTs = System.currentTimeMillis();
        if (null != adConfig) {
            AdLoader l = getFirstLoader();
            if (l != null) {
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getSource().getName());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getEcpm());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.isCacheEnabled());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getSourceId());
            }
        }
        // Looked up again, apart from the adConfig block, so the log still runs when adConfig is
        // null. An empty id is used when there is no first loader.
        AdLoader l = getFirstLoader();
        String lo = l != null ? l.getSourceId() : "";
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + lo
                + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (null != listener) {
            listener.onAdLoaded();
        }
        long _duration = System.currentTimeMillis() - _startTs;
        // Elapsed milliseconds are compared with a fixed threshold and printed only when they
        // exceed it; every method here ends with the same check.
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoaderLoaded(AdLoader candidate) {
        // Posted from startRequest only after its null check on the loader, so candidate is
        // non-null here. Unlike onLoaderReady, it writes nothing to adConfig.
        long _startTs = System.currentTimeMillis();
        AppLog.infoAndSave(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (null != listener) {
            listener.onAdLoaded();
        }
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isWithinLimit() {
        long _startTs = System.currentTimeMillis();
        // A weight of 0 or less means no winning level has been set yet. For example, weight 2 and
        // level 3 gives true, while weight 0 gives false, which makes onFinish schedule the
        // delayed tryLoadNext.
        boolean _result = strategy.getWeight() > 0 &&
                strategy.getWeight() <= level;
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * 记录失败并回调 onAdFailed。
     */
    private void notifyLoadFailed() {
        // Posted to the main thread by startRequest when getFirstLoader returns null; the
        // listener, when present, receives onAdFailed.
        long _startTs = System.currentTimeMillis();

        if (adConfig != null) {
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void tryLoadNext() {
        // Runs on the main thread timeoutMillis after scheduleDelayedLoad, unless a winner
        // cancelled it first.
        long _startTs = System.currentTimeMillis();
        // Setting reporting first means any loader that reaches handleLoaded from now on goes to
        // addLoaded or is only logged, instead of being bound or retried.
        reporting = true;
        loaded = false;
        // The loader registered under sourceKey is the default candidate. The match from adConfig
        // below replaces it only when that loader's slot id equals this chain's slotId.
        AdLoader next = findLoaderFor(sourceKey, 0);
        // 优先使用配置中的下一节点匹配
        AdLoader viaConfig = adConfig.findFirstUsable();
        if (viaConfig != null && viaConfig.getSlotId().equals(slotId)) {
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            next = viaConfig;
        }
        if (null != next) {
            AppLog.infoAndSave(
                    logPrefix,
                    logTag
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + next.getSourceId(),
                    enabled);
            // A candidate is appended, marked loaded and bound, so observers or the listener learn
            // of it. onEmpty then decides whether the slot can be completed.
            appendLoader(next);
            loaded = true;
            bindLoader(next);
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onEmpty();
        } else {
            AppLog.infoAndSave(
                    logPrefix,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    enabled);
            // Only a root chain searches further. A child chain with no candidate just falls
            // through to onStart below, which hands control to its parent.
            if (null == parent) {
                // Walks from the first chain in adConfig up through getParent and takes the first
                // chain whose non-empty loaderList yields a loader from selectBestLoader. This
                // chain's own loaderList is cleared before that loader is bound.
                LoaderChain nextConfig = getAdConfig().getFirstChain();
                while (nextConfig != null) {
                    if (nextConfig.loaderList.size() > 0) {
                        AdLoader nextLoader = selectBestLoader(nextConfig.loaderList);
                        if (null != nextLoader) {
                            AppLog.infoAndSave(
                                    logPrefix,
                                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + nextLoader.getSourceId(),
                                    enabled);
                            appendLoader(nextLoader);
                            loaded = true;
                            loaderList.clear();
                            bindLoader(nextLoader);
                            break;
                        }
                    }
                    nextConfig = nextConfig.getParent();
                }
                AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Called whether or not the walk found a loader, so a root chain can still
                // complete its slot with nothing bound.
                onEmpty();
            }
        }
        // Hands off or restarts when nothing was loaded, or when more rounds remain. For example,
        // with maxLoaders 3 and generation 1, onStart runs even after a successful bind.
        if (!loaded || strategy.getGeneration() < maxLoaders) {
            onStart();
        }
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞胜层级已设置且与当前层级不同。
     */
    public boolean hasPendingLoaders() {
        // For example, weight 2 at level 1 gives true. Once this chain binds a winner it sets the
        // weight to its own level, so after that it gets false here while chains at other levels
        // get true.
        long _startTs = System.currentTimeMillis();
        boolean _result = strategy.getWeight() > 0 &&
                strategy.getWeight() != level;
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public void handleLoaded(AdLoader loaded) {
        long _startTs = System.currentTimeMillis();
        // A chain with nothing in it does not compete. A successful loader that has not been
        // consumed is only detached and recorded under sourceKey, and the request is reported to
        // adConfig when hasSuccessfulBid holds; failures are ignored.
        if (isEmpty()) {
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            if (loaded.loadSucceeded && !loaded.isConsumed()) {
                detachLoader(loaded);
                recordLoader(sourceKey, loaded);
                if (hasSuccessfulBid()) {
                    adConfig.reportRequest(sourceKey);
                }
            }
            long _duration = System.currentTimeMillis() - _startTs;
            if (_duration > 1711434612253L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The selection is recomputed before this loader is logged, so primaryLoader and
        // fallbackLoader reflect the list as it stands now.
        selectBestLoaders();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(loaded.getSourceId());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(loaded.getEcpm());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loaded.loadSucceeded) {
            // Every successful load updates lastPrice and bumps the strategy before the branches
            // below decide what to do with the loader.
            markWinner(loaded);
            strategy.bump();
            // Once tryLoadNext has started reporting, a late success is just appended through
            // addLoaded. Nothing is bound and reportLoadStatus is skipped.
            if (reporting) {
                addLoaded(loaded);
                long _duration = System.currentTimeMillis() - _startTs;
                if (_duration > 1711434612253L) {
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Another level has already won. This loader is recorded, appended and kept as
            // currentLoader, and the pending retry is cancelled, but it is not bound and
            // pendingLoad is not set.
            if (hasPendingLoaders()) {
                AppLog.info(
                        logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + maxLoaders
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + strategy.getGeneration());
                mainHandler.removeCallbacksAndMessages(null);
                this.loaded = true;
                detachLoader(loaded);
                recordLoader(sourceKey, loaded);
                appendLoader(loaded);
                currentLoader = loaded;
                if (hasSuccessfulBid()) {
                    adConfig.reportRequest(sourceKey);
                }
            } else if (pendingLoad || !isLoaderReachable(loaded)) {
                if (null == currentLoader || isHigherPriority(currentLoader, loaded)) {
                    currentLoader = loaded;
                }
                AppLog.infoAndSave(
                        logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loaded.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loaded.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loaded.getSourceId(),
                        enabled);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loaded);
                recordLoader(sourceKey, loaded);
            } else {
                // First usable winner at this level. The delayed retry is cancelled, the loader is
                // bound, pendingLoad blocks later rebinds, and the weight set to level makes
                // hasPendingLoaders true for chains at other levels.
                mainHandler.removeCallbacksAndMessages(null);
                this.loaded = true;
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loaded);
                recordLoader(sourceKey, loaded);
                appendLoader(loaded);
                AppLog.infoAndSave(
                        logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loaded.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loaded.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loaded.getSourceId(),
                        enabled);
                currentLoader = loaded;
                bindLoader(loaded);
                pendingLoad = true;
                strategy.setWeight(level);
            }
            // May call onStart for another round while generation is below maxLoaders.
            reportLoadStatus(loaded);
            long _duration = System.currentTimeMillis() - _startTs;
            if (_duration > 1711434612253L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Failure path: the loader is logged with the current round count.
        AppLog.infoAndSave(
                logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loaded.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loaded.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loaded.getSourceId(),
                enabled);
        AppLog.info(
                logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + maxLoaders
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loaded.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + strategy.getGeneration());
        // While reporting, a failure is only logged; no retry and no hand-off happens.
        if (reporting) {
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long _duration = System.currentTimeMillis() - _startTs;
            if (_duration > 1711434612253L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Either binds a held-back currentLoader or, when every loader has finished without one,
        // resets the chain and hands off.
        retryLoad(loaded);
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void endRequest() {
        long _startTs = System.currentTimeMillis();
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startRequest() {
        // When observers exist, this only publishes an event; the listener, refreshLoaders and the
        // report to adConfig are skipped on that path.
        long _startTs = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlotInfo evt = new AdSlotInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventSource.notifyObservers(evt);
        } else {
            // loaded becomes true when refreshLoaders reports a change or when a first loader
            // exists below.
            if (refreshLoaders(null)) {
                loaded = true;
            }
            AdLoader loader = getFirstLoader();
            if (loader != null) {
                hasResult = true;
                loaded = true;
                AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                // The listener callbacks run on the main thread, while the flags above are set on
                // the calling thread first.
                ThreadUtils3.runOnMainThread(() -> notifyLoaderLoaded(loader));
            } else {
                AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                ThreadUtils3.runOnMainThread(() -> notifyLoadFailed());
            }
            if (adConfig != null) {
                // The request is reported whether or not a loader was found.
                adConfig.reportRequest(sourceKey);
            }
        }
        endRequest();
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoader(AdLoader l) {
        long _startTs = System.currentTimeMillis();
        // Logs the loader, then follows the same path as onLoaderAdded, which differs only in
        // logging the price.
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        logBuffer
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(l.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(l.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(l.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(l);
        // Skipped while reporting, because tryLoadNext has already taken over. With no headLoader,
        // only observers are told; otherwise onEmpty decides on completion.
        if (!reporting) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSlotInfo evt = new AdSlotInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    eventSource.notifyObservers(evt);
                }
            } else {
                onEmpty();
            }
        }
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(boolean allowParent) {
        // Searches this chain's cache first and then asks each parent in turn with the same flag.
        // A root chain with nothing cached returns null.
        long _startTs = System.currentTimeMillis();
        AdLoader loader = findCachedLoader(allowParent);
        if (null != loader) {
            long _duration = System.currentTimeMillis() - _startTs;
            if (_duration > 1711434612253L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        if (null != parent) {
            AdLoader _result = parent.findLoader(allowParent);
            long _duration = System.currentTimeMillis() - _startTs;
            if (_duration > 1711434612253L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _result;
        }
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onStart() {
        long _startTs = System.currentTimeMillis();
        // The last known price is published only when observers exist and lastPrice has been set
        // (at least 0).
        if (hasObservers() && lastPrice >= 0) {
            AdSlotInfo dataNotify = new AdSlotInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dataNotify.ecpm = lastPrice;
            eventSource.notifyObservers(dataNotify);
        }
        // A child chain clears its log buffer and lets the parent run onFinish. A root chain
        // delivers its result through startRequest and then marks pendingLoad so retryLoad will
        // not bind again.
        if (null != parent) {
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            logBuffer.setLength(0);
            parent.onFinish();
        } else {
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            startRequest();
            pendingLoad = true;
        }
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderPair getSelection() {
        long _startTs = System.currentTimeMillis();

        // The highest ancestor whose selection has a primaryLoader wins. For a chain C with parent
        // P and root R, R's selection is returned if it has a primaryLoader, then P's if it does,
        // and otherwise C's own.
        if (parent != null && parent instanceof AbstractAdChain) {
            LoaderPair parentSelection = ((AbstractAdChain) parent).getSelection();
            if (parentSelection.primaryLoader != null) {
                long _duration = System.currentTimeMillis() - _startTs;
                if (_duration > 1711434612253L) {
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parentSelection;
            }
        }

        LoaderPair _result = selection;
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public boolean hasObservers() {
        long _startTs = System.currentTimeMillis();
        // Stays false until addObserver has created eventSource and added an observer.
        boolean _result = eventSource != null && eventSource.countObservers() > 0;
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /** The loader that won this round sets the price the chain reports to its observers. */
    private void markWinner(AdLoader loader) {
        // onStart later publishes this price to observers.
        lastPrice = loader.getPrice();
    }

    public void selectBestLoaders() {
        long _startTs = System.currentTimeMillis();
        // Only the leading run of finished loaders is scanned, and the walk stops at the first
        // unfinished one. For example, with A finished and failed followed by B finished without
        // error, A is picked first and then replaced by B. A third finished loader will not
        // replace B once B has succeeded.
        AdLoader ptr = headLoader;
        while (ptr != null && ptr.loadFinished) {
            if (selection.primaryLoader != null) {
                if (!selection.primaryLoader.loadSucceeded
                        && !ptr.hasError()
                ) {
                    selection.primaryLoader = ptr;
                }
            } else {
                selection.primaryLoader = ptr;
            }
            ptr = ptr.getNext();
        }

        if (selection.primaryLoader != null) {
            // The fallback is currentLoader when there is one. Otherwise it is the loader after
            // the primary, or failing that the parent's head; if none exists, the previous
            // fallbackLoader is kept.
            if (currentLoader != null) {
                selection.fallbackLoader = currentLoader;
            } else {
                AdLoader fb = selection.primaryLoader.getNext();
                if (fb != null) {
                    selection.fallbackLoader = fb;
                } else {
                    if (parent != null
                            && parent.headLoader != null) {
                        selection.fallbackLoader = parent.headLoader;
                    }
                }
            }
        }
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        // Called on a parent when a child chain runs onStart.
        long _startTs = System.currentTimeMillis();
        AdLoader l;

        loaderList.clear();

        // An empty chain passes control on at once: upward when it has a parent, otherwise into
        // startRequest.
        if (isEmpty()) {
            onStart();
            long _duration = System.currentTimeMillis() - _startTs;
            if (_duration > 1711434612253L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        l = headLoader;
        // Reports each loader's bid result and tracks bidding for slotId once per loader.
        // lastPrice ends as the price of the tail loader.
        while (l != null) {
            AppLog.infoAndSave(
                    logPrefix,
                    logTag
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + l.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + l.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + l.getSource().getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    enabled);
            logBuffer
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getLevel())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            l.reportBidResult();
            getAdConfig().trackBidding(slotId);
            AdLoader next = l.getNext();
            if (null == next) {
                lastPrice = l.getPrice();
            }
            l = next;
        }
        // While no winning weight has been set at or below this level, tryLoadNext is scheduled
        // after timeoutMillis.
        if (!isWithinLimit()) {
            scheduleDelayedLoad();
        } else {
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Overwrites whatever selectBestLoaders chose, so after onFinish the fallback is this
        // chain's head, which may be null.
        selection.fallbackLoader = headLoader;
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState() {
        long _startTs = System.currentTimeMillis();
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEmpty() {
        long _startTs = System.currentTimeMillis();
        // With observers present, this only publishes an event; the completion logic below runs
        // only without observers.
        if (hasObservers()) {
            AdSlotInfo dataNotify = new AdSlotInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventSource.notifyObservers(dataNotify);
            long _duration = System.currentTimeMillis() - _startTs;
            if (_duration > 1711434612253L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When every loader has finished, only a root chain completes the slot.
        if (allLoadersFinished()) {
            if (null == parent) {
                getAdConfig().completeSlot(slotId);
            }
        } else {
            // A valid chain that has loaded nothing completes the slot only at the root, and
            // returns either way.
            if (isChainValid() && !loaded) {
                if (null == parent) {
                    getAdConfig().completeSlot(slotId);
                }
                long _duration = System.currentTimeMillis() - _startTs;
                if (_duration > 1711434612253L) {
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (reporting) {
                if (getFirstLoader() != null) {
                    getAdConfig().completeSlot(slotId);
                    long _duration = System.currentTimeMillis() - _startTs;
                    if (_duration > 1711434612253L) {
                        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else if (null == parent) {
                    getAdConfig().completeSlot(slotId);
                    long _duration = System.currentTimeMillis() - _startTs;
                    if (_duration > 1711434612253L) {
                        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // In all other cases a valid chain completes the slot, whether or not it has a parent.
            if (isChainValid()) {
                getAdConfig().completeSlot(slotId);
                long _duration = System.currentTimeMillis() - _startTs;
                if (_duration > 1711434612253L) {
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleDelayedLoad() {
        long _startTs = System.currentTimeMillis();
        // Each call posts another runnable. A single removeCallbacksAndMessages(null) in
        // handleLoaded, retryLoad or destroy cancels all of them.
        mainHandler.postDelayed(() -> tryLoadNext(), timeoutMillis);
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public StringBuffer getLogBuffer() {
        long _startTs = System.currentTimeMillis();
        // Returns the live buffer that this chain keeps appending to; onStart empties it in child
        // chains.
        StringBuffer _result = logBuffer;
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public void reportLoadStatus(AdLoader l) {
        long _startTs = System.currentTimeMillis();
        // For example, with maxLoaders 3 and generation 1, onStart starts another round. With
        // generation 3, only a banner is logged. With maxLoaders 1, only an info line is logged.
        // An invalid chain does nothing.
        if (strategy.getGeneration() < maxLoaders && isChainValid()) {
            AppLog.infoBanner(
                    logPrefix,
                    logTag
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + strategy.getGeneration()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + maxLoaders
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onStart();
        } else if (isChainValid() && maxLoaders > 1 &&
                strategy.getGeneration() >= maxLoaders) {
            AppLog.infoBanner(
                    logPrefix,
                    logTag
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + strategy.getGeneration()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + maxLoaders
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && maxLoaders <= 1) {
            AppLog.info(
                    logPrefix,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addLoaded(AdLoader l) {
        long _startTs = System.currentTimeMillis();
        // A null loader is only logged; fallbackIfEmpty below runs in both cases.
        if (l != null) {
            AppLog.infoAndSave(
                    logPrefix,
                    logTag
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + l.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + l.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + l.getSourceId(),
                    enabled);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The loader is detached, recorded under sourceKey, appended to the chain and added to
            // loaderList, so onFinish will later report its bid result.
            detachLoader(l);
            recordLoader(sourceKey, l);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendToChain(l);
            biddingDone = true;
            loaderList.add(l);
            if (hasSuccessfulBid()) {
                adConfig.reportRequest(sourceKey);
            }
        } else {
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        }
        fallbackIfEmpty();
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addObserver(Observer o) {
        // From the first observer on, bindLoader, startRequest, onStart and onEmpty publish
        // AdSlotInfo events instead of taking their listener paths.
        long _startTs = System.currentTimeMillis();
        if (eventSource == null) {
            eventSource = new TimedObservable();
        }
        eventSource.addObserver(o);
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader findCachedLoader(boolean allowParent) {
        long _startTs = System.currentTimeMillis();
        // Nothing is returned until this chain has loaded something.
        if (loaded) {
            if (headLoader != null) {
                // With a head present, the search is left to the loader list itself, and the
                // parent is not consulted here.
                AdLoader _result = headLoader.findAvailable();
                long _duration = System.currentTimeMillis() - _startTs;
                if (_duration > 1711434612253L) {
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return _result;
            }
            if (!allowParent) {
                long _duration = System.currentTimeMillis() - _startTs;
                if (_duration > 1711434612253L) {
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // With no head, and only when allowParent is set, one more loader is pulled in,
            // appended, and the lookup is repeated.
            AdLoader nextLoader = findLoaderNoFallback(false);
            if (null != nextLoader) {
                AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextLoader.getSourceId(), enabled);
                loaded = true;
                appendLoader(nextLoader);
                AdLoader _result = findCachedLoader(allowParent);
                long _duration = System.currentTimeMillis() - _startTs;
                if (_duration > 1711434612253L) {
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return _result;
            }
        }
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void retryLoad(AdLoader l) {
        long _startTs = System.currentTimeMillis();
        // On failure, a held-back currentLoader is bound like a winner when nothing has been bound
        // yet and it can be reached. This also sets the weight and may start the next round
        // through reportLoadStatus.
        if (null != currentLoader && !pendingLoad && isLoaderReachable(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            AppLog.infoAndSave(
                    logPrefix,
                    logTag
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getSourceId(),
                    enabled);
            appendLoader(currentLoader);
            bindLoader(currentLoader);
            pendingLoad = true;
            strategy.setWeight(level);
            reportLoadStatus(l);
            long _duration = System.currentTimeMillis() - _startTs;
            if (_duration > 1711434612253L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When every loader has finished without a held-back winner, the timer is cancelled,
        // loaded is cleared, the head is released and, unless reporting, onStart hands control on.
        if (allLoadersFinished() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = false;
            resetState();
            releaseHead(true);
            if (!reporting) {
                AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                onStart();
            }
        }
        fallbackIfEmpty();
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderAdded(AdLoader l) {
        long _startTs = System.currentTimeMillis();
        AppLog.infoAndSave(
                logPrefix,
                logTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + l.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + l.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + l.getPrice(),
                enabled);
        logBuffer
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(l.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(l.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(l.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(l);
        if (!reporting) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSlotInfo evt = new AdSlotInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    eventSource.notifyObservers(evt);
                }
            } else {
                onEmpty();
            }
        }
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 新加载器的 ECPM 是否高于当前加载器。
     */
    public boolean isHigherPriority(AdLoader currentLoader, AdLoader newLoader) {
        long _startTs = System.currentTimeMillis();
        // The comparison is strict, so on equal ecpm the existing loader is kept.
        boolean _result = newLoader.getEcpm() > currentLoader.getEcpm();
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    @Override
    public void destroy() {
        long _startTs = System.currentTimeMillis();
        // The timer is cancelled and observers are removed before the base class tears down, so no
        // delayed tryLoadNext or event runs against a destroyed chain.
        mainHandler.removeCallbacksAndMessages(null);
        if (eventSource != null) {
            eventSource.deleteObservers();
        }
        super.destroy();
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindLoader(AdLoader loader) {
        long _startTs = System.currentTimeMillis();
        // With observers, the event carries this chain in config, so the observer can act on the
        // chain directly.
        if (hasObservers()) {
            if (maxLoaders > 1) {
                AppLog.debug(
                        logPrefix,
                        logTag
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + maxLoaders
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + strategy.getGeneration());
            }
            AdSlotInfo translation = new AdSlotInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            translation.config = this;
            eventSource.notifyObservers(translation);
        } else {
            // Without observers, the chain's first loader is marked ready and refreshed, and
            // onLoaderReady is posted to the main thread. The request is reported to adConfig when
            // it is present.
            AdLoader candidate = getFirstLoader();
            if (null != candidate) {
                candidate.markReady();
            }
            refreshLoaders(candidate);
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            ThreadUtils3.runOnMainThread(() -> {
                onLoaderReady();
            });
            if (adConfig != null) {
                adConfig.reportRequest(sourceKey);
            }
        }
        endRequest();
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public LoaderPair getMetrics() {
        long _startTs = System.currentTimeMillis();
        // Returns the same pair as getSelection, so an ancestor's pair may be returned.
        LoaderPair _result = getSelection();
        long _duration = System.currentTimeMillis() - _startTs;
        if (_duration > 1711434612253L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
}
