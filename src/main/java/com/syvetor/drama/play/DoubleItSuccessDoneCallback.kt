/*
 * After a successful doubling, this takes the refreshed balance and plays the reward animation
 * from the value before the reward.
 */
package com.syvetor.drama.play

import unnamed.DecimalMath
import unnamed.UserDataResponse

// 翻倍成功后播放领取奖励动画回调
class DoubleItSuccessDoneCallback(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String,
    private val ivRedPocketPosition: IntArray?
) : (UserDataResponse.BalanceInfo) -> Unit {
    override fun invoke(balance: UserDataResponse.BalanceInfo) {
        // The start value is the shown balance minus the reward; for example, 3.00 minus 1.00
        // gives 2.00.
        val oldBalanceNum = DecimalMath.subtractDecimal(balance.showBalance, addBalance).toString()
        view.playRewardAnimation(oldBalanceNum, addBalance, ivRedPocketPosition, 1.0f)
    }
}
