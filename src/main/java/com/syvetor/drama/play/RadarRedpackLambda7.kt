/*
 * Reports a pop-up event with the activity's drama item, module context and two decoded labels;
 * the value it is called with is ignored, so null and non-null calls behave the same.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackLambda7(val activity: DramaPlayActivity) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(value: String?) {
        DramaEventTracker.trackEvent51Pop(
            activity.dramaItem, activity.moduleName, activity.moduleOrder,
            activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
