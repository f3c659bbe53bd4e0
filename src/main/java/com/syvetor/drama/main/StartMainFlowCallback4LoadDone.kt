/*
 * Handles the ad load result: the second loading view is closed either way, and on failure the
 * new-user tip is shown as well.
 */
package com.syvetor.drama.main

class StartMainFlowCallback4LoadDone(private val presenter: DramaMainPresenter) : Function1<Boolean, Unit> {

    override fun invoke(isSuccess: Boolean) {

        if (isSuccess) {
            presenter.view?.dismissNewUserRedPocketLoadingView2()

        } else {
            presenter.view?.dismissNewUserRedPocketLoadingView2()
            presenter.view?.showNewUserTip(true)
        }
    }
}
