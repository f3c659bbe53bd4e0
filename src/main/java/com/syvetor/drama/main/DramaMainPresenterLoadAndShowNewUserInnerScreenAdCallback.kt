/*
 * Shows the given ad slot once a fast-ad config arrives, either after a delay based on the
 * config's first-ad timeout or at once.
 */
package com.syvetor.drama.main

import unnamed.AdSlot2
import unnamed.UserDataResponse

class DramaMainPresenterLoadAndShowNewUserInnerScreenAdCallback(
    private val dramaA: AdSlot2,
) : Function1<UserDataResponse.FastAdConfig?, Unit> {

    override fun invoke(i: UserDataResponse.FastAdConfig?): Unit {
        // A null config or a null timeout becomes 0.0, which takes the immediate branch; a timeout
        // of 2.5 gives a 3500 ms delay.
        val time = i?.firstAdTimeoutSec?:0.0
        if (time > 0.0) {
            // configured timeout plus one second, in milliseconds
            dramaA.showAfterDelay(((1 + time) * 1000L).toLong())
        } else {
            dramaA.showImmediately()
        }
        return Unit
    }
}
