package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载调度器，负责协调多个广告加载器的执行流程，
 * 并通过 Observer 接口监听事件
 */
public abstract class AdLoadScheduler extends AdLoadSchedulerBase implements Observer {
    private static final int MAX_RETRY_COUNT = 25;
    public boolean active;
    public boolean bypassLoad;
    public boolean cancelled2;
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private double bestPrice = -1.0;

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
        String loaderId = bestLoader != null ? bestLoader.getPositionId() : "";
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (adEventListener != null) {
            adEventListener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612251L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoadFailure() {
        long start = System.currentTimeMillis();
        if (adConfig != null) {
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (adEventListener != null) {
            adEventListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612251L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void handleBidPrice(double price) {
        long start = System.currentTimeMillis();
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

}
