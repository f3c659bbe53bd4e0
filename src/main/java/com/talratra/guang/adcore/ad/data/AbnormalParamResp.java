/*
 * Holds the risk-control list as plain fields. Each AbnormalParam pairs a platform with ad ids, ad
 * position types, an eCPM threshold and an include-bid flag. The getters hand back these values,
 * lists included, as stored.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 风控平台参数: 命中的平台、广告 id、广告位类型与 eCPM 门槛
 */
public class AbnormalParamResp {
    public List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public static class AbnormalParam {
        public String platform;
        public List<String> adIds;
        public List<Integer> adPosTypes;
        public double ecpm;
        public boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }
    }
}
