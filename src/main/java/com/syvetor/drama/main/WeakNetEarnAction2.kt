/*
 * Click handler for a NewUserRedPocketSuccessView that runs the same steps in the same order as
 * WeakNetEarnAction1. It reports the click, sets needShowNewUserTip, opens the default withdraw
 * guide, stops the view's timer and animation, and then has the fragment dismiss the view.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.AnalyticsTracker
import unnamed.StringDecoder

class WeakNetEarnAction2(private val fragment: DramaMainFragment, private val view: NewUserRedPocketSuccessView) :
    Function0<Unit> {


    override fun invoke() {
        AnalyticsTracker.reportPopupClick(
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
            null
        )
        fragment.needShowNewUserTip = true
        DramaRouterPath.jumpToWithDrawGuideDefault(fragment.activity)
        view.stopTimerAndAnimation()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
