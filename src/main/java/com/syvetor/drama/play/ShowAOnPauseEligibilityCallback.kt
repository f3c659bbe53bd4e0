/*
 * Takes the withdraw-guide version for the pause-time ad and shows or preloads the ad through the
 * presenter only when the presenter's eligibility check accepts that version.
 */
package com.syvetor.drama.play

import android.app.Activity

/**
 * [DramaPlayPresenter.showAOnPause] 中的回调
 */
class ShowAOnPauseEligibilityCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(withdrawGuideVersion: Int) {
        if (DramaPlayPresenter.forwardEligibility(presenter, withdrawGuideVersion)) {
            DramaPlayPresenter.forwardShowOrPreload(presenter, activity)
        }
    }
}
