/*
 * Adapts the SDK's IDPWidget to the DramaWidget interface. Every method forwards straight to the
 * wrapped widget, and the wrapper holds no state besides that reference.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.IDPWidget

import unnamed.DramaWidget

/**
 * 短剧Widget包装类
 * 将CSJ的IDPWidget包装为统一的DramaWidget接口
 */
class DramaWidgetWrapper(private val widget: IDPWidget) : DramaWidget {

    /**
     * Exposes the fragment created by the SDK widget; the wrapper neither creates nor caches it.
     */
    override fun getFragment(): Fragment {
        return widget.fragment
    }

    override fun setCurrentDramaIndex(index: Int) {
        widget.setCurrentDramaIndex(index)
    }

    override fun seekTo(index: Int, milliseconds: Long) {
        widget.seekTo(milliseconds)
    }

    override fun getCurrentDramaIndex(): Int {
        return widget.currentDramaIndex
    }

    override fun destroy() {
        widget.destroy()
    }

    override fun canBackPress(): Boolean {
        return widget.canBackPress()
    }

    override fun backRefresh() {
        widget.backRefresh()
    }

    override fun refresh() {
        widget.refresh()
    }

    override fun scrollToTop() {
        widget.scrollToTop()
    }
}
