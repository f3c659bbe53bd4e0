/*
 * Turns the fetched balance info into the starting figure for the balance animation: the added
 * amount is subtracted from the shown balance, formatted, and animated from the red packet image's
 * on-screen location.
 */
package com.syvetor.drama.play

import unnamed.DecimalMath
import unnamed.UserDataResponse
import unnamed.ViewLocationUtil

/**
 * 获取到余额信息后：降低透明度，用showBalance减去addBalance并格式化，
 * 再从红包图片的位置开始播放余额动画。
 */
class ShowBalanceNumBalanceCallback(private val view: RadarRedPacketsView, private val addBalance: String) :(UserDataResponse.BalanceInfo) -> Unit {
override fun invoke(balanceInfo: UserDataResponse.BalanceInfo) {
// Dims the view to 0.6 alpha before the balance animation is started.
view.alpha = 0.6f
var showBalance = balanceInfo.showBalance
val subtract = DecimalMath.subtractDecimal(showBalance, addBalance)
showBalance = subtract.toString()
showBalance = DecimalMath.formatNumberString(showBalance)
view.playBalanceAniSet(showBalance, addBalance, ViewLocationUtil.getLocation(view.mIvBigPocket), 8f)
}
}
