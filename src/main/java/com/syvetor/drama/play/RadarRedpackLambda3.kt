/*
 * Shows the animated loading view, then asks the presenter for a primary ad slot, wrapping the
 * caller's callback so the loading state is settled before the callback receives the slot.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.AdSlot2

class RadarRedpackLambda3(val activity: DramaPlayActivity) : Lambda<Unit>(1), Function1<Function1<AdSlot2?, Unit>, Unit> {
    override fun invoke(radarRedReadyShowAdFunCallBack: Function1<AdSlot2?, Unit>) {
        activity.showLoadingWithAni()
        activity.presenter.withPrimarySlot(RadarRedpackLambda3Callback(activity, radarRedReadyShowAdFunCallBack))
    }
}
