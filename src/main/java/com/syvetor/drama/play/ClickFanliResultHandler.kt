/*
 * Wires the rebate dialog for one amount and shows it; each button lambda builds a new
 * FanliCloseRunnable or FanliWatchVideoRunnable carrying that same amount when clicked.
 */
package com.syvetor.drama.play

/**
 * 获取到返利结果后的回调：
 * 设置获得的金额、关闭和继续观看的后续操作，然后显示返利成功弹窗
 */
class ClickFanliResultHandler(private val view: RadarRedPacketsView) : (String) -> Unit {
override fun invoke(addBalance: String) {
view.fanliDialog.awardNumber = addBalance
view.fanliDialog.closeRunnable = { FanliCloseRunnable(view, addBalance)() }
view.fanliDialog.goRunnable = { FanliWatchVideoRunnable(view, addBalance)() }
view.onFanliTip?.invoke(addBalance)
view.prepareDialog()
view.fanliDialog.show()
}
}
