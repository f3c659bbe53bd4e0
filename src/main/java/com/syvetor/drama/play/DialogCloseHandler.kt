/*
 * Serves as the upgrade dialog's close callback: it records a pop event with the activity's drama
 * item, module name, module order and search keywords, then posts FragmentEventSubscriber(1) on
 * the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.FragmentEventSubscriber
import unnamed.StringDecoder

/**
 * 升级弹窗关闭时上报点击并发送恢复播放事件
 */
class DialogCloseHandler(private val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(isClose: Boolean) {
        DramaEventTracker.trackEvent51Pop(
            activity.dramaItem, activity.moduleName, activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        EventBus.getDefault()
            .post(FragmentEventSubscriber(1))
    }
}
