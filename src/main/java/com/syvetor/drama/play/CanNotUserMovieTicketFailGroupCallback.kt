/*
 * Wraps the received user statistics, the activity and the episode in a
 * CanNotUserMovieTicketFailCallback, which runs once UserUtil.checkWithdrawGuide reports its
 * result.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem.Episode
import unnamed.UserDataResponse.UserStatistics

internal class CanNotUserMovieTicketFailGroupCallback(
    private val dramaActivity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : Function1<UserStatistics, Unit> {
    override fun invoke(userStatistics: UserStatistics) {
        UserUtil.checkWithdrawGuide(CanNotUserMovieTicketFailCallback(userStatistics, dramaActivity, unLockEpisode))
    }
}
