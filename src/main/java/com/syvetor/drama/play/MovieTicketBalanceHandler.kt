/*
 * Receives the operate mode. For the lottery-level-withdraw and big-cashback-tryout modes, it asks
 * DataCenter for the current max withdraw info and hands the result to UpLevelDialogHandler, while
 * any other mode posts FragmentEventSubscriber(1) right away.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.FragmentEventSubscriber
import unnamed.UserData

/**
 * 运营模式为4或5时查询当前最大提现信息，否则发送恢复播放事件
 */
class MovieTicketBalanceHandler(
    private val movieTicketBalanceBean: UserData,
    private val activity: DramaPlayActivity
) : (Int) -> Unit {
    override fun invoke(localOperateMode: Int) {
        if (localOperateMode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || localOperateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
            // The balance bean is only the query input here, and the decision about the dialog is
            // made in the callback.
            DataCenter.getInstance().findCurrentMaxWithdrawInfo(
                movieTicketBalanceBean,
                UpLevelDialogHandler(activity)
            )
        } else {
            EventBus.getDefault()
                .post(FragmentEventSubscriber(1))
        }
    }
}
