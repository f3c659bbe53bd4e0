/*
 * Runs once the current balance is known: it requests the award for the drama item with the given
 * eCPM and, on success, reports the packet price, runs withdraw checks chosen by operate mode and
 * passes the reward to the host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AnalyticsTracker
import unnamed.DramaItem
import unnamed.UserDataResponse

/**
 * [DramaPlayPresenter.receiveAward] 中的回调
 */
class ReceiveAwardCallback(
    private val dramaItem: DramaItem,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : (UserDataResponse.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserDataResponse.BalanceInfo) {
        // Captured before the award request so the withdraw checks compare against the balance as
        // it was before this award.
        val beforeAwardBalance = balanceInfo.balance
        DataCenter.instance.requestAward(dramaItem, ecpm, { rewardBean ->
            AnalyticsTracker.reportRedpacketPrice(rewardBean.redpacketPrice)
            // Modes six and seven run both withdraw checks, the tryout mode runs only the single
            // check, and any other mode runs none.
            if (OperateModeUtil.instance.isRealModeSix() || OperateModeUtil.instance.isRealModeSeven()) {
                DramaPlayPresenter.forwardWithdrawCheck(presenter, beforeAwardBalance)
                DramaPlayPresenter.forwardWithdrawAllCheck(presenter, beforeAwardBalance)
            } else if (OperateModeUtil.instance.isBigCashbackTryOutActive()) {
                DramaPlayPresenter.forwardWithdrawCheck(presenter, beforeAwardBalance)
            }
            rewardBean.dramaItem = dramaItem
            presenter.host?.receiveAward1Success(episodeIndex, rewardBean)
        }, {})
    }
}
