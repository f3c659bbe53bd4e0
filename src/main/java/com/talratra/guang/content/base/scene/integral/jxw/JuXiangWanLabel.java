package com.talratra.guang.content.base.scene.integral.jxw;

/**
 * 聚享玩场景里要展示的模块
 */
public enum JuXiangWanLabel {
}
