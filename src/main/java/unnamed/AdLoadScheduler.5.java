package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadScheduler extends LoaderChain implements Observer {
    public AbstractAdChain fallbackChain;
    public LoaderChain nextChain;
    public boolean active;
    private static final int MAX_RETRY_COUNT = 25;
    private AdLoader currentLoader;

    public boolean cancelled2;
    private boolean cancelled = false;
    public boolean isLoading;
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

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
        if (adListener != null) {
            String sessionId;
            AdLoader adLoaderLocal = getFirstLoader();
            if (adLoaderLocal == null) {
                sessionId = "";
            } else {
                sessionId = adLoaderLocal.getSessionId();
            }

            Logger2.infoAndSave(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            adListener.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void processWithDelay(AdSlotInfo slot) {
        long testLongLocal = System.currentTimeMillis();
        handleBidPrice(slot.ecpm);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoading() {
        long testLongLocal = System.currentTimeMillis();
        this.isLoading = true;
        Logger2.infoAndSave(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        handleLoadedAd(this.currentLoader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoadingFor(AdLoader loader) {
        long testLongLocal = System.currentTimeMillis();
        this.isLoading = true;
        Logger2.infoAndSave(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        handleLoadedAd(loader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateChainState() {
        long testLongLocal = System.currentTimeMillis();
        Logger2.debug(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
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

        Logger2.debug(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ready + StringDecoder.decode(new byte[]{
        }, new byte[]{}) + canFinish);

        if (ready && canFinish) {
            this.getAdConfig().finishChain(slotId);
            Logger2.debug(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void scheduleLoaderMessage(AdLoader loader) {
        long testLongLocal = System.currentTimeMillis();
        Message message = Message.obtain(loadHandler, 1, loader);
        loadHandler.sendMessageDelayed(message, timeoutMillis);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - testLongLocal;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void dispatchToChain() {
        long testLongLocal = System.currentTimeMillis();
        if (this.cancelled) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - testLongLocal;
            if (elapsed > 1711434612250L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            Logger2.info(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
                        Logger2.info(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
}
