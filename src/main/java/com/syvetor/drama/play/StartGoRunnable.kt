/*
 * Acts as the go action for the big radar dialog: it ends without animation, starts the big video
 * for this cache entry with showDialogCloseFun passed along, then reports amount, cache id string
 * and active flag to onFanliResult.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 大弹窗的前往操作：执行endNoAni，处理后续逻辑，再回调onFanliResultCallback。
 */
class StartGoRunnable(private val endNoAni: () -> Unit, private val view: RadarRedPacketsView, private val validCache: ValidCache, private val active: Boolean, private val showDialogCloseFun: () -> Unit, private val addBalance: String) : (IntArray?) -> Unit {
    override fun invoke(xy: IntArray?) {
        endNoAni.invoke()
        view.startWatchBigVideo(validCache, active, showDialogCloseFun)
        view.onFanliResult?.invoke(addBalance, validCache.id.toString(), active)
    }
}
