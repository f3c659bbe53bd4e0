/*
 * A FrameLayout subclass with no added behaviour; it has only the Context constructor, so it is
 * built in code.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 套在 Activity 内容外层的容器, 让广告视图能盖在页面内容之上
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}
