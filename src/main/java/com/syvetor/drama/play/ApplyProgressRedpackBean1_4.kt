/*
 * Callback taking possibly-null activity info that reports two events in a fixed order when info
 * is present: event 59, then the pop event 50. Both are tagged with the activity's drama item,
 * module name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.ActivityInfo3
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class ApplyProgressRedpackBean1_4(call: DramaPlayActivity) : Function1<ActivityInfo3?, Unit> {
    private val real = call
    override fun invoke(info: ActivityInfo3?): Unit {
        // A null info reports nothing; otherwise only its presence matters, since its contents are
        // not passed on.
        if (info != null) {
            DramaEventTracker.trackEvent59(
                real.dramaItem,
                real.moduleName,
                real.moduleOrder,
                real.searchKeywords
            )
            // Runs after event 59 and adds one decoded label that event 59 does not take.
            DramaEventTracker.trackEvent50Pop(
                real.dramaItem,
                real.moduleName,
                real.moduleOrder,
                real.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        return Unit
    }
}
