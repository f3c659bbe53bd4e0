/*
 * Passes the held ad slot to the callback on show and null on error. On error it also posts
 * presenter.refreshUnlockAd() through ThreadUtils2.
 */
package com.syvetor.drama.play

import unnamed.AdStatusListener
import unnamed.AdSlot2
import unnamed.ThreadUtils2

class ResultCallback(
    private val callback: (AdSlot2?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val ad: AdSlot2?
) : AdStatusListener() {
    override fun onAdShown() {
        super.onAdShown()
        callback.invoke(ad)
    }

    override fun onError(error: String?) {
        super.onError(error)
        callback.invoke(null)
        // The callback runs first and synchronously. The refresh is posted afterwards.
        ThreadUtils2.post { finishPresenterPlay(presenter) }
    }

    private fun finishPresenterPlay(presenter: DramaPlayPresenter) {
        presenter.refreshUnlockAd()
    }
}
