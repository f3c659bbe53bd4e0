/*
 * Plays the reward animation from the stored shown balance plus the given amount, using factor
 * 8.0f and passing the red pocket's location, which is read at call time.
 */
package com.syvetor.drama.play

import unnamed.UserDataResponse
import unnamed.ViewLocationUtil

// 展示余额时播放领取奖励动画回调
class ShowBalanceNumCallback(
    private val view: DoubleItRedEnvelopeView,
    private val balanceInfo: UserDataResponse.BalanceInfo
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        view.playRewardAnimation(balanceInfo.showBalance, addBalance, ViewLocationUtil.getViewLocation(view.ivRedPocket), 8.0f)
    }
}
