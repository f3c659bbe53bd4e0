/*
 * Takes a withdraw guide version and, when the presenter's forwardEligibility accepts it, preloads
 * CPOnSPage under the primary label; an ineligible version does nothing. It matches the pause
 * callback's MODE_LOTTERY_LEVEL_WITHDRAW branch except for the label.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.ConfigLabels
import unnamed.StringDecoder

class UnlockShowKpaEligibilityCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(guideVersion: Int) {
        if (DramaPlayPresenter.forwardEligibility(presenter, guideVersion)) {
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            val message = prefix + ConfigLabels.getPrimaryLabel()
            CPOnSPage.preload(activity, ConfigLabels.getPrimaryLabel())
        }
    }
}
