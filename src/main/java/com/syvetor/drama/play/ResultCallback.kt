package com.syvetor.drama.play

import unnamed.AdListener
import unnamed.AdSlot
import unnamed.ThreadUtils2

class ResultCallback(
    private val callback: (AdSlot?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val ad: AdSlot?
) : AdListener() {
    override fun onShown() {
        super.onShown()
        callback.invoke(ad)
    }

    override fun onError(error: String?) {
        super.onError(error)
        callback.invoke(null)
        ThreadUtils2.post { finishPresenterPlay(presenter) }
    }

    private fun finishPresenterPlay(presenter: DramaPlayPresenter) {
        presenter.refreshUnlockAd()
    }
}
