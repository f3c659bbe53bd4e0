package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.NoArgCallback
import unnamed.StringDecoder
import unnamed.UnitValue

class ApplyProgressRedpackBean1_7(call: DramaPlayActivity) : NoArgCallback<UnitValue> {
    private val real = call
    override fun invoke(): UnitValue {
        DramaEventTracker.trackClick(
            real.dramaItem,
            real.moduleName,
            real.moduleOrder,
            real.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        return UnitValue.INSTANCE
    }
}
