package com.talratra.guang.content.base;

/**
 * 内容页里出现的广告类型
 */
public enum ContentAdType {
}
