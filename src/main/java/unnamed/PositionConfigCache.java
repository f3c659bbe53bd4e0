/*
 * Persists ad configuration and ad display statistics in MMKV key-value stores, with a small
 * in-process layer on top. Per-ad position configs go in one store keyed by ad id; strategy,
 * ad-source, high-eCPM and display-count data go as JSON entries under fixed keys in a second
 * store. The string dictionary lives in its own store. Writers serialize with fastjson and
 * silently drop failures, some on a background executor. Readers parse the stored JSON and report
 * parse errors through EventReporter4; the statistics readers also rebuild missing objects or maps
 * so callers can update counts at once. Every method times its own body and prints the elapsed
 * time only when it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置存储工具类，基于MMKV。
 */
public class PositionConfigCache {
    /**
     * 存储每个广告id的广告配置
     */
    private static final String positionStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 存储广告源配置、策略和展示统计
     */
    private static final String cacheStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The entry keys inside the cacheStoreId store come in matched pairs: sourceStatsKey and
     * lastUpdateKey are written together by saveSourceStats, and each other key has one saver and
     * one getter below. Changing a key's value orphans data already on disk.
     */
    private static final String sourceStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastUpdateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * This constant is used both as the store id and as the entry key inside that store, in
     * saveStringMap and getStringMap alike, so the two must keep using the same pair.
     */
    private static final String stringMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adPositionStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 类型展示统计新的key
     */
    private static final String typeShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the JSON of TodaySourceStats, written asynchronously by saveTodaySourceStats and read
     * back by getTodaySourceStats.
     */
    private static final String todaySourceStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultPositionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 当前进程内记录的广告id。
     */
    private static final Set<String> activePositionIds = new HashSet<>();

    /**
     * Fallback consulted by getPositionConfig only after the MMKV store has no entry for the id.
     * It is filled only by putMemoryPositionConfig, lives only for the process, and its entries
     * are not marked as coming from cache.
     */
    private static final Map<String, PositionConfigBean> positionMemoryCache = new HashMap<>();

