package com.syvetor.drama.main

import unnamed.StringDecoder
import unnamed.la0
import unnamed.p40

class DramaMainPresenterReceiveAwardErrorCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter,
) : la0<String, p40> {

    override fun invoke(s: String): p40 {
        // decoded text is not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.view?.receiveAward(false, null)
        }
        return p40.li1llI1ll
    }
}
