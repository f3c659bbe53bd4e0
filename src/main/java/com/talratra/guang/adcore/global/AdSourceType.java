/*
 * The ad formats, plus OTHER and ERROR values.
 */
package com.talratra.guang.adcore.global;

/**
 * 广告形式
 */
public enum AdSourceType {
    SPLASH,
    FEED,
    BANNER,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    NOTIFICATION,
    OTHER,
    ERROR
}
