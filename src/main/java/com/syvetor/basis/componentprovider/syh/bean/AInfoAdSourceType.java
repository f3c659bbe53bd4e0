package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The kind of ad an ad info came from, with the number the server knows it by.
 */
public enum AInfoAdSourceType {
    OTHER(0),
    REWARD_VIDEO(1),
    FULL_VIDEO(2),
    INTERACTION(3),
    SPLASH(4),
    FEED(5),
    BANNER(6),
    NOTIFICATION(7),
    ERROR(-1);

    public final int type;

    AInfoAdSourceType(int type) {
        this.type = type;
    }
}
