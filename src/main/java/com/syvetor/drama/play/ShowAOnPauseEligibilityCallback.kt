package com.syvetor.drama.play

import android.app.Activity

/**
 * [DramaPlayPresenter.showAOnPause] 中的回调
 */
class ShowAOnPauseEligibilityCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (DramaPlayPresenter.forwardEligibility(presenter, p1)) {
            DramaPlayPresenter.forwardShowOrPreload(presenter, activity)
        }
    }
}
