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
) : (xy: IntArray, endAni: () -> Unit, endNoAni: () -> Unit) -> Unit {
    override fun invoke(xy: IntArray, endAni: () -> Unit, endNoAni: () -> Unit) {
        view.radarBigDialog.setAddBalance(addBalance)
        view.radarBigDialog.setGoRunnable(
            StartGoRunnable(
                endNoAni,
                view,
                validCache,
                active,
                showDialogCloseFun,
                addBalance
            )
        )
        view.radarBigDialog.setCloseRunnable(
            StartCloseRunnable(
                endAni,
                view,
                showDialogCloseFun,
                addBalance,
                validCache,
                active
            )
        )
        view.radarBigDialog.xy(xy)
        view.onShowCallback?.invoke(addBalance, validCache.id.toString(), active)
        view.prepareDialog()
        view.radarBigDialog.show()
    }
}
