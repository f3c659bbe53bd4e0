package com.syvetor.drama.play

import unnamed.ActivityInfo3
import unnamed.Callback4
import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.UnitValue

class ApplyProgressRedpackBean1_5(call: DramaPlayActivity) : Callback4<ActivityInfo3?, UnitValue> {
    private val real = call
    override fun invoke(info: ActivityInfo3?): UnitValue {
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
