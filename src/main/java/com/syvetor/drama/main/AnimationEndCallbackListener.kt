/*
 * Runs a lambda when an animator ends, including after cancel(), since Android also ends a
 * cancelled animator.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 动画结束时执行回调的 Listener
 */
class AnimationEndCallbackListener(private val callback: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        callback()
    }
}
