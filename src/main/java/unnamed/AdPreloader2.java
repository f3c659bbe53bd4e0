/*
 * Runs a preload pass for ad positions when a reported ecpm reaches a risk threshold. preload
 * checks and sets a static loading flag, compares the ecpm with the configured threshold (500 when
 * no config exists) and, if it is high enough, posts a request for risk platform parameters. The
 * response list is turned into a map keyed by lowercased platform name, and loaders from the
 * keyed, primary, tertiary and secondary cache factories are filtered against it into one map.
 * preloadAll then re-checks each chosen loader with shouldLoad and starts a fresh
 * AdPositionLoader2 request for each one that passes. The flag is cleared on the low-ecpm exit and
 * when the fetch callback ends, so a call made while a pass is in flight returns at once.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告预加载类
 * 用于控制和执行广告的预加载逻辑，支持根据风控厂商进行筛选
 */
public class AdPreloader2 {
    
    // 标记是否正在加载
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 预加载所有广告
     *
     * @param context 上下文
     * @param loaders 包含所有广告加载器的Map
     */
    private static void preloadAll(Context context, ArrayMap<String, AdLoader> loaders) {
        // Receives the map built by filterLoaders, whose keys are bid keys or position keys, so
        // each key yields at most one started load.
        long startTime = System.currentTimeMillis();
        // A null or empty map means no loader matched the risk data, and the pass ends without
        // starting anything.
        if (loaders == null || loaders.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 遍历所有加载器，执行预加载
        for (String key : loaders.keySet()) {
            AdLoader loader = loaders.get(key);
            // Each loader is checked again just before starting, so a position that became busy or
            // gained a cached ad after filtering is not requested twice.
            if (loader != null && shouldLoad(loader)) {
                startLoad(context, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断是否应该加载指定的广告
     * 检查广告位状态和是否有缓存
     *
     * @param loader 广告加载器
     * @return 如果需要加载返回true，否则返回false
     */
    private static boolean shouldLoad(AdLoader loader) {
        // Returns true only when the position is idle and none of the four cache lookups below
        // returns a loader. The first condition that blocks loading logs and returns false.
        long startTime = System.currentTimeMillis();
        // Without a position loader there is no state or slot to check, so the loader is never
        // started.
        if (loader == null || loader.getPositionLoader() == null) {
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // The busy, disabled and paused checks come first because they need no cache lookup. Any
        // one of them alone blocks the load.
        AdPositionLoader2 positionLoader = loader.getPositionLoader();

        // 检查各种不需要加载的情况
        if (positionLoader.isBusy()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        if (positionLoader.isDisabled()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        if (positionLoader.isPaused()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // 检查是否有各种类型的缓存
        AdLoader keyedCache = AdCache.getKeyedFactory().getLoader(positionLoader.getSlotId(), true);
        // A loader already cached in the keyed factory for this slot id means an ad is on hand, so
        // a new request would duplicate it.
        if (keyedCache != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // The primary cache is consulted only when bid info is missing or invalid. For example,
        // with null bid info the lookup by getLoadCount2 runs, and a non-null result blocks
        // loading. With valid bid info that lookup is skipped entirely.
        boolean hasBidInfo = positionLoader.getBidInfo() != null && positionLoader.getBidInfo().isValid();
        if (!hasBidInfo) {
            AdLoader primaryCache = AdCache.getPrimaryFactory().getLoader(positionLoader.getLoadCount2(), true);
            if (primaryCache != null) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                      StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }

        // The tertiary factory is queried through createLoader with the load count, slot name and
        // unit type. Any non-null result counts as an existing cached ad.
        AdLoader tertiaryCache = AdCache.getTertiaryFactory().createLoader(
                positionLoader.getLoadCount(),
                positionLoader.getSlotName(),
                positionLoader.getUnitType(), true);
        if (tertiaryCache != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // The secondary cache is looked up by the position's session key. A hit blocks loading
        // like the other caches.
        String slotId = positionLoader.getSessionKey();
        AdLoader secondaryCache = AdCache.getSecondaryFactory().getCachedLoader(slotId);
        if (secondaryCache != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reaching this point means the position is idle and no factory returned a loader for it.
        return true;
    }

    /**
     * 预加载入口方法
     * 从风控平台获取数据后开始预加载
     *
     * @param context 上下文
     * @param ecpm 广告ecpm值
     */
    public static void preload(Context context, double ecpm) {
        // Entry point. It returns before the risk data arrives, and the rest of the work happens
        // in the fetchRiskPlatforms callback.
        long startTime = System.currentTimeMillis();
        // 防止重复加载
        if (loading.get()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The flag is set before any asynchronous work, so a call arriving while the request is
        // pending takes the early return above. Each exit below resets it.
        loading.set(true);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
              StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 判断广告ecpm是否小于阈值
        double riskEcpm = 500;
        // The default of 500 applies only when no config is returned. A config's riskEcpm replaces
        // it whatever its value.
        AdStrategyConfig.RiskShowEcpmConfig config = AdConfig3.getInstance().getRiskShowEcpm();
        if (config != null) {
            riskEcpm = config.riskEcpm;
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
        }
        // The comparison is strict. With a threshold of 500, an ecpm of 500 proceeds while 499.9
        // stops here, and the flag is cleared so later calls can run.
        if (ecpm < riskEcpm) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
            loading.set(false);
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 从风控平台获取数据并开始预加载
        fetchRiskPlatforms(dataList -> {
            // The callback runs for both success and error. The error path delivers null, which is
            // handled the same as an empty list.
            long startTime1 = System.currentTimeMillis();
            // 没有风控数据直接返回
            if (dataList == null || dataList.size() < 1) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                      StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without this reset, every later preload call would see the flag still set and
                // return early.
                loading.set(false);
                long elapsed1 = System.currentTimeMillis() - startTime1; if (elapsed1 > 1711434612292L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // 转换风控平台数据为Map，便于快速查询
            ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformMap = buildPlatformMap(dataList);
            // Dumps the whole platform map as JSON only in debug builds, since it can be large.
            if (AppInitializer2.isDebugEnabled()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(riskPlatformMap));
            }

            // 创建需要加载的广告加载器Map
            ArrayMap<String, AdLoader> needLoadLoaders = new ArrayMap<>();

            // 从各个缓存工厂过滤需要加载的加载器
            filterLoaders(AdCache.getKeyedFactory().getSortedGroups(), riskPlatformMap,
                    needLoadLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The factories are filtered in a fixed order: keyed, primary, tertiary, then
            // secondary. filterLoaders uses put, so when two factories yield the same unique key,
            // the later factory's loader is the one preloaded.
            filterLoaders(AdCache.getPrimaryFactory().getSortedGroups(), riskPlatformMap,
                    needLoadLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));

            filterLoaders(AdCache.getTertiaryFactory().getSortedGroups(), riskPlatformMap, needLoadLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            filterLoaders(AdCache.getSecondaryFactory().getSortedGroups(), riskPlatformMap,
                    needLoadLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 执行预加载
            preloadAll(context, needLoadLoaders);

            //预加载完成后，设置成false
            loading.set(false);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed1 = System.currentTimeMillis() - startTime1; if (elapsed1 > 1711434612292L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        // This point is reached right after the request is queued, while the loading flag is still
        // set. The flag is cleared later by the callback.
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 将风控平台数据列表转换为Map
     * 以平台名称的小写形式作为键
     *
     * @param paramList 风控平台数据列表
     * @return 风控平台数据Map
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> paramList) {
        // Builds the lookup map used by filterLoaders so each loader's platform check is a single
        // map query rather than a list scan.
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : paramList) {
            // Keys are lowercased to match the lowercased lookup in filterLoaders. Entries whose
            // platform names differ only in case, such as "Foo" and "foo", collapse into one key,
            // and the later entry wins.
            map.put(param.getPlatform().toLowerCase(), param);
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return map;
    }

    /**
     * 启动单个广告的加载
     *
     * @param context 上下文
     * @param loader 广告加载器
     */
    private static void startLoad(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null context or loader ends the call without making any request.
        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Only the loader's key is carried forward. It is wrapped in a ValueWrapper, and a new
        // AdPositionLoader2 built from the context and that wrapper issues the request. The passed
        // loader object itself is not reused.
        String positionKey = loader.getKey();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
              StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 创建广告请求参数对象，用于发起广告请求
        ValueWrapper params = new ValueWrapper(positionKey);

        // 创建广告位加载器并开始请求
        new AdPositionLoader2(context, params).startRequest();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 从风控平台获取异常参数数据
     *
     * @param observer 数据观察者，用于接收请求结果
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        // The base URL is chosen by whether AdService reports an empty ad cache. It is then joined
        // with a fixed parameter string and a suffix through concatWithTimestamp.
        long startTime = System.currentTimeMillis();
        // 构建请求URL
        String baseUrl = ComponentRegistry.get(AdService.class).getAdCacheSize() == 0 ? 
                StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        String params = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.concatWithTimestamp(baseUrl, params, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 构建并执行请求
        JsonClient client = JsonClient.newBuilder(AppInitializer2.getApplication())
                .setUrl(url)
                .setSuccessListener(response -> {
                    // Success handler. It parses the response text into AbnormalParamResp and
                    // forwards its risk platform list, or null if the response or parse result is
                    // null.
                    long startTime1 = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> params1 = null;
                    if (response != null) {
                        if (AppInitializer2.isDebugEnabled()) {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                                  StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // The response is parsed from its string form with fastjson. A null result
                        // leaves params1 null, which preload treats as no risk data.
                        AbnormalParamResp paramResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (paramResp != null) {
                            params1 = paramResp.getRiskPlatforms();
                        }
                    }
                    // A null observer simply drops the result. preload always passes a non-null
                    // lambda.
                    if (observer != null) {
                        observer.onChanged(params1);
                    }
                    long elapsed1 = System.currentTimeMillis() - startTime1; if (elapsed1 > 1711434612292L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .setErrorListener(error -> {
                    long startTime1 = System.currentTimeMillis();
                    if (observer != null) {
                        // Errors are reported as null so the preload callback still runs and
                        // clears the loading flag.
                        observer.onChanged(null);
                    }
                    long elapsed1 = System.currentTimeMillis() - startTime1; if (elapsed1 > 1711434612292L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .setMethod(1)
                .setRequestConfig(new DefaultRetryPolicy(15000, 3, 1f))
                .build();
        // The request carries Volley's DefaultRetryPolicy with a 15000 ms initial timeout, 3
        // retries and a backoff multiplier of 1. Each retry therefore adds the current timeout to
        // itself, giving 15 s, 30 s, 60 s and 120 s over at most four attempts.
        client.execute();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 根据风控平台数据过滤广告加载器
     * 只加入符合条件的加载器到过滤后的Map中
     *
     * @param sourceSet 源广告加载器集合
     * @param riskPlatformMap 风控平台数据Map
     * @param filterMap 过滤后的广告加载器Map
     * @param name 当前处理的索引名称，用于日志
     */
    private static void filterLoaders(Collection<? extends SortedSet<LoaderEntry>> sourceSet,
                                      ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformMap,
                                      ArrayMap<String, AdLoader> filterMap, String name) {
        // Walks every loader entry in every sorted set and adds to filterMap those whose platform,
        // ad id, position type, ecpm and bid state all satisfy that platform's risk parameters.
        // The name argument only labels the log lines.
        long startTime = System.currentTimeMillis();
        // A missing or empty group collection is logged and contributes nothing to filterMap.
        if (sourceSet == null || sourceSet.isEmpty()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Null sets, null entries and entries without a loader are skipped silently, so a partly
        // filled group does not stop the walk.
        for (SortedSet<LoaderEntry> set : sourceSet) {
            if (set == null) continue;

            for (LoaderEntry loaderEntry : set) {
                if (loaderEntry == null) {
                    continue;
                }

                AdLoader loader = loaderEntry.loader;
                if (loader == null) {
                    continue;
                }

                // The platform name comes from getPlatformInfo, or a fixed default when that is
                // null. It is lowercased for the lookup so it matches the keys from
                // buildPlatformMap, and a loader whose platform has no entry is skipped.
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.toString());

                // 获取平台名称，如果为null则使用默认值
                String platform = loader.getPlatformInfo() != null ?
                        loader.getPlatformInfo().getName() : StringDecoder.decode(new byte[]{}, new byte[]{});

                // 检查平台是否在风控平台列表中
                if (!riskPlatformMap.containsKey(platform.toLowerCase())) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskPlatformMap.keySet().toString());
                    continue;
                }

                // 获取风控平台参数
                AbnormalParamResp.AbnormalParam robot = riskPlatformMap.get(platform.toLowerCase());
                // containsKey can be true while the stored value is null, so the value is checked
                // separately.
                if (robot == null) {
                    continue;
                }

                // 检查广告ID是否在风控广告ID列表中
                if (!robot.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                        !robot.getAdIds().contains(loader.getAdId())) {
                    // The ad id check passes when the platform's list holds either a fixed entry
                    // or this loader's own ad id.
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }

                // 检查广告类型是否在风控广告类型列表中
                if (!robot.getAdPosTypes().contains(-99) &&
                        !robot.getAdPosTypes().contains(loader.getPosType())) {
                    // A position-type list containing -99 accepts every loader's type. Otherwise
                    // the loader's exact type must be listed.
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosType());
                    continue;
                }

                // 检查广告ecpm是否小于最小ecpm
                if (robot.getEcpm() >= loader.getEcpm()) {
                    // The loader's ecpm must be strictly above the platform's value. With a
                    // platform ecpm of 100, a loader at 100 is skipped and one at 100.5 is kept.
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + robot.getEcpm());
                    continue;
                }

                // 检查是否允许竞价广告以及当前广告是否为竞价广告
                if (!robot.isIncludeBid() && (loader.isBidding() || loader.isFromCache())) {
                    // When the platform excludes bids, both bidding loaders and loaders that came
                    // from cache are dropped. When bids are allowed, this check passes everything.
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // 确定唯一键
                String uniqueKey;
                // The bid key is the map key when it is non-empty. Otherwise the position key is
                // used, so bidding loaders for one position can appear as separate entries.
                if (TextUtils.isEmpty(loader.getBidKey())) {
                    uniqueKey = loader.getKey();
                } else {
                    uniqueKey = loader.getBidKey();
                }
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueKey);
                // 标记为已使用并加入过滤Map
                loader.setUsed(true);
                // The loader is marked used before insertion. If a later loader has the same key,
                // it replaces this one in the map, but this one stays marked used.
                filterMap.put(uniqueKey, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1711434612292L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
