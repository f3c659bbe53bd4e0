/*
 * Handles the inner screen ad load result for the first-loading-view flow. Each branch closes the
 * loading view, requests a center ad under the fallback label and then asks the load center to
 * preload two ads for the activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.ConfigLabels
import unnamed.StringDecoder

class StartMainFlowCallback5Result(private val presenter: DramaMainPresenter, private val activity: Activity) : Function1<Boolean, Unit> {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // On success no red pocket dialog is shown here, and the center ad call passes no
            // third argument.
            presenter.showCenterAd(activity, ConfigLabels.getFallbackLabel())

            // decoded values are not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            ACompareLoadCenter.instance.preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            // On failure the steps match the timer callback after its session report: close the
            // loading view, show the dialog, then request the center ad with the flag set to true.
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.view?.showNewUserRedPocketDialog(true)
            presenter.showCenterAd(activity, ConfigLabels.getFallbackLabel(), true)

            // decoded values are not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // The two preloads come after the center ad request, in the same order as the success
            // branch.
            ACompareLoadCenter.instance.preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
