/*
 * Runs one ad position as a loader chain whose ad list comes from adDataSource and whose
 * per-loader decisions go to a LoaderWaterfall held in adStrategy. When the base chain calls
 * onFinish, state is reset and, unless isPreloadMode() is true, adDataSource.requestAds is asked
 * for ads and handleLoadedAds receives them. That callback stores the list, passes it to
 * adStrategy and then calls startLoad, which either falls back to onStart when nothing is loadable
 * or notifies adStrategy and sets headLoader as the fallback selection. Each method also times its
 * own body and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AdLoadChain extends AbstractAdChain {
    public static final String logTag2 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Null until the first handleLoadedAds callback and null again after destroy; in both states
     * isEmpty reports true.
     */
    public List<AdRequestState> adList;
    /**
     * Not assigned anywhere in this class, so it must be set before onFinish or resetAdState runs,
     * since both dereference it.
     */
    public AdListService adDataSource;
    /**
     * Only read here, for the log text and logBuffer; if it is null, string concatenation and
     * StringBuilder.append both write the text "null".
     */
    public String positionId;
    /**
     * Built in the constructor around this chain, so the waterfall is tied to exactly one chain;
     * destroy releases it after the base chain's own teardown.
     */
    public final AdListener adStrategy;

    /**
     * The config parameter is not read here; the chain starts with the inherited paused flag set
     * to true.
     */
    public AdLoadChain(AppState appState, PositionConfigBean config) {
        super(appState);
        this.paused = true;
        adStrategy = new LoaderWaterfall(this);
    }


    @Override
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // Short-circuits, so adList is only inspected when the base chain does not already report
        // empty; a non-null list with zero entries counts as empty just like a null one.
        boolean result = super.isEmpty() || adList == null || adList.size() == 0;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Callback passed to adDataSource.requestAds in onFinish; the list is stored before startLoad
     * runs, because startLoad's isEmpty check reads adList.
     */
    private void handleLoadedAds(List adListResult) {
        long startTime = System.currentTimeMillis();
        adList = adListResult;
        // adStrategy sees the new list before startLoad calls adStrategy.notifyDataChanged, so
        // that notification refers to the current list.
        adStrategy.onAdsLoaded(adListResult);
        startLoad();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public boolean hasPendingLoaders() {
        long startTime = System.currentTimeMillis();
        // True only when adStrategy reports loading and the chain allows more than one loader;
        // with maxLoaders of 1 or less this is always false.
        boolean result = adStrategy.isLoading() && maxLoaders > 1;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    public void clearLoadState() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public boolean hasCachedAd() {
        long startTime = System.currentTimeMillis();
        // The result is whatever AppLog.isEnabled() returns, so onEmpty's loader dump runs exactly
        // when that check is true.
        boolean result = AppLog.isEnabled();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // Once the inherited destroyed flag is set, no list clearing, logging or strategy
        // notification happens.
        if (destroyed) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612257L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        // loaderList is cleared on every non-destroyed call, including the empty path that falls
        // back to onStart.
        loaderList.clear();
        // With adList still null (before any callback) or an empty result, the chain hands over to
        // onStart instead of touching adStrategy.
        if (isEmpty()) {
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            onStart();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612257L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        logBuffer.append(positionId).append(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // For a non-empty list, adStrategy is notified first and only then is headLoader recorded
        // as the selection's fallback loader.
        adStrategy.notifyDataChanged();
        selection.fallbackLoader = headLoader;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void startLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base startLoader runs between setVisible(false) and setShowing(false), the same
        // bracket that onLoaderAdded uses with true.
        adStrategy.setVisible(adLoader, false);
        super.startLoader(adLoader);
        adStrategy.setShowing(adLoader, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public boolean isLoadingDone() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        // Always returns false, so onFinish continues past its isLoadingDone check into the
        // preload test.
        return false;
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        AppLog.debug(logPrefix, logTag + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + positionId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // Reset comes before either branch, so both the preload path and the request path start
        // from a cleared adStrategy and a freshly saved data-source parameter.
        resetAdState();
        if (isLoadingDone()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612257L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        // In preload mode no request is sent: load state is cleared and control goes straight to
        // onStart.
        if (isPreloadMode()) {
            AppLog.warn(logPrefix, positionId + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            clearLoadState();
            onStart();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612257L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        // The method reference binds to this instance, so whenever adDataSource invokes it, the
        // result is stored in this chain and startLoad runs.
        adDataSource.requestAds(this::handleLoadedAds);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public boolean isLoaderValid(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Widens the base check: a loader the base chain rejects is still accepted if
        // adLoader.isCached() is true.
        boolean result = super.isLoaderValid(adLoader) || adLoader.isCached();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    @Override
    public void resetState() {
        long startTime = System.currentTimeMillis();
        // Only the strategy's ads are cleared; adList is kept until the next callback replaces it
        // or destroy nulls it.
        adStrategy.clearAds();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onEmpty() {
        long startTime = System.currentTimeMillis();
        // The dump logs every loader from headLoader along getNextLoader() with its source name,
        // sourceId and adStrategy key, then the current loader's status if there is one; it runs
        // before super.onEmpty, so the chain is logged as it stood when emptiness was reported.
        if (hasCachedAd()) {
            AppLog.debug(getLogTag(), logTag + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            for (AdLoader tempLoader = headLoader; tempLoader != null; tempLoader = tempLoader.getNextLoader()) {
                String loaderKey = adStrategy.getLoaderKey(tempLoader);
                AppLog.debug(getLogTag(), logTag + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + tempLoader.getSourceName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + tempLoader.sourceId + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + loaderKey);
            }
            if (currentLoader != null) {
                AppLog.info(getLogTag(), logTag + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + currentLoader.getSourceName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + currentLoader.sourceId + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + currentLoader.getStatus() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            AppLog.debug(getLogTag(), logTag + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        super.onEmpty();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Always returns the class constant logTag2.
     */
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String result = logTag2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    @Override
    public void scheduleDelayedLoad() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void reportLoadStatus(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Only the first branch reaches adStrategy. With maxLoaders 3: generation 1 calls
        // onAdProgress, generation 3 takes the second branch and only logs. With maxLoaders 1:
        // generation 0 still passes 0 < 1 and calls onAdProgress, while generation 1 fails the
        // first two tests and takes the third. If isChainValid() is false, nothing is logged.
        if (strategy.getGeneration() < maxLoaders && isChainValid()) {
            AppLog.infoBanner(logPrefix, logTag + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + strategy.getGeneration() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + maxLoaders + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            adStrategy.onAdProgress(adLoader, strategy.getGeneration());
        } else if (isChainValid() && maxLoaders > 1 && strategy.getGeneration() >= maxLoaders) {
            AppLog.infoBanner(logPrefix, logTag + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + strategy.getGeneration() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + maxLoaders + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else if (isChainValid() && maxLoaders <= 1) {
            AppLog.info(logPrefix, logTag + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Called from onFinish, so every finish resets the strategy, reports the log tags to it and
     * saves the same tag pair into adDataSource before any new request.
     */
    public void resetAdState() {
        long startTime = System.currentTimeMillis();
        adStrategy.reset();
        adStrategy.onEventReported(logPrefix, logTag, getLogTag());
        adDataSource.saveParam(getLogTag(), logTag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public boolean isLoaderReachable(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Delegates entirely to adStrategy.canShow, so whether a loader is reachable is decided by
        // the waterfall, not the base chain.
        boolean result = adStrategy.canShow(adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    @Override
    public void releaseHead(boolean fromFailure) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onLoaderAdded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Mirror of startLoader: visibility is set to true before the base chain registers the
        // loader and showing is set to true after.
        adStrategy.setVisible(adLoader, true);
        super.onLoaderAdded(adLoader);
        adStrategy.setShowing(adLoader, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public boolean isHigherPriority(AdLoader currentLoader, AdLoader newLoader) {
        long startTime = System.currentTimeMillis();
        // The result is adStrategy.isSameLoader(currentLoader, newLoader); the base chain's
        // priority rule is not consulted.
        boolean result = adStrategy.isSameLoader(currentLoader, newLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base chain is torn down first, then the strategy, and adList is dropped last, so any
        // later isEmpty call reports true.
        super.destroy();
        adStrategy.destroy();
        adList = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612257L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Left to concrete chains; not called anywhere in this class.
     */
    public abstract boolean canLoadNow();

    /**
     * Read once per onFinish; returning true skips adDataSource.requestAds for that finish.
     */
    public abstract boolean isPreloadMode();
}
