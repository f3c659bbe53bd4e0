/*
 * Wraps the received user statistics in a CanNotUserMovieTicketStatsCallback and hands it to
 * UserUtil.checkWithdrawGuide, whose success flag continues the ad-unlock path.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem.Episode
import unnamed.UserDataResponse.UserStatistics

internal class CanNotUserMovieTicketUserGroupCallback(
    private val dramaActivity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : Function1<UserStatistics, Unit> {
    override fun invoke(userStatistics: UserStatistics) {
        UserUtil.checkWithdrawGuide(CanNotUserMovieTicketStatsCallback(userStatistics, dramaActivity, unLockEpisode))
    }
}
