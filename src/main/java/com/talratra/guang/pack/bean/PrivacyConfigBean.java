/*
 * Three public text fields with no behaviour of their own.
 */
package com.talratra.guang.pack.bean;

/**
 * 第三方 SDK 隐私说明的一条配置
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
