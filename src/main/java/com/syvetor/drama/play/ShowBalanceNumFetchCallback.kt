/*
 * Once a token is available, requests the drama page for the activity type at the view's current
 * count, with 0 as the third argument, and hands the resulting string to
 * ShowBalanceNumStringCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import unnamed.ActivityInfo2

/**
 * 以activityType和sourceType通过DataCenter请求数据，结果交给ShowBalanceNumStringCallback处理。
 */
class ShowBalanceNumFetchCallback(private val activityInfo: ActivityInfo2, private val view: RadarRedPacketsView) : (String?) -> Unit {
    override fun invoke(token: String?) {
        DataCenter.getInstance().fetchDramaPage(activityInfo.activityType, view.currentCount, 0, token, ShowBalanceNumStringCallback(view))
    }
}
