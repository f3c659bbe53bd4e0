/*
 * Pauses red-packet scanning only for a non-null mark id stored as a withdraw marker; other ids
 * are ignored.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

/**
 * 暂停扫描红包的回调
 */
object PauseScanRedPackedCallback : (String?) -> Unit {
    override fun invoke(markId: String?) {
        if (markId != null && DataCenter.getInstance().containsWithdrawMarker(markId)) {
            RadarRedPacketsCenter.instance.pauseScanning()
        }
    }
}
