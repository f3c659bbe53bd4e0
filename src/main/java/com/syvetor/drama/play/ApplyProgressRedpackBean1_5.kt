/*
 * One-argument callback that reports a floating red-packet event on every call, including a null
 * argument, using the play activity's drama item, module name, module order and search keywords as
 * read at call time.
 */
package com.syvetor.drama.play

import unnamed.ActivityInfo3
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class ApplyProgressRedpackBean1_5(call: DramaPlayActivity) : Function1<ActivityInfo3?, Unit> {
    private val real = call
    override fun invoke(info: ActivityInfo3?): Unit {
        // The two label arguments are decoded here on each call rather than taken from the info
        // argument.
        DramaEventTracker.trackRedpacketFloating(
            real.dramaItem,
            real.moduleName,
            real.moduleOrder,
            real.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        return Unit
    }
}
