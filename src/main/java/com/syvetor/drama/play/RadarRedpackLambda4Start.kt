/*
 * Handles the result of a red-envelope ad request: a null result shows a short loading message, a
 * non-null result hides loading and starts the video with it, and both outcomes post
 * StatusHolder(0) on the default EventBus.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
import unnamed.StatusHolder
import unnamed.StringDecoder

class RadarRedpackLambda4Start(
    val activity: DramaPlayActivity,
    val startWatchVideoFunctionIt: Function1<String, Unit>
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(result: String?) {
        if (result == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing pending callbacks first means repeated null results leave only one hide
            // scheduled, 1000 ms after the latest.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed(
                {
                    activity.hideLoading()
                },
                1000
            )
        } else {
            activity.hideLoading()
            startWatchVideoFunctionIt.invoke(result)
        }
        EventBus.getDefault().post(StatusHolder(0))
    }
}
