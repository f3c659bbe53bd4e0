/*
 * Turns two kinds of server response into client-side config objects. An AdConfigResp for one ad
 * position becomes a PositionConfigBean, and a GlobalConfigBeanPb.Resp becomes an
 * AdStrategyConfig. Each public entry point copies scalar fields directly and hands each nested
 * list or message to a private converter. convertResp fans out to the pool, impression-limit,
 * frequency, risk and waterfall helpers, and convertImpressionLimits and convertReqFreqConfig in
 * turn call convertPlatformLimits and convertHighPriceFields. Every converter returns null for
 * null input and otherwise builds new result objects; the class has no fields, so calls share no
 * state.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PositionConfigMapper {

    /**
     * 将 protobuf AdConfigResp 转换为 PositionConfigBean。
     */
    public static PositionConfigBean convertToPositionConfig(AdConfigProto.AdConfigResp adConfigResp) {
        long startTime = System.currentTimeMillis();
        // A null response yields null rather than an empty bean, so callers must null-check the
        // result before reading it.
        if (adConfigResp == null) {
            long endTime6 = System.currentTimeMillis() - startTime;
            if (endTime6 > 1711434612126L) {
                System.out.println(endTime6 +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return null;
        }

        // Fields the response leaves empty or zero, where a guard below checks for that, are never
        // written, so the bean keeps whatever defaults PositionConfigBean gives them.
        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // The waterfall rule list is built only when the response carries at least one rule; with
        // none, setAdConfig is never called. Rules keep their response order, each mapped through
        // convertRuleConfig.
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> adConfiggg = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getConfigsList()) {
                adConfiggg.add(convertRuleConfig(adRuleConfig));
            }
            positionConfigBean.setAdConfig(adConfiggg);
        }
        // adPositionType is copied unconditionally, unlike the string fields around it, so a zero
        // from the response does overwrite the bean's default.
        positionConfigBean.setAdPositionType(adConfigResp.getAdPositionType());
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            positionConfigBean.setAdPosName(adConfigResp.getAdPosName());
        }
        // The crowd id feeds two bean fields: audienceId here and crowdId further down, both under
        // the same emptiness check on getCrowdId().
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setAudienceId(adConfigResp.getCrowdId());
        }
        // Bid rules go through the same convertRuleConfig mapping as waterfall rules but into
        // their own list, again only when the response has any.
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfiggg = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getBidConfigsList()) {
                bidConfiggg.add(convertRuleConfig(adRuleConfig));
            }
            positionConfigBean.setBidConfigs(bidConfiggg);
        }
        // Response and bean names differ here: cacheAfterShow feeds cacheEmptyAutoPush and
        // priceRatioStatus feeds cacheNotEmptyAutoBidding, so search by both names when tracing
        // these settings.
        positionConfigBean.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());
        positionConfigBean.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(adConfigResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setCrowdId(adConfigResp.getCrowdId());
        }
        // supportCacheStatus maps to enableCache and highStatus to enableCacheHighEcpmAdPool; both
        // are copied without a guard.
        positionConfigBean.setEnableCache(adConfigResp.getSupportCacheStatus());
        positionConfigBean.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
        // The interval is cast to int to match the bean's setter.
        positionConfigBean.setIntervalTime((int) adConfigResp.getIntervalTime());
        // Both limit lists are copied into new ArrayLists, so later changes to the bean's lists do
        // not reach the response's lists; an empty list leaves the bean's field unset.
        if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
            positionConfigBean.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
        }
        if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            positionConfigBean.setLimitStg(adConfigResp.getLimitStg());
        }
        // A module id of 0 is treated as unset; any other number is stored as its decimal string,
        // for example 42 becomes "42".
        if (adConfigResp.getModuleId() != 0) {
            positionConfigBean.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            positionConfigBean.setModuleName(adConfigResp.getModuleName());
        }
        positionConfigBean.setMuted(adConfigResp.getMuted());
        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            positionConfigBean.setStgId(adConfigResp.getStgId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            positionConfigBean.setStgName(adConfigResp.getStgName());
        }
        positionConfigBean.setUsePreStg(adConfigResp.getUsePreStg());
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            // The response's vr-prefixed position id and name are stored in the bean's VAdPosId
            // and VadPosName fields.
            positionConfigBean.setVAdPosId(adConfigResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            positionConfigBean.setVadPosName(adConfigResp.getVrAdPosName());
        }
        positionConfigBean.setAlgStrategy(adConfigResp.getAlgStrategy());
        // The predicted-ecpm map is copied into a new HashMap only when it has at least one entry;
        // otherwise the bean's map is left untouched.
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            positionConfigBean.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }
        positionConfigBean.setPredictId(adConfigResp.getPredictId());
        // The fill target is clamped to at least 1: a response value of 0 or -2 becomes 1, while 3
        // stays 3.
        positionConfigBean.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));
        // More renamings: bidShowTargetEcpm becomes bidEcpmLimit, strategyAudienceType becomes
        // autoStrategyType and realTimeBidType becomes bidStrategyType.
        positionConfigBean.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());
        positionConfigBean.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
        positionConfigBean.setAutoStrategyId(adConfigResp.getAutoStrategyId());
        positionConfigBean.setIp(adConfigResp.getIp());
        positionConfigBean.setBidStrategyType(adConfigResp.getRealTimeBidType());
        long endTime6 = System.currentTimeMillis() - startTime;
        if (endTime6 > 1711434612126L) {
            System.out.println(endTime6 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return positionConfigBean;
    }

    /**
     * Maps each per-position ad type entry, keeping list order. Each result starts from
     * createDefault, so expireTime and overTime keep their defaults unless the response gives a
     * positive number; 0 or a negative value leaves the default in place.
     */
    private static List<AdStrategyConfig.PositionAdTypeConfig> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long endTime7 = System.currentTimeMillis() - startTime;
            if (endTime7 > 1711434612126L) {
                System.out.println(endTime7 +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return null;
        }
        List<AdStrategyConfig.PositionAdTypeConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig item : list) {
            AdStrategyConfig.PositionAdTypeConfig config = AdStrategyConfig.PositionAdTypeConfig.createDefault();
            try {
                // adType arrives as a string and must parse as a base-10 int: "12" gives 12, while
                // "abc" or "1.5" throws NumberFormatException. That exception is wrapped in a
                // RuntimeException and rethrown, so one malformed entry makes the whole
                // convertResp call fail instead of being skipped.
                config.adType = Integer.parseInt(item.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException adType = new RuntimeException(e);
                long endTime7 = System.currentTimeMillis() - startTime;
                if (endTime7 > 1711434612126L) {
                    System.out.println(endTime7 +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }throw adType;
            }
            if (item.getExpireTime() > 0) config.expireTime = item.getExpireTime();
            if (item.getOverTime() > 0) config.overTime = item.getOverTime();
            result.add(config);
        }
        long endTime7 = System.currentTimeMillis() - startTime;
        if (endTime7 > 1711434612126L) {
            System.out.println(endTime7 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return result;
    }

    /**
     * Called once per impression limit from convertImpressionLimits; each item's three limit
     * fields are copied one-to-one into a new PlatformLimitItem, in list order.
     */
    private static List<AdStrategyConfig.PlatformLimitItem> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long endTime5 = System.currentTimeMillis() - startTime;
            if (endTime5 > 1711434612126L) {
                System.out.println(endTime5 +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return null;
        }
        List<AdStrategyConfig.PlatformLimitItem> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO item : list) {
            AdStrategyConfig.PlatformLimitItem limit = new AdStrategyConfig.PlatformLimitItem();
            limit.limitedBidding = item.getLimitedBidding();
            limit.limitedPlatform = item.getLimitedPlatform();
            limit.limitedTime = item.getLimitedTime();
            result.add(limit);
        }
        long endTime5 = System.currentTimeMillis() - startTime;
        if (endTime5 > 1711434612126L) {
            System.out.println(endTime5 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return result;
    }

    /**
     * Maps the global strategy response into AdStrategyConfig. A null resp gives null, and a
     * RuntimeException from convertAdTypeConfigs passes straight through to the caller with no
     * partial result.
     */
    public static AdStrategyConfig convertResp(GlobalConfigBeanPb.Resp resp) {
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long endTime4 = System.currentTimeMillis() - startTime;
            if (endTime4 > 1711434612126L) {
                System.out.println(endTime4 +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return null;
        }
        AdStrategyConfig adStrategyConfig = new AdStrategyConfig();

        // Scalar fields are copied as-is. The three lists assigned below are stored exactly as the
        // response returns them, without the ArrayList copying used elsewhere in this class.
        adStrategyConfig.appSourceConfig = resp.getAppSourceConfig();
        adStrategyConfig.isUserMustang = resp.getUserMustang();
        adStrategyConfig.projectId = resp.getProjectId();
        // Both prices are kept as strings produced by String.valueOf from the response values.
        adStrategyConfig.wiPrice = String.valueOf(resp.getWiPrice());
        adStrategyConfig.faPrice = String.valueOf(resp.getFaPrice());
        adStrategyConfig.uploadRate = resp.getUploadRate();
        adStrategyConfig.uploadMissPositions = resp.getUploadMissPositionList();
        adStrategyConfig.closePositions = resp.getClosePositionListList();
        adStrategyConfig.filterEvents = resp.getFilterEventListList();
        adStrategyConfig.bidCacheTime = resp.getBidCacheTime();
        // Each nested structure goes through its own converter. Those converters return null for
        // null input, so any of these fields can end up null.
        adStrategyConfig.positionAdTypeConfigs = convertAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        adStrategyConfig.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        adStrategyConfig.adReqFreqConfig = convertReqFreqConfig(resp.getAdReqFreqConfigDto());
        adStrategyConfig.basePoolConfigs = convertPoolConfigs(resp.getBasePoolConfigListList());
        adStrategyConfig.highPoolConfigs = convertPoolConfigs(resp.getHighPoolConfigListList());
        adStrategyConfig.ip = resp.getIp();
        adStrategyConfig.ksMediaId = resp.getKsMediaId();
        adStrategyConfig.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        // waterfallDropNum is stored as minLoadCount.
        adStrategyConfig.minLoadCount = resp.getWaterfallDropNum();
        adStrategyConfig.limitCounts = convertWaterfallParallel(resp.getWaterfallParallelNum());
        adStrategyConfig.bidCacheLimit = resp.getBidCacheLimit();
        // sdkFlag receives the preset strategy timeout value from the response.
        adStrategyConfig.sdkFlag = resp.getPresetStrategyTimeout();
        adStrategyConfig.minLoadCount = resp.getWaterfallDropNum();
        adStrategyConfig.limitCounts = convertWaterfallParallel(resp.getWaterfallParallelNum());
        // Only when debug is enabled, the finished config is serialized with fastjson and logged
        // through a task handed to TaskExecutor.execute. The task captures the same
        // adStrategyConfig instance that is returned to the caller, not a copy.
        if (AppInitializer2.isDebugEnabled()) {
            TaskExecutor.execute(() -> {
                long taskStartTime = System.currentTimeMillis();
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adStrategyConfig));
                long endTime3 = System.currentTimeMillis() - taskStartTime;
                if (endTime3 > 1711434612126L) {
                    System.out.println(endTime3 +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }});
        }

        long endTime4 = System.currentTimeMillis() - startTime;
        if (endTime4 > 1711434612126L) {
            System.out.println(endTime4 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return adStrategyConfig;
    }


    /**
     * Serves both the base and the high pool lists of convertResp. positionIds is assigned the
     * response's list itself rather than a copy.
     */
    private static List<AdStrategyConfig.BasePoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1711434612126L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategyConfig.BasePoolConfig> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig item : list) {
            AdStrategyConfig.BasePoolConfig config = new AdStrategyConfig.BasePoolConfig();
            config.adType = item.getAdType();
            config.poolId = item.getPoolId();
            config.positionIds = item.getPositionIdList();
            configs.add(config);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1711434612126L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Wraps the single riskEcpm value in its own config object; null input gives null.
     */
    private static AdStrategyConfig.RiskShowEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo vo) {
        long startTime = System.currentTimeMillis();
        if (vo == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711434612126L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig.RiskShowEcpmConfig config = new AdStrategyConfig.RiskShowEcpmConfig();
        config.riskEcpm = vo.getRiskEcpm();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434612126L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns null for null input; otherwise fills the five count fields of a new RawLimitCounts,
     * one response getter per field.
     */
    private static AdStrategyConfig.RawLimitCounts convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel parallel) {
        long startTime = System.currentTimeMillis();
        if (parallel == null) {
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1711434612126L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig.RawLimitCounts rawLimitCounts = new AdStrategyConfig.RawLimitCounts();
        rawLimitCounts.totalCount = parallel.getCsjParallelNum();
        rawLimitCounts.csjCount = parallel.getGdtParallelNum();
        rawLimitCounts.gdtCount = parallel.getBaiduParallelNum();
        rawLimitCounts.ksCount = parallel.getKsParallelNum();
        rawLimitCounts.bdCount = parallel.getElsePlatformParallelNum();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1711434612126L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawLimitCounts;
    }

    /**
     * Builds the request-frequency settings. fillAudience is always copied into a new list, even
     * when empty, while the unused share pool list is only set when it has entries.
     */
    private static AdStrategyConfig.AdReqFreqConfig convertReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1711434612126L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig.AdReqFreqConfig freqConfig = new AdStrategyConfig.AdReqFreqConfig();
        freqConfig.fillSkipRate = config.getFillSkipRate();
        freqConfig.fillAudience = new ArrayList<>(config.getFillAudienceList());
        freqConfig.freqTime = config.getFreqTime();
        freqConfig.freqAdIdCeil = config.getFreqAdIdCeil();
        freqConfig.shareEcpm = config.getShareEcpm();
        freqConfig.shareStatus = config.getShareStatus();
        freqConfig.mergeStatus = config.getMergeStatus();
        freqConfig.firstUnshowRecycleStatus = config.getFirstUnshowRecycleStatus();
        // The high-price recycle entries are mapped through convertHighPriceFields, so each
        // becomes an UnshowRecycleField holding ecpm and positionType.
        freqConfig.highPriceUnshowRecycleFields = convertHighPriceFields(config.getHighPriceUnShowRecycleFieldsList());
        freqConfig.highPriceCacheTime = config.getHighPriceCacheTime();
        freqConfig.highPriceBackendNotify = config.getHighPriceBackendNotify();
        freqConfig.highPriceUnshowRecycleStatus = config.getHighPriceUnshowRecycleStatus();
        freqConfig.bidCacheStatus = config.getBidCacheStatus();
        // With zero entries, unusedSharePoolPositions keeps the default from
        // AdStrategyConfig.AdReqFreqConfig instead of becoming an empty list.
        if (config.getUnusedSharePoolPositionListCount() > 0) {
            freqConfig.unusedSharePoolPositions = new ArrayList<>(config.getUnusedSharePoolPositionListList());
        }
        freqConfig.clientBid = config.getClientBid();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1711434612126L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return freqConfig;
    }

    /**
     * Each impression limit keeps its position type and gets its own platform limit list from
     * convertPlatformLimits, so the nesting of the response is preserved item by item.
     */
    private static List<AdStrategyConfig.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1711434612126L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategyConfig.ImpressionLimit> result = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO item : list) {
            AdStrategyConfig.ImpressionLimit limit = new AdStrategyConfig.ImpressionLimit();
            limit.adPositionType = item.getAdPositionType();
            limit.platformLimits = convertPlatformLimits(item.getPlatformLimitsList());
            result.add(limit);
        }
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1711434612126L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies ecpm and positionType of each high-price entry into a new UnshowRecycleField,
     * preserving order.
     */
    private static List<AdStrategyConfig.UnshowRecycleField> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1711434612126L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategyConfig.UnshowRecycleField> fields = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : list) {
            AdStrategyConfig.UnshowRecycleField recycleField = new AdStrategyConfig.UnshowRecycleField();
            recycleField.ecpm = field.getEcpm();
            recycleField.positionType = field.getPositionType();
            fields.add(recycleField);
        }
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1711434612126L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fields;
    }

    /**
     * Maps one ad rule. String fields are set only when non-empty and adStyle only when non-zero,
     * so those keep the item's defaults otherwise; the remaining fields are copied
     * unconditionally.
     */
    private static PositionConfigBean.PositionConfigItem convertRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long startTime = System.currentTimeMillis();
        if (adRuleConfig == null) {
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1711434612126L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem configItem = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) configItem.setAdId(adRuleConfig.getAdId());
        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) configItem.setAdName(adRuleConfig.getAdName());
        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform()))
            configItem.setAdPlatform(adRuleConfig.getAdPlatform());
        if (adRuleConfig.getAdStyle() != 0) configItem.setAdStyle(adRuleConfig.getAdStyle());
        configItem.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName()))
            configItem.setAdTypeName(adRuleConfig.getAdTypeName());
        configItem.setOpenShare(adRuleConfig.getOpenShare());
        // Sort and price fields are renamed on the way: outSort becomes priorityS, inSort becomes
        // weightL and ecpm becomes thirdEcpm.
        configItem.setPriorityS(adRuleConfig.getOutSort());
        configItem.setProperty(adRuleConfig.getProperty());
        configItem.setRevealEcpm(adRuleConfig.getRevealEcpm());
        configItem.setShakeStatus(adRuleConfig.getShakeStatus());
        configItem.setThirdEcpm(adRuleConfig.getEcpm());
        configItem.setUseIcon(adRuleConfig.getUseIcon());
        configItem.setWeightL(adRuleConfig.getInSort());
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1711434612126L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configItem;
    }
}
