/*
 * Handles the result of loading an ad for the unlock flow and hides the loading indicator first.
 * When the ad has data, its eCPM goes to DataCenter.dealShowFanli, which passes a string to
 * CanNotUserMovieTicketEcpmCallback to open the dialog. With no slot or no ad data, it records a
 * disabled pop-up tracking event and opens the unlock dialog at once with an empty added balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdSlot2
import unnamed.DecimalMath
import unnamed.DramaEventTracker
import unnamed.DramaItem.Episode
import unnamed.StringDecoder

internal class CanNotUserMovieTicketAdCallback(
    private val dramaActivity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : Function1<AdSlot2?, Unit> {
    override fun invoke(adSlot: AdSlot2?) {
        dramaActivity.hideLoading()
        if (adSlot != null && adSlot.getAdInfo().getAdData() != null) {
            val ecpm = adSlot.getAdInfo().getEcpm()
            // The value sent to DataCenter is DecimalMath.divideDefault of the eCPM and 1000.0.
            // The follow-up callback keeps the raw eCPM for its tracking.
            DataCenter.getInstance().dealShowFanli(DecimalMath.divideDefault(ecpm, 1000.0).toString(),
                CanNotUserMovieTicketEcpmCallback(dramaActivity, unLockEpisode, ecpm))
        } else {
            DramaEventTracker.Track50Data().apply {
                dramaItem = dramaActivity.dramaItem
                moduleName = dramaActivity.moduleName
                moduleOrder = dramaActivity.moduleOrder
                searchKeywords = dramaActivity.searchKeywords
                popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                extraInfo = ""
                enabled = false
                // The count is the cached totalAddTicketTimes plus one. If the cached index or its
                // statistics are missing, the fallback of 1 gives a count of 2.
                count = (DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
                // Stored on the activity so the fail and stats callbacks can send a follow-up
                // event linked to this show event.
                dramaActivity.lastUnlockDramaDialogShowTrack50Data = this
                DramaEventTracker.sendTrack50(this)
            }
            dramaActivity.unlockDramaDialog.addBalance = ""
            // Mode 1 is used only when ksDramaPlayFragment is null and the region check does not
            // match. Every other case uses mode 2.
            if (dramaActivity.ksDramaPlayFragment == null
                && !UserGroupTestManager.getInstanceLazy().isRegionMatched()) {
                dramaActivity.unlockDramaDialog.show(dramaActivity.dramaItem, unLockEpisode, 1)
            } else {
                dramaActivity.unlockDramaDialog.show(dramaActivity.dramaItem, unLockEpisode, 2)
            }
        }
    }
}
