/*
 * Receives the ad slot the presenter looked up and passes it on to the wrapped callback once the
 * loading view has been dealt with.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.AdSlot2
import unnamed.StringDecoder

class RadarRedpackLambda3Callback(
    val activity: DramaPlayActivity,
    val radarRedReadyShowAdFunCallBack: Function1<AdSlot2?, Unit>
) : Lambda<Unit>(1), Function1<AdSlot2?, Unit> {
    override fun invoke(adSlot: AdSlot2?) {
        // With no slot, a self-hiding loading message replaces the spinner, and the callback still
        // runs with null, so the caller is told in both cases.
        if (adSlot == null) {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            radarRedReadyShowAdFunCallBack.invoke(null)
        } else {
            activity.hideLoading()
            radarRedReadyShowAdFunCallBack.invoke(adSlot)
        }
    }
}
