package com.syvetor.basis.bean;

/**
 * One entry of the server's list of first-splash timeouts per user group (parsed with fastjson).
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    /** seconds */
    public Integer timeout;
}
