/*
 * Reports the amount to onWatchVideoCallback, when set, before the view is dismissed.
 */
package com.syvetor.drama.play

/**
 * 继续观看 点击事件
 */
class FanliWatchVideoRunnable(private val view: RadarRedPacketsView, private val addBalance: String) : () -> Unit {
override fun invoke() {
view.onWatchVideoCallback?.invoke(addBalance)
view.dismissView()
}
}
