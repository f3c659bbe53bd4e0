/*
 * Same as the first callback: when the user is new, the red pocket dialog is shown once the main
 * service is ready, and it is skipped if the view is gone.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class StartMainFlowCallback3(private val presenter: DramaMainPresenter) : Function2<Boolean, Int, Unit> {

    override fun invoke(isNewUser: Boolean, userAgeInDays: Int) {
        if (isNewUser) {
            val mainService = ComponentManager.getInstance().getMainService()
            mainService.runWhenReady {
                presenter.view?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
