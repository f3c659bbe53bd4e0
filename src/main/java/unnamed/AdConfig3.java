/*
 * Singleton that holds the ad strategy settings and the product-ID-to-position-ID lookup, and
 * decides when to fetch them again. init restores the lookup from the persisted cache, or from an
 * asset JSON on a background task, and a remote list later replaces it; the asset and remote
 * loaders write under the write lock, and lookups take the read lock. refreshConfig and
 * requestConfig pass an AdStrategyConfig to applyConfig, which copies its fields here, rebuilds
 * the source registry and posts a SessionChecker event. checkAndLoad, refreshIfExpired and
 * requestSourceLoad all lead to fetchStrategy, whose callbacks set lastLoadTime. In both time
 * fields, -1 means never done and 0 means failed or reset.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理类
 * 该单例负责广告策略配置的加载、缓存和检索，包括:
 * - 从远程或本地缓存获取广告策略配置
 * - 维护产品ID到广告位ID的映射
 * - 广告源配置查找与出价类型
 * - 上报抽样逻辑
 * - 策略文件请求的频率控制
 */
public class AdConfig3 {

    // 定义线程安全的读写锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 远程下发的产品ID与广告位ID映射
    private final Map<String, String> remoteMap = new HashMap<>();
    // 产品ID与广告位置ID的映射关系
    private final Map<String, String> productPositionMap = new HashMap<>();
    // 存储广告位配置映射关系，键为广告类型，值为配置对象
    private final Map<Integer, AdStrategyConfig.PositionAdTypeConfig> sourceConfigMap = new HashMap<>();
    // 上次同步时间（毫秒）
    private long lastSyncTime = -1;
    // 上次加载时间（毫秒），用于缓存刷新的时间判断
    private long lastLoadTime = -1L;
    // 直接放行的广告位列表
    public List<String> whiteList;
    /**
     * Threshold for the sampling draw in shouldLoadSource; applyConfig sets it from uploadRate,
     * and a null rate or a null config sets it back to 100.
     */
    public int samplePercent = 100;
    /**
     * Overwritten from bidCacheLimit by each non-null applied config; getMinLoadCount reports 3
     * whenever the stored value is below 1.
     */
    public int minLoadCount = 3;
    // 强制启用广告缓存的标志位
    private boolean forceEnabled;
    // 出价类型
    private Integer bidType;
    // 配置下发的广告位列表
    private List<String> allowedSources;
    // 价格系数1
    private BigDecimal primaryRatio;
    // 价格系数2
    private BigDecimal secondaryRatio;
    /**
     * Holds projectId from the last non-null config; stays null until applyConfig has run with
     * one.
     */
    private String sourceTag;
    // 配置下发的开关标志
    private boolean flagEnabled;
    // 待执行映射加载的标志位
    private boolean pendingInit = false;
    // 记录已经处理的加载源，防止多次进行相同的加载
    private static final Set<String> handledSources = new HashSet<>();
    // 用于标记当前是否有策略文件请求在进行
    private final AtomicBoolean loading = new AtomicBoolean(false);
    // 用于标记当前是否在刷新配置
    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    // 5分钟（毫秒）
    private static final long syncIntervalMillis = 5 * 60 * 1000L;
    // 配置刷新的时间间隔，12小时（毫秒）
    private static final long refreshIntervalMillis = 12 * 60 * 60 * 1000L;

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private AdConfig3() {
    }

    // 使用延迟加载的单例模式
    public static AdConfig3 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 延迟加载的单例模式持有者
     * 确保线程安全的实例化，仅在首次访问时创建实例。
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once under its
         * class-initialization lock, so concurrent first calls get the same instance.
         */
        private static final AdConfig3 instance = new AdConfig3();

        private InstanceHolder() {
        }

