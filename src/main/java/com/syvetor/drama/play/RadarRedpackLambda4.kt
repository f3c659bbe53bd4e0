/*
 * Starts a red-envelope ad: it shows the loading animation, then gives the presenter the bean's
 * activity type, the index, a callback that hides loading and a callback that starts the video
 * with the result it returns.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.ActivityInfo2

class RadarRedpackLambda4(
    val activity: DramaPlayActivity,
    val radarRedpackBean: ActivityInfo2
) : Lambda<Unit>(2), Function2<Int, Function1<String, Unit>, Unit> {
    override fun invoke(index: Int, startWatchVideoFunctionIt: Function1<String, Unit>) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(
            radarRedpackBean.activityType,
            index,
            RadarRedpackLambda4Hide(activity),
            RadarRedpackLambda4Start(activity, startWatchVideoFunctionIt)
        )
    }
}
