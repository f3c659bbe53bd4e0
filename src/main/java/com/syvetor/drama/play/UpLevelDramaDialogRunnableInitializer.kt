/*
 * Supplies a Runnable that, unless the activity is destroyed, records a tracking event, posts a
 * StatusHolder on the default EventBus, then shows the activity's upLevelDramaDialog.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.StatusHolder
import unnamed.StringDecoder

class UpLevelDramaDialogRunnableInitializer(
    private val activity: DramaPlayActivity
) : Function0<Runnable> {

    override fun invoke() = Runnable {
        // This check keeps the event, post and dialog from running once the activity is destroyed.
        if (!activity.isDestroyed) {
            DramaEventTracker.trackEvent50Pop(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(
                byteArrayOf(), byteArrayOf()))
            EventBus.getDefault().post(StatusHolder(0))
            activity.upLevelDramaDialog.show()
        }
    }
}
