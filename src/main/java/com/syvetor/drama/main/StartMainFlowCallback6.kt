/*
 * For a new user, asks the presenter to load the new-user ad right away, without waiting for the
 * main service.
 */
package com.syvetor.drama.main

class StartMainFlowCallback6(private val presenter: DramaMainPresenter) : Function2<Boolean, Int, Unit> {

    override fun invoke(isNewUser: Boolean, userAgeInDays: Int) {
        if (isNewUser) {
            presenter.loadNewUserAd()
        }
    }
}
