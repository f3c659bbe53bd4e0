/*
 * Handles the result of the all-withdraw threshold check. When the threshold is reached, it raises
 * the reach count by one and sends the new count to analytics, to DataCenter and to a
 * DramaNetModel report. When it is not reached, nothing is recorded.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker2
import unnamed.StringDecoder
import unnamed.UserDataResponse

/**
 * 全局提现门槛检测
 */
object CheckAllWithdrawThresholdAction :
    (Boolean, Double, UserDataResponse.BalanceInfo.UserWithdrawInfo?) -> Unit {
    override fun invoke(
        isReach: Boolean,
        balance: Double,
        userWithdrawInfo: UserDataResponse.BalanceInfo.UserWithdrawInfo?
    ) {
        WithdrawUtil.tag
        val message = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + isReach
        if (isReach) {
            // Missing withdraw info counts as zero earlier reaches, so the first reach reports 1;
            // a stored 2 becomes 3.
            var reachedTimes =
                userWithdrawInfo?.reachConfigAllWithdrawTimes ?:0
            reachedTimes += 1
            // A missing configured total is sent to analytics as 0.
            AnalyticsTracker2.trackWithdrawalThreshold(
                reachedTimes,
                balance,
               userWithdrawInfo?.configAllWithdrawTimes?:0
            )
            DataCenter.instance.setNewUserRecommend(reachedTimes)
            DramaNetModel.instance.reportReachAllWithdrawTimes(reachedTimes)
        }
    }
}
