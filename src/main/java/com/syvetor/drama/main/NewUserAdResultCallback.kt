/*
 * Reacts to a boolean ad result in the new-user flow. Both branches dismiss the red pocket loading
 * view, show the center ad with the fallback label and preload two entries through
 * ACompareLoadCenter for the same activity. The false branch also shows the red pocket dialog and
 * passes true as a third showCenterAd argument.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.ConfigLabels
import unnamed.StringDecoder

internal class NewUserAdResultCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // On a true result the dialog is not shown, and showCenterAd gets only the activity
            // and the label.
            presenter.showCenterAd(activity, ConfigLabels.getFallbackLabel())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Each preload gets its own decoded key and the activity; the two calls run one after
            // the other.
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
        } else {
            // On a false result the loading view is dismissed before the dialog is shown, and the
            // center ad is requested only after both view calls.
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
}
