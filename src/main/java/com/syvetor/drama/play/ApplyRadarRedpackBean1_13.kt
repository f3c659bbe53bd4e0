/*
 * Three-argument callback that reports event 51 (ecpm) for the play activity. It sends two decoded
 * labels followed by the caller's order string, and the unLock flag chooses the branch.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBean1_13(call: DramaPlayActivity) : Function3<String?, String, Boolean, Unit> {
    private val real = call
    override fun invoke(count: String?, order: String, unLock: Boolean): Unit {
        // the flag selects which labels are reported
        if (unLock) {
            // Unlocked branch: the two decoded labels precede order, which is always the final
            // argument.
            DramaEventTracker.trackEvent51Ecpm(
                real.dramaItem,
                real.moduleName,
                real.moduleOrder,
                real.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                order
            )
        } else {
            // Locked branch: the argument layout matches the unlocked branch, with order still
            // last.
            DramaEventTracker.trackEvent51Ecpm(
                real.dramaItem,
                real.moduleName,
                real.moduleOrder,
                real.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                order,
            )
        }
        return Unit
    }
}
