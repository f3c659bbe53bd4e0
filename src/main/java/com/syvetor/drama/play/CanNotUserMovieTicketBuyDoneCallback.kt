/*
 * Ends the unlock after the purchase check. On success the episode reward is granted. On failure,
 * StatusHolder(1) is posted and the failure path runs. In both cases, red packet scanning resumes.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem.Episode
import unnamed.StatusHolder

internal class CanNotUserMovieTicketBuyDoneCallback(
    private val dramaActivity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            dramaActivity.dramaRewardArrived(unLockEpisode, null)
        } else {
            EventBus.getDefault().post(StatusHolder(1))
            dramaActivity.dramaRewardArrivedFail(unLockEpisode)
        }
        dramaActivity.resumeScanRedPacked()
    }
}
