package com.syvetor.drama.main

import unnamed.la0
import unnamed.p40

class DramaMainPresenterStartMainFlowAwardCallback(
    private val presenter: DramaMainPresenter,
) : la0<Boolean, p40> {

    override fun invoke(z: Boolean): p40 {
        if (z) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
        } else {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.view?.showNewUserRedPocketDialog(true)
        }
        return p40.li1llI1ll
    }
}
