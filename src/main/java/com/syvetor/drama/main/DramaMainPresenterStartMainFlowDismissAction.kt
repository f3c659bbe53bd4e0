package com.syvetor.drama.main

import unnamed.AnalyticsTracker
import unnamed.aa0
import unnamed.p40

class DramaMainPresenterStartMainFlowDismissAction(
    private val presenter: DramaMainPresenter,
) : aa0<p40> {

    override fun invoke(): p40 {
        AnalyticsTracker.reportSessionStart()
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
        return p40.li1llI1ll
    }
}
