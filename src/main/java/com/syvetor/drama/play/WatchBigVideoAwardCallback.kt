/*
 * Handles the balance returned after an award video. A null balance posts a NamedCode event with
 * code -1, runs the close function and resumes the radar. Any other balance is written into the
 * fanli dialog together with close and go actions. The shown listener is notified, and the dialog
 * is then prepared and shown.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

import org.greenrobot.eventbus.EventBus
import org.jetbrains.annotations.Nullable

import unnamed.NamedCode
import unnamed.StringDecoder

/**
 * 观看视频后的奖励回调
 */
class WatchBigVideoAwardCallback constructor(
    showRadarRedPacketsDialogCloseFun: () -> Unit,
    radarView: RadarRedPacketsView,
    validCache: ValidCache,
    active: Boolean
) : ((String?) -> Unit) {
    private val showRadarRedPacketsDialogCloseFun: () -> Unit = showRadarRedPacketsDialogCloseFun
    private val radarView: RadarRedPacketsView = radarView
    private val validCache: ValidCache = validCache
    private val active: Boolean = active

    override operator fun invoke(@Nullable addBalance: String?) {
        // Null is the failure path. Here the close function runs before the radar resumes posting.
        if(addBalance == null) {
            EventBus.getDefault().post(NamedCode()
                .apply { code = -1; name = StringDecoder.decode(byteArrayOf(
                ), byteArrayOf(
                )) })
            showRadarRedPacketsDialogCloseFun()
            radarView.resumeRadarAndPost()
        } else {
            radarView.fanliDialog.awardNumber = addBalance;
            // Both button actions receive the same view, cache, active flag, close function and
            // balance. They differ only in which radar listener they notify.
            radarView.fanliDialog.closeRunnable = (
                WatchBigVideoCloseAction(
                    radarView = radarView,
                    validCache = validCache,
                    active = active,
                    showRadarRedPacketsDialogCloseFun = showRadarRedPacketsDialogCloseFun,
                    addBalance = addBalance
                )
            )
            radarView.fanliDialog.goRunnable = (
                WatchBigVideoGoAction(
                    radarView = radarView,
                    validCache = validCache,
                    active = active,
                    showRadarRedPacketsDialogCloseFun = showRadarRedPacketsDialogCloseFun,
                    addBalance = addBalance
                )
            )
            // The shown listener receives the cache id as a string plus the active flag; if it is
            // absent, the dialog still appears.
            if (radarView.onPocketShown != null) {
                radarView.onPocketShown?.invoke(
                    validCache.id.toString(),
                    active
                )
            }
            // All dialog fields are filled before prepareDialog and show, so the dialog already
            // holds the balance and both actions when it appears.
            radarView.prepareDialog()
            radarView.fanliDialog.show();
        }
    }
}
