/*
 * Starts the UserUtil withdraw guide check each time it is invoked, handing the result to a new
 * StrongNetEarnBooleanCallback for firstDrama.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

/**
 * 接收两个 IntArray 参数的回调，
 * 内部调用 checkWithdrawGuide 并提供 Boolean 回调
 */
class StrongNetEarnIntArrayCallback(
    private val firstDrama: DramaItem
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(first: IntArray?, second: IntArray?) {
        UserUtil.checkWithdrawGuide(
            StrongNetEarnBooleanCallback(firstDrama)
        )
    }
}
