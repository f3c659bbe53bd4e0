/*
 * Once the reward animation ends, this writes the sum of the start balance and the added amount,
 * both decimal strings, into the view's balance label.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import unnamed.DecimalMath

// 领取奖励动画播放结束回调
class AnimationEndTextSetter(
    private val startBalance: String,
    private val addBalance: String,
    private val view: DoubleItRedEnvelopeView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // The label keeps its earlier text until the animation ends, when it gets the sum as
        // formatted by DecimalMath.
        val nowBalance = DecimalMath.addFormatted(
            startBalance,
            addBalance
        )
        view.tvBalanceNum.text = nowBalance
    }
}
