/*
 * Looks up the double-it red envelope view in the activity's layout, returning null if that id is
 * absent.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

class DoubleItRedEnvelopeViewLargeRebateModelLookup(private val activity: DramaPlayActivity) : Lambda<RadarRedPacketsView?>(0),
    Function0<RadarRedPacketsView?> {
    override fun invoke(): RadarRedPacketsView? {
        return activity.findViewById<RadarRedPacketsView?>(com.syvetor.drama.R.id.double_it_red_envelope_view2)
    }
}
