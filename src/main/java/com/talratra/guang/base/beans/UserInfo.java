/*
 * A user profile whose state lives in public fields, with getters for each field and setters for a
 * few. Unset fields keep Java defaults: null for strings, 0 for numbers and false for the flags.
 * toString lists only part of the fields.
 */
package com.talratra.guang.base.beans;

/**
 * 用户信息, 由服务端 JSON 解析而来 (fastjson 按公开字段读写)
 */
public class UserInfo {
    public String userId;
    public String deviceId;
    public String accessToken;
    public long ctime;
    public long currentTimeStamp;
    public String currentCity;
    /**
     * Both flags read false until set, so an absent value cannot be told apart from an explicit
     * false.
     */
    public boolean bindWeixinFlag;
    public boolean bindAliFlag;
    public String aliUserId;
    public String headImgUrl;
    public String weixinName;
    public String weixinOpenId;
    public String weixinUnionId;
    public int sex;
    public int mustangUserNum;

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Only deviceId, currentTimeStamp, bindAliFlag and aliUserId have setters. Other fields change
     * only through direct field writes.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getCtime() {
        return ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public int getSex() {
        return sex;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    @Override
    public String toString() {
        // Leaves out accessToken, aliUserId, headImgUrl and the three weixin fields. Null strings
        // print as "null".
        return "UserInfo{userId=" + userId + ", deviceId=" + deviceId + ", ctime=" + ctime
                + ", currentTimeStamp=" + currentTimeStamp + ", currentCity=" + currentCity
                + ", bindWeixinFlag=" + bindWeixinFlag + ", bindAliFlag=" + bindAliFlag
                + ", sex=" + sex + ", mustangUserNum=" + mustangUserNum + "}";
    }
}
