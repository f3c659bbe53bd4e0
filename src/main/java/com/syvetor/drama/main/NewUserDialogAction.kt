/*
 * Runs the new-user dialog path with no condition: reports a session start, swaps the red pocket
 * loading view for the dialog, shows the center ad with the fallback label and a true flag, then
 * preloads two entries through ACompareLoadCenter.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AnalyticsTracker
import unnamed.ConfigLabels
import unnamed.StringDecoder

internal class NewUserDialogAction(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function0<Unit> {
    override fun invoke() {
        // The session start is reported before any view call, so it still happens when the view is
        // null.
        AnalyticsTracker.reportSessionStart()
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
        presenter.showCenterAd(activity, ConfigLabels.getFallbackLabel(), true)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ACompareLoadCenter.getInstance().preload(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ),
            activity
        )
        ACompareLoadCenter.getInstance().preload(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ),
            activity
        )
    }
}
