/*
 * Continues the ad-unlock path after the withdraw guide check. It may report a popup click and
 * sends the follow-up for the last unlock dialog show event. Then, if a drama item is present, it
 * shows a loading animation and asks the presenter to play an unlock ad.
 */
package com.syvetor.drama.play

import unnamed.AnalyticsTracker
import unnamed.DramaEventTracker
import unnamed.DramaItem.Episode
import unnamed.StringDecoder
import unnamed.UserDataResponse.UserStatistics

internal class CanNotUserMovieTicketStatsCallback(
    private val userStatistics: UserStatistics,
    private val dramaActivity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // The click is only reported for a successful check by a user whose totalAddTicketTimes is
        // zero.
        if (success && userStatistics.totalAddTicketTimes == 0) {
            AnalyticsTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaActivity.dramaItem
            )
        }
        // Follow up the last unlock dialog show event, then forget it
        dramaActivity.lastUnlockDramaDialogShowTrack50Data?.let {
            DramaEventTracker.sendTrack51(DramaEventTracker.Track51Data(it).apply {
                tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            dramaActivity.lastUnlockDramaDialogShowTrack50Data = null
        }
        // With no drama item, nothing after the tracking runs, so no loading is shown and no ad is
        // requested.
        dramaActivity.dramaItem?.run {
            dramaActivity.showLoadingWithAni()
            // heatType comes from the drama item. The loading callback later hides the animation
            // started above, or swaps it for a self-hiding message.
            dramaActivity.presenter.watchUnlockMovieSkitAd(this, heatType, unLockEpisode,
                CanNotUserMovieTicketLoadingCallback(dramaActivity))
        }
    }
}
