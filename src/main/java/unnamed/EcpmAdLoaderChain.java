/*
 * Builds ad request tasks for one position by pairing each configured ad item with a platform
 * entry from the shared chain's loaderMap and a segment chosen by the item's eCPM price. getAds
 * walks positionConfig.getAdConfig(), resolves each platform through findPlatformConfig, picks a
 * Library.Metrics with AdListenerHub.findSegment, and drops items priced under a positive lower
 * bound. bindLoader then passes each task's platform entry and segment to the AdLoader after the
 * parent binding is done. The other overrides delegate to PositionAdLoader and time the call,
 * printing the elapsed milliseconds only when they pass a fixed limit.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EcpmAdLoaderChain extends PositionAdLoader {

    /**
     * Same chain object the constructor receives; findPlatformConfig reads its loaderMap for every
     * configured item.
     */
    public AbstractAdChain adCache;

    /**
     * Forwards all arguments to PositionAdLoader and also keeps its own reference to the chain for
     * platform lookups.
     */
    public EcpmAdLoaderChain(AbstractAdChain cacheAdPositionId, PositionConfigBean configBean, AppState mAppStateListener, boolean isServerSideFilter) {
        super(cacheAdPositionId, configBean, mAppStateListener, isServerSideFilter);
        this.adCache = cacheAdPositionId;
    }

    /**
     * Logging is done by the parent first; the list size is then recorded under KEY_AD_COUNT, so
     * configAdItems must be non-null.
     */
    @Override
    public void logAdList(List<AdRequestState> configAdItems) {
        // Start of the timing pattern used throughout: elapsed milliseconds are printed only when
        // they exceed the fixed limit below.
        long sp = System.currentTimeMillis();
        super.logAdList(configAdItems);
        AdStatistics.getInstance().record(AdStatistics.KEY_AD_COUNT, configAdItems.size());
        long mil = System.currentTimeMillis() - sp;
        if (mil > 1711434612279L) {
            System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List filterAds(List configAdItems) {
        long sp = System.currentTimeMillis();
        List<AdRequestState> filterAds = super.filterAds(configAdItems);
        long mil = System.currentTimeMillis() - sp;
        if (mil > 1711434612279L) {
            System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filterAds;
    }

    /**
     * A platform missing from loaderMap is looked up under one fixed decoded key instead, so every
     * unknown platform shares that entry; the result is still null if that key is absent too,
     * which getAds handles.
     */
    public AdListenerHub.SearchResult findPlatformConfig(String platform) {
        long sp = System.currentTimeMillis();
        if (!this.adCache.loaderMap.containsKey(platform)) {
            platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AdListenerHub.SearchResult result = this.adCache.loaderMap.get(platform);
        long mil = System.currentTimeMillis() - sp;
        if (mil > 1711434612279L) {
            System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<AdRequestState> getAds() {
        long sp = System.currentTimeMillis();
        List<AdRequestState> allTasks = new ArrayList<>();

        ArrayList<PositionConfigBean.PositionConfigItem> adItemList = positionConfig.getAdConfig();
        if (adItemList == null || adItemList.size() <= 0) {
            long mil = System.currentTimeMillis() - sp;
            if (mil > 1711434612279L) {
                System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return allTasks;
        }

        for (PositionConfigBean.PositionConfigItem item : adItemList) {
            // The same price selects the segment and is later checked against the platform's lower
            // bound.
            double ecpmPrice = item.getEcpmPrice();

            AdListenerHub.SearchResult offsetInfo = this.findPlatformConfig(item.getAdPlatform());

            // Stays null when the platform has no entry, which routes the item to the else branch.
            Library.Metrics adDimension = null;
            if (null != offsetInfo) {
                adDimension = AdListenerHub.findSegment(ecpmPrice, offsetInfo);
            }

            // A segment was found, but the floor check can still drop the item: with lowerBound
            // 5.0, a price of 3.2 is skipped and 5.0 is kept, while a lowerBound of 0 turns the
            // check off.
            if (adDimension != null) {
                // 底价大于0且报价低于底价时跳过
                if (offsetInfo.lowerBound > 0 && ecpmPrice < offsetInfo.lowerBound) {
                    // This warning is logged whatever the debug setting, unlike the other per-item
                    // logs.
                    AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + offsetInfo.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + offsetInfo.lowerBound + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // The task carries the platform entry, the config item and the segment; bindLoader
                // later reads sourceInfo and adRequestInfo from it.
                AdRequestState adTask = new AdRequestState();
                adTask.sourceInfo = offsetInfo;
                adTask.positionItem = item;
                adTask.adRequestInfo = adDimension;

                allTasks.add(adTask);
                if (AppInitializer2.isDebugEnabled()) {
                    AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + offsetInfo.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDimension.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDimension.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // 控制台打印错误信息
                if (offsetInfo == null) {
                    // No platform entry at all: the item is dropped and is reported only in debug
                    // mode.
                    if (AppInitializer2.isDebugEnabled()) {
                        AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }
                // The platform is known but findSegment gave null for this price; the item is
                // dropped as well, because nothing follows in the loop.
                if (AppInitializer2.isDebugEnabled()) {
                    AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + offsetInfo.offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long mil = System.currentTimeMillis() - sp;
        if (mil > 1711434612279L) {
            System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allTasks;

    }

    @Override
    public void applyConfig(PositionConfigBean configBean) {
        long sp = System.currentTimeMillis();
        super.applyConfig(configBean);
        long mil = System.currentTimeMillis() - sp;
        if (mil > 1711434612279L) {
            System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdRequestState task, AdLoader adLoader) {
        long sp = System.currentTimeMillis();
        super.bindLoader(task, adLoader);
        adLoader.applyEcpmConfig(task.sourceInfo, task.adRequestInfo);
        long mil = System.currentTimeMillis() - sp;
        if (mil > 1711434612279L) {
            System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveParam(String name, String val) {
        long sp = System.currentTimeMillis();
        super.saveParam(name, val);
        long mil = System.currentTimeMillis() - sp;
        if (mil > 1711434612279L) {
            System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAds(@MainThread final AdCallback2 adCallback2) {
        long sp = System.currentTimeMillis();
        super.requestAds(adCallback2);
        long mil = System.currentTimeMillis() - sp;
        if (mil > 1711434612279L) {
            System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List sortAds(List ads) {
        long sp = System.currentTimeMillis();
        List sortAds = super.sortAds(ads);
        long mil = System.currentTimeMillis() - sp;
        if (mil > 1711434612279L) {
            System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortAds;
    }

    @Override
    public List sortAdsWith(List ads, Comparator usingComparator) {
        long sp = System.currentTimeMillis();
        List sortAdsWith = super.sortAdsWith(ads, usingComparator);
        long mil = System.currentTimeMillis() - sp;
        if (mil > 1711434612279L) {
            System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortAdsWith;
    }
}
