/*
 * Handles a successful award receipt on the play screen: logs a popup event, then routes on the
 * operate mode and three withdraw-guide flags. The flags are shared Ref.BooleanRef cells read
 * inside the operate-mode callback, so they reflect the caller's values at that moment. Tryout
 * mode opens the default withdraw guide, the test2 and test4 branches post StatusHolder(1) or show
 * the web float window, and otherwise the given runnable receives both icon locations.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker
import unnamed.DramaEventTracker
import unnamed.StatusHolder
import unnamed.StringDecoder

class ReceiveAward1SuccessCallback(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        // Everything runs inside the getOperateMode callback; the checks go in order, so tryout
        // mode wins over all flags and test2 over test4.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            DramaEventTracker.trackEvent51Pop(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(
                byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                byteArrayOf(), byteArrayOf()))
            if (operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                AnalyticsTracker.reportPopupClick(StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()), activity.dramaItem)
                // If no activity resolves from the context the jump is skipped, yet
                // StatusHolder(1) is still posted.
                ActivityUtils.getActivityByContext(activity)?.let { DramaRouterPath.jumpToWithDrawGuideDefault(it) }
                EventBus.getDefault().post(StatusHolder(1))
            } else if (isWithdrawGuideTest2.element) {
                AnalyticsTracker.reportPopupClick(StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()), activity.dramaItem)
                EventBus.getDefault().post(StatusHolder(1))
            } else if (isWithdrawGuideTest4.element) {
                AnalyticsTracker.reportPopupClick(StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()), activity.dramaItem)
                val withdrawVersion = DataCenter.getInstance().withdrawGuideVersion
                // A version matching isCode12, isCode13 or isCode14 shows the float web window
                // instead of posting StatusHolder(1).
                val isCode123 = UserUtil.isCode12(withdrawVersion) || UserUtil.isCode13(withdrawVersion) || UserUtil.isCode14(withdrawVersion)
                if (isCode123) {
                    DramaCommonWebView.getFloatWindow().show(activity)
                } else {
                    EventBus.getDefault().post(StatusHolder(1))
                }
            } else {
                // Only the test123 flag adds a click report; the runnable runs either way with the
                // locations, which may be null.
                if (isWithdrawGuideTest123.element) {
                    AnalyticsTracker.reportPopupClick(StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()), activity.dramaItem)
                }
                successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
            }
        }
    }
}
