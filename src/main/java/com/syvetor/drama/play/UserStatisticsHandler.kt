/*
 * Second step of the dialog chain. It receives the statistics requested by DialogShownHandler and
 * passes them, together with the dialog and the other values, into a MovieTicketCountHandler that
 * UserUtil.needShowNewUserRedPocket calls back.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialogBase
import unnamed.DramaItem.Episode
import unnamed.UserData
import unnamed.UserDataResponse.UserStatistics

class UserStatisticsHandler(
    private val movieTicketBalanceBean: UserData,
    private val key: String?,
    private val dialog: AnimationDialogBase,
    private val activity: DramaPlayActivity,
    private val episode: Episode?,
    private val runnable: (first: IntArray?, second: IntArray?) -> Unit
) : Function1<UserStatistics, Unit> {
    override operator fun invoke(userStatistics: UserStatistics) {
        // The statistics are carried along so that MovieTicketResultHandler can read
        // totalAddTicketTimes.
        UserUtil.needShowNewUserRedPocket(
            MovieTicketCountHandler(
                userStatistics,
                movieTicketBalanceBean,
                key,
                dialog,
                activity,
                episode,
                runnable
            )
        )
    }
}
