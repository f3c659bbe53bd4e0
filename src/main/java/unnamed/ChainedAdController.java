/*
 * Chooses and shows an ad for one chain of ad loaders. When the chain's own loader can't be used,
 * it falls back to other loaders in the chain, to a fresh pick from the ad config, or to a parent
 * chain. showAd hands off to the static doLoad, which takes the chain's current loader and
 * replaces it when isReady or LoaderEntry.isLoaderExpired reports true. doLoad then lets
 * selectLoader or selectLoaders offer a rival, and finally either reports the event or wraps the
 * chosen loader and shows it. canLoad walks the same fallbacks without showing anything. Errors
 * reach the chain's listener as DataRecord codes 503, -500, 500 or 509; the last three also clear
 * the loaded flag.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * A chain controller whose state comes from AbstractAdChain: loaderList, logTag, adConfig,
 * listener, parent, sourceKey and the loaded and preferred flags. This class adds the show and
 * canLoad paths on top of that state.
 */
public class ChainedAdController extends AbstractAdChain {
    public ChainedAdController(AppState appState) {
        super(appState);
        // The log tag joins the ad type, the app state's name and the level between fixed text
        // pieces and prefixes every log message below. adType and level are read after
        // super(appState) has run, so they hold whatever that constructor set.
        this.logTag = StringCipher.decode(new byte[]{}, new byte[]{}) + this.adType + StringCipher.decode(new byte[]{}, new byte[]{}) + appState.getName() + StringCipher.decode(new byte[]{}, new byte[]{}) + this.level + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    // Picks the loader ranking highest by getEcpm, then getPriority, then getWeight.
    private static AdLoader selectBestLoader2(List<AdLoader> list) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // Scans in list order, and a later loader replaces the current best only when it ranks
        // strictly higher. On a full three-way tie the earliest loader wins, and an empty list
        // returns null.
        for (AdLoader adLoader2 : list) {
            // Example: with A(ecpm 5, priority 1) then B(ecpm 5, priority 2), equal ecpm falls
            // through to priority and B replaces A. A later C(ecpm 6, priority 0) would then win
            // on ecpm alone, whatever its priority.
            if (adLoader == null || (adLoader.getEcpm() == adLoader2.getEcpm() ? adLoader.getPriority() == adLoader2.getPriority() ? adLoader.getWeight() < adLoader2.getWeight() : adLoader.getPriority() < adLoader2.getPriority() : adLoader.getEcpm() < adLoader2.getEcpm())) {
                adLoader = adLoader2;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612274L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Takes the chain as a parameter instead of using this, so it runs the show path for any
     * AbstractAdChain. The int argument is passed unchanged to every show call.
     */
    public static void doLoad(AbstractAdChain chainedAdController, Activity activity, int i) {
        AdLoader adLoader;
        long startTime = System.currentTimeMillis();
        AppLog.info(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
        // The chain's current loader. The best-ranked loaderList entry is computed before anything
        // changes, so it can serve as the replacement further down.
        AdLoader findCachedLoader = chainedAdController.findCachedLoader(true);
        AdLoader selectBestLoader2 = selectBestLoader2(chainedAdController.loaderList);
        // Whenever loaderList has entries, the source under sourceKey is removed from the ad
        // config before any loader is chosen.
        if (chainedAdController.loaderList.size() > 0) {
            chainedAdController.getAdConfig().removeSource(chainedAdController.sourceKey);
        }
        // With no current loader, the first result of AdSelector.chooseAds becomes the chain's
        // loader and sets loaded. An empty result leaves findCachedLoader null, which sends
        // control to the parent or error branch at the end.
        if (findCachedLoader == null) {
            AdLoader[] chooseAds = AdSelector.chooseAds(chainedAdController.adType, chainedAdController.adConfig, null, true, false);
            findCachedLoader = chooseAds.length > 0 ? chooseAds[0] : null;
            if (findCachedLoader != null) {
                chainedAdController.loaded = true;
                chainedAdController.appendLoader(findCachedLoader);
            } else {
                AppLog.info(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (findCachedLoader != null) {
            findCachedLoader.setOwner(chainedAdController);
            AppLog.info(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
            boolean isReady = findCachedLoader.isReady();
            boolean isLoaderExpired = LoaderEntry.isLoaderExpired(findCachedLoader);
            // A loader that isReady or is expired per LoaderEntry is not shown itself. The code
            // looks for a replacement and returns from this branch whether or not one is found.
            if (isReady || isLoaderExpired) {
                String reason;
                if (isReady) {
                    reason = StringCipher.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringCipher.decode(new byte[]{}, new byte[]{});
                }
                AppLog.info(chainedAdController.logPrefix, chainedAdController.logTag + reason + StringCipher.decode(new byte[]{}, new byte[]{}) + findCachedLoader.getAdId());
                // The best loaderList entry is used first and is removed from the list so it can't
                // be picked again. Otherwise the current loader is released and
                // findLoaderWithFlags is asked for another with the same preloaded flag.
                if (selectBestLoader2 != null) {
                    chainedAdController.loaderList.remove(selectBestLoader2);
                    AppLog.infoAndSave(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + selectBestLoader2.getAdId(), chainedAdController.enabled);
                } else {
                    chainedAdController.releaseLoader(findCachedLoader);
                    selectBestLoader2 = chainedAdController.findLoaderWithFlags(findCachedLoader.isPreloaded(), true);
                    // Getting the same loader back counts as no replacement, so the retry below
                    // never re-enters with an unchanged chain.
                    if (selectBestLoader2 == findCachedLoader) {
                        selectBestLoader2 = null;
                    }
                    if (selectBestLoader2 != null) {
                        AppLog.infoAndSave(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + selectBestLoader2.getAdId(), chainedAdController.enabled);
                    }
                }
                if (selectBestLoader2 != null) {
                    AppLog.info(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + selectBestLoader2.getAdId());
                    chainedAdController.logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    // The old loader leaves the chain and the replacement is appended before
                    // showAd runs again. That way the repeated pass finds the replacement as its
                    // current loader.
                    chainedAdController.removeFromChain(findCachedLoader, false);
                    chainedAdController.appendLoader(selectBestLoader2);
                    chainedAdController.showAd(activity, i);
                } else {
                    AppLog.info(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                    // With no replacement, the loader stores the reason as its error message and
                    // the listener gets code 503 with that reason. The loaded flag is left as it
                    // was.
                    findCachedLoader.setErrorMessage(StringCipher.decode(new byte[]{}, new byte[]{}) + reason);
                    AdEventListener listener = chainedAdController.listener;
                    if (listener != null) {
                        listener.onAdError(new DataRecord(503, reason));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612273L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.debug(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + findCachedLoader.getAdId());
            boolean hasCache = AdLoaderCache3.hasCache(findCachedLoader);
            // The preferred flag picks between two selection styles: selectLoader returns one
            // rival, while selectLoaders returns a primary and a fallback. Both receive the
            // current loader and its hasCache result.
            if (!chainedAdController.preferred) {
                AdLoader selectLoader = chainedAdController.selectLoader(findCachedLoader, hasCache);
                // A non-null rival takes the current loader's place in the chain. If the current
                // loader is not cached, it is recorded under sourceKey and that source is removed
                // from the config.
                if (selectLoader != null) {
                    adLoader = selectLoader;
                    chainedAdController.logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    chainedAdController.releaseLoader(findCachedLoader);
                    chainedAdController.appendLoader(selectLoader);
                    if (!findCachedLoader.isCached()) {
                        chainedAdController.recordLoader(chainedAdController.sourceKey, findCachedLoader);
                        chainedAdController.getAdConfig().removeSource(chainedAdController.sourceKey);
                    }
                    AppLog.debug(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + selectLoader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + findCachedLoader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (AdLoaderCache3.isCacheValid(findCachedLoader)) {
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    AppLog.warn(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                    EventReporter4.reportSessionState(findCachedLoader.getReportInfo(), 1);
                    if (!findCachedLoader.isCached()) {
                        chainedAdController.logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        chainedAdController.releaseLoader(findCachedLoader);
                        chainedAdController.recordLoader(chainedAdController.sourceKey, findCachedLoader);
                        chainedAdController.getAdConfig().removeSource(chainedAdController.sourceKey);
                    } else {
                        AppLog.debug(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                        findCachedLoader.release();
                    }
                    chainedAdController.loaded = false;
                    AdEventListener listener = chainedAdController.listener;
                    if (listener != null) {
                        listener.onAdError(new DataRecord(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612273L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    AppLog.debug(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                    adLoader = findCachedLoader;
                }
            } else {
                // Index 0 is the primary choice and index 1 the fallback. Both indexes are read,
                // so an array shorter than two throws ArrayIndexOutOfBoundsException.
                AdLoader[] selectLoaders = chainedAdController.selectLoaders(findCachedLoader, hasCache);
                AdLoader adLoader3 = selectLoaders[0];
                AdLoader adLoader4 = selectLoaders[1];
                if (adLoader3 != null) {
                    adLoader = adLoader3;
                    // A cached current loader is released before it leaves the chain. Unlike the
                    // single-rival path, a valid cache also triggers the session-state report here
                    // even though a rival was found.
                    if (findCachedLoader.isCached()) {
                        findCachedLoader.release();
                    }
                    chainedAdController.logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    chainedAdController.releaseLoader(findCachedLoader);
                    chainedAdController.appendLoader(adLoader3);
                    if (!findCachedLoader.isCached()) {
                        chainedAdController.recordLoader(chainedAdController.sourceKey, findCachedLoader);
                        chainedAdController.getAdConfig().removeSource(chainedAdController.sourceKey);
                    }
                    if (AdLoaderCache3.isCacheValid(findCachedLoader)) {
                        EventReporter4.reportSessionState(findCachedLoader.getReportInfo(), 1);
                    }
                    AppLog.debug(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader3.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + findCachedLoader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (AdLoaderCache3.isCacheValid(findCachedLoader)) {
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    AppLog.warn(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                    EventReporter4.reportSessionState(findCachedLoader.getReportInfo(), 1);
                    if (!findCachedLoader.isCached()) {
                        chainedAdController.logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        chainedAdController.releaseLoader(findCachedLoader);
                        chainedAdController.recordLoader(chainedAdController.sourceKey, findCachedLoader);
                        chainedAdController.getAdConfig().removeSource(chainedAdController.sourceKey);
                    } else {
                        AppLog.debug(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                        findCachedLoader.release();
                    }
                    chainedAdController.loaded = false;
                    AdEventListener listener = chainedAdController.listener;
                    if (listener != null) {
                        listener.onAdError(new DataRecord(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612273L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    AppLog.debug(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                    adLoader = findCachedLoader;
                }
                // When the config exists and does not skip the chosen loader, AdShowHelper
                // receives the chosen, original and fallback loaders. The shared show step below
                // then runs as well.
                if (!(chainedAdController.getAdConfig() == null || chainedAdController.getAdConfig().isSkipped(null, adLoader))) {
                    AdShowHelper.showAdWithFallback(adLoader, findCachedLoader, adLoader4);
                }
            }
            // Final step for both selection styles. A missing config or a skipped loader leads to
            // reportEvent alone. Otherwise createLoader builds a loader bound to this chain's
            // context, config, reporter, slot and listener, and that loader is owned by the chain
            // and shown.
            if (chainedAdController.getAdConfig() == null || chainedAdController.getAdConfig().isSkipped(null, adLoader)) {
                chainedAdController.reportEvent(adLoader);
            } else {
                AdLoader wrappedLoader = adLoader.createLoader(chainedAdController.context, chainedAdController.getAdConfig(), chainedAdController.reporter, chainedAdController.slotId, chainedAdController.listener);
                wrappedLoader.setOwner(chainedAdController);
                wrappedLoader.show(activity, i);
            }
        } else if (chainedAdController.parent != null) {
            AppLog.info(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
            chainedAdController.parent.showAd(activity, i);
        } else {
            AppLog.info(chainedAdController.logPrefix, chainedAdController.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
            chainedAdController.loaded = false;
            int code;
            String message;
            // A locked slot is reported as 509 and anything else as 500. In both cases loaded is
            // cleared before the listener is called.
            if (chainedAdController.getAdConfig().isLockedSlot(chainedAdController.slotId)) {
                code = 509;
                message = StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringCipher.decode(new byte[]{}, new byte[]{});
            }
            AdEventListener listener = chainedAdController.listener;
            if (listener != null) {
                listener.onAdError(new DataRecord(code, message));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612273L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers whether a show attempt has a usable loader, using the same current-loader, parent
     * and replacement fallbacks as doLoad. It never shows an ad and never calls the listener.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader findCachedLoader = findCachedLoader(true);
        if (findCachedLoader == null) {
            LoaderChain loaderChain = this.parent;
            if (loaderChain != null) {
                boolean canLoad = loaderChain.canLoad();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612273L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return canLoad;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612273L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (!findCachedLoader.isCached() && !findCachedLoader.isExpired() && !findCachedLoader.isPreloaded() || (!findCachedLoader.isReady() && !LoaderEntry.isLoaderExpired(findCachedLoader))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612273L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            // Otherwise a replacement with the same preloaded flag is swapped into the chain and
            // canLoad runs again on the new state. If no replacement is found, the answer is
            // false.
            AdLoader findLoaderFor = findLoaderNoFallback(findCachedLoader.isPreloaded());
            if (findLoaderFor != null) {
                AppLog.infoAndSave(this.logPrefix, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + findLoaderFor.getAdId(), this.enabled);
                this.logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                releaseLoader(findCachedLoader);
                appendLoader(findLoaderFor);
                boolean canLoad2 = canLoad();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612273L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return canLoad2;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612273L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        // All show logic lives in doLoad. After swapping loaders, doLoad calls showAd again, so
        // the two methods recurse together until a loader is shown or an error is reported.
        doLoad(this, activity, i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612273L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
