package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadScheduler extends LoaderChain implements Observer {

    private static final int MAX_RETRY_COUNT = 25;

    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    private AdTaskHandler adConfig3;

    public boolean cancelled2;

    public boolean bypassLoad;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void dispatchLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isDestroyed()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612250L) {
                System.out.println(l
                        + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean bool = loaderFlags.get(loader);
        boolean z = true;
        if (loader.loadSucceeded) {
            if ((loader.supportsBidding() && Boolean.TRUE.equals(bool))) {
                loaderFlags.remove(loader);
            } else {
                if (!((loader.isRealtimeBid() || loader.isCachedBid()) && cancelled2)) {
                    z = false;
                }
            }
            if (z) {
                AdLog.warn(logPrefix,
                        logPrefix + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getLoaderName());
                logBuffer.append(IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
                discardLoader(loader);
                recordLoader(sourceKey, loader);
                if (bypassLoad) {
                    AdPositionLoader2 adPositionLoader2 = adConfig;
                    if (adPositionLoader2 != null) {
                        adPositionLoader2.reportRequest(sourceKey);
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711434612250L) {
                    System.out.println(l + IllII111l.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        if (cancelled2) {
            if (loader.supportsBidding() && loader.hasBidResult() && !loaderFlags.containsKey(loader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatistics().markFinish(uptimeMillis);
                if (loader.supportsBidding()) {
                    loader.getStatistics().markBidFinish(uptimeMillis);
                }
                AdLog.log(logPrefix,
                        logTag + IllII111l.li1llI1ll(new byte[]{},
                        new byte[]{}), enabled);
                EventReporter4.reportEvent(loader.getStatistics(), 500,
                        IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                AdLog.log(logPrefix,
                        logTag + IllII111l.li1llI1ll(new byte[]{},
                        new byte[]{}), enabled);
            }
            fallbackIfEmpty();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612250L) {
                System.out.println(l
                        + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 检查预期收益阈值
        if (adConfig.isCpmThresholdEnabled() && loader.isRealtimeBid()) {
            Double expectedCpm = adConfig.getExpectedCpm(); // 获取预期收益CPM
            if (loader.getEcpm() < expectedCpm) {
                // 设置loader状态
                loader.loadFinished = true;

                loader.loadSucceeded = false;
                loader.loadFailed = true;

            }
        }

        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig3.dismiss();
        }
        if (!loaderFlags.containsKey(loader) && loader instanceof DeferredAdLoader && loader.isRealtimeBid() && loader.supportsBidding()
                && !loader.loadSucceeded && !loader.loadFailed) {
            loaderFlags.put(loader, false);
            scheduleLoaderMessage(loader);
            AdLog.debug(logPrefix,
                    logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{})
                    + loader.getSourceId() + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                    + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));

            ((DeferredAdLoader) loader).startLoad();

            loader.timeRecorder.setStartTime(SystemClock.uptimeMillis());
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612250L) {
                System.out.println(l
                        + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLog.debug(logPrefix,
                logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{})
                + loader.getSourceId() + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        loadHandler.removeMessages(1, loader);
        loaderFlags.remove(loader);
        if (isLoaderReady(loader)) {
            if (loader.loadSucceeded) {
                releaseLoader(loader);
                logBuffer.append(IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
                removeFromChain(loader, false);
                recordLoader(sourceKey, loader);
                logBuffer.append(IllII111l.li1llI1ll(new byte[]{},
                        new byte[]{}));
                appendToChain(loader);
            }
            AdLoader findBestLoader = findBestLoader();
            if (findBestLoader != null) {
                findBestLoader.attachObserver(this);
                AdLog.log(logPrefix,
                        logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}) + findBestLoader.getLoaderName()
                        + IllII111l.li1llI1ll(new byte[]{},
                        new byte[]{}) + findBestLoader.getEcpm(), enabled);
                if (!bypassLoad) {
                    logBuffer.append(IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
                    removeFromChain(findBestLoader, false);
                    appendLoader(findBestLoader);
                }
            }
            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (findBestLoader != null) {
                    loaded = true;
                    AdLog.log(logPrefix,
                            logTag + findBestLoader.getLoaderName() + IllII111l.li1llI1ll(new byte[]{},
                            new byte[]{}) + findBestLoader.getAdInfo().getAdType()
                            + IllII111l.li1llI1ll(new byte[]{}, new byte[]{})
                            + findBestLoader.getAdId(), enabled);
                }
                scheduleRun();
            } else {
                AdLog.log(logPrefix,
                        logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}), enabled);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612250L) {
                System.out.println(l
                        + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (isChainReady() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            scheduleRun();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612250L) {
                System.out.println(l
                        + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (checkChainComplete()) {
            mainHandler.removeCallbacksAndMessages(null);
            AdLog.log(logPrefix,
                    logTag + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}),
                    enabled);
            adConfig3.prepare();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612250L) {
            System.out.println(l
                    + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoading2() {
        long currentTimeMillis = System.currentTimeMillis();
        onEmpty();
        refreshLoaders(null);
        AdLoader firstLoader = getFirstLoader();
        if (firstLoader != null) {
            initialized = true;
            AdLog.log(logPrefix,
                    logTag + IllII111l.li1llI1ll(new byte[]{},
                    new byte[]{}), enabled);
            ThreadUtils3.runOnMainThread(() -> notifyAdLoaded(firstLoader));
        } else {
            AdLog.log(logPrefix,
                    logTag + IllII111l.li1llI1ll(new byte[]{},
                    new byte[]{}) + adType, enabled);
            AdLog.log(logPrefix,
                    logTag + IllII111l.li1llI1ll(new byte[]{},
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
                    + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    public boolean hasNextLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasNextLoader = findBestLoader2() != null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612250L) {
            System.out.println(l
                    + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return hasNextLoader;
    }


    public boolean isLoaderReady(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader.isRealtimeBid() && loader.supportsBidding() && loader.hasBidResult() && !loader.loadFailed) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711434612250L) {
                System.out.println(l
                        + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean z = loader.loadFinished && loader.loadSucceeded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612250L) {
            System.out.println(l
                    + IllII111l.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
