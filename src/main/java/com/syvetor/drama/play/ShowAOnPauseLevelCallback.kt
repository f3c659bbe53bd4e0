/*
 * Takes the withdraw-guide version for the pause-time ad and shows or preloads the ad through the
 * presenter only when UserUtil.isCode1005 accepts that version.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * [DramaPlayPresenter.showAOnPause] 中的回调
 */
class ShowAOnPauseLevelCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(withdrawGuideVersion: Int) {
        if (UserUtil.isCode1005(withdrawGuideVersion)) {
            DramaPlayPresenter.forwardShowOrPreload(presenter, activity)
        }
    }
}
