/*
 * Data holder for preload settings: a load-queue size plus a list of adPosId/vAdPosId pairs.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置: 加载队列长度与需要预加载的广告位
 */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
