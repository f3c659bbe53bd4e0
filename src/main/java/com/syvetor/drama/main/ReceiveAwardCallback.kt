/*
 * Opens the inner buy page from a boolean result, gated by the user group test.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserGroupTestManager

internal class ReceiveAwardCallback(private val presenter: DramaMainPresenter) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        // When parseGroupIndex is true, only a true result opens the page; otherwise the page
        // opens with either value.
        if (UserGroupTestManager.getInstanceLazy().parseGroupIndex()) {
            if (result) {
                presenter.view?.goToInnerBuyPage(result)
            }
        } else {
            presenter.view?.goToInnerBuyPage(result)
        }
    }
}
