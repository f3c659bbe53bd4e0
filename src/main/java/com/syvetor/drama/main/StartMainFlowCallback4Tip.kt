/*
 * Shows the new-user tip; it is passed as the last ad-request callback.
 */
package com.syvetor.drama.main

class StartMainFlowCallback4Tip(private val presenter: DramaMainPresenter) : Function0<Unit> {

    override fun invoke() {
        presenter.view?.showNewUserTip(true)
    }
}
