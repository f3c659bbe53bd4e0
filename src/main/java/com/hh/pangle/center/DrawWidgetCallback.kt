/*
 * Adapts DrawWidgetHandler.Callback calls to a DrawAdLoader.PageController: destroy and refresh go
 * to the controller's widget and are skipped while it is null, while pause and resume go to the
 * controller itself.
 */
package com.hh.pangle.center

import unnamed.DrawAdLoader
import unnamed.DrawWidgetHandler

/**
 * Draw组件回调处理器
 *
 * 实现DrawWidgetHandler.Callback接口，
 * 将回调转发给Draw组件的控制器。
 *
 * @property controller Draw组件的控制器
 */
class DrawWidgetCallback(private val controller: DrawAdLoader.PageController) : DrawWidgetHandler.Callback {

    override fun destroy() {
        controller.widget?.destroy()
    }

    override fun refresh() {
        controller.widget?.refresh()
    }

    /**
     * 暂停播放
     */
    override fun pause() {
        controller.pause()
    }

    /**
     * 恢复播放
     */
    override fun resume() {
        controller.resume()
    }

}
