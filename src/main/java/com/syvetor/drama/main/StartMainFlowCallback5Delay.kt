/*
 * Shows the red pocket dialog at once, then asks the presenter to try the red pocket later.
 */
package com.syvetor.drama.main

import unnamed.ThreadUtils2

class StartMainFlowCallback5Delay(private val presenter: DramaMainPresenter) : Function0<Unit> {

    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)

        // Posted with a delay of 200 rather than run at once, so it follows the dialog call.
        ThreadUtils2.postDelayed({
            presenter.tryShowRedPocket()
        }, 200)
    }
}
