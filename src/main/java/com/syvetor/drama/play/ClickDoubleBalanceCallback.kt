/*
 * Given fresh balance info, this works back to the balance before the reward and animates from it
 * using factor 1.0f.
 */
package com.syvetor.drama.play

import unnamed.DecimalMath
import unnamed.UserDataResponse

// 播放领取双倍奖励动画回调
class ClickDoubleBalanceCallback(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String,
    private val ivRedPocketPosition: IntArray?
) : (UserDataResponse.BalanceInfo) -> Unit {
    override fun invoke(balance: UserDataResponse.BalanceInfo) {
        // The fetched balance already includes the reward, so subtracting gives the start value;
        // for example, 5.50 minus 0.50 gives 5.00.
        val oldBalanceNum = DecimalMath.subtractDecimal(balance.showBalance, addBalance.toString()).toString()
        view.playRewardAnimation(oldBalanceNum, addBalance, ivRedPocketPosition, 1.0f)
    }
}
