/*
 * Resumes radar red-packet scanning later, but only for a non-null drama string that DataCenter
 * reports as containing a withdraw marker.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

object ResumeScanRedPackedCallback : (String?) -> Unit {
    override fun invoke(drama: String?) {
        if (drama != null && DataCenter.getInstance().containsWithdrawMarker(drama)) {
            RadarRedPacketsCenter.instance.resumeScanningLater()
        }
    }
}
