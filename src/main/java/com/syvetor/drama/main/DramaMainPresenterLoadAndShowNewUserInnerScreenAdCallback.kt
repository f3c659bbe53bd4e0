package com.syvetor.drama.main

import unnamed.AdSlot2
import unnamed.UserDataResponse
import unnamed.la0
import unnamed.p40

class DramaMainPresenterLoadAndShowNewUserInnerScreenAdCallback(
    private val dramaA: AdSlot2,
) : la0<UserDataResponse.FastAdConfig?, p40> {

    override fun invoke(i: UserDataResponse.FastAdConfig?): p40 {
        val time = i?.firstAdTimeoutSec?:0.0
        if (time > 0.0) {
            // configured timeout plus one second, in milliseconds
            dramaA.showAfterDelay(((1 + time) * 1000L).toLong())
        } else {
            dramaA.showImmediately()
        }
        return p40.li1llI1ll
    }
}
