/*
 * Reacts to the ad lifecycle callbacks for a NewUserTipView. Most outcomes unlock and dismiss the
 * view, then send the user on through goToWatch. A Ref.BooleanRef shared with the creator means
 * the ad-close report is sent at most once, whether the failure path or the post-toast path runs
 * first. The rewardShown flag records that the ad appeared, so a later load failure does not tear
 * the view down again.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.AdListener2
import unnamed.AdSlot2
import unnamed.AnalyticsTracker
import unnamed.StatusInfo2
import unnamed.StringDecoder

/**
 * Ad listener used by [NewUserTipView] while it shows the drama ad.
 */
class NewUserTipAdListener(
    private val view: NewUserTipView,
    private val adSlot: AdSlot2,
    private val shownRef: Ref.BooleanRef,
    private val code: Int,
) : AdListener2() {

    /**
     * Set when onAdShown fires; onAdLoadFailed checks it to skip its unlock-and-watch steps once
     * the ad has been displayed.
     */
    var rewardShown = false

    override fun onAdDismissed() {
        super.onAdDismissed()
        NewUserTipView.unlockAndDismissOf(view)
        // The slot is shown on the view's activity only after the view has been unlocked and
        // dismissed.
        adSlot.show(NewUserTipView.getActivityOf(view))
    }

    override fun onAdFailed() {
        super.onAdFailed()
        NewUserTipView.unlockAndDismissOf(view)
        view.goToWatch()
        // Once the shared ref is true the close report is skipped, so it is sent at most once for
        // this ref across both paths.
        if (shownRef.element) return
        val pending = NewUserTipView.getPendingRequest(view)
        AnalyticsTracker.reportAdClose(
            pending?.getAdInfo()?.getAdId(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        shownRef.element = true
    }

    override fun onAdError(message: String?) {
        super.onAdError(message)
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        NewUserTipView.unlockAndDismissOf(view)
        view.goToWatch()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        // A click only dismisses the close dialog, if there is one; the view itself stays locked.
        NewUserTipView.getCloseDialog(view)?.dismiss()
    }

    override fun onAdShown() {
        super.onAdShown()
        rewardShown = true
        // Only codes that UserUtil.isCode1101 accepts run the close-and-watch steps after a toast;
        // other codes leave them to the other callbacks.
        if (UserUtil.isCode1101(code)) {
            NewUserTipView.showToastThenOf(view) {
                NewUserTipView.unlockAndDismissOf(view)
                view.goToWatch()
                if (shownRef.element) return@showToastThenOf
                val pending = NewUserTipView.getPendingRequest(view)
                AnalyticsTracker.reportAdClose(
                    pending?.getAdInfo()?.getAdId(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                )
                shownRef.element = true
            }
        }
    }

    override fun onAdLoadFailed(adLoadInfo: StatusInfo2?) {
        super.onAdLoadFailed(adLoadInfo)
        if (!rewardShown) {
            NewUserTipView.unlockAndDismissOf(view)
            view.goToWatch()
        }
    }
}
