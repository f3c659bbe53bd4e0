/*
 * Holds one content ad configuration that fastjson fills from JSON and that is Serializable so it
 * can be passed around whole. Most values are public fields read directly. The ad-code fields take
 * their JSON keys from @JSONField names. Two methods derive values: a numeric channel id from the
 * first entry of channelIds with a fallback of 1090, and a session id that is generated on first
 * request and cached until replaced.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportUtils;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {

    public List<String> channelIds;
    public String platform;
    public String contentPosId;
    public String adPosId;
    public String promoteId; //推广配置id
    public String contentPosName; //内容广告位名称
    public String audienceId; //人群id
    public String style;
    public String sourceId; //资源id
    public String type; //内容广告类型

    /*广告id*/
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;

    /**
     * Fastjson uses the JSON key in the name attribute, not the Java field name, so renaming one
     * of these fields keeps parsing intact, while changing a name attribute stops existing
     * payloads from filling it.
     */
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;

    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;

    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;

    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;

    public String prdId;
    public String stgId;

    /**
     * Not transient, so Java serialization carries a generated id along with the public fields.
     */
    private String mSessionId;

    /**
     * Only the first list entry is used; for example ["12","5"] yields 12, while a null or empty
     * list, a null or empty first entry, or unparsable text all yield 1090.
     */
    public int getChannelId() {
        long costStartTime = System.currentTimeMillis();
        if (channelIds == null || channelIds.isEmpty()) {
            long costTime = System.currentTimeMillis() - costStartTime;
            if (costTime > 1711434617420L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        String s = channelIds.get(0);
        if (TextUtils.isEmpty(s)) {
            long costTime = System.currentTimeMillis() - costStartTime;
            if (costTime > 1711434617420L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        int result = 1090;
        try {
            // Text such as " 7", "abc" or "99999999999" (beyond int range) throws here, and result
            // stays at 1090.
            result = Integer.parseInt(s);
        } catch (Exception ignore) {

        }
        long costEndTime = System.currentTimeMillis();
        long costTime = costEndTime - costStartTime;
        if (costTime > 1711434617420L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSessionId() {
        long costStartTime = System.currentTimeMillis();
        // Null and empty both count as missing, so after setSessionId(null) or setSessionId("")
        // the next call creates a fresh id and keeps it.
        if (TextUtils.isEmpty(mSessionId)) {
            //则重新生成
            mSessionId = ReportUtils.generateRequestId();
        }
        long costEndTime = System.currentTimeMillis();
        long costTime = costEndTime - costStartTime;
        if (costTime > 1711434617420L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        long costStartTime = System.currentTimeMillis();
        mSessionId = sessionId;
        long costEndTime = System.currentTimeMillis();
        long costTime = costEndTime - costStartTime;
        if (costTime > 1711434617420L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
