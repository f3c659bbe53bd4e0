package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横幅图片的排版样式
 */
@IntDef
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
