package com.talratra.guang.debugtools.model.subitem;

/**
 * 展开选择框里的一个选项
 */
public class ExpandItem {
}
