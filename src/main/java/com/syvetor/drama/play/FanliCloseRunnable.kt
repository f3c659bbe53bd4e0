/*
 * On close, resets the view first, then passes the amount to onCloseCallback if one is set.
 */
package com.syvetor.drama.play

/**
 * 关闭 点击事件
 */
class FanliCloseRunnable(private val view: RadarRedPacketsView, private val addBalance: String) : () -> Unit {
override fun invoke() {
view.resetView()
view.onCloseCallback?.invoke(addBalance)
}
}
