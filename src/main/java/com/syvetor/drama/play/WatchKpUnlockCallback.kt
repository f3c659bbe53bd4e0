package com.syvetor.drama.play

import unnamed.Callback4

class WatchKpUnlockCallback(private val activity: DramaPlayActivity) : Callback4<@ParameterName(name = "bb") Boolean, Unit> {
    override fun invoke(bb: Boolean) {
        activity.hideLoading()
    }
}