    /**
     * 是否有这个id
     *
     * @param adId AdPosition id
     * @return true表示内存中已记录
     */
    public static boolean containsPositionId(String adId) {
        // Same timing pattern as every method here: take the wall-clock time before the work,
        // subtract it after, and print the difference with a suffix message only when it exceeds
        // the constant threshold.
        long costTime = System.currentTimeMillis();
        // Only reflects ids added through addActivePositionId during this process; nothing here
        // loads the set from storage, so after a restart it starts empty.
        final boolean contains = activePositionIds.contains(adId);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612299L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * 异步保存广告源的今日展示统计
     */
    public static void saveTodaySourceStats(TodaySourceStats todaySourceStats) {
        long costTime = System.currentTimeMillis();
        // The lambda both serializes and writes, so the JSON reflects the object's state when the
        // task runs, not when this method is called. The ConcurrentHashMap fields let
        // serialization iterate while other threads keep counting, without a
        // ConcurrentModificationException.
        TaskExecutor.execute(() -> {
            //当前广告源的展示总数存储
            long executeTime = System.currentTimeMillis();
            try {
                // Any failure, including serialization, is swallowed, so the previously stored
                // statistics stay in place and the caller is never told.
                StoreUtils.openStore(cacheStoreId).encode(todaySourceStatsKey, JSON.toJSONString(todaySourceStats));
            } catch (Exception e) {

            }
            executeTime = System.currentTimeMillis() - executeTime;
            if (executeTime > 1711434612300L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This measures only the cost of handing the task to TaskExecutor; the write itself is
        // timed separately inside the lambda.
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告源配置的最后更新时间。
     *
     * @return 广告源配置最后更新时间
     */
    public static long getLastUpdateTime() {
        long costTime = System.currentTimeMillis();
        // MMKV returns 0 for a key that was never written, so 0 means saveSourceStats has not yet
        // stored a strategy config successfully.
        final long ret = StoreUtils.openStore(cacheStoreId).decodeLong(lastUpdateKey);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }



    /**
     * 异步保存广告位展示统计
     */
    public static void saveAdPositionStats(AdPositionStats adPositionStats) {
        long costTime = System.currentTimeMillis();
        // Runs on TaskExecutor like saveTodaySourceStats, so a getAdPositionStats call made right
        // after this may still read the previous value.
        TaskExecutor.execute(() -> {
            // 广告展示总数存储
            long executeTime = System.currentTimeMillis();
            try {
                StoreUtils.openStore(cacheStoreId).encode(adPositionStatsKey, JSON.toJSONString(adPositionStats));
            } catch (Exception e) {
            }
            executeTime = System.currentTimeMillis() - executeTime;
            if (executeTime > 1711434612300L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 存储一份广告配置到memory。
     *
     * @param adId               广告配置id
     * @param positionConfigBean 广告配置
     */
    public static void putMemoryPositionConfig(String adId, PositionConfigBean positionConfigBean) {
        long costTime = System.currentTimeMillis();
        // A later put for the same id replaces the earlier config; a null config stored here makes
        // getPositionConfig fall through to a null result for that id.
        positionMemoryCache.put(adId, positionConfigBean);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612299L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步保存广告类型的展示统计
     */
    public static void saveTypeShowStats(TypeShowStats typeShowStats) {
        long costTime = System.currentTimeMillis();
        // Asynchronous for the same reasons as the other statistics savers: the object is
        // serialized when the task runs, and failures leave the old stored value.
        TaskExecutor.execute(() -> {
            //每个类型的展示总数存储
            long executeTime = System.currentTimeMillis();
            try {
                StoreUtils.openStore(cacheStoreId).encode(typeShowStatsKey, JSON.toJSONString(typeShowStats));
            } catch (Exception e) {

            }
            executeTime = System.currentTimeMillis() - executeTime;
            if (executeTime > 1711434612300L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存字符串字典
     *
     * @param stringMap 需要保存的stringMap字典
     */
    public static void saveStringMap(Map<String, String> stringMap) {
        long costTime = System.currentTimeMillis();
        try {
            // This write is synchronous on the caller's thread, unlike the statistics savers, and
            // a serialization or store failure is dropped without a report.
            StoreUtils.openStore(stringMapKey).encode(stringMapKey, JSON.toJSONString(stringMap));
        } catch (Exception e) {
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612299L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存的策略组id，配置了limitStg时返回null
     *
     * @param adId id
     */
    public static String getCachedStgId(String adId) {
        long costTime = System.currentTimeMillis();
        // Only the MMKV copy is consulted; a config kept solely in positionMemoryCache never
        // yields a strategy group id here.
        PositionConfigBean positionConfigBean = getPositionConfigFromCache(adId);
        // TextUtils.isEmpty treats both null and "" as unset. With limitStg "" the stgId is
        // returned; with any non-empty limitStg the method returns null even when stgId is set.
        if (positionConfigBean != null && TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            final String ret = positionConfigBean.getStgId();
            costTime = System.currentTimeMillis() - costTime;
            if (costTime > 1711434612299L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612299L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取广告类型的新的统计
     */
    public static TypeShowStats getTypeShowStats() {
        long costTime = System.currentTimeMillis();
        String todaySourceStatsString = null;
        TypeShowStats todaySourceStats = null;
        try {
            // A missing key yields a null string, which fastjson parses to null; that case is not
            // an error and falls through to the fresh-object branch below.
            todaySourceStatsString = StoreUtils.openStore(cacheStoreId).decodeString(typeShowStatsKey);
            todaySourceStats = JSON.parseObject(todaySourceStatsString, TypeShowStats.class);
        } catch (Exception e) {
            // Only a thrown exception is reported. The raw stored text goes into resultInfo so the
            // malformed JSON can be inspected, and the method still returns usable empty
            // statistics.
            AdErrorResponse adErrorBean = new AdErrorResponse();
            adErrorBean.resultInfo = todaySourceStatsString;
            adErrorBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerializedReport(adErrorBean);
        }
        if (todaySourceStats == null) {
            // A fresh object takes the current time as creationTime and gets all three maps, so a
            // first read and a read after corruption look the same.
            todaySourceStats = new TypeShowStats();
            todaySourceStats.creationTime = System.currentTimeMillis();
            todaySourceStats.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();
            todaySourceStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
            todaySourceStats.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON that parses but lacks one of the map fields leaves that field null; each map
        // is filled in separately so callers never have to null-check before counting.
        if (todaySourceStats.todayTypeShowCountMap == null) {
            todaySourceStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (todaySourceStats.totalTypeShowCountMap == null) {
            todaySourceStats.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (todaySourceStats.todayTypeShowCountExcludeBingomobi == null) {
            todaySourceStats.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return todaySourceStats;
    }

    /**
     * 解密并保存广告源配置
     *
     * @param adSourceConfig 广告源配置
     */
    public static void saveAdSourceConfigs(String adSourceConfig) {
        long costTime = System.currentTimeMillis();
        do {
            // A null or empty argument leaves the existing stored ad-source config untouched, and
            // the decryption step is skipped.
            if (TextUtils.isEmpty(adSourceConfig)) {
                break;
            }

            try {
                // The value is decrypted before it is stored, so the entry holds plain text that
                // getAdSourceConfigs parses directly as a JSON array. If decryption throws,
                // nothing is written.
                StoreUtils.openStore(cacheStoreId).encode(adSourceConfigKey, ConfigJsonHelper.decryptByPrivateKey(adSourceConfig));
            }catch (Exception e){
            }
        }while (false);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adding an id that is already present has no effect. Entries are never removed by this class.
     */
    public static void addActivePositionId(String adId) {
        long costTime = System.currentTimeMillis();
        activePositionIds.add(adId);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612299L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告策略配置，同时记录更新时间
     *
     * @param sourceStats 广告策略配置
     */
    public static void saveSourceStats(AdStrategyConfig sourceStats) {
        long costTime = System.currentTimeMillis();
        do {
            // A null config or one with no positionAdTypeConfigs is rejected, so an empty server
            // response cannot overwrite a usable stored strategy or advance the update time.
            if (sourceStats == null) {
                break;
            }
            if (sourceStats.positionAdTypeConfigs == null || sourceStats.positionAdTypeConfigs.isEmpty()) {
                break;
            }
            try {
                MMKV store = StoreUtils.openStore(cacheStoreId);
                // The config is written first and the timestamp second. If the first encode
                // throws, the timestamp is not advanced, so getLastUpdateTime only moves forward
                // after a config write.
                store.encode(sourceStatsKey, JSON.toJSONString(sourceStats));
                store.encode(lastUpdateKey, System.currentTimeMillis());
            }catch (Exception e){
            }
        } while (false);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612299L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存高ecpm广告配置
     *
     * @param highEcpmPositionConfigBean 高ecpm广告配置
     */
    public static void saveHighEcpmPositionConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long costTime = System.currentTimeMillis();
        try {
            // Unlike saveSourceStats there is no null check; a null bean is serialized as whatever
            // fastjson produces for null and stored as is.
            MMKV store = StoreUtils.openStore(cacheStoreId);
            store.encode(highEcpmConfigKey, JSON.toJSONString(highEcpmPositionConfigBean));
        }catch (Exception e){
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取广告配置，先读MMKV缓存，再读内存
     *
     * @param adId 广告id
     * @return 广告配置
     */
    public static PositionConfigBean getPositionConfig(String adId) {
        long costTime = System.currentTimeMillis();
        PositionConfigBean ret;
        do {
            // The persisted copy wins over the in-memory one. A config saved to MMKV always
            // shadows a putMemoryPositionConfig entry for the same id.
            ret = getPositionConfigFromCache(adId);
            if (ret != null) {
                costTime = System.currentTimeMillis() - costTime;
                if (costTime > 1711434612299L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }

            //没有从缓存拿到广告配置
            ret = positionMemoryCache.get(adId);
            if (ret != null) {
                costTime = System.currentTimeMillis() - costTime;
                if (costTime > 1711434612299L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }while (false);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612299L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when neither source has the id, so ret is null here.
        return ret;
    }

    /**
     * 读取广告源配置
     *
     * @return 以大写platform为key的广告源配置
     */
    public static Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        long costTime = System.currentTimeMillis();
        // Starts empty so that a missing entry, malformed JSON or any exception in the loop yields
        // an empty map rather than null.
        Map<String, AdSourceIDConfig> ret = new HashMap<>();
        try {
            String content = StoreUtils.openStore(cacheStoreId).decodeString(adSourceConfigKey);
            List<AdSourceIDConfig> list = JSON.parseArray(content, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    if (config.platform != null) {
                        // Keys are upper-cased, so "abc" and "ABC" land on the same key, and the
                        // later list element replaces the earlier one. Entries with a null
                        // platform are dropped.
                        ret.put((config.platform.toUpperCase()), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 是否存在有效的广告配置。
     *
     * @return true表示有
     */
    public static boolean hasValidAdConfig() {
        long costTime = System.currentTimeMillis();
        // Delegates to AdConfigManager, which is separate from the MMKV stores used by the other
        // methods here.
        final boolean ret = AdConfigManager.hasTable();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取广告源的新的展示统计
     */
    public static TodaySourceStats getTodaySourceStats() {
        long costTime = System.currentTimeMillis();
        String todaySourceStatsString = null;
        TodaySourceStats todaySourceStats = null;
        try {
            // Same read, report and rebuild sequence as getTypeShowStats, but with a single map to
            // guarantee.
            todaySourceStatsString = StoreUtils.openStore(cacheStoreId).decodeString(todaySourceStatsKey);
            todaySourceStats = JSON.parseObject(todaySourceStatsString, TodaySourceStats.class);
        } catch (Exception e) {
            AdErrorResponse adErrorBean = new AdErrorResponse();
            adErrorBean.resultInfo = todaySourceStatsString;
            adErrorBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerializedReport(adErrorBean);
        }
        if (todaySourceStats == null) {
            todaySourceStats = new TodaySourceStats();
            todaySourceStats.creationTime = System.currentTimeMillis();
            todaySourceStats.sourcesShowCountMap = new ConcurrentHashMap<>();
        }
        // Covers stored JSON that parsed but carried no todaySourcesShowCountMap field.
        if(todaySourceStats.sourcesShowCountMap == null){
            todaySourceStats.sourcesShowCountMap = new ConcurrentHashMap<>();
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return todaySourceStats;
    }

    /**
     * 保存单个广告源配置
     *
     * @param volume 单个广告源配置
     */
    public static void saveAdConfigItem(Library.Volume volume) {
        long costTime = System.currentTimeMillis();
        // Like the other Library methods below, this only forwards to AdConfigManager and adds the
        // timing wrapper.
        AdConfigManager.saveItem(volume);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 缓存单个广告源配置
     *
     * @param volume 单个广告源配置
     */
    public static void cacheAdConfigItem(Library.Volume volume) {
        long costTime = System.currentTimeMillis();
        // Forwards to AdConfigManager.updateItem, while saveAdConfigItem forwards to saveItem;
        // which of the two a caller needs is decided by AdConfigManager, not here.
        AdConfigManager.updateItem(volume);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告源配置
     *
     * @param adConfig 广告源配置
     */
    public static void saveAdConfig(Library adConfig) {
        long costTime = System.currentTimeMillis();
        // Passes the whole Library to AdConfigManager.cacheAndSave; getAdConfig reads it back
        // through AdConfigManager.getTable.
        AdConfigManager.cacheAndSave(adConfig);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取保存的字符串字典
     *
     * @return 字符串字典，读取失败时为null
     */
    public static Map<String, String> getStringMap() {
        long costTime = System.currentTimeMillis();
        HashMap<String, String> stringMap = null;
        String stringMapString = null;
        try {
            // The explicit null default makes a missing entry come back as null, which fastjson
            // turns into a null map. The caller then receives null, as it does after a parse
            // failure.
            stringMapString = StoreUtils.openStore(stringMapKey).decodeString(stringMapKey, null);
            // The anonymous TypeReference keeps the generic type, so fastjson builds a HashMap of
            // String to String instead of an untyped JSON object.
            stringMap = JSON.parseObject(stringMapString, new TypeReference<HashMap<String, String>>() {});
        } catch (Exception e) {
            AdErrorResponse adErrorBean = new AdErrorResponse();
            adErrorBean.resultInfo = stringMapString;
            adErrorBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerializedReport(adErrorBean);
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612299L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringMap;
    }

    /**
     * 读取广告源配置
     *
     * @return 读取广告源配置
     */
    public static Library getAdConfig() {
        long costTime = System.currentTimeMillis();
        // Reads through AdConfigManager, like hasValidAdConfig, so the result does not come from
        // the MMKV stores used elsewhere in this class.
        final Library library = AdConfigManager.getTable();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return library;
    }

    /**
     * 同步保存广告配置
     *
     * @param adId               adId
     * @param positionConfigBean 广告配置
     */
    public static void savePositionConfig(String adId, PositionConfigBean positionConfigBean) {
        long costTime = System.currentTimeMillis();
        do {
            try {
                // Synchronous write: when this returns without an exception, the entry keyed by
                // adId is in the store and getPositionConfigFromCache will see it.
                MMKV mmkv = StoreUtils.openStore(positionStoreId);
                String text = JSON.toJSONString(positionConfigBean);
                // The full serialized config is written to the debug log before storing, so large
                // configs produce large log lines.
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
                // The ad id itself is the entry key in the positions store, so saving again for an
                // id replaces its previous config.
                mmkv.encode(adId, text);
            } catch (Exception ignore) {
            }
        } while (false);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612299L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步保存广告配置
     *
     * @param id                  adId
     * @param positionConfigBean  广告配置
     * @param successOnMainThread 保存结束后在主线程执行的逻辑
     */
    public static void savePositionConfigAsync(String id, PositionConfigBean positionConfigBean, Runnable successOnMainThread) {
        long costTime = System.currentTimeMillis();
        // Runs on ThreadUtils3's executor rather than TaskExecutor, and the success callback is
        // posted back to the main thread afterwards.
        ThreadUtils3.execute(() -> {
            long executeTime = System.currentTimeMillis();
            try {
                MMKV mmkv = StoreUtils.openStore(positionStoreId);
                String text = JSON.toJSONString(positionConfigBean);
                mmkv.encode(id, text);
            } catch (Exception ex) {
            } finally {
                // Sitting in finally, the callback is posted even when serialization or the write
                // threw, so it signals that the attempt finished, not that it succeeded.
                ThreadUtils3.runOnMainThread(successOnMainThread);
                executeTime = System.currentTimeMillis() - executeTime;
                if (executeTime > 1711434612300L) {
                    System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612299L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the strategy config written by saveSourceStats. It returns null when nothing is stored
     * or parsing failed, and a parse failure is also reported with the raw text.
     */
    public static AdStrategyConfig getSourceStats() {
        long costTime = System.currentTimeMillis();
        String sourceStatsString = null;
        AdStrategyConfig sourceStats = null;
        try {
            sourceStatsString = StoreUtils.openStore(cacheStoreId).decodeString(sourceStatsKey, null);
            sourceStats = JSON.parseObject(sourceStatsString, AdStrategyConfig.class);
        } catch (Exception e) {
            AdErrorResponse adErrorBean = new AdErrorResponse();
            adErrorBean.resultInfo = sourceStatsString;
            adErrorBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerializedReport(adErrorBean);
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceStats;
    }

    /**
     * 从MMKV缓存中读取广告配置
     */
    public static PositionConfigBean getPositionConfigFromCache(String adId) {
        long costTime = System.currentTimeMillis();
        String positionConfigString = null;
        PositionConfigBean positionConfigBean = null;

        try {
            // The explicit null default separates "no entry for this id" from stored text, and the
            // parse runs only for stored text.
            positionConfigString = StoreUtils.openStore(positionStoreId).decodeString(adId, null);
            if (positionConfigString != null) {
                positionConfigBean = JSON.parseObject(positionConfigString, PositionConfigBean.class);
            }
        } catch (Exception ex) {
            AdErrorResponse adErrorBean = new AdErrorResponse();
            // Unlike the other error reports, this one also records the ad id, since the positions
            // store holds one entry per id.
            adErrorBean.adposId = adId;
            adErrorBean.resultInfo = positionConfigString;
            adErrorBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerializedReport(adErrorBean);
        }

        if (positionConfigBean != null) {
            // Only configs read from MMKV get this flag; configs returned from positionMemoryCache
            // by getPositionConfig do not pass through here and are not marked.
            positionConfigBean.setConfigFromCache(true);
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612299L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * 从MMKV缓存中读取高ecpm广告配置
     */
    public static HighEcpmPositionConfigBean getHighEcpmPositionConfig() {
        long costTime = System.currentTimeMillis();
        String highEcpmConfigString = null;
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        try {
            highEcpmConfigString = StoreUtils.openStore(cacheStoreId).decodeString(highEcpmConfigKey, null);
            // Returns null when nothing was stored, with no fresh default object, unlike the
            // statistics getters.
            highEcpmPositionConfigBean = JSON.parseObject(highEcpmConfigString, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdErrorResponse adErrorBean = new AdErrorResponse();
            adErrorBean.resultInfo = highEcpmConfigString;
            adErrorBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerializedReport(adErrorBean);
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highEcpmPositionConfigBean;
    }

    /**
     * 获取广告位展示统计，读取失败时返回新的空统计
     */
    @NonNull
    public static AdPositionStats getAdPositionStats() {
        long costTime = System.currentTimeMillis();
        String adPositionStatsMapString = null;
        AdPositionStats adPositionStats = null;
        try {
            adPositionStatsMapString = StoreUtils.openStore(cacheStoreId).decodeString(adPositionStatsKey);
            // An empty or missing string skips parsing entirely, so only malformed non-empty text
            // is reported as an error.
            if (!TextUtils.isEmpty(adPositionStatsMapString)) {
                adPositionStats = JSON.parseObject(adPositionStatsMapString, AdPositionStats.class);
            }
        } catch (Exception e) {
            AdErrorResponse adErrorBean = new AdErrorResponse();
            adErrorBean.resultInfo = adPositionStatsMapString;
            adErrorBean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerializedReport(adErrorBean);
        }
        // Backs the @NonNull contract: a missing, empty or unparsable entry all give a new object
        // stamped with the current time and an empty map.
        if (adPositionStats == null) {
            adPositionStats = new AdPositionStats();
            adPositionStats.creationTime = System.currentTimeMillis();
            adPositionStats.showCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON without adPositionCurrentShowCountMap still parses into an object, so the
        // map is filled in separately.
        if (adPositionStats.showCountMap == null) {
            adPositionStats.showCountMap = new ConcurrentHashMap<>();
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1711434612300L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionStats;
    }

    /**
     * 广告展示总数统计.
     */
    public static class AdPositionStats {
        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 广告位当前展示次数
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> showCountMap;
    }

    /**
     * 每日广告源展示统计
     */
    public static class TodaySourceStats {
        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;


        /**
         * 当前广告源展示总数
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourcesShowCountMap;
    }


    /**
     * 广告类型展示统计
     */
    public static class TypeShowStats {
        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 今日广告类型展示数，不含Bingomobi
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountExcludeBingomobi;
        /**
         * The JSONField names, not the Java field names, are the keys in the stored JSON; changing
         * one makes getTypeShowStats read that map as null and start it empty.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        /**
         * Keyed by integer ad type like the other two maps. getTypeShowStats guarantees this map
         * is non-null, as it does for the two daily maps.
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }
}
