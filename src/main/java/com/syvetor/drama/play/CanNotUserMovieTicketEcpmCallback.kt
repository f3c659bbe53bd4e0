/*
 * Receives the string from DataCenter.dealShowFanli and opens the unlock dialog with it. Before
 * that, it records an enabled pop-up tracking event whose extra info holds the eCPM. Apart from
 * the enabled flag, the extra info and the added balance, it matches the no-ad branch of
 * CanNotUserMovieTicketAdCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaEventTracker
import unnamed.DramaItem.Episode
import unnamed.StringDecoder

internal class CanNotUserMovieTicketEcpmCallback(
    private val dramaActivity: DramaPlayActivity,
    private val unLockEpisode: Episode,
    private val ecpm: Double
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        DramaEventTracker.Track50Data().apply {
            dramaItem = dramaActivity.dramaItem
            moduleName = dramaActivity.moduleName
            moduleOrder = dramaActivity.moduleOrder
            searchKeywords = dramaActivity.searchKeywords
            popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The raw eCPM is recorded as text, so 2500.0 is stored as "2500.0".
            extraInfo = ecpm.toString()
            enabled = true
            count = (DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
            dramaActivity.lastUnlockDramaDialogShowTrack50Data = this
            DramaEventTracker.sendTrack50(this)
        }
        // The balance is set before show is called, so it is already in place when the dialog
        // opens.
        dramaActivity.unlockDramaDialog.addBalance = s
        if (dramaActivity.ksDramaPlayFragment == null
            && !UserGroupTestManager.getInstanceLazy().isRegionMatched()) {
            dramaActivity.unlockDramaDialog.show(dramaActivity.dramaItem, unLockEpisode, 1)
        } else {
            dramaActivity.unlockDramaDialog.show(dramaActivity.dramaItem, unLockEpisode, 2)
        }
    }
}
