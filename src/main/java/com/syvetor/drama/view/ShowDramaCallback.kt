/*
 * Maps each outcome of the ad started from the tip view to a tip view action. Every ending
 * (closed, skipped, failed or error) unlocks and dismisses the tip. Skip, failure and error then
 * also call goToWatch. A close instead unregisters the load request from ACompareLoadCenter. A
 * successful show only shows a toast.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdListener2
import unnamed.StatusInfo2
import unnamed.StringDecoder

class ShowDramaCallback(private val tipView: NewUserTipView, private val request: ACompareLoadCenter.LoadRequest) : AdListener2() {
    override fun onAdClosed() {
        // Each override calls super first, so the AdListener2 base handling runs before the tip
        // view is touched.
        super.onAdClosed()
        tipView.unlockAndDismissOf()
        ACompareLoadCenter.instance.unregister(request)
        ACompareLoadCenter.instance.unregister(request)
    }

    override fun onAdSkipped() {
        super.onAdSkipped()
        tipView.unlockAndDismissOf()
        tipView.goToWatch()
    }

    override fun onAdFailed(message: String?) {
        super.onAdFailed(message)
        // 日志文本已拼接，未输出
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        tipView.unlockAndDismissOf()
        tipView.goToWatch()
    }

    override fun onAdShown() {
        super.onAdShown()
        // Showing the ad neither dismisses nor unlocks the tip; that waits for one of the ending
        // events.
        tipView.showToastOf()
    }

    override fun onAdError(error: StatusInfo2?) {
        super.onAdError(error)
        // 日志文本已拼接，未输出
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${error?.name}"
        tipView.unlockAndDismissOf()
        tipView.goToWatch()
    }

}
