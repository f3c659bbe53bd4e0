package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横幅里视频素材的播放方式
 */
@IntDef
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
