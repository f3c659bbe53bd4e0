/*
 * Source kinds for content items, with UNKNOWN as the fallback.
 */
package com.talratra.guang.content.base;

/**
 * 内容条目的来源类型
 */
public enum ContentType {
    INFO_BAIDU,
    UNKNOWN
}
