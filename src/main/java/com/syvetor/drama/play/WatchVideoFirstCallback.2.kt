package com.syvetor.drama.play

import org.jetbrains.annotations.Nullable

/**
 * 红包action事件处理
 */

class WatchVideoFirstCallback constructor(
    radarView: RadarRedPacketsView,
    addBalance: String
) : ((IntArray?) -> Unit) {
    private val radarView: RadarRedPacketsView = radarView
    private val addBalance: String = addBalance
    override operator fun invoke(@Nullable awardIds: IntArray?) {
        if (radarView.watchVideoFirstCallback != null) {
            radarView.watchVideoFirstCallback?.invoke()
        }
        RadarRedPacketsView.handleAwardResult(
            radarView = radarView,
            awardIds = awardIds,
            addBalance = addBalance
        )
    }
}
