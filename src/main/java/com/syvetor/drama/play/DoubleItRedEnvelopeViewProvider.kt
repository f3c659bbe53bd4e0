package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.Provider

/**
 * 加倍领取的红包
 */
class DoubleItRedEnvelopeViewProvider(
    private val activity: DramaPlayActivity
) : Provider<DoubleItRedEnvelopeView> {

    override fun invoke(): DoubleItRedEnvelopeView {
        return activity.findViewById<DoubleItRedEnvelopeView>(R.id.double_it_red_envelope_view)
    }

}
