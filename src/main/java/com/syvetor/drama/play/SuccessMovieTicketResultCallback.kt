/*
 * Picks a success dialog when the activity has none yet, using the lottery flag, the withdraw
 * guide version and withdrawGuideTest. It stores the choice on the activity and hands it to
 * callBack, and reuses an existing dialog unchanged.
 */
package com.syvetor.drama.play

import unnamed.AnimationDialogBase
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

/**
 * 成功领取弹框配置
 */
class SuccessMovieTicketResultCallback(
    private val activity: DramaPlayActivity,
    private val fromReceiveAward1Success: Boolean,
    private val callBack: (AnimationDialogBase) -> Unit
) : (Boolean, Int) -> Unit {
    override fun invoke(sendLottery: Boolean, withdrawGuideTest: Int) {
        // The choice is made once per activity field. A non-null dialog skips every check and goes
        // straight to callBack.
        if (activity.successMovieTicketDramaDialog == null) {
            if (sendLottery) {
                val testGroup = DataCenter.getInstance().withdrawGuideVersion
                // Rules are tried in order: code 14 maps to dialog 5 only when coming from
                // ReceiveAward1Success, then the listed groups map to dialog 5, then
                // withdrawGuideTest 2 maps to dialog 2. For example, sendLottery true, an unlisted
                // group and withdrawGuideTest 2 give dialog 2.
                if (fromReceiveAward1Success && UserUtil.isCode14(testGroup)) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack.invoke(activity.successMovieTicketDramaDialog!!)
                    return
                }

                if (UserUtil.isCode5(testGroup) || UserUtil.isCode7(testGroup) || UserUtil.isCode9(
                        testGroup
                    )
                    || UserUtil.isCode6(testGroup) || UserUtil.isCode12(testGroup) || UserUtil.isCode13(
                        testGroup
                    )
                ) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack.invoke(activity.successMovieTicketDramaDialog!!)
                    return
                }

                if (withdrawGuideTest == 2) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog2
                    callBack.invoke(activity.successMovieTicketDramaDialog!!)
                    return
                }
            }
            // Reached when sendLottery is false or no rule matched, making dialog 1 the default.
            activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
        }
        callBack.invoke(activity.successMovieTicketDramaDialog!!)
    }
}
