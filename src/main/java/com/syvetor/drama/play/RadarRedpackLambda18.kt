/*
 * Turns a ValidCache delivered by a callback into a pop-up event, forwarding its value along with
 * the activity's drama item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import kotlin.jvm.internal.Lambda
import unnamed.DramaEventTracker

class RadarRedpackLambda18(val activity: DramaPlayActivity) : Lambda<Unit>(1), Function1<ValidCache, Unit> {
    override fun invoke(cache: ValidCache) {
        val dramaItem = activity.dramaItem
        DramaEventTracker.trackEvent50Pop(
            dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords,
            cache.value
        )
    }
}
