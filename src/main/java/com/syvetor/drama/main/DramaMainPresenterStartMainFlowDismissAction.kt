/*
 * Runs when the new-user ad timer fires: it reports a session start, closes the loading view and
 * opens the red-pocket dialog, skipping each view call when the view is null.
 */
package com.syvetor.drama.main

import unnamed.AnalyticsTracker

class DramaMainPresenterStartMainFlowDismissAction(
    private val presenter: DramaMainPresenter,
) : Function0<Unit> {

    override fun invoke(): Unit {
        AnalyticsTracker.reportSessionStart()
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
        return Unit
    }
}
