package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.AdListener
import unnamed.StatusHolder

class PlaybackStateListener(
    private val activity: DramaPlayActivity
) : AdListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        EventBus.getDefault().post(StatusHolder(1))
    }

    override fun onAdShowed() {
        super.onAdShowed()
        (activity.presenter as DramaPlayPresenter).preloadAOnPause(activity)
    }
}
