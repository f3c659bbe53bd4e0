package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadScheduler extends LoaderChain implements Observer {
    public boolean active;  // 是否高置信
    public boolean allowFallback; // 是否只允许退源
    public boolean bypassLoad;
    public boolean cancelled2;
    public AdLoader showingLoader;

    private static final int MAX_RETRY_COUNT = 25;
    private double bestPrice = -1;  // 用于竞价广告判断

    /**
     * 当前插链的是否为已就绪的竞价广告
     */
    private boolean cacheReady;
    /**
     * 缓存待展示的竞价广告对象
     */
    private AdLoader currentLoader;


    private void runAdFlow() {
        long startTime = System.currentTimeMillis();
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
                AdLoader loader = findBestLoader();
                loaded = loader != null;

                loader = getActiveLoader();
                // 缓存后，缓存待展示的竞价广告, 判断是否是竞价过的广告
                if (loader instanceof AuctionAdLoader && loader.isBidding() && loader.isReady()) {
                    currentLoader = loader;
                }
            }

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
}
