package com.syvetor.drama.play

import org.jetbrains.annotations.Nullable

class WatchVideoSecondCallback constructor(
    radarView: RadarRedPacketsView,
    addBalance: String
) : ((IntArray?) -> Unit) {
    private val radarView: RadarRedPacketsView = radarView
    private val addBalance: String = addBalance

    override operator fun invoke(@Nullable awardIds: IntArray?) {
        if (radarView.watchVideoSecondCallback != null) {
            radarView.watchVideoSecondCallback?.invoke()
        }
        RadarRedPacketsView.handleAwardResult(
            radarView = radarView,
            awardIds = awardIds,
            addBalance = addBalance
        )
    }
}
