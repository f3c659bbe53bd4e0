package com.syvetor.drama.main

import unnamed.Callback4

internal class NewUserTipCallback(private val presenter: DramaMainPresenter) : Callback4<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result) {
            presenter.view?.showNewUserTip(true)
        }
    }
}
