/*
 * Acts as the close action for the big radar dialog: it runs the animated ending, resumes the
 * radar on the view, runs the dialog-close function, then reports the amount, the cache id as a
 * string and the active flag to onDoubleItResult.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 大弹窗的关闭操作：执行endAni，重置View，执行showDialogCloseFun，再回调onWatchResultCallback。
 */
class StartCloseRunnable(
    private val endAni: () -> Unit,
    private val view: RadarRedPacketsView,
    private val showDialogCloseFun: () -> Unit,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean
) : (IntArray?) -> Unit {
    override fun invoke(xy: IntArray?) {
        endAni.invoke()
        view.resumeRadarAndPost()
        showDialogCloseFun.invoke()
        view.onDoubleItResult?.invoke(addBalance, validCache.id.toString(), active)
    }
}
