/*
 * Handles a withdraw-threshold result. When withdraw is true it increments the count of times the
 * minimum withdraw was reached, reports that count with the threshold and withdrawTimes to
 * AnalyticsTracker2, and stores the new count both in DataCenter and through DramaNetModel. A
 * false result changes nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker2
import unnamed.StringDecoder
import unnamed.UserDataResponse

class WithdrawThresholdCheck : (Boolean,Double,UserDataResponse.BalanceInfo.UserWithdrawInfo?) -> Unit {
    override fun invoke(withdraw: Boolean,threshold: Double, withdrawInfo: UserDataResponse.BalanceInfo.UserWithdrawInfo?) {
        val tag = WithdrawUtil.tag
        val message = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + withdraw
        if (withdraw) {
            // A null withdrawInfo counts as zero, so the first reach records 1, and a stored 3
            // becomes 4.
            var progressCount = withdrawInfo?.reachMinWithdrawTimes ?: 0
            progressCount += 1
            AnalyticsTracker2.trackWithdrawalThreshold(progressCount, threshold, withdrawInfo?.withdrawTimes ?: 0)
            DataCenter.getInstance().saveProgress(progressCount)
            DramaNetModel.getInstance().updateCount(progressCount)
        }
    }
}
