/*
 * Configures the view's shared big radar dialog for one award and shows it. The go and close
 * actions are new StartGoRunnable and StartCloseRunnable instances that capture this award's
 * amount, cache entry and active flag, and they receive the non-animated and the animated end
 * functions respectively. The dialog is positioned at xy and onAwardResult is told of the award.
 * prepareDialog runs next, and only after that is the dialog shown.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 设置雷达红包大弹窗的金额、前往和关闭操作及位置，回调onShowCallback后显示弹窗。
 */
class StartRadarDialogSetup(
    private val view: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showDialogCloseFun: () -> Unit
) : (IntArray, () -> Unit, () -> Unit) -> Unit {
    override fun invoke(xy: IntArray, endAni: () -> Unit, endNoAni: () -> Unit) {
        view.mRadarRedPacketsBigViewDialog.addBalance = addBalance
        view.mRadarRedPacketsBigViewDialog.goRunnable = (
            StartGoRunnable(
                endNoAni,
                view,
                validCache,
                active,
                showDialogCloseFun,
                addBalance
            )
        )
        view.mRadarRedPacketsBigViewDialog.closeRunnable = (
            StartCloseRunnable(
                endAni,
                view,
                showDialogCloseFun,
                addBalance,
                validCache,
                active
            )
        )
        view.mRadarRedPacketsBigViewDialog.xy(xy)
        view.onAwardResult?.invoke(addBalance, validCache.id.toString(), active)
        view.prepareDialog()
        view.mRadarRedPacketsBigViewDialog.show()
    }
}
