package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.AdSlot2
import unnamed.Callback4
import unnamed.StringDecoder

class RadarRedpackLambda3Callback(
    val activity: DramaPlayActivity,
    val radarRedReadyShowAdFunCallBack: Callback4<AdSlot2?, Unit>
) : Lambda<Unit>(1), Callback4<AdSlot2?, Unit> {
    override fun invoke(adSlot: AdSlot2?) {
        if (adSlot == null) {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            radarRedReadyShowAdFunCallBack.invoke(null)
        } else {
            activity.hideLoading()
            radarRedReadyShowAdFunCallBack.invoke(adSlot)
        }
    }
}
