/*
 * Handles a successful award claim. It clears the user's red-pocket flag and reports the reward
 * price once the main service is ready. It then either shows the reward in the view or, in quiet
 * mode, posts a refresh event.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker
import unnamed.DramaRefreshEvent
import unnamed.RewardBean
import unnamed.ThreadUtils2

class DramaMainPresenterReceiveAwardSuccessCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter,
) : Function1<RewardBean, Unit> {

    override fun invoke(rewardBean: RewardBean): Unit {
        UserUtil.hasRedPocket = false
        ComponentManager.getInstance().getMainService().runWhenReady {
            AnalyticsTracker.reportRedpacketPrice(rewardBean.price)
        }
        if (!quiet) {
            presenter.view?.receiveAward(true, rewardBean)
        } else {
            // Quiet mode skips the view, so the DramaRefreshEvent is posted on the default
            // EventBus 300 ms later for its subscribers instead.
            ThreadUtils2.runDelayed({ EventBus.getDefault().post(DramaRefreshEvent()) }, 300L)
        }
        return Unit
    }
}
