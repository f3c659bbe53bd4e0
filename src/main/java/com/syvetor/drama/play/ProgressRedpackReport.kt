/*
 * Tracks a red-packet floating event for the activity's current drama item, module name, module
 * order and search keywords, tagged with the given activity ID.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

/*
 * 上报进度红包埋点
 *
 * @module play
 */
internal class ProgressRedpackReport(
    private val activity: DramaPlayActivity
) : (String?) -> Unit {

    override fun invoke(activityId: String?) {
        // A null activity ID reports nothing.
        activityId?.let {
            DramaEventTracker.trackRedpacketFloating(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                it
            )
        }
    }

}
