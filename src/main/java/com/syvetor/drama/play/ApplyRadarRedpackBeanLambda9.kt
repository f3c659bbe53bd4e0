package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

internal class ApplyRadarRedpackBeanLambda9(
    private val dramaActivity: DramaPlayActivity
) : Function0<Unit> {
    override fun invoke() {
        DramaEventTracker.reportDramaEvent(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
