package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.ActivityInfo2
import unnamed.Callback4
import unnamed.Function2

class RadarRedpackLambda4(
    val activity: DramaPlayActivity,
    val radarRedpackBean: ActivityInfo2
) : Lambda<Unit>(2), Function2<Int, Callback4<String, Unit>, Unit> {
    override fun invoke(index: Int, startWatchVideoFunctionIt: Callback4<String, Unit>) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).watchRedEnvelopeAd(
            radarRedpackBean.activityType,
            index,
            RadarRedpackLambda4Hide(activity),
            RadarRedpackLambda4Start(activity, startWatchVideoFunctionIt)
        )
    }
}
