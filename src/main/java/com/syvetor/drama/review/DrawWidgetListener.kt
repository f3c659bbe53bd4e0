package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.IDrawWidgetListener

class DrawWidgetListener : IDrawWidgetListener {
    override fun onScrollToNextAd() {
    }

    override fun onScrollAdClose(v: Int, map: Map<String, Any>?) {
    }

    override fun onScrollAdShow(v: View, list: MutableList<String>, i: Int, j: Int, callback: IDrawWidgetListener.ShowCallback, map: Map<String, Any>) {
    }

    override fun createView(v: ViewGroup): View {
        return FrameLayout(v.context)
    }

    override fun onDraw(map: Map<String, Any>) {
    }

    override fun onDrawController(map: Map<String, Any>) {
    }

    override fun onDrawWidgetClick(map: Map<String, Any>?) {
    }
}
