/*
 * Sends a pop-up tracking event through DramaEventTracker.trackEvent50Pop with the activity's
 * current drama item, module name, module order and search keywords, plus a decoded pop name.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

internal class ApplyRadarRedpackBeanLambda9(
    private val dramaActivity: DramaPlayActivity
) : Function0<Unit> {
    override fun invoke() {
        DramaEventTracker.trackEvent50Pop(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
