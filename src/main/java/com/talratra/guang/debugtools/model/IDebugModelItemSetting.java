package com.talratra.guang.debugtools.model;

/**
 * 调试页列表项的设置 (标题、默认值与变更回调由各类列表项细化)
 */
public interface IDebugModelItemSetting {
}
