/*
 * Supplies the double-reward red envelope view by looking it up by id in the activity's layout on
 * every call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

/**
 * 加倍领取的红包
 */
class DoubleItRedEnvelopeViewProvider(
    private val activity: DramaPlayActivity
) : Function0<DoubleItRedEnvelopeView> {

    override fun invoke(): DoubleItRedEnvelopeView {
        return activity.findViewById<DoubleItRedEnvelopeView>(R.id.double_it_red_envelope_view)
    }

}
