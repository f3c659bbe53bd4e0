/*
 * Starts a chain of callbacks for a passed-in dialog. It requests the user's statistics from
 * DataCenter and gives the dialog, along with every value it was built with, to a
 * UserStatisticsHandler.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialogBase
import unnamed.DramaItem.Episode
import unnamed.UserData

class DialogShownHandler(
    private val movieTicketBalanceBean: UserData,
    private val key: String?,
    private val activity: DramaPlayActivity,
    private val episode: Episode?,
    private val runnable: (first: IntArray?, second: IntArray?) -> Unit
) :
    Function1<AnimationDialogBase, Unit> {
    override operator fun invoke(dialog: AnimationDialogBase) {
        // The dialog is not shown here. It travels down the chain until MovieTicketResultHandler
        // configures it and calls show().
        DataCenter.instance.requestUserStatisticalData(
            UserStatisticsHandler(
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
