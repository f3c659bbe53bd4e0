package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.NoArgCallback
import unnamed.StringDecoder
import unnamed.UnitValue

class ApplyRadarRedpackBean1_10(call: DramaPlayActivity) : NoArgCallback<UnitValue> {
    private val real = call
    override fun invoke(): UnitValue {
        DramaEventTracker.trackShowEvent(
            real.dramaItem,
            real.moduleName,
            real.moduleOrder,
            real.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        return UnitValue.INSTANCE
    }
}
