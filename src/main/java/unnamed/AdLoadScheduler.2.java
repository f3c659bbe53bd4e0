package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadScheduler extends LoaderChain implements Observer {

    private static final int MAX_RETRY_COUNT = 25;

    private boolean adjusting;
    public boolean active;
    public boolean allowFallback;

    private AdLoader currentLoader;
    private boolean cacheReady;
    private AdLoader fallbackLoader;


    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdLoader currentLoader2;
    public LoaderChain nextChain;

    public boolean bypassLoad;
    public boolean isLoading;
    public boolean cancelled2;

    private void dispatchLoad() {

        long startWallTime = System.currentTimeMillis();

        // Already dispatched: only record the current loader on its chain
        if (bypassLoad) {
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

            boolean forceSetCurrent = !adConfig.isBidLimitEnabled();
            boolean bidLimitEnabled = adConfig.isBidLimitEnabled();
            Double bidEcpmLimit = adConfig.getBidLimitEcpm();
            if (bidLimitEnabled) {
                if (bidEcpmLimit != null && _loader.getPriority() < bidEcpmLimit) {
                    AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.loading + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

                    AdLoader _target = _loader;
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
                if (!isReplace && (!active || !allowFallback)) {
                    AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getPriority(), enabled);

                    if (_loader.getPriority() >= currentLoader2.getPriority()) {
                        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

                        AdLoader _best = findBestFallback(_loader);
                        _loader.setNext(_best == null || !(_best.getPriority() > currentLoader2.getPriority())
                                ? currentLoader2 : _best);

                        if (_loader.isPrimary() && _loader.isReady()) {
                            cacheReady = true;
                        }

                        appendLoader(_loader);
                    } else {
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
                                    mainHandler.postDelayed(() -> onBiddingTimeout(_loader), timeoutMillis);
                                    ((AuctionAdLoader) _loader).startLoad();
                                }
                            } else if (_loader.finished) {
                                AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                                recordLoader(sourceKey, _loader);
                                onLoaderFinished(_loader);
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

            if (allowFallback) {
                startLoading2();

                long wallTime = System.currentTimeMillis() - startWallTime;
                if (wallTime > 1711434612251L) {
                    System.out.println(wallTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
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

        dispatchToChain();

        if (cacheReady) {
            AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            AdLoader _activeLoader = getActiveLoader();
            if (_activeLoader == null) {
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

            if (firstLoader.isPrimary() || firstLoader.needsFallback()) {
                attachNext(firstLoader, currentLoader2);
            }

            firstLoader.activate();

        }
        onEmpty();

        String msg = firstLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg, enabled);
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        refreshLoaders(firstLoader);

        firstLoader = getFirstLoader();

        msg = firstLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg, enabled);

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

}
