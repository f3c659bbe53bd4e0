/*
 * Initializer for the success dialog. It hands the dialog and balance bean to
 * ReceiveAward1SuccessTestGroupCallback through UserUtil.needShowNewUserRedPocket, which calls it
 * back with a flag and a group code.
 */
package com.syvetor.drama.play

import unnamed.UserData
import unnamed.AnimationDialogBase
import com.syvetor.drama.util.UserUtil

/**
 * 初始化领取成功弹窗
 */
class ReceiveAward1SuccessInitCallback(
    private val movieTicketBalanceBean: UserData,
    private val activity: DramaPlayActivity
) : (AnimationDialogBase) -> Unit {
    override fun invoke(dialog: AnimationDialogBase) {
        UserUtil.needShowNewUserRedPocket(
            ReceiveAward1SuccessTestGroupCallback(
                movieTicketBalanceBean, dialog, activity
            )
        )
    }
}
