package com.syvetor.basis.componentprovider.account.other;

/**
 * Told when a login starts (and with which way) and when it fails.
 */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLogin(LOGIN_STYLE style);

    void onError();
}
