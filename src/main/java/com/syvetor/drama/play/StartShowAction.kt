/*
 * Once the amount s is known, starts the radar red packet animation on the view, passing the
 * inverse of active as the first argument.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 拿到金额s后调用showFanliResult：传入取反的active、
 * 设置大弹窗的StartRadarDialogSetup以及重置图片的StartResetImageAction。
 */
class StartShowAction(
    private val view: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showDialogCloseFun: () -> Unit
) : (String) -> Unit {
    override fun invoke(s: String) {
        // The dialog setup still receives the original active flag rather than the negated one,
        // and the image reset action goes in as the third argument.
        view.startRadarRedPacketAni(
            !active,
            StartRadarDialogSetup(
                view,
                s,
                validCache,
                active,
                showDialogCloseFun
            ),
            StartResetImageAction(view)
        )
    }
}
