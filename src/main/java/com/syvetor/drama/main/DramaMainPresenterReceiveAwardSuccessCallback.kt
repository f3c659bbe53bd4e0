package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker
import unnamed.DramaRefreshEvent
import unnamed.RewardBean
import unnamed.ThreadUtils2
import unnamed.la0
import unnamed.p40

class DramaMainPresenterReceiveAwardSuccessCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter,
) : la0<RewardBean, p40> {

    override fun invoke(ii11ll: RewardBean): p40 {
        UserUtil.setHasRedPocket(false)
        ComponentManager.getInstance().getMainService().execute {
            AnalyticsTracker.reportRedpacketPrice(ii11ll.price)
        }
        if (!quiet) {
            presenter.view?.receiveAward(true, ii11ll)
        } else {
            ThreadUtils2.runDelayed({ EventBus.getDefault().post(DramaRefreshEvent()) }, 300L)
        }
        return p40.li1llI1ll
    }
}
