/*
 * Reports a popup click for firstDrama with two StringDecoder labels when given true, the same
 * work as StrongNetEarnBooleanCallback.
 */
package com.syvetor.drama.main

import unnamed.AnalyticsTracker
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 结果为 true 时上报弹窗点击事件
 */
class StrongNetEarnPopupCallback(
    private val firstDrama: DramaItem
) : (Boolean) -> Unit {
    override fun invoke(inTestGroup: Boolean) {
        if (inTestGroup) {
            // Both labels are decoded again on every call, not cached.
            AnalyticsTracker.reportPopupClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), firstDrama
            )
        }
    }
}
