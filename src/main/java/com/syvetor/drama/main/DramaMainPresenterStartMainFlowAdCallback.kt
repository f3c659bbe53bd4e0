/*
 * Starts the new-user red-pocket flow when the main flow reports whether to show it. With
 * showRedPocket true it waits for the main service, then shows a loading view and stamps the
 * presenter's startTime. Next it loads the inner-screen ad with award and dialog callbacks and
 * starts a timer whose action closes the loading view. With false nothing happens.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

class DramaMainPresenterStartMainFlowAdCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : Function2<Boolean, Int, Unit> {

    override fun invoke(showRedPocket: Boolean, i: Int): Unit {
        if (showRedPocket) {
            ComponentManager.getInstance().getMainService().runWhenReady {
                val view = presenter.view
                view?.showNewUserRedPocketLoadingView()
                presenter.startTime = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAd(activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    DramaMainPresenterStartMainFlowAwardCallback(presenter),
                    DramaMainPresenterStartMainFlowShowDialogAction(presenter))
                // The timer starts after the load request, so the award callback, the show-dialog
                // action and this dismiss action can each open the dialog.
                presenter.startNewUserInnerScreenAdTimer(DramaMainPresenterStartMainFlowDismissAction(presenter))
            }
        }
        return Unit
    }
}
