/*
 * Runs once the balance animation ends, writing the sum of balance and addBalance, formatted by
 * DecimalMath, onto the view's balance text view, so the label changes only after the animation
 * finishes.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import unnamed.DecimalMath

/**
 * 动画结束时，通过DecimalMath.addFormatted由balance和addBalance得到文本，并设置到余额View上。
 */
class BalanceTextAnimationListener(private val balance: String, private val addBalance: String, private val view: RadarRedPacketsView) : AnimatorListenerAdapter() {
override fun onAnimationEnd(animation: Animator?) {
super.onAnimationEnd(animation)
val balanceText = DecimalMath.addFormatted(balance, addBalance)
view.getBalanceTextView().text = balanceText
}
}
