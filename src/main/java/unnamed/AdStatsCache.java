/*
 * Keeps per-slot ad load counters in memory and persists them through PositionConfigCache after
 * each change. Three stats objects (per-type, per-source and total per ad code) are each loaded
 * once on first use, then kept in fields. Each private getter checks ServerClock2.isSameTimeSlot
 * against the object's creationTime and swaps in fresh empty maps when the slot has changed, so
 * every public read or write sees only the current slot. recordLoad and increment are the writers:
 * each does a read-plus-one-then-put on a ConcurrentHashMap and then saves the whole stats object.
 * The rest are readers that return 0 for absent keys, and one instance is shared through a holder
 * class.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告统计信息缓存类。
 * <p>
 * 该类用于缓存广告的加载统计信息，包括按类型的统计、按来源的统计、总统计等。
 * 提供了更新统计信息、获取统计信息等功能。
 *
 * @see PositionConfigCache
 * @see AdLoader
 */
public class AdStatsCache {

    // 按类型的统计信息
    private PositionConfigCache.TypeShowStats dailyStats;
    // 按来源的统计信息
    private PositionConfigCache.TodaySourceStats hourlyStats;
    // 总统计信息，初始化为null
    private PositionConfigCache.AdPositionStats totalStats = null;

    /**
     * 获取按来源的统计信息。
     * <p>
     * 如果内部缓存为空，则从缓存中获取。如果最后更新时间与当前时间不在同一时间段，
     * 则重置统计信息。
     *
     * @return 返回按来源的统计信息。
     */
    private PositionConfigCache.TodaySourceStats getHourlyStats() {
            // The stats object is fetched from PositionConfigCache only on the first call; later
            // calls reuse and mutate the same object held in this field.
            if (hourlyStats == null) {
            hourlyStats = PositionConfigCache.getTodaySourceStats();
        }
        // 如果当前时间与统计信息最后更新的时间不是同一时间段，则初始化统计信息
            long currentHour = System.currentTimeMillis();
            // On a slot change only creationTime and the source map are replaced, so earlier
            // counts disappear from reads at once. The reset object is written back only when
            // recordLoad later calls saveTodaySourceStats.
            if (!ServerClock2.isSameTimeSlot(currentHour, hourlyStats.creationTime)) {
            hourlyStats.creationTime = System.currentTimeMillis();
            hourlyStats.sourcesShowCountMap = new ConcurrentHashMap<>();

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hourlyStats;
    }

    /**
     * 获取广告统计缓存的实例。
     * <p>
     * <h3>单例模式</h3>
     * 使用懒加载的单例模式实现。
     *
     * @return AdStatsCache 的单例实例。
     */
    public static AdStatsCache getInstance() {
        // The holder's static field is created when InstanceHolder is first initialised, which the
        // JVM does once and thread-safely. The instance is therefore built lazily, on the first
        // getInstance call.
        return InstanceHolder.getInstance();
    }

    /**
     * 获取按类型的统计信息
     * <p>
     * 如果缓存中的统计信息不在当前时间段，则重置统计信息。
     *
     * @return 返回按类型的统计信息
     */
    private PositionConfigCache.TypeShowStats getDailyStats() {
        // 如果缓存为空，则从数据源获取并缓存
        if (dailyStats == null) {
            // Loaded once from PositionConfigCache and cached here, the same way as the source
            // stats.
            dailyStats = PositionConfigCache.getTypeShowStats();
        }
        
        // 如果当前时间与最后更新时间不在同一时间段，则重置统计信息
        if (!ServerClock2.isSameTimeSlot(System.currentTimeMillis(), dailyStats.creationTime)) {
            // A slot change replaces the creation time and the two per-type maps that recordLoad
            // writes first. totalTypeShowCountMap is not touched in this block.
            dailyStats.creationTime = System.currentTimeMillis();
            dailyStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
            dailyStats.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();
            
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dailyStats;
    }

    /**
     * 获取总的统计信息。
     *
     * @return 返回总的计数映射。
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getTotalCounts() {
        // Same lazy-load pattern, for the total per-code stats that increment and getTotalCount
        // use.
        if (totalStats == null) {
            totalStats = PositionConfigCache.getAdPositionStats();
        }
        // 如果当前时间与统计信息最后更新的时间不是同一时间段，则初始化统计信息
        long currentHour = System.currentTimeMillis();
        // On a slot change, showCountMap is replaced with an empty map. The object is saved again
        // only on the next increment.
        if (!ServerClock2.isSameTimeSlot(currentHour, totalStats.creationTime)) {
            totalStats.creationTime = System.currentTimeMillis();
            totalStats.showCountMap = new ConcurrentHashMap<>();

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This guard keeps the @NonNull return valid even when the loaded stats carry no map, for
        // example on first install.
        if (totalStats.showCountMap == null) {
            totalStats.showCountMap = new ConcurrentHashMap<>();
        }
        return totalStats.showCountMap;
    }

    /**
     * 获取指定广告代码在来源统计中的计数。
     *
     * @param adCode 广告代码
     * @return 指定广告代码在来源统计中的计数
     */
    public int getHourlyCount(String adCode) {
            // Reading goes through getHourlyStats, so a query can itself trigger the slot reset. A
            // missing key or null value gives 0. A null adCode throws from containsKey only when
            // the map is non-empty.
            ConcurrentHashMap<String, Integer> hourlyCounts = getHourlyStats().sourcesShowCountMap;
            if (!hourlyCounts.isEmpty() && hourlyCounts.containsKey(adCode)) {
            Integer integer = hourlyCounts.get(adCode);
            if (integer != null) {
                return integer;
            }
        }
        return 0;
    }

    /**
     * 根据情况获取统计值
     *
     * @param id 主键
     * @return 返回统计值，如果无效则返回0
     */
    public int getCountById(int id) {
            // Reads the cumulative per-type map that recordLoad increments on every load, whatever
            // the controller is.
            ConcurrentHashMap<Integer, Integer> dailyTotalCounts = getDailyStats().totalTypeShowCountMap;
            if (!dailyTotalCounts.isEmpty() && dailyTotalCounts.containsKey(id)) {
            Integer integer = dailyTotalCounts.get(id);
            if (integer != null) {
                return integer;
            }
        }
        return 0;
    }

    /**
     * 增加指定广告代码的加载次数。
     * <p>
     * 如果当前缓存中不存在该广告代码，则添加一条新的加载次数记录。
     *
     * @param adCode 广告代码
     */
    public void increment(String adCode) {
            // The early return is needed because ConcurrentHashMap rejects null keys, and put
            // would throw.
            if (adCode == null) {
            return;
        }
        ConcurrentHashMap<String, Integer> totalCounts = getTotalCounts();
        // Starts at 1 for a code not yet seen. A stored value of 4 becomes 5. The read and the put
        // are separate steps, not one atomic update.
        int count = 1;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(adCode)) {
            Integer integer = totalCounts.get(adCode);
            if (integer != null) {
                count = integer + 1;
            }
        }
            // After getTotalCounts returns, totalStats is non-null, so the save below always has
            // an object to write.
            totalCounts.put(adCode, count);

            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // 保存总数数据
            PositionConfigCache.saveAdPositionStats(totalStats);
    }

    /**
     * 获取指定广告代码的总数量
     *
     * @param adCode 广告代码
     * @return 返回广告代码的总数量，如果不存在则返回0
     */
    public int getTotalCount(String adCode) {
            // Reads the same map that increment writes, after any slot reset.
            ConcurrentHashMap<String, Integer> totalCounts = getTotalCounts();
            if (!totalCounts.isEmpty() && totalCounts.containsKey(adCode)) {
            Integer integer = totalCounts.get(adCode);
            if (integer != null) {
                return integer;
            }
        }
        return 0;
    }

    /**
     * 记录广告加载情况。
     * <p>
     * 更新广告类型加载次数、平台加载次数及总加载次数的缓存，并同步保存加载数据。
     *
     * @param loader 需要记录加载情况的广告加载对象
     */
    public void recordLoad(AdLoader loader) {
            // 获取广告类型
            int adType = loader.getAdType();

            // 获取按类型的加载统计信息。
            PositionConfigCache.TypeShowStats statsToday = getDailyStats();
            // 获取所有广告类型的统计信息
            ConcurrentHashMap<Integer, Integer> firstCounts = statsToday.todayTypeShowCountMap;
            // 获取所有第二层广告的统计信息
            ConcurrentHashMap<Integer, Integer> platformCounts = statsToday.todayTypeShowCountExcludeBingomobi;

            // 更新一级类型广告的统计信息
            int firstCount = 1;
            // Example: adType 3 with a stored 2 gives firstCount 3. An absent type keeps the
            // default of 1.
            if (!firstCounts.isEmpty() && firstCounts.containsKey(adType)) {
            Integer integer = firstCounts.get(adType);
            if (integer != null) {
                firstCount = integer + 1;
            }
        }
            // The first per-type map counts every load, whatever the controller or ad code.
            firstCounts.put(adType, firstCount);

            // 广告代码与指定值不同时，更新二级类型广告的统计信息
            if (loader.getLoadController() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getLoadController().getAdCode())) {
                // This block runs only when the loader has no controller, or when the controller's
                // ad code differs from the fixed decoded value. The second map therefore counts a
                // subset of the loads in the first.
                int secondCount = 1;
                if (!platformCounts.isEmpty() && platformCounts.containsKey(adType)) {
                Integer integer = platformCounts.get(adType);
                if (integer != null) {
                    secondCount = integer + 1;
                }
            }
                platformCounts.put(adType, secondCount);
        }

        // 更新总数量加载的统计信息
        ConcurrentHashMap<Integer, Integer> dailyTotalCounts = statsToday.totalTypeShowCountMap;
            // Same plus-one pattern for the cumulative per-type map that getCountById reads.
            int totalCount = 1;
            if (!dailyTotalCounts.isEmpty() && dailyTotalCounts.containsKey(adType)) {
            Integer integer = dailyTotalCounts.get(adType);
            if (integer != null) {
                totalCount = integer + 1;
            }
        }
            dailyTotalCounts.put(adType, totalCount);

            // These two logs report the new first-level and cumulative counts for the type.
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstCount);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);

            // 保存加载数量
            PositionConfigCache.saveTypeShowStats(statsToday);


            // 更新按来源的统计信息。
            AdLoadController controller = loader.getLoadController();
            // Without a controller, the type stats are still saved but the source map is left
            // untouched.
            if (controller != null) {
                String adCode = controller.getAdCode();
                PositionConfigCache.TodaySourceStats hourlyStats = getHourlyStats();
                ConcurrentHashMap<String, Integer> hourlyCounts = hourlyStats.sourcesShowCountMap;

                // Both counters default to 1. Example: with a stored 7 under the fixed key and no
                // entry for adCode, defaultCount becomes 8 and count becomes 1.
                int count = 1;
                int defaultCount = 1;

                // A fresh or just-reset map skips both lookups, so both puts store 1.
                if (!hourlyCounts.isEmpty()) {
                    if (hourlyCounts.containsKey(adCode)) {
                        Integer integer = hourlyCounts.get(adCode);
                        if (integer != null) {
                            count = integer + 1;
                        }
                    }
                    if (hourlyCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        Integer integer = hourlyCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (integer != null) {
                            defaultCount = integer + 1;
                        }
                    }
                }

            // 更新固定键与当前广告代码的计数。
                hourlyCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultCount);
                // The fixed key grows on every load that has a controller. getDefaultCount reads
                // it as the total for the slot across all codes.
                hourlyCounts.put(adCode, count);

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultCount);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

                // Persists the whole source stats object, including any reset done by
                // getHourlyStats above.
                PositionConfigCache.saveTodaySourceStats(hourlyStats);
        }
    }

    /**
     * 返回缓存中所有键的计数信息。
     *
     * @return 返回一个包含所有键计数的字符串。
     */
    public String dump() {
        // Lists the total per-code map. Order follows the map's iteration, not insertion or value.
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> map = getTotalCounts();
        for (String key : map.keySet()) {
            Integer value = map.get(key);
            // Skips keys removed between the keySet iteration and get. Each entry is key, decoded
            // separator, value, then a blank line.
            if (value != null) {
                builder.append(key);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(value);
                builder.append("\n");
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * 获取默认计数
     *
     * @return 返回默认计数的整数值
     */
    public int getDefaultCount() {
        // Returns 0 when no load with a controller has happened in the current slot.
        return getHourlyCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 根据id获取count
     *
     * @param id 主键
     * @return 返回count值，如果不存在则返回0。
     */
    public int getSecondCountById(int id) {
            // Reads the subset map that recordLoad fills only for loads passing the
            // controller/ad-code check.
            ConcurrentHashMap<Integer, Integer> dailyFlatformCounts = getDailyStats().todayTypeShowCountExcludeBingomobi;
            if (!dailyFlatformCounts.isEmpty() && dailyFlatformCounts.containsKey(id)) {
            Integer integer = dailyFlatformCounts.get(id);
            if (integer != null) {
                return integer;
            }
        }
        return 0;
    }

    /**
     * 根据id获取count。
     *
     * @param id 广告类型ID。
     * @return 返回count值，如果不存在则返回0。
     */
    public int getFirstCountById(int id) {
            // Reads the map that recordLoad increments for every load of the given type.
            ConcurrentHashMap<Integer, Integer> firstCounts = getDailyStats().todayTypeShowCountMap;
            if (!firstCounts.isEmpty() && firstCounts.containsKey(id)) {
            Integer integer = firstCounts.get(id);
            if (integer != null) {
                return integer;
            }
        }
        return 0;
    }

    /**
     * The private constructor leaves InstanceHolder as the only way to get an instance.
     */
    private AdStatsCache() {
    }

    public static class InstanceHolder {
        /**
         * This instance is built once, at holder class initialisation.
         */
        private static final AdStatsCache INSTANCE = new AdStatsCache();

        public static AdStatsCache getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
