/*
 * Acts as an operate-mode callback that runs only the first matching branch: the
 * big-cashback-tryout mode is checked first, then the test2, test4 and test123 flags in that
 * order. Each of the first three branches reports a popup show and starts the balance drag
 * animation on activity.flAni with the movie ticket balance bean, while the test123 branch only
 * reports. The BooleanRef holders are shared with whoever built this handler, so their values are
 * read when it is invoked, not when it is constructed.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref
import unnamed.AnalyticsTracker
import unnamed.StringDecoder
import unnamed.UserData

/**
 * 根据运营模式和实验分组展示余额动画并上报弹窗曝光
 */
class BalanceViewUpdateHandler(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserData,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef
) : (Int) -> Unit {
    override fun invoke(localOperateMode: Int) {
        // When nothing matches, no report is sent and no animation starts.
        when {
            localOperateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> {
                AnalyticsTracker.reportPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                activity.dramaBalanceView.startDrag(
                    activity.flAni,
                    null,
                    null,
                    movieTicketBalanceBean
                )
            }

            isWithdrawGuideTest2.element -> {
                AnalyticsTracker.reportPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                activity.dramaBalanceView.startDrag(
                    activity.flAni,
                    null,
                    null,
                    movieTicketBalanceBean
                )
            }

            // In this branch the drag starts before the show report, the reverse of the two
            // branches above.
            isWithdrawGuideTest4.element -> {
                activity.dramaBalanceView.startDrag(
                    activity.flAni,
                    null,
                    null,
                    movieTicketBalanceBean
                )
                AnalyticsTracker.reportPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }

            isWithdrawGuideTest123.element -> {
                AnalyticsTracker.reportPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }
        }
    }
}
