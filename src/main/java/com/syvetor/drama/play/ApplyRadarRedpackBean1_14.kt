package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.ThreeArgCallback
import unnamed.UnitValue

class ApplyRadarRedpackBean1_14(call: DramaPlayActivity) : ThreeArgCallback<String?, String, Boolean, UnitValue> {
    private val real = call
    override fun invoke(count: String?, order: String, unLock: Boolean): UnitValue {
        // the flag selects which labels are reported
        if (unLock) {
            DramaEventTracker.trackResultDetail(
                real.dramaItem,
                real.moduleName,
                real.moduleOrder,
                real.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                order
            )
        } else {
            DramaEventTracker.trackResultDetail(
                real.dramaItem,
                real.moduleName,
                real.moduleOrder,
                real.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                order,
            )
        }
        return UnitValue.INSTANCE
    }
}
