/*
 * Close-button action for the award dialog. It notifies onPocketClosed with the cache id and
 * active flag, runs the close function, and then passes the award ids and balance to
 * handleAwardResult.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

import org.jetbrains.annotations.Nullable

/**
 * 奖励弹窗关闭按钮的回调
 */
class WatchBigVideoCloseAction constructor(
    radarView: RadarRedPacketsView,
    validCache: ValidCache,
    active: Boolean,
    showRadarRedPacketsDialogCloseFun: () -> Unit,
    addBalance: String
) : ((IntArray?) -> Unit) {
    private val radarView: RadarRedPacketsView = radarView
    private val validCache: ValidCache = validCache
    private val active: Boolean = active
    private val showRadarRedPacketsDialogCloseFun: () -> Unit = showRadarRedPacketsDialogCloseFun
    private val addBalance: String = addBalance

    override operator fun invoke(@Nullable awardIds: IntArray?) {
        // With no close listener set, only closing and result handling take place.
        if (radarView.onPocketClosed != null) {
            radarView.onPocketClosed
                ?.invoke(
                    validCache.id.toString(),
                    active
                )
        }
        showRadarRedPacketsDialogCloseFun.invoke()
        // The award ids may be null and are passed through unchanged, along with the balance
        // captured when the dialog was filled.
        RadarRedPacketsView.handleAwardResult(
            radarView = radarView,
            awardIds = awardIds,
            addBalance = addBalance
        )
    }
}
