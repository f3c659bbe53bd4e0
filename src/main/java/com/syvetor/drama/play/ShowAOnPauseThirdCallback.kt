package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * [DramaPlayPresenter.showAOnPause] 中的回调
 */
class ShowAOnPauseThirdCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (UserUtil.isCode2001(p1)) {
            DramaPlayPresenter.forwardShowOrPreload(presenter, activity)
        }
    }
}
