/*
 * Takes the two icon screen locations and fetches the operate mode from OperateModeUtil. It passes
 * along a WithdrawGuideTapHandler that carries those locations and the shared test flags, so the
 * tap is handled once the mode is known.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref

/**
 * 获取运营模式后，交由WithdrawGuideTapHandler处理点击
 */
class OperateModeCallbackHandler(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {
    /**
     * Both arrays may be null; they are not checked here and reach the success callback unchanged
     * through the fallback branch.
     */
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        // 调用OperateModeUtil的getOperateMode方法，传入具体化的回调
        OperateModeUtil.instance.getOperateMode(
            WithdrawGuideTapHandler(
                activity, isWithdrawGuideTest2,
                isWithdrawGuideTest4, isWithdrawGuideTest123, successMovieTicketDramaDialogRunnable,
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        )
    }
}
