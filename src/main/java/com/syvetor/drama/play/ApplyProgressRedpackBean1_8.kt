/*
 * Parameterless callback that reports a floating red-packet event, reading the play activity's
 * drama item, module name, module order and search keywords at call time.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class ApplyProgressRedpackBean1_8(call: DramaPlayActivity) : Function0<Unit> {
    private val real = call
    override fun invoke(): Unit {
        // The last two arguments are labels decoded on every invocation.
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
