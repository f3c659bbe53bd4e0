package com.talratra.guang.content.base.model;

/**
 * 内容配置里的内容平台; {@link ContentConfig#platform} 取其 {@link #getPlatform()}
 */
public enum ContentConfigPlatform {
    BAIDU,
    CSJ_INFO,
    CSJ_NOVEL,
    CSJ_VIDEO,
    KS_VIDEO,
    KS_SHOP,
    XIAOMAN;

    public String getPlatform() {
        return name();
    }
}
