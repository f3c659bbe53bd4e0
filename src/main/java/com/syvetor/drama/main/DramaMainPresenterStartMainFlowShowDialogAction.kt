package com.syvetor.drama.main

import unnamed.aa0
import unnamed.p40

class DramaMainPresenterStartMainFlowShowDialogAction(
    private val presenter: DramaMainPresenter,
) : aa0<p40> {

    override fun invoke(): p40 {
        presenter.view?.showNewUserRedPocketDialog(true)
        return p40.li1llI1ll
    }
}
