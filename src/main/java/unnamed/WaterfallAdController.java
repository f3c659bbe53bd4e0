/*
 * Keeps an ordered chain of ad loaders (the inherited loaderList) for one ad unit. It decides
 * whether the unit can load and shows an ad by walking that chain. canLoad and showAd both start
 * from the head loader. When the head can't be used, they swap in another loader from the base
 * class with detachLoader then appendLoader and call themselves again on the new head. showAd
 * picks the loader to show with selectLoader or selectLoaders, depending on preferred, and records
 * or releases the loader it replaces. attachNext moves a loader taken from another owner's chain
 * into this one.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Works on state inherited from AdLoadScheduler: the chain, the config held in adConfig, the
 * preferred and loaded flags, listener, sourceKey, logBuffer and the log prefix built below.
 */
public class WaterfallAdController extends AdLoadScheduler {

    public WaterfallAdController(AppState appState) {
        super(appState);
        // Built after super so that unitId and level already hold the values the base constructor
        // set; moving this line above super is not allowed in Java.
        logPrefix = StringDecoder.decode(new byte[]{},new byte[]{}) + unitId + StringDecoder.decode(new byte[]{},new byte[]{}) + appState.getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + level + StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public boolean canLoad() {
        long st = System.currentTimeMillis();
        AdLoader first = getFirstLoader();
        if (first != null) {
            // && binds tighter than ||, so this is true when the head is neither cached, expired
            // nor preloaded, or when it is not ready and LoaderEntry does not count it as expired.
            // Either case lets the unit load with the current head.
            if (!first.isCached() && !first.isExpired() && !first.isPreloaded() || !first.isReady() && !LoaderEntry.isLoaderExpired(first)) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1711434612269L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return true;
            }
            // Looks for a replacement with the same preloaded flag as the head; a null result ends
            // the search with false below.
            AdLoader loader = findLoaderNoFallback(first.isPreloaded());
            if (loader != null) {
                AppLog.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getLoaderName(), enabled);
                logBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                // Replaces the head, then re-runs the whole check on the new chain. The recursion
                // stops only when the check above passes or no replacement is found.
                detachLoader(first);
                appendLoader(loader);
                boolean result = canLoad();
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1711434612269L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1711434612269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1711434612269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // An empty chain can never load.
        return false;
    }

    @Override
    public void showAd(Activity activity, int enter) {
        long st = System.currentTimeMillis();
        AppLog.infoAndSave(logTag,
                logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), enabled);

        // The head of the chain is the first candidate to show.
        AdLoader bestLoader = getFirstLoader();

        if (bestLoader == null) {
            // With an empty chain, fresh candidates come from AdSelector and only the first is
            // used; taking one marks the unit as loaded and adds it to the chain.
            AdLoader[] loadersToShow = AdSelector.chooseAds(unitId, this.adConfig, null, true, false);
            if (loadersToShow.length > 0) bestLoader = loadersToShow[0];

            if (bestLoader != null) {
                loaded = true;
                appendLoader(bestLoader);
            } else {
                AppLog.info(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        // Read after the possible append above, so this reflects any loader just added.
        AdLoader currentLoader = loaderList.size() > 0 ? loaderList.get(0) : null;

        if (bestLoader != null) {
            bestLoader.setController(this);

            AppLog.infoAndSave(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), enabled);

            boolean isLoaderReadyNow = bestLoader.isReady();
            boolean isLoaderExpiredNow = LoaderEntry.isLoaderExpired(bestLoader);
            // A loader that is already ready or expired is not shown directly; the code first
            // tries to find another loader to take its place.
            if (isLoaderReadyNow || isLoaderExpiredNow) {
                String prefix;
                if (isLoaderReadyNow) {
                    prefix = StringDecoder.decode(new byte[]{},new byte[]{});
                } else {
                    prefix = StringDecoder.decode(new byte[]{},new byte[]{});
                }

                AppLog.infoAndSave(logTag,
                        logPrefix + prefix + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getLoaderName(), enabled);

                if (currentLoader != null) {
                    AppLog.infoAndSave(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getLoaderName(), enabled);
                } else {
                    // Detaches the head before searching so the search runs on the chain without
                    // it. The identity check drops a result that is the head itself, which would
                    // otherwise replace itself.
                    detachLoader(bestLoader);
                    currentLoader = findLoaderWithFlags(bestLoader.isPreloaded(), true);
                    if (currentLoader == bestLoader) currentLoader = null;
                    if (currentLoader != null) {
                        AppLog.infoAndSave(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getLoaderName(), enabled);
                    }
                }

                // With a replacement, the old head is taken out of the chain, the replacement
                // appended, and showAd re-entered with the same activity and enter value.
                if (currentLoader != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    removeFromChain(bestLoader, false);
                    appendLoader(currentLoader);
                    showAd(activity, enter);
                } else {
                    AppLog.infoAndSave(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), enabled);

                    bestLoader.setErrorMessage(StringDecoder.decode(new byte[]{},new byte[]{}) + prefix);

                    // Without a replacement, the adapter gets code 503 carrying the ready or
                    // expired prefix, and the loader keeps the same prefix as its error message.
                    sendToAdapter(new DataRecord(503, prefix));
                }
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1711434612269L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }

            AppLog.debug(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getLoaderName());

            // Computed once from the original head and passed to both selectors, even if the head
            // is swapped below.
            boolean hasCache = AdLoaderCache3.hasCache(bestLoader);

            AdLoader newLoader;
            if (!preferred) {
                // When compareLoaders returns a negative value, currentLoader is moved to the end
                // of the chain and becomes the loader that selection starts from.
                if (compareLoaders(bestLoader, currentLoader) < 0) {
                    logBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    detachLoader(currentLoader);
                    appendLoader(currentLoader);
                    bestLoader = currentLoader;
                }

                // A non-null result replaces bestLoader in the chain.
                newLoader = selectLoader(bestLoader, hasCache);
                if (newLoader != null) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    detachLoader(bestLoader);
                    appendLoader(newLoader);

                    // A loader that is not cached is recorded under sourceKey and its source
                    // removed from the config; a cached one is left untouched here.
                    if (!bestLoader.isCached()) {
                        recordLoader(this.sourceKey, bestLoader);
                        getAdConfig().removeSource(this.sourceKey);
                    }
                    AppLog.debug(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + newLoader.getLoaderTag() +
                                    StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getLoaderTag() + StringDecoder.decode(new byte[]{},new byte[]{}));
                } else if (AdLoaderCache3.isCacheValid(bestLoader)) {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    AppLog.warn(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));

                    loaded = false;
                    EventReporter4.reportSessionState(bestLoader.getEventParams(), 1);

                    if (!bestLoader.isCached()) {
                        recordLoader(this.sourceKey, bestLoader);
                        getAdConfig().removeSource(this.sourceKey);
                    } else {
                        AppLog.debug(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                        bestLoader.release();
                    }

                    // Copied to a local so the null check and the call use the same reference.
                    AdEventListener listener = this.listener;
                    if (listener != null) {
                        listener.onAdError(new DataRecord(-500, StringDecoder.decode(new byte[]{},new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1711434612269L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                } else {
                    AppLog.debug(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                    // With no replacement and no valid cache, the original loader is shown as is.
                    newLoader = bestLoader;
                }
            } else {
                // Element 0 is the loader to show and element 1 is passed to showAdWithFallback as
                // its third argument, so the array needs at least two entries.
                AdLoader[] loaders = selectLoaders(bestLoader, hasCache);
                newLoader = loaders[0];
                AdLoader interstitialLoader = loaders[1];

                if (newLoader != null) {

                    // On this path a cached loader is released before it leaves the chain.
                    if (bestLoader.isCached()) {
                        bestLoader.release();
                    }

                    this.logBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    detachLoader(bestLoader);
                    appendLoader(newLoader);

                    if (!bestLoader.isCached()) {
                        recordLoader(this.sourceKey, bestLoader);
                        getAdConfig().removeSource(this.sourceKey);
                    }

                    // Session state 1 is reported only when the replaced loader's cache is still
                    // valid.
                    if (AdLoaderCache3.isCacheValid(bestLoader)) {
                        EventReporter4.reportSessionState(bestLoader.getEventParams(), 1);
                    }

                    AppLog.debug(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + newLoader.getLoaderTag() +
                                    StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getLoaderTag() + StringDecoder.decode(new byte[]{},new byte[]{}));
                } else if (AdLoaderCache3.isCacheValid(bestLoader)) {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    AppLog.warn(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));

                    loaded = false;
                    EventReporter4.reportSessionState(bestLoader.getEventParams(), 1);

                    if (!bestLoader.isCached()) {
                        recordLoader(this.sourceKey, bestLoader);
                        getAdConfig().removeSource(this.sourceKey);
                    } else {
                        AppLog.debug(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                        bestLoader.release();
                    }

                    AdEventListener listener = this.listener;
                    if (listener != null) {
                        listener.onAdError(new DataRecord(-500, StringDecoder.decode(new byte[]{},new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1711434612269L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                } else {
                    AppLog.debug(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                    newLoader = bestLoader;
                }

                // After this call, control continues to the common show step below, which checks
                // isSkipped again for the same loader.
                AdPositionLoader2 positionLoader = this.adConfig;
                if (positionLoader != null && !positionLoader.isSkipped(null, newLoader)) {
                    AdShowHelper.showAdWithFallback(newLoader, bestLoader, interstitialLoader);
                }
            }

            // The config is re-read. When it does not skip newLoader, a new loader is created from
            // it with this controller's context, config, reporter, slot and listener, given this
            // controller, and shown. A skipped loader is only passed to reportEvent.
            AdPositionLoader2 positionLoader = this.adConfig;
            if (positionLoader != null && !positionLoader.isSkipped(null, newLoader)) {
                AdLoader adLoader = newLoader.createLoader(this.context, getAdConfig(), this.reporter, this.slotId, this.listener);
                adLoader.setController(this);
                adLoader.show(activity, enter);
            } else {
                reportEvent(newLoader);
            }

        } else {
            // Reached only when neither the chain nor AdSelector offered a loader.
            AppLog.infoAndSave(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), enabled);

            loaded = false;
            int code;
            String message;
            // A locked slot reports 509; any other failure reports 500. Either way loaded is
            // cleared first.
            if (getAdConfig().isLockedSlot(slotId)) {
                code = 509;
                message = StringDecoder.decode(new byte[]{},new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{},new byte[]{});
            }
            sendToAdapter(new DataRecord(code, message));
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1711434612269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void attachNext(AdLoader self, AdLoader next) {
        long st = System.currentTimeMillis();
        if (next != null) {
            // getOwner is called again on the next line, so the same owner must still be returned
            // there for the detach to hit the chain that was checked.
            if (next.getOwner() != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                next.getOwner().detachLoader(next);
            }
            if (!next.isCached()) {
                recordLoader(this.sourceKey, next);
            }
        }

        // Detaching before appending keeps self from appearing twice in the chain.
        if (!self.isCached()) {
            logBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            detachLoader(self);
            recordLoader(this.sourceKey, self);
            appendLoader(self);
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1711434612269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


}
