/*
 * Three text size steps for the info list, from small to large.
 */
package com.talratra.guang.content.base.info;

/**
 * 资讯列表的字号档位
 */
public enum InfoTextSize {
    SMALL, NORMAL, LARGE
}
