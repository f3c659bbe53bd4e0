/*
 * Mutable record of one bid with public fields. It is filled either field by field after the empty
 * constructor, or through the full constructor.
 */
package com.talratra.guang.pack.bean;

/**
 * 一次竞价的记录: 所属会话、胜出的广告源与出价, 是否已展示
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String sourceAdId;
    public int index;
    public double ecpm;
    public String adId;
    public boolean skip;
    public long requestTime;
    public boolean isShowed;

    public BidRecordBean() {
    }

    /**
     * Sets every field except isShowed, which stays false until it is assigned.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String sourceAdId, int index,
                         double ecpm, String adId, boolean skip, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.sourceAdId = sourceAdId;
        this.index = index;
        this.ecpm = ecpm;
        this.adId = adId;
        this.skip = skip;
        this.requestTime = requestTime;
    }
}
