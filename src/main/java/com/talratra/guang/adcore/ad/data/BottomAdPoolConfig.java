/*
 * Holds two lists of fallback pool configs, one for normal pools and one for failed ones. Both
 * item kinds reuse every PositionConfigBean field through an empty shared base class, and each
 * adds a single field of its own.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 兜底广告池配置: 正常与出错的广告池
 */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** 一个兜底广告池的广告位配置 */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    /** 正常的广告池, 带最少缓存广告数 */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    /** 出错的广告池, 带错误信息 */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
