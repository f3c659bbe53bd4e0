package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder
import unnamed.p40
import unnamed.pa0

class DramaMainPresenterStartMainFlowAdCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : pa0<Boolean, Int, p40> {

    override fun invoke(z: Boolean, i: Int): p40 {
        if (z) {
            ComponentManager.getInstance().getMainService().execute {
                val view = presenter.view
                view?.showNewUserRedPocketLoadingView()
                DramaMainPresenter.setStartTime(presenter, System.currentTimeMillis())
                DramaMainPresenter.loadAndShowNewUserInnerScreenAd(presenter, activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    DramaMainPresenterStartMainFlowAwardCallback(presenter),
                    DramaMainPresenterStartMainFlowShowDialogAction(presenter))
                DramaMainPresenter.startNewUserInnerScreenAdTimer(presenter,
                    DramaMainPresenterStartMainFlowDismissAction(presenter))
            }
        }
        return p40.li1llI1ll
    }
}
