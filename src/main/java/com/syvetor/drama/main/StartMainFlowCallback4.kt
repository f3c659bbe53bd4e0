/*
 * When the user is new and the main service is ready, shows the second loading view, records a
 * start time and requests the new-user inner screen ad with a load-done and a tip callback. It
 * then starts the inner screen ad timer.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

class StartMainFlowCallback4(private val presenter: DramaMainPresenter, private val activity: Activity) : Function2<Boolean, Int, Unit> {

    override fun invoke(isNewUser: Boolean, userAgeInDays: Int) {
        if (isNewUser) {
            val mainService = ComponentManager.getInstance().getMainService()
            mainService.runWhenReady {
                presenter.view?.showNewUserRedPocketLoadingView2()
                // Set before the ad request and the timer start, so both begin after this value is
                // stored.
                presenter.startTime = System.currentTimeMillis()

                presenter.loadAndShowNewUserInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StartMainFlowCallback4LoadDone(presenter),
                    StartMainFlowCallback4Tip(presenter)
                )

                // Started after the load request; its callback closes the loading view and shows
                // the tip whatever the load result was.
                presenter.startNewUserInnerScreenAdTimer(StartMainFlowCallback4TipAfter(presenter))
            }
        }
    }
}
