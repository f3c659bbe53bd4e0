/*
 * Chooses which success dialog the activity uses from an operating-mode flag, then passes it to
 * callBack. Big-cashback tryout mode settles on dialog 3 here. Any other flag defers to
 * DataCenter.isLotteryAndLevelWithdrawVersion, whose answer SuccessMovieTicketResultCallback uses
 * to pick a dialog.
 */
package com.syvetor.drama.play

import unnamed.AnimationDialogBase
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

/**
 * 成功领取弹框配置
 */
class SuccessMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val callBack: (AnimationDialogBase) -> Unit,
    private val fromReceiveAward1Success: Boolean
) : (Int) -> Unit {
    override fun invoke(dialogFlag: Int) {
        if (dialogFlag == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
            val testGroup = DataCenter.getInstance().withdrawGuideVersion
            // The code 2001 group always replaces any earlier choice with dialog 3. Other groups
            // keep an existing dialog and fall back to dialog 3 only when none was set.
            if (UserUtil.isCode2001(testGroup)) {
                activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                callBack.invoke(activity.successMovieTicketDramaDialog!!)
            } else {
                if (activity.successMovieTicketDramaDialog == null) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                }
                callBack.invoke(activity.successMovieTicketDramaDialog!!)
            }
        } else {
            DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(
                SuccessMovieTicketResultCallback(
                    activity, fromReceiveAward1Success, callBack
                )
            )
        }
    }
}
