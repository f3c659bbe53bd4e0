/*
 * Keeps two static tables that decide whether an ad loader's earlier load can still be reused. One
 * holds per-loader load stamps; the other holds per-position, per-platform limit items built from
 * the strategy config. updateCache rebuilds the limit table and recordLoadTime stamps a loader
 * when it loads. isCacheValid compares the time since that stamp with the seconds that getTimeout
 * finds for the loader's position and platform. hasCache only asks whether such a limit applies.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告加载器的缓存，按位置和平台配置的时长判断缓存是否有效
 */
public class AdLoaderCache3 {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Maps a loader key to the SystemClock.elapsedRealtime() value at its last recorded load.
     * updateCache never clears it, so stamps survive config changes.
     */
    private static final Map<String, Long> loadTimes = new HashMap<String, Long>();
    //第一层key是位置id，第二层key是平台
    private static final Map<String, Map<String, AdStrategyConfig.PlatformLimitItem>> loaderCache = new HashMap<String, Map<String, AdStrategyConfig.PlatformLimitItem>>();

    /**
     * 判断指定的广告加载器的缓存是否有效
     */
    public static boolean isCacheValid(AdLoader requestLoader) {
        final long l = System.currentTimeMillis();
        // A loader that never went through recordLoadTime has no stamp, so it is treated as
        // invalid straight away, before any config lookup.
        Long loadTime = loadTimes.get(requestLoader.getLoaderKey());
        if (loadTime == null) {
            //没有加载过时间，肯定无效
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + requestLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLoader.getLoaderKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1711434612278L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTimeout is called with logging on. A null timeout becomes 0 ms, so the cache then
        // counts as valid only if the interval is zero or less.
        final Integer timeout = getTimeout(requestLoader, true);
        // Multiplying by 1000L widens to long before the product, so large second values cannot
        // overflow int.
        long timeoutL = timeout != null ? timeout.intValue() * 1000L : 0L;
        // Both the stamp and now come from elapsedRealtime, so wall-clock changes do not shift the
        // interval. Example: a timeout of 30 s gives 30000 ms; a loader stamped 12000 ms ago gives
        // 12000 <= 30000 and is valid, while one stamped 31000 ms ago is not.
        long intervalL = SystemClock.elapsedRealtime() - loadTime;
        boolean result = intervalL <= timeoutL;
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLoader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLoader.getLoaderKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLoader.getPositionId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + intervalL + StringDecoder.decode(new byte[]{},
                new byte[]{}) + timeoutL + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711434612278L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取加载器缓存的超时时间（秒）
     *
     * @param logIfNotValid 是否输出日志
     */
    public static Integer getTimeout(AdLoader requestLoader, boolean logIfNotValid) {
        final long l = System.currentTimeMillis();
        // Returns null, meaning no limit, in four cases checked in this order: no config loaded at
        // all, no entry for the loader's position, no item for its platform, or a bidding loader
        // whose item does not limit bidding.
        if (isCacheEmpty()) {
            if (logIfNotValid) {
                AppLog.debug(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + requestLoader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLoader.getLoaderKey());
            }
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1711434612278L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The numeric position id is turned into text because the table is keyed by the config's
        // adPositionType strings; for example, position 5 looks up "5".
        String positionId = String.valueOf(requestLoader.getPositionId());
        String platform = requestLoader.getAdAdapter().getPlatformName();

        // 加载器是否属于两种竞价方式中的一种
        boolean isBidding = requestLoader.isClientBidding() || requestLoader.isServerBidding();

        // 找到该广告位置key下的所有平台策略项
        Map<String, AdStrategyConfig.PlatformLimitItem> platformItemMap = loaderCache.get(positionId);
        if (platformItemMap == null || platformItemMap.size() == 0) {
            if (logIfNotValid) {
                AppLog.debug(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + requestLoader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLoader.getLoaderKey());
            }
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1711434612278L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdStrategyConfig.PlatformLimitItem limitItem = platformItemMap.get(platform);
        if (limitItem == null) {
            // 该位置下未找到对应平台的策略项
            if (logIfNotValid) {
                AppLog.debug(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + requestLoader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLoader.getLoaderKey());
            }
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1711434612278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        // Non-bidding loaders always go on to the item's time. Bidding loaders, client or server,
        // do so only when the item sets limitedBidding.
        if (!limitItem.limitedBidding && isBidding) {
            // 该平台策略项未对竞价广告开启限制
            if (logIfNotValid) {
                AppLog.debug(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + requestLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + requestLoader.getLoaderKey());
            }
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1711434612278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        if (logIfNotValid) {
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + limitItem.limitedTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + requestLoader.getLoaderName());
        }
        // The configured value is in seconds; isCacheValid converts it to milliseconds.
        Integer result = limitItem.limitedTime;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711434612278L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 记录指定加载器的执行时间点
     */
    public static void recordLoadTime(AdLoader requestLoader) {
        final long l = System.currentTimeMillis();
        // A repeated load for the same key overwrites the earlier stamp, so validity is always
        // measured from the latest load.
        String key = requestLoader.getLoaderKey();
        //值使用系统开机到现在走过的毫秒数，包括深度睡眠的时间。
        loadTimes.put(key, SystemClock.elapsedRealtime());
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711434612278L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新缓存
     */
    public static void updateCache(AdStrategyConfig config) {
        final long l = System.currentTimeMillis();
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The table is cleared before rebuilding. A null config, or one without impressionLimits,
        // therefore leaves it empty, and getTimeout then returns null for every loader.
        loaderCache.clear();
        if (config != null) {
            List<AdStrategyConfig.ImpressionLimit> positionLimitList = config.impressionLimits;
            if (positionLimitList != null) {

                //缓存中加入竞价策略
                for (AdStrategyConfig.ImpressionLimit positionLimit : positionLimitList) {
                    Map<String, AdStrategyConfig.PlatformLimitItem> items = new HashMap<String, AdStrategyConfig.PlatformLimitItem>();
                    // Within one position, a platform listed twice keeps only its last item.
                    for (AdStrategyConfig.PlatformLimitItem item : positionLimit.platformLimits) {
                        items.put(item.limitedPlatform, item);
                    }
                    AppLog.debug(TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionLimit.adPositionType);
                    // A position type repeated in the list replaces the earlier map rather than
                    // merging with it.
                    loaderCache.put(positionLimit.adPositionType, items);
                }

            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711434612278L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 指定的广告加载器是否已配置缓存时长
     */
    public static boolean hasCache(AdLoader requestLoader) {
        final long l = System.currentTimeMillis();
        // Logging is switched off here because this call only probes whether a limit is
        // configured.
        boolean result = getTimeout(requestLoader, false) != null;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711434612278L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Empty means the last updateCache stored no positions; it says nothing about loaders stamped
     * in loadTimes.
     */
    private static boolean isCacheEmpty() {
        final long l = System.currentTimeMillis();
        boolean result = loaderCache.size() == 0;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711434612278L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
