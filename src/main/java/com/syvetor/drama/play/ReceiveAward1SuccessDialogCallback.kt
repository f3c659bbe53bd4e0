/*
 * Runs once DataCenter reports whether the current balance can be withdrawn. It derives three
 * flags from that answer and the withdrawGuideTest group, adjusts canWithdraw and signedIn on the
 * balance bean, and wires the dialog's grant and deny handlers. It then posts a status event,
 * tracks the popup, shows the dialog and requests the operating mode. The flags are shared by
 * reference with ReceiveAward1SuccessCallback, OperateModeCallbackHandler and
 * BalanceViewUpdateHandler, so each sees the values set here.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder
import unnamed.DramaEventTracker
import unnamed.StatusHolder
import unnamed.UserData
import unnamed.AnimationDialogBase
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

/**
 * 领取成功回调
 */
class ReceiveAward1SuccessDialogCallback(
    private val movieTicketBalanceBean: UserData,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog: AnimationDialogBase,
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {
    override fun invoke(couldWithDraw: Boolean) {
        // 判断是否能直接提现
        movieTicketBalanceBean.canWithdraw = UserUtil.userGroup == 2

        // BooleanRef boxes start false and let the three handlers below share the same mutable
        // flags, so a later write through any of them is visible to all.
        val fromTicketFlag = Ref.BooleanRef()
        val fromWithdrawFlag = Ref.BooleanRef()
        val fromGuideFlag = Ref.BooleanRef()

        // Guide and withdraw flags are set only when the balance can be withdrawn. Group code 2
        // also forces canWithdraw false and signedIn true, so userGroup 2 with code 2 still ends
        // with canWithdraw false.
        if (couldWithDraw) {
            if (UserUtil.isCode1(withdrawGuideTest) || UserUtil.isCode2(
                    withdrawGuideTest
                ) || UserUtil.isCode3(withdrawGuideTest)
            ) {
                fromGuideFlag.element = true
            }
            if (UserUtil.isCode2(withdrawGuideTest)) {
                fromWithdrawFlag.element = true
                movieTicketBalanceBean.canWithdraw = false
                movieTicketBalanceBean.signedIn = true
            }
        }

        // This check is independent of couldWithDraw. Any of these seven groups sets the ticket
        // flag and applies the same override, so canWithdraw is false after this block for them.
        if (UserUtil.isCode4(withdrawGuideTest) || UserUtil.isCode9(withdrawGuideTest) ||
            UserUtil.isCode13(withdrawGuideTest) || UserUtil.isCode6(withdrawGuideTest)
            || UserUtil.isCode12(withdrawGuideTest) || UserUtil.isCode10(withdrawGuideTest) ||
            UserUtil.isCode14(withdrawGuideTest)
        ) {
            fromTicketFlag.element = true
            movieTicketBalanceBean.canWithdraw = false
            movieTicketBalanceBean.signedIn = true
        }

        // One MovieTicketAnimationCallback instance is shared by both the grant and the deny
        // handler.
        successMovieTicketDramaDialog.callback = movieTicketBalanceBean
        val movieTicketAnimationCallback =
            MovieTicketAnimationCallback(
                activity,
                movieTicketBalanceBean
            )

        // 点击领取
        successMovieTicketDramaDialog.grantCallback = (
            ReceiveAward1SuccessCallback(
                activity,
                fromWithdrawFlag,
                fromTicketFlag,
                fromGuideFlag,
                movieTicketAnimationCallback
            )
        )

        // 点击关闭弹窗回调
        successMovieTicketDramaDialog.denyCallback = (
            OperateModeCallbackHandler(
                activity,
                fromWithdrawFlag,
                fromTicketFlag,
                fromGuideFlag,
                movieTicketAnimationCallback
            )
        )
        EventBus.getDefault().post(StatusHolder(0))

        // 埋点
        DramaEventTracker.trackEvent50Pop(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Show happens after the grant and deny callbacks are assigned, so clicks reach the
        // handlers built above.
        successMovieTicketDramaDialog.show()

        // 获取用户运营策略
        OperateModeUtil.getRealOperateMode().getOperateMode(
            BalanceViewUpdateHandler(
                activity,
                movieTicketBalanceBean,
                fromWithdrawFlag,
                fromTicketFlag,
                fromGuideFlag
            )
        )
    }
}
