/*
 * Opens the new-user red-pocket dialog with true, doing nothing when the presenter has no view.
 */
package com.syvetor.drama.main


class DramaMainPresenterStartMainFlowShowDialogAction(
    private val presenter: DramaMainPresenter,
) : Function0<Unit> {

    override fun invoke(): Unit {
        presenter.view?.showNewUserRedPocketDialog(true)
        return Unit
    }
}
