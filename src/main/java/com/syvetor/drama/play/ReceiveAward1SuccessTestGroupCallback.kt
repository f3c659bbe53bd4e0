/*
 * Receives a lottery flag and the withdrawGuideTest group and ignores the flag. It asks DataCenter
 * whether the current balance can be withdrawn, forwarding the group, bean, dialog and activity to
 * ReceiveAward1SuccessDialogCallback for that answer.
 */
package com.syvetor.drama.play

import unnamed.UserData
import unnamed.AnimationDialogBase
import com.syvetor.drama.datacenter.DataCenter

/**
 * 判断是否可以直接提现
 */
class ReceiveAward1SuccessTestGroupCallback(
    private val movieTicketBalanceBean: UserData,
    private val successMovieTicketDramaDialog: AnimationDialogBase,
    private val activity: DramaPlayActivity
) : (Boolean, Int) -> Unit {
    override fun invoke(sendLottery: Boolean, withdrawGuideTest: Int) {
        DataCenter.getInstance().currentBalanceCouldWithDraw(
            ReceiveAward1SuccessDialogCallback(movieTicketBalanceBean, withdrawGuideTest, successMovieTicketDramaDialog, activity)
        )
    }
}
