/*
 * Third step of the dialog chain. It receives a flag and an integer through
 * UserUtil.needShowNewUserRedPocket, then asks DataCenter.currentBalanceCouldWithDraw to call back
 * a MovieTicketResultHandler that carries the integer and the earlier values.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialogBase
import unnamed.DramaItem.Episode
import unnamed.UserData
import unnamed.UserDataResponse.UserStatistics

class MovieTicketCountHandler(
    private val userStatisticalData: UserStatistics,
    private val movieTicketBalanceBean: UserData,
    private val key: String?,
    private val dialog: AnimationDialogBase,
    private val activity: DramaPlayActivity,
    private val episode: Episode?,
    private val runnable: (first: IntArray?, second: IntArray?) -> Unit
) : Function2<Boolean, Int, Unit> {
    override operator fun invoke(hasProbability: Boolean, probabilitySequence: Int) {
        // probabilitySequence becomes the withdrawGuideTest value that MovieTicketResultHandler
        // checks with UserUtil.isCode3.
        DataCenter.instance.currentBalanceCouldWithDraw(
            MovieTicketResultHandler(
                userStatisticalData,
                probabilitySequence,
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
