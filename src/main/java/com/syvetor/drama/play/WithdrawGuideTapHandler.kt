/*
 * Handles a tap on the withdraw guide once the operate mode is known. The when block picks the
 * first match among the big-cashback-tryout mode, the test2 flag and the test4 flag, and
 * everything else falls to the last branch; the flags are shared BooleanRef holders that are read
 * at call time. Every branch records a pop event with the activity's drama and module data, and
 * the first three also always report a popup click. The branches then differ in where they send
 * the user: to the guide page, to the web float window, or to the caller's success callback with
 * the stored icon locations.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker
import unnamed.DramaEventTracker
import unnamed.FragmentEventSubscriber
import unnamed.StringDecoder

/**
 * 根据运营模式和提现引导实验分组处理弹窗点击
 */
class WithdrawGuideTapHandler(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : (Int) -> Unit {
    override fun invoke(localOperateMode: Int) {
        // The mode is checked before the flags, so the tryout mode wins even when a test flag is
        // also set.
        when {
            localOperateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> {
                DramaEventTracker.trackEvent51Pop(
                    activity.dramaItem,
                    activity.moduleName,
                    activity.moduleOrder,
                    activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsTracker.reportPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )

                // The activity is resolved through ActivityUtils, and the jump is skipped if that
                // lookup returns null.
                val atyCurrent = ActivityUtils.getActivityByContext(activity)
                atyCurrent?.let {
                    DramaRouterPath.jumpToWithDrawGuideDefault(it)
                }
                // Unlike the other branches, this one also posts FragmentEventSubscriber(1), and
                // it does so whether or not the jump ran.
                EventBus.getDefault().post(FragmentEventSubscriber(1))
            }

            isWithdrawGuideTest2.element -> {
                DramaEventTracker.trackEvent51Pop(
                    activity.dramaItem,
                    activity.moduleName,
                    activity.moduleOrder,
                    activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsTracker.reportPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
                // The test2 branch opens the web float window over the activity instead of
                // navigating.
                DramaCommonWebView.floatWindow.show(activity)
            }

            isWithdrawGuideTest4.element -> {
                DramaEventTracker.trackEvent51Pop(
                    activity.dramaItem,
                    activity.moduleName,
                    activity.moduleOrder,
                    activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsTracker.reportPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
                // The test4 branch jumps straight to the default withdraw guide with the activity
                // itself, without the null-checked lookup used in the tryout branch.
                DramaRouterPath.jumpToWithDrawGuideDefault(activity)
            }

            else -> {
                DramaEventTracker.trackEvent51Pop(
                    activity.dramaItem,
                    activity.moduleName,
                    activity.moduleOrder,
                    activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )

                // The click report here depends on the test123 flag, while the pop event above is
                // always recorded.
                if (isWithdrawGuideTest123.element) {
                    AnalyticsTracker.reportPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity.dramaItem
                    )
                }
                // This runs when the mode is not tryout and neither test2 nor test4 is set; the
                // stored icon locations, possibly null, are handed over as given.
                successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)

            }
        }
    }
}
