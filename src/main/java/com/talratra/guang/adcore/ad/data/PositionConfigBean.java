/*
 * Holds one ad position's config as public fields with getters and setters, mostly without logic.
 * Its sources come in two lists, adConfig for the waterfall and bidConfigs for bidding, both made
 * of PositionConfigItem. Each item holds its own platform, id and prices next to fields named like
 * the position's. The derived results are isEmpty, isBidStrategy and isAutoStrategy on the
 * position, and getEcpmPrice and getRecordShowCountKey on an item. Every other accessor reads or
 * writes one field directly.
 */
package com.talratra.guang.adcore.ad.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 一个广告位的配置: 策略信息与瀑布流 / 竞价两组广告源
 */
public class PositionConfigBean {
    /**
     * Either list may be null; isEmpty treats null and empty alike.
     */
    public ArrayList<PositionConfigItem> adConfig;
    public ArrayList<PositionConfigItem> bidConfigs;
    /**
     * The numeric position type; the matching name sits in adPositionTypeName, which getType also
     * returns.
     */
    public int adPositionType;
    public String adPositionTypeName;
    public String adPosName;
    public String adPoolId;
    public String adPoolName;
    public String vAdPosId;
    public String vadPosName;
    public String cpAdPosId;
    public String stgId;
    public String stgName;
    public String limitStg;
    public String crowdId;
    public String audienceId;
    public String moduleId;
    public String moduleName;
    public String ip;
    public String autoStrategyId;
    /**
     * isAutoStrategy looks only at autoStrategyId, not at this type.
     */
    public int autoStrategyType;
    /**
     * isBidStrategy reads this as a flag: any non-zero value, negative ones included, counts as
     * bidding.
     */
    public int bidStrategyType;
    public boolean algStrategy;
    public String predictId;
    /**
     * Values are boxed Doubles, and a lookup of a missing key yields null.
     */
    public HashMap<String, Double> predictEcpmMap;
    /**
     * A double threshold, while ecpmLimit on the same position is an int that starts at
     * Integer.MAX_VALUE.
     */
    public double bidEcpmLimit;
    /**
     * Starts at 1, not 0, until setFillAdTargetNum replaces it.
     */
    public int fillAdTargetNum = 1;
    public int intervalTime;
    public int muted;
    /**
     * showLimit and ecpmLimit start at Integer.MAX_VALUE, so any smaller int compares below them
     * until a value is assigned; they have getters but no setters.
     */
    public int showLimit = Integer.MAX_VALUE;
    public int ecpmLimit = Integer.MAX_VALUE;
    /**
     * These flags all start false and change only through their setters or by direct assignment.
     */
    public boolean enableCache;
    public boolean enableCacheHighEcpmAdPool;
    public boolean cacheEmptyAutoPush;
    public boolean cacheNotEmptyAutoBidding;
    public boolean usePreStg;
    public boolean usePresetCache;
    public boolean localCacheConfig;
    public boolean configFromCache;
    public String useLocalStgReason;
    /**
     * The setters replace these lists by reference; nothing here copies or checks their contents.
     */
    public ArrayList<String> limitAdId;
    public ArrayList<String> limitPlatform;

