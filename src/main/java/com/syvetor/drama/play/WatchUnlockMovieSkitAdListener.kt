/*
 * Listens to the ad that unlocks one episode. A reward adds a movie ticket through the presenter.
 * A load reports true to callback and fetches the operate mode for
 * WatchUnlockMovieSkitAdLoadedCallback with the slot. An error reports false and tells the host. A
 * show refreshes the unlock ad and passes the operate mode to OnAdShowedCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.AdSlot2
import unnamed.AdStatusListener
import unnamed.DramaItem
import unnamed.StringDecoder

class WatchUnlockMovieSkitAdListener(val callback: (Boolean) -> Unit, val presenter: DramaPlayPresenter, val index: Int, val episode: DramaItem.Episode, val slot: AdSlot2, val item: DramaItem) :
        AdStatusListener() {
    override fun onReward() {
        super.onReward()
        // episodeIndex is asserted non-null, so a null index throws here.
        presenter.addMovieTicket(item, index, episode.episodeIndex!!)
    }

    override fun onAdError(msg: String?) {
        super.onAdError(msg)
        callback(false)
        // The host receives a decoded message together with the index and episode that failed.
        presenter.host?.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index, episode)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        callback(true)
        OperateModeUtil.getInstance().getOperateMode(WatchUnlockMovieSkitAdLoadedCallback(slot, presenter))
    }

    override fun onAdShowed() {
        super.onAdShowed()
        presenter.refreshUnlockAd()
        OperateModeUtil.getInstance().getOperateMode(OnAdShowedCallback(presenter))
    }
}
