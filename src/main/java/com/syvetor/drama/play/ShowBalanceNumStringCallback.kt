/*
 * Passes the fetched string to onNoFullTip first, even when it is null; only a non-null string
 * goes on as the added amount for the balance lookup.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

/**
 * 先回调onBalanceCallback；s不为null时，通过DataCenter获取余额信息，
 * 并交给ShowBalanceNumBalanceCallback处理。
 */
class ShowBalanceNumStringCallback(private val view: RadarRedPacketsView): (String?) -> Unit {
override fun invoke(s: String?) {
view.onNoFullTip?.invoke(s)
s?.let {
DataCenter.getInstance().getBalanceInfo(ShowBalanceNumBalanceCallback(view, s))
}
}
}
