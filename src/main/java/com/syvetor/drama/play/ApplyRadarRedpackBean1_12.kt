/*
 * Three-argument callback that reports a floating red-packet event for the play activity. It
 * passes the caller's order string through as the final argument, and the unLock flag picks which
 * branch makes the call.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBean1_12(call: DramaPlayActivity) : Function3<String?, String, Boolean, Unit> {
    private val real = call
    override fun invoke(count: String?, order: String, unLock: Boolean): Unit {
        // the flag selects which label is reported
        if (unLock) {
            // Unlocked branch: one decoded label goes fifth and the caller's order goes sixth,
            // where the parameterless floating callbacks pass a second decoded label.
            DramaEventTracker.trackRedpacketFloating(
                real.dramaItem,
                real.moduleName,
                real.moduleOrder,
                real.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                order,
            )
        } else {
            // Locked branch: the same layout, with order again as the sixth argument.
            DramaEventTracker.trackRedpacketFloating(
                real.dramaItem,
                real.moduleName,
                real.moduleOrder,
                real.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                order,
            )
        }
        return Unit
    }
}
