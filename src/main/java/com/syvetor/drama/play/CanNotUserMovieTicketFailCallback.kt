/*
 * Runs when UserUtil.checkWithdrawGuide reports back in the failed-unlock path. It may report a
 * popup click, then posts StatusHolder(1) and resumes red packet scanning. It also sends the
 * follow-up for the last unlock dialog show event and marks the episode reward as failed.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker
import unnamed.DramaEventTracker
import unnamed.DramaItem.Episode
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserDataResponse.UserStatistics

internal class CanNotUserMovieTicketFailCallback(
    private val userStatistics: UserStatistics,
    private val dramaActivity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // The click is reported only when the check succeeded and the user's totalAddTicketTimes
        // is zero.
        if (success && userStatistics.totalAddTicketTimes == 0) {
            AnalyticsTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaActivity.dramaItem
            )
        }
        EventBus.getDefault().post(StatusHolder(1))
        dramaActivity.resumeScanRedPacked()
        dramaActivity.lastUnlockDramaDialogShowTrack50Data?.let {
            DramaEventTracker.sendTrack51(DramaEventTracker.Track51Data(it).apply {
                tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            // Clearing the stored show event keeps it from being followed up a second time.
            dramaActivity.lastUnlockDramaDialogShowTrack50Data = null
        }
        dramaActivity.dramaRewardArrivedFail(unLockEpisode)
    }
}
