/*
 * Holds one ad platform's access parameters as public fields that callers fill in directly.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 一个广告平台的接入参数
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        // Prints every field except appSecret.
        return "AdSourceIDConfig{platform=" + platform + ", appId=" + appId + ", appKey=" + appKey
                + ", bidType=" + bidType + "}";
    }
}
