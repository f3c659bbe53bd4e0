/*
 * Timer callback: reports a session start, closes the second loading view, then shows the new-user
 * tip.
 */
package com.syvetor.drama.main

import unnamed.AnalyticsTracker

class StartMainFlowCallback4TipAfter(private val presenter: DramaMainPresenter) : Function0<Unit> {

    override fun invoke() {
        AnalyticsTracker.reportSessionStart()
        presenter.view?.dismissNewUserRedPocketLoadingView2()
        presenter.view?.showNewUserTip(true)
    }
}
