package com.syvetor.basis.componentprovider.account.alipay;

/**
 * The ids an Alipay authorisation hands back, used to bind the Alipay account.
 */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
