/*
 * Reports an ECPM event through trackEvent51Ecpm when invoked with a string value and a flag,
 * pairing the value with the activity's drama item, module name, module order, search keywords and
 * two decoded labels.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackLambda17(val activity: DramaPlayActivity) : Lambda<Unit>(2), Function2<String, Boolean, Unit> {
    override fun invoke(value: String, flag: Boolean) {

        if (flag) {
            val dramaItem = activity.dramaItem
            // Both branches read dramaItem fresh from the activity, and value always goes last,
            // after the two decoded labels.
            DramaEventTracker.trackEvent51Ecpm(
                dramaItem,
                activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                value
            )
        } else {
            val dramaItem = activity.dramaItem
            DramaEventTracker.trackEvent51Ecpm(
                dramaItem,
                activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                value
            )
        }
    }
}
