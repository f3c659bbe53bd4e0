/*
 * Chains two ad steps for a presenter: when the first ad shows, CPOnSPage is started under the
 * primary label, and that page's show, close and failure events are forwarded to the wrapped
 * adapter. A failure at either step, or a skip of the second page, posts
 * presenter.preloadUnLockShowKPA(activity) through ThreadUtils2.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.ConfigLabels
import unnamed.ThreadUtils2

class PreloadAdListener(
    private val activity: Activity,
    private val adapter: CPOnSPage.DramaAdapter,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.DramaAdapter() {
    override fun onAdShown() {
        super.onAdShown()
        // The second page starts only after the first ad shows; inside the anonymous adapter,
        // drama refers to that adapter's own property, so its drama is copied into the wrapped
        // adapter before each forwarded event.
        CPOnSPage.start(activity, ConfigLabels.getPrimaryLabel(), object : CPOnSPage.DramaAdapter() {
            override fun onAdShown() {
                super.onAdShown()
                adapter.drama = drama
                adapter.onAdShown()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                adapter.drama = drama
                adapter.onAdClosed()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                adapter.drama = drama
                adapter.onAdFailed(msg)
                ThreadUtils2.post { resumePlayAfterAd(presenter, activity) }
            }

            override fun onAdSkipped() {
                super.onAdSkipped()
                // A skip is not forwarded to the wrapped adapter; it only posts the presenter
                // call.
                ThreadUtils2.post { resumePlayAfterSkip(presenter, activity) }
            }
        })
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        adapter.drama = drama
        adapter.onAdFailed(msg)
        // This fires when the first ad fails, so the second page is never started.
        ThreadUtils2.post { resumePlayAfterPreload(presenter, activity) }
    }

    private fun resumePlayAfterPreload(presenter: DramaPlayPresenter, activity: Activity) {
        presenter.preloadUnLockShowKPA(activity)
    }

    private fun resumePlayAfterAd(presenter: DramaPlayPresenter, activity: Activity) {
        presenter.preloadUnLockShowKPA(activity)
    }

    private fun resumePlayAfterSkip(presenter: DramaPlayPresenter, activity: Activity) {
        presenter.preloadUnLockShowKPA(activity)
    }
}
