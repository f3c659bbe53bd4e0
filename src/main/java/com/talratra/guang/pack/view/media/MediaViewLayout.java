/*
 * A FrameLayout for an ad's media that adds nothing beyond getContentView. Because of its
 * fallback, callers get a non-null view even before any media is added.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 承载广告媒体素材的容器; 素材是它的第一个子视图
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 素材视图, 还没有子视图时是容器本身 */
    public View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
