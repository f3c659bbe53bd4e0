/*
 * Starts a red-envelope ad for the given activity info and routes the result. The presenter is
 * called with the bean's activity type and -2 while a loading animation shows. The first lambda
 * passed only hides loading. The result lambda either shows a timed loading when no ad ID arrives,
 * or hides loading, hands the ID to the caller's onWatchVideo and tracks it.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.ActivityInfo3
import unnamed.DramaEventTracker
import unnamed.StatusHolder
import unnamed.StringDecoder

/*
 * 查看广告观看
 *
 * @module play
 */
internal class ProgressRedpackWatch(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ActivityInfo3
) : ((String) -> Unit) -> Unit {

    override fun invoke(onWatchVideo: (String) -> Unit) {
        progressRedpackBean.let {
            activity.showLoadingWithAni()
            activity.getPresenter<DramaPlayPresenter>()
                .watchRedEnvelopeAd(it.activityType, -2, {
                    activity.hideLoading()
                }) { adId ->
                    if (adId == null) {
                        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // Clearing earlier callbacks first means repeated no-ad results restart
                        // the 1000 ms hide timer instead of stacking several hides.
                        activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                        activity.loadingV2DialogNoADHandler.postDelayed({
                            activity.hideLoading()
                        }, 1000)
                    } else {
                        activity.hideLoading()
                        // The caller gets the ad ID before the tracking event is sent.
                        onWatchVideo(adId)
                        DramaEventTracker.trackRedpacketFloating(
                            activity.dramaItem,
                            activity.moduleName,
                            activity.moduleOrder,
                            activity.searchKeywords,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            adId
                        )
                    }
                    // Posted for both a null and a non-null ad ID.
                    EventBus.getDefault().post(StatusHolder(0))
                }
        }
    }

}