        public static AdConfig3 getInstance() {
            return instance;
        }
    }

    /**
     * 初始化广告配置管理器
     * - 重新加载广告源配置注册表
     * - 从缓存或资源文件恢复产品到广告位映射
     * - 按应用配置延时加载远程映射，或标记为待加载
     */
    public void init() {
        // The registry reload and the local mapping restore run on every init, whatever the
        // app-config checks below decide.
        AdConfigRegistry.reload();
        restoreProductMapping();

        // 按应用配置决定延时加载映射或延后加载
        if (AppInitializer2.getAppConfig().getKind()) {
            // When getKind is false, no remote mapping load is scheduled or deferred.
            if (!AppInitializer2.isInitializing() || AppInitializer2.getAppConfig().getExpiry()) {
                // Deferred when the app is not initializing or getExpiry is true; in that case
                // only a later runPendingInit call starts the load.
                pendingInit = true; // 延后到 runPendingInit 执行
            } else {
                // Otherwise the remote load is posted to the main thread after a 3000 ms delay.
                ThreadUtils3.postMainDelayed(this::loadPositionMapping, 3000);
            }
        }
    }

    /**
     * 触发远程产品ID到广告位映射的加载
     */
    public static void triggerPositionLoad(AdConfig3 instance) {
        // Starts the remote load at once, with no delay and no pending-flag check.
        instance.loadPositionMapping();
    }

    /**
     * 执行之前延后的映射加载
     */
    public void runPendingInit() {
        // The flag is cleared before posting, so a second call does nothing; if no load was
        // deferred, the call is a no-op.
        if (pendingInit) {
            pendingInit = false;
            ThreadUtils3.runOnMainThread(() -> triggerPositionLoad(this));
        }
    }

    /**
     * 恢复产品ID到广告位ID的映射关系
     * 首先尝试从持久化缓存中恢复，如果缓存为空，则异步从资源文件读取。
     */
    private void restoreProductMapping() {
        // 尝试从持久化缓存中恢复数据
        Map<String, String> cachedMap = PositionConfigCache.getStringMap();
        // 如果缓存中存在数据，将其放入内存映射
        if (cachedMap != null && !cachedMap.isEmpty()) {
            // A non-empty cache wins, and the asset file is not read in this call.
            productPositionMap.putAll(cachedMap);
            return;
        }
        // 如果缓存中不存在，则异步从本地文件中读取数据
        TaskExecutor.execute(this::loadPositionMappingFromAssets);
    }

    /**
     * 从资源文件中加载产品 ID 到广告位的映射关系
     * 此方法负责读取 JSON 格式的映射文件，并将其解析为 AdProdID2PosAdIDBean 对象列表。解析后的数据会在写锁下存入内存。
     */
    private void loadPositionMappingFromAssets() {
        // 读取资源文件内容
        String jsonContent = ResourceUtils.readAssets2String(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // A null read leaves the mapping empty, and getRemoteValue then returns each ID it is
        // given unchanged.
        if (jsonContent == null) {
            return;
        }
        // 解析 JSON 内容
        List<AdProdID2PosAdIDBean> myDataList = null;
        // Parse failures are printed and swallowed, which leaves myDataList null so nothing is
        // written.
        try {
            myDataList = JSON.parseArray(jsonContent, AdProdID2PosAdIDBean.class);
        } catch (Exception exception) {
            // 捕获异常并打印堆栈信息
            exception.printStackTrace();
        }

        // 检查解析结果是否非空
        if (myDataList != null) {
            // 获取读写锁并写入数据
            try {
                lock.writeLock().lock();
                // A later entry with the same productID overwrites an earlier one.
                for (int i = 0; i < myDataList.size(); i++) {
                    AdProdID2PosAdIDBean rawData = myDataList.get(i);
                    // 将解析后的数据存储到 productPositionMap 中
                    productPositionMap.put(rawData.productID, rawData.positionId);
                }
            } finally {
                // 确保释放写锁
                lock.writeLock().unlock();
            }
        }
    }

    /**
     * 从远程获取产品ID到广告位的映射
     * 异步请求映射数据，记录请求耗时，并将结果写入内存映射和本地缓存。
     */
    private void loadPositionMapping() {
        /**
         * 创建 AdPositionInfo 对象，记录请求开始时间
         */
        final AdPositionInfo positionInfo = new AdPositionInfo();
        // Stamps the uptime at request start; each callback adds an end stamp and a mode before
        // passing the record to EventReporter4.logTiming.
        positionInfo.setDeadline(SystemClock.uptimeMillis());
        BidDispatcher.getInstance(AppInitializer2.getApplication()).loadProdIdMapping(new Callback2<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> result) {
                handleList(result);
            }

            @Override
            public void onError(String error) {
                // Mode -1 marks a failed request, and the success path uses mode 0.
                positionInfo.setMode(-1);
                positionInfo.setInterval(SystemClock.uptimeMillis());
                EventReporter4.logTiming(positionInfo);
            }

            void handleList(List<AdProdID2PosAdIDBean> response) {
                // An empty list returns before any timing is logged, and both maps stay unchanged.
                if (response.isEmpty()) {
                    return;
                }
                positionInfo.setInterval(SystemClock.uptimeMillis());
                positionInfo.setMode(0);
                EventReporter4.logTiming(positionInfo);
                // 获取读写锁并写入数据
                try {
                    lock.writeLock().lock();
                    /**
                     * 将远程数据的产品ID和对应的广告位保存到内存映射中
                     */
                    for (int i = 0; i < response.size(); i++) {
                        AdProdID2PosAdIDBean rawData = response.get(i);
                        // Entries are added without clearing remoteMap first, so keys from earlier
                        // remote loads remain.
                        remoteMap.put(rawData.productID, rawData.positionId);
                    }
                    // Once remoteMap has entries, the local map is cleared and lookups switch to
                    // remoteMap, which is also persisted so the next init restores it from the
                    // cache.
                    if (remoteMap.isEmpty()) {
                        return;
                    }
                    /**
                     * 远程映射非空时清空本地映射
                     */
                    productPositionMap.clear();
                    /**
                     * 将远程映射持久化到本地缓存
                     */
                    PositionConfigCache.saveStringMap(remoteMap);
                } finally {
                    // 确保释放写锁
                    lock.writeLock().unlock();
                }
            }
        });
    }

    /**
     * 获取指定类型的广告源配置
     * 根据提供的类型键查找并返回相应的广告源配置，找不到时调用 createDefault。
     */
    public AdStrategyConfig.PositionAdTypeConfig getSourceConfig(int typeKey) {
        // Entries come only from applyConfig and are never removed, so an adType from an older
        // config keeps its entry until a newer config overwrites it.
        if (sourceConfigMap.containsKey(typeKey)) {
            return sourceConfigMap.get(typeKey);
        } else {
            return ((AdStrategyConfig.PositionAdTypeConfig) null).createDefault();
        }
    }

    /**
     * 判断指定来源是否在配置下发的广告位列表中
     */
    public boolean isAllowedSource(String source) {
        // A null or empty source gives false, and so does an absent or empty allowedSources list;
        // allowedSources stays null until a config with adReqFreqConfig is applied.
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        List<String> list = allowedSources;
        if (list != null && list.size() > 0) {
            boolean contains = allowedSources.contains(source);
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);
            return contains;
        }
        return false;
    }

    /**
     * 刷新本地广告配置信息
     * 非调试模式下，若缓存的策略配置在30分钟内保存过，则直接应用缓存；否则向服务器请求。
     */
    public void refreshConfig() {
        // 标记刷新开始
        refreshing.set(true);
        //获取缓存的广告策略配置
        AdStrategyConfig sourceStats = PositionConfigCache.getSourceStats();
        //非调试模式下优先使用缓存
        if (sourceStats != null && !AppInitializer2.isDebugEnabled()) {
            // The cached config is reused only if its save time is positive and less than 30
            // minutes old. For example, saved 20 minutes ago it is applied directly; saved 45
            // minutes ago, a network request follows.
            long saveTime = PositionConfigCache.getLastUpdateTime();
            if (saveTime > 0 && System.currentTimeMillis() - saveTime < 30 * 60 * 1000L) {
                refreshing.set(false);
                applyConfig(sourceStats);
                // This counts as a sync, so shouldLoadSource waits 12 hours from now before it
                // requests again.
                lastSyncTime = SystemClock.elapsedRealtime();
                AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        // Reached when nothing is cached, in debug mode, or when the save time is too old.
        refreshing.set(false);
        requestConfig();
    }

    /**
     * 应用广告配置策略
     * 将广告策略参数应用到当前实例，更新相关缓存，并发布配置事件。
     */
    private void applyConfig(AdStrategyConfig strategyConfig) {
        // A null config takes the else branch, which resets only the allow list and the sample
        // rate.
        if (strategyConfig != null) {
            /**
             * 直接放行的广告位列表
             */
            whiteList = strategyConfig.uploadMissPositions;
            /**
             * 抽样百分比，未配置时为100
             */
            samplePercent = (strategyConfig.uploadRate == null) ? 100 : strategyConfig.uploadRate;
            /**
             * 广告请求频率配置
             */
            AdStrategyConfig.AdReqFreqConfig reqFreqConfig = strategyConfig.adReqFreqConfig;
            // Without adReqFreqConfig, the previous allowedSources and flagEnabled values are
            // kept.
            if (reqFreqConfig != null) {
                /**
                 * 配置下发的广告位列表
                 */
                allowedSources = reqFreqConfig.unusedSharePoolPositions;
                /**
                 * 配置下发的开关标志
                 */
                flagEnabled = reqFreqConfig.clientBid;
            }
            /**
             * 价格系数
             */
            try {
                // Exceptions are dropped: if the first conversion fails, both ratios keep their
                // old values; if only the second fails, just secondaryRatio keeps its old value.
                primaryRatio = new BigDecimal(strategyConfig.wiPrice);
                secondaryRatio = new BigDecimal(strategyConfig.faPrice);
            } catch (Exception e) {
            }
            /**
             * 广告源配置
             */
            String configJson = strategyConfig.appSourceConfig;
            sourceTag = strategyConfig.projectId; // 项目 ID
            // An empty appSourceConfig skips the registry rebuild, so bidType keeps its earlier
            // value.
            if (!TextUtils.isEmpty(configJson)) {
                PositionConfigCache.saveAdSourceConfigs(configJson);
                // The registry is cleared before ChannelRegistry reloads all configs, and bidType
                // is refreshed only after that reload returns normally; any exception is dropped
                // and leaves bidType as it was.
                AdConfigRegistry.clear(); // 清空缓存
                try {
                    ChannelRegistry.requireInstance().loadAllConfigs();
                    refreshBidType();
                } catch (Exception exception) {
                }
            }
            /**
             * 按广告类型保存广告位配置
             */
            List<AdStrategyConfig.PositionAdTypeConfig> posAdIdManagers = strategyConfig.positionAdTypeConfigs;
            if (posAdIdManagers == null || posAdIdManagers.isEmpty()) {
            } else {
                // Keyed by adType: a later entry with the same adType replaces an earlier one, and
                // types missing from this config are not removed.
                for (AdStrategyConfig.PositionAdTypeConfig posAdIdManager : strategyConfig.positionAdTypeConfigs) {
                    sourceConfigMap.put(posAdIdManager.adType, posAdIdManager);
                }
            }
            /**
             * 更新广告加载缓存
             */
            AdLoaderCache3.updateCache(strategyConfig);
            /**
             * 最小加载数量
             */
            minLoadCount = strategyConfig.bidCacheLimit;
        } else {
            /**
             * 初始化放行列表和抽样百分比为空列表和默认值
             */
            whiteList = new ArrayList<>();
            // Every other field keeps its previous value in the null case.
            samplePercent = 100;
        }
        // Posted on both branches, so subscribers also receive an event that carries a null
        // config.
        EventBus.getDefault().post(new SessionChecker(strategyConfig));
    }

    /**
     * 向服务器请求广告策略配置信息
     * 成功时应用并保存配置；失败时应用缓存的配置。
     */
    public void requestConfig() {
        //请求广告策略配置
        DataLoader.getInstance(AppInitializer2.getApplication()).load(new Callback2<AdStrategyConfig>() {

            @Override
            public void onSuccess(AdStrategyConfig result) {
                handleConfig(result);
            }

            @Override
            public void onError(String error) {
                // On failure, the last cached config is applied instead, or the null-config
                // defaults if nothing is cached.
                AdStrategyConfig sourceStats = PositionConfigCache.getSourceStats();
                applyConfig(sourceStats);
                // With lastSyncTime at 0, shouldLoadSource compares against zero elapsed realtime,
                // so it requests again once the device has been up for more than 12 hours.
                lastSyncTime = 0;
            }

            void handleConfig(AdStrategyConfig data) {
                // The config is applied before it is saved, and the sync time is then stamped so
                // shouldLoadSource waits 12 hours before the next request.
                applyConfig(data);
                PositionConfigCache.saveSourceStats(data);
                lastSyncTime = SystemClock.elapsedRealtime();
                /**
                 * 根据 adReqFreqConfig 中的配置保存请求频率参数
                 */
                AdStrategyConfig.AdReqFreqConfig reqFreqConfig = data.adReqFreqConfig;
                // The frequency parameters are saved only when adReqFreqConfig is present.
                if (reqFreqConfig != null) {
                    StrategyHelper.saveIds(
                            reqFreqConfig.freqTime,
                            reqFreqConfig.freqAdIdCeil,
                            reqFreqConfig.fillSkipRate,
                            reqFreqConfig.fillAudience
                    );
                }
            }
        });
    }


    /**
     * 检查并加载广告配置信息
     * 非调试模式且已有有效配置时，在特定时段或两小时内已更新的情况下跳过请求，否则请求策略文件。
     */
    public void checkAndLoad() {
        // The skip checks run only with a valid cached config outside debug mode; otherwise
        // fetchStrategy is always called.
        if (PositionConfigCache.hasValidAdConfig() && !AppInitializer2.isDebugEnabled()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // 匹配的设备在0点至0点10分之间跳过请求
            boolean manufacturerMatched = DeviceInfo3.isManufacturerMatch();
            // The window is 00:00 to 00:10 inclusive for matching devices. For example, at 00:07
            // the fetch is skipped, while at 00:11 the method goes on to the two-hour check.
            if (manufacturerMatched && hour == 0 && minute >= 0 && minute <= 10) {
                AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Stamping lastLoadTime on a skip makes refreshIfExpired wait another 12 hours.
                lastLoadTime = SystemClock.elapsedRealtime();
                return;
            }
            MMKV mmkv = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A stored timestamp less than two hours old skips the fetch: updated 90 minutes ago
            // it is skipped, 150 minutes ago it fetches. A missing value decodes as 0 and never
            // skips.
            long lastUpdateTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 两小时内已更新则跳过请求
            if (lastUpdateTime > 0 && System.currentTimeMillis() - lastUpdateTime < 2 * 3600 * 1000L) {
                AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastLoadTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        fetchStrategy();
    }

    /**
     * 上次加载失败或已超过12小时时重新请求策略文件
     */
    public void refreshIfExpired() {
        // A lastLoadTime of 0 (failure or reset) fetches at once. A value of -1 (never loaded)
        // never fetches here. A positive value fetches only after more than 12 hours of elapsed
        // realtime.
        if (lastLoadTime == 0 || (lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime > refreshIntervalMillis)) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            fetchStrategy();
        }
    }

    /**
     * 策略文件请求失败时的处理
     * 记录错误信息，重置加载状态，并将加载时间置0以便下次重试。
     */
    private void onConfigError(VolleyError error) {
        AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        // Clearing loading lets the next fetchStrategy call go out, and a lastLoadTime of 0 makes
        // refreshIfExpired retry on its next call.
        loading.set(false);
        lastLoadTime = 0;
    }

    /**
     * 策略文件请求成功时的处理
     * 保存配置、重置加载标志位并更新加载时间。
     */
    private void saveConfigEntry(Library config) {
        if (AppLog.isEnabled()) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyConverter.describe(config));
        }
        loading.set(false);
        // loading is cleared before the save, so a new fetch may start while the save runs;
        // lastLoadTime is stamped last.
        PositionConfigCache.saveAdConfig(config);
        lastLoadTime = SystemClock.elapsedRealtime();
    }

    /**
     * 通过AdStrategyLoader请求策略文件，同一时间只发起一个请求
     */
    public void fetchStrategy() {
        // compareAndSet lets only one caller start a request. loading stays true until
        // saveConfigEntry or onConfigError clears it, and calls made in the meantime do nothing.
        if (loading.compareAndSet(false, true)) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyLoader.getInstance().requestStrategyFile(this::saveConfigEntry, this::onConfigError);
        }
    }

    /**
     * 根据缓存的广告请求频率配置判断是否启用共享
     */
    public static boolean isShareEnabled() {
        // Reads the persisted config on each call rather than the fields set by applyConfig;
        // returns false when nothing is cached.
        AdStrategyConfig sourceStats = PositionConfigCache.getSourceStats();
        if (sourceStats != null && sourceStats.adReqFreqConfig != null) {
            return sourceStats.adReqFreqConfig.shareStatus;
        }
        return false;
    }

    /**
     * 获取广告请求频率配置中的共享 eCPM
     * 如果配置中未找到相关信息，则返回 null。
     */
    public static Double getShareEcpm() {
        AdStrategyConfig sourceStats = PositionConfigCache.getSourceStats();
        if (sourceStats != null && sourceStats.adReqFreqConfig != null) {
            return sourceStats.adReqFreqConfig.shareEcpm;
        }
        return null;
    }

    /**
     * 根据缓存的广告请求频率配置判断是否启用合并
     */
    public boolean isMergeEnabled() {
        AdStrategyConfig sourceStats = PositionConfigCache.getSourceStats();
        if (sourceStats != null && sourceStats.adReqFreqConfig != null) {
            return sourceStats.adReqFreqConfig.mergeStatus;
        }
        return false;
    }

    /**
     * 刷新广告出价类型
     * 从广告源配置注册表中读取对应配置的出价类型。
     */
    private void refreshBidType() {
        // A null registry entry keeps the previous bidType.
        AdSourceIDConfig security = AdConfigRegistry.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (security != null) {
            bidType = security.bidType;
        }
    }

    /**
     * 强制启用广告缓存
     */
    public void forceEnableAdCache() {
        forceEnabled = true;
    }

    /**
     * 检查是否允许使用广告缓存机制
     * 如果设置了强制启用缓存，则直接返回true，并记录相关日志信息。
     * 否则，根据广告请求频率设置中的出价缓存状态来决定是否启用缓存机制。
     */
    public boolean isAdCacheEnabled() {
        // forceEnabled is never reset in this class, so once it is set, the cached bidCacheStatus
        // is no longer consulted.
        if (forceEnabled) {
            AppLog.info(EventReporter4.defaultLabel, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AdStrategyConfig sourceStats = PositionConfigCache.getSourceStats();
        if (sourceStats != null && sourceStats.adReqFreqConfig != null) {
            return sourceStats.adReqFreqConfig.bidCacheStatus;
        }
        return false;
    }

    /**
     * 获取广告出价类型
     * 如果当前出价类型未初始化，则先从广告源配置中刷新；仍未获取到时返回1。
     */
    public int getBidType() {
        // The lookup is lazy; if bidType is still unset afterwards, 1 is returned without being
        // stored, so later calls retry the lookup.
        if (bidType == null) {
            refreshBidType();
        }
        return bidType == null ? 1 : bidType;
    }

    /**
     * 判断指定key是否存在于映射中
     * 远程映射非空时使用远程映射，否则使用本地映射。
     */
    public boolean hasRemoteKey(String key) {
        try {
            // The read lock lets lookups run alongside each other, while the loaders' write lock
            // keeps them out during updates.
            lock.readLock().lock();
            Map<String, String> map = productPositionMap;
            // remoteMap takes over as soon as it has any entry; until then, productPositionMap
            // from the cache or the assets is used.
            if (remoteMap != null && !remoteMap.isEmpty()) {
                map = remoteMap;
            }
            if (map == null) {
                return false;
            }
            return map.containsKey(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 根据提供的ID从映射中查找并返回对应的值
     * 远程映射非空时使用远程映射；找不到或值为空时返回传入的ID。
     */
    public String getRemoteValue(String id) {
        try {
            lock.readLock().lock();
            Map<String, String> map = productPositionMap;
            if (remoteMap != null && !remoteMap.isEmpty()) {
                map = remoteMap;
            }
            if (map != null) {
                // Falls back to the given id when it is missing or mapped to a null or empty
                // value, so an unmapped id returns itself.
                if (map.containsKey(id)) {
                    String value = map.get(id);
                    if (!TextUtils.isEmpty(value)) {
                        return value;
                    }
                }
            }
            return id;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 获取项目标识
     */
    public String getSourceTag() {
        return sourceTag;
    }

    /**
     * 获取IP地址
     * 如果没有缓存的策略配置，则返回空字符串。
     */
    public String getIp() {
        // Returns an empty string, not null, when no config is cached; a cached config whose ip is
        // null still returns null.
        AdStrategyConfig sourceStats = PositionConfigCache.getSourceStats();
        return sourceStats != null ? sourceStats.ip : "";
    }

    /**
     * 获取主价格系数
     * 如果未初始化，将自动设置为默认值1。
     */
    public BigDecimal getPrimaryRatio() {
        // Lazily set to 1 and kept, until applyConfig converts a new price.
        if (primaryRatio == null) {
            primaryRatio = BigDecimal.valueOf(1);
        }
        return primaryRatio;
    }

    /**
     * 获取次要价格系数
     * 如果未初始化，将自动设置为默认值1。
     */
    public BigDecimal getSecondaryRatio() {
        // Same lazy default of 1 as the primary ratio, replaced only by a successful faPrice
        // conversion.
        if (secondaryRatio == null) {
            secondaryRatio = BigDecimal.valueOf(1);
        }
        return secondaryRatio;
    }

    /**
     * 获取策略配置中的 ksMediaId
     * 如果没有缓存的策略配置，则返回一个空字符串。
     */
    public String getKsMediaId() {
        AdStrategyConfig sourceStats = PositionConfigCache.getSourceStats();
        return sourceStats != null ? sourceStats.ksMediaId : "";
    }

    /**
     * 返回配置下发的开关标志
     */
    public boolean isFlagEnabled() {
        return flagEnabled;
    }

    /**
     * 获取最小加载数量，小于1时返回3
     */
    public int getMinLoadCount() {
        // Guards against a zero or negative bidCacheLimit: for example, 0 reports 3 and 5 reports
        // 5.
        if (minLoadCount < 1) {
            return 3;
        }
        return minLoadCount;
    }

    /**
     * 获取风险展示的eCPM配置
     * 如果没有缓存的策略配置，则返回 null。
     */
    public AdStrategyConfig.RiskShowEcpmConfig getRiskShowEcpm() {
        AdStrategyConfig sourceStats = PositionConfigCache.getSourceStats();
        return sourceStats != null ? sourceStats.riskShowEcpm : null;
    }

    /**
     * 根据提供的广告位ID判断是否应被处理
     * 首先按需刷新配置，然后检查放行列表，
     * 最后通过采样率决定
     */
    public boolean shouldLoadSource(final String posId) {
        // Both refreshes are asynchronous, so this call decides with the whiteList and
        // samplePercent already in place. A lastSyncTime of -1 (never synced, or reset) skips the
        // request.
        if (lastSyncTime >= 0 && SystemClock.elapsedRealtime() - lastSyncTime > refreshIntervalMillis) {
            requestConfig();
        }
        refreshIfExpired();
        // Listed positions always pass, without any sampling.
        if (whiteList != null && whiteList.contains(posId)) {
            AppLog.debug(EventReporter4.defaultLabel, posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        Random random = new Random();
        // nextInt(99) yields 0 to 98. For example, with samplePercent 30, the 30 draws from 0 to
        // 29 pass out of 99 possible; a samplePercent of 99 or more always passes, and 0 or less
        // never does.
        int nextInt = random.nextInt(99);
        System.out.println(nextInt);
        AppLog.debug(EventReporter4.defaultLabel, posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + samplePercent);
        if (nextInt < samplePercent) {
            AppLog.debug(EventReporter4.defaultLabel, posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AppLog.debug(EventReporter4.defaultLabel, posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * 根据传入的posId请求策略文件
     * 跳过特定的posId和已处理过的posId；
     * 如果已经处于加载状态，或者网络未连接，则不请求
     */
    public synchronized void requestSourceLoad(final String posId) {
        // Each early return leaves the ID unmarked. The in-flight check and the network check can
        // therefore let the same ID try again later; only when all checks pass is the ID marked.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(posId)) {
            return;
        }
        if (handledSources.contains(posId)) {
            // 如果该posId已经处理过，直接返回，防止重复加载
            return;
        }
        if (loading.get()) {
            // 如果当前正在请求，直接返回
            return;
        }
        if (!DeviceInfo3.isNetworkConnected(AppInitializer2.getApplication())) {
            // 如果网络未连接，输出日志并返回
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ID is marked before the fetch, so it is not retried even if that fetch fails, until
        // resetState clears the set. The method is synchronized on the singleton, so concurrent
        // callers check and mark in turn.
        handledSources.add(posId);  // 标记为已处理
        fetchStrategy();  // 请求策略文件
    }

    /** 状态复位: 下次检查时重新请求策略文件 */
    public void resetState() {
        // Setting -1 stops the 12-hour check in shouldLoadSource, 0 makes the next
        // refreshIfExpired fetch at once, and clearing the set lets requestSourceLoad accept every
        // ID again.
        lastSyncTime = -1;
        lastLoadTime = 0;
        handledSources.clear();
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public void flushTiming() {
    }

}
