/*
 * Reacts to ad events. Closing an ad posts StatusHolder(1) on EventBus, and showing one asks the
 * presenter to preload the pause ad.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.AdListener2
import unnamed.StatusHolder

class PlaybackStateListener(
    private val activity: DramaPlayActivity
) : AdListener2() {
    override fun onAdClosed() {
        super.onAdClosed()
        EventBus.getDefault().post(StatusHolder(1))
    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.presenter.preloadAOnPause(activity)
    }
}
