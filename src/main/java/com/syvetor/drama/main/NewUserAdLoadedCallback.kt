/*
 * Decides whether to show a loaded ad slot or drop it once the new-user ad config arrives, by
 * comparing the slot's eCPM with the config's minimum. The presenter's startTime and timeoutMillis
 * define a waiting window, and the decision is carried out after whatever remains of that window,
 * or at once if it has already run out. The optional showAdCallback is told true just before
 * showAd is called on the stored activity, or false when the ad is dropped.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdSlot2
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserDataResponse

class NewUserAdLoadedCallback : Function1<UserDataResponse.FastAdConfig?, Unit> {


    private val dramaA: AdSlot2
    private val presenter: DramaMainPresenter
    private val showAdCallback: Function1<Boolean, Unit>?
    private val activity: Activity

    constructor(
        dramaA: AdSlot2,
        presenter: DramaMainPresenter,
        showAdCallback: Function1<Boolean, Unit>?,
        activity: Activity
    ) {
        this.dramaA = dramaA
        this.presenter = presenter
        this.showAdCallback = showAdCallback
        this.activity = activity
    }

    override fun invoke(config: UserDataResponse.FastAdConfig?) {
        // A null config or a null firstAdMinEcpm gives a floor of 0.0, so any non-negative eCPM
        // passes.
        val minEcpm = config?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val infoLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                dramaA.priceInfo().ecpm() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                minEcpm
        val systemTime = System.currentTimeMillis()
        // This is the wait still remaining. For example, a timeout of 5000 ms with a start 3200 ms
        // ago leaves 1800 ms; a value of 0 or below means the window has already passed.
        val waitTime = (presenter.timeoutMillis - (System.currentTimeMillis() - presenter.startTime))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val timeInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(presenter.startTime) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(systemTime) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + waitTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // An eCPM equal to the minimum counts as passing.
        if (dramaA.priceInfo().ecpm() >= minEcpm) {
            if (waitTime > 0) {

                // The delay keeps the ad from appearing before the presenter's window ends, and
                // the callback is always notified before showAd runs.
                ThreadUtils2.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val adLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adInfo().name()

                    //展示广告
                    showAdCallback?.invoke(true)
                    dramaA.showAd(activity)
                }, waitTime)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adInfo().name()

                //展示广告
                showAdCallback?.invoke(true)
                dramaA.showAd(activity)
            }


        } else {
            if (waitTime > 0) {
                ThreadUtils2.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    //取消广告展示
                    showAdCallback?.invoke(false)
                }, waitTime)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                //取消广告展示
                showAdCallback?.invoke(false)
            }
        }
    }
}
