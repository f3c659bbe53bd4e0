/*
 * Shows the loaded unlock ad once the operate mode is known, passing the host's activity, which
 * may be null. In the big-cashback tryout mode, the stored withdraw-guide version chooses between
 * show and showAlternate, with isCode2001 selecting show. The lottery-level withdraw mode runs the
 * presenter's eligibility check before showing, and any other mode shows the ad directly.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AdSlot2
import unnamed.StringDecoder

/**
 * [DramaPlayPresenter.watchUnlockMovieSkitAd] 中的回调，广告加载成功后的回调
 */
class WatchUnlockMovieSkitAdLoadedCallback(
    private val adSlot: AdSlot2,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        if (mode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
            // Read from DataCenter, because the callback's argument carries the mode, not the
            // version.
            val withdrawGuideVersion = DataCenter.instance.withdrawGuideVersion
            if (UserUtil.isCode2001(withdrawGuideVersion)) {
                adSlot.show(presenter.host?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                adSlot.showAlternate(presenter.host?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (mode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW) {
            val withdrawGuideVersion = DataCenter.instance.withdrawGuideVersion
            if (DramaPlayPresenter.forwardEligibility(presenter, withdrawGuideVersion)) {
                adSlot.show(presenter.host?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                adSlot.show(presenter.host?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else {
            adSlot.show(presenter.host?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
