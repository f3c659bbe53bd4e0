/*
 * Parameterless callback that reports the pop event 50 for the play activity's current drama item,
 * module name, module order and search keywords, plus one decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class ApplyProgressRedpackBean1_7(call: DramaPlayActivity) : Function0<Unit> {
    /**
     * The activity's fields are read only when invoke runs, not at construction.
     */
    private val real = call
    override fun invoke(): Unit {
        DramaEventTracker.trackEvent50Pop(
            real.dramaItem,
            real.moduleName,
            real.moduleOrder,
            real.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        return Unit
    }
}
