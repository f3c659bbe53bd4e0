/*
 * Closes the red-pocket loading view when the ad attempt ends, and also opens the new-user
 * red-pocket dialog with true when adShown is false.
 */
package com.syvetor.drama.main


class DramaMainPresenterStartMainFlowAwardCallback(
    private val presenter: DramaMainPresenter,
) : Function1<Boolean, Unit> {

    override fun invoke(adShown: Boolean): Unit {
        if (adShown) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
        } else {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.view?.showNewUserRedPocketDialog(true)
        }
        return Unit
    }
}
