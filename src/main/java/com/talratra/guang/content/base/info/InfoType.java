/*
 * Display kinds of an info item, with UNKNOWN as the fallback.
 */
package com.talratra.guang.content.base.info;

/**
 * 资讯条目的展示类型
 */
public enum InfoType {
    Ad,
    INFO,
    IMAGE,
    VIDEO,
    UNKNOWN
}