    /** 没有任何广告源 */
    public boolean isEmpty() {
        // True only when both groups lack sources: an empty adConfig with one bidding entry gives
        // false, and so does a null adConfig with a non-empty bidConfigs.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** 广告位类型名 */
    public String getType() {
        // Returns the type name, not the numeric adPositionType; it is the same value as
        // getAdPositionTypeName.
        return adPositionTypeName;
    }

    /** 服务端开启了实时竞价 */
    public boolean isBidStrategy() {
        return bidStrategyType != 0;
    }

    /** 走自动策略 (下发了自动策略 id) */
    public boolean isAutoStrategy() {
        // TextUtils.isEmpty is true only for null or length 0, so an id made only of spaces still
        // counts as automatic.
        return !TextUtils.isEmpty(autoStrategyId);
    }

    public ArrayList<PositionConfigItem> getAdConfig() {
        // Returns the stored list itself, so changes made through it affect this config.
        return adConfig;
    }

    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        // Passing null makes the waterfall group count as empty in isEmpty.
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        // Also returns the stored list itself, and it may be null.
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        // Null or an empty list leaves isEmpty to decide by adConfig alone.
        this.bidConfigs = bidConfigs;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        // Does not update adPositionTypeName; the number and the name are set separately, and
        // nothing keeps them in step.
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAdPoolId() {
        // getAdPoolId and getAdPoolName have no setters; these fields are set by direct
        // assignment.
        return adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        // Setting null or an empty string makes isAutoStrategy false.
        this.autoStrategyId = autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        // Setting 0 turns isBidStrategy off; any other value turns it on.
        this.bidStrategyType = bidStrategyType;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public int getFillAdTargetNum() {
        // Returns 1 unless a value was set.
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        // Accepts any int, zero and negatives included; nothing here checks the range.
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public int getShowLimit() {
        // Integer.MAX_VALUE when never set.
        return showLimit;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    /**
     * 一个广告源: 平台、广告 id、类型与出价, 以及从所属广告位抄来的策略信息
     */
    public static class PositionConfigItem {
        /**
         * The fields an item shares in name with its position are separate variables, so changing
         * the position afterwards leaves items already filled unchanged.
         */
        public String adId;
        public String adName;
        public String adPlatform;
        public int adType;
        public String adTypeName;
        public int adStyle;
        public int priorityS;
        public long weightL;
        /**
         * Boxed so that an absent value stays null; getEcpmPrice turns that null into 0.
         */
        public Double thirdEcpm;
        /**
         * A primitive, so it reads 0 when never set, unlike thirdEcpm.
         */
        public double revealEcpm;
        public int openShare;
        public String property;
        public int shakeStatus;
        public boolean useIcon;
        public String adProductID;
        public String adPositionID;
        public int adPositionType;
        public String adPositionTypeName;
        public String adPosName;
        public String vAdPosId;
        public String vadPosName;
        public String cpAdPosId;
        public String stgId;
        public String stgName;
        public String crowdId;
        public String moduleId;
        public String moduleName;
        public String ip;
        public String autoStrategyId;
        public int autoStrategyType;
        public int bidStrategyType;
        /**
         * Defaults to Integer.MAX_VALUE, like the position's showLimit and ecpmLimit.
         */
        public int maxShowCount = Integer.MAX_VALUE;
        public int ecpmLimit = Integer.MAX_VALUE;
        public int muted;
        public boolean usePresetCache;
        public String useLocalStgReason;

        /** 排序用的 eCPM (服务端下发的三方 eCPM, 未下发为 0) */
        public double getEcpmPrice() {
            // Unboxes thirdEcpm with 0 for null: null gives 0.0 and 12.5 gives 12.5, so a value of
            // 0 cannot be told apart from a missing one.
            return thirdEcpm == null ? 0 : thirdEcpm;
        }

        /** 记录该广告源展示次数的键, 无广告 id 时为 null */
        public String getRecordShowCountKey() {
            // Built by string concatenation: platform "p" and id "123" give "p_123", and a null
            // platform still yields "null_123", while a null or empty id gives null.
            return TextUtils.isEmpty(adId) ? null : adPlatform + "_" + adId;
        }

        public String getAdId() {
            return adId;
        }

        /** 广告代码, 即广告 id */
        public String getCode() {
            return adId;
        }

        public void setAdId(String adId) {
            // A null or empty id makes getRecordShowCountKey return null.
            this.adId = adId;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            // Becomes the prefix of the show-count key; a null platform is written there as
            // "null".
            this.adPlatform = adPlatform;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public void setWeightL(long weightL) {
            this.weightL = weightL;
        }

        public Double getThirdEcpm() {
            // May return null, and unboxing that directly throws; getEcpmPrice avoids this.
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            // Accepts null, which getEcpmPrice then reads as 0.
            this.thirdEcpm = thirdEcpm;
        }

        public void setRevealEcpm(double revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public void setOpenShare(int openShare) {
            this.openShare = openShare;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            // Only stored; the item has no isBidStrategy of its own.
            this.bidStrategyType = bidStrategyType;
        }

        public int getMaxShowCount() {
            // Integer.MAX_VALUE unless set.
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public void setEcpmLimit(int ecpmLimit) {
            // Only the item side has a setter for ecpmLimit; the position's ecpmLimit has a getter
            // only.
            this.ecpmLimit = ecpmLimit;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }
    }
}
