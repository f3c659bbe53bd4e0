/*
 * Serves as the upgrade dialog's acknowledge callback and branches on the flag it receives; both
 * branches record a pop event with the activity's drama item, module data and search keywords.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.FragmentEventSubscriber
import unnamed.StringDecoder

/**
 * 处理升级弹窗"我知道了"点击的上报和逻辑分支
 */
class DialogISeeHandler(private val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(isIsee: Boolean) {
        if (isIsee) {
            DramaEventTracker.trackEvent51Pop(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // A true value only records the event and sets this activity flag; nothing is posted
            // on the EventBus in this branch.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
        } else {
            DramaEventTracker.trackEvent51Pop(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // A false value instead posts FragmentEventSubscriber(1), the same event the close
            // handler sends.
            EventBus.getDefault()
                .post(FragmentEventSubscriber(1))
        }
    }
}
