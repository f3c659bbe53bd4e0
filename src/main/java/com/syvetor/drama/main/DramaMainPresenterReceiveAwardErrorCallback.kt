/*
 * Handles a failed award claim: unless the call is quiet, it tells the presenter's view that no
 * award was received and passes no reward bean; with a null view nothing is shown.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class DramaMainPresenterReceiveAwardErrorCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter,
) : Function1<String, Unit> {

    override fun invoke(s: String): Unit {
        // decoded text is not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.view?.receiveAward(false, null)
        }
        return Unit
    }
}
