/*
 * An animator listener that hides the big red packet image when its animation ends and then runs
 * the supplied callback.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * 动画结束时隐藏红包图片（INVISIBLE），然后执行endCallback。
 */
class RedPacketAniEndListener(
    private val view: RadarRedPacketsView,
    private val endCallback: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // INVISIBLE keeps the image's layout space; the ?. call skips hiding when mBigRedPocket is
        // null, yet endCallback still runs.
        view.mBigRedPocket?.visibility = View.INVISIBLE
        endCallback.invoke()
    }
}
