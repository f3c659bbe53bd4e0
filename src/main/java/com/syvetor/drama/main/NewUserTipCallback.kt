/*
 * Shows the new-user tip only on a true result; false leaves the view untouched.
 */
package com.syvetor.drama.main


internal class NewUserTipCallback(private val presenter: DramaMainPresenter) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result) {
            presenter.view?.showNewUserTip(true)
        }
    }
}
