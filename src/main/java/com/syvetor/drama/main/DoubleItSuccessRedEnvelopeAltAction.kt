/*
 * Takes the balance from an award claim, plays the double-it envelope animation on the fragment's
 * view, then queues the new-user tip and the hiding of that view.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.ActivityInfo3
import unnamed.DecimalMath
import unnamed.ThreadUtils2
import unnamed.UserDataResponse

class DoubleItSuccessRedEnvelopeAltAction(
    private val fragment: DramaMainFragment,
    private val redPackBean: ActivityInfo3,
    private val ivRedPocketPosition: IntArray?
) : (UserDataResponse.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserDataResponse.BalanceInfo) {
        // 动画效果
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // Both amounts are strings: the balance minus the award via DecimalMath.subtractDecimal,
        // then the award itself, at scale 1f.
        fragment.doubleItRedEnvelopeView?.playRewardAnimation(
            DecimalMath.subtractDecimal(balanceInfo.showBalance, "${redPackBean.awardNumber}").toString(),
            "${redPackBean.awardNumber}",
            ivRedPocketPosition,
            1f
        )

        // 1s后展示新用户引导弹窗
        ThreadUtils2.runOnUiThreadDelay({
            fragment.showNewUserTip(true)
        }, 1000L)

        // 动画持续3s
        ThreadUtils2.runOnUiThreadDelay({
            // If the view is null, nothing is shown, but both delayed tasks still run.
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000L)
    }
}
