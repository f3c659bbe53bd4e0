package com.talratra.guang.content.base.model;

/**
 * 内容配置里的内容类型; {@link ContentConfig#type} 取其 {@link #getType()}
 */
public enum ContentConfigType {
    INFO,
    HOT_SEARCH;

    public String getType() {
        return name();
    }
}
