/*
 * Holds the fields of a WeChat pay request as fastjson parses them.
 */
package com.talratra.guang.pack.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 服务端下发的微信支付参数
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    /**
     * "package" is a Java keyword, so the JSON key is mapped to this field instead.
     */
    @JSONField(name = "package")
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
