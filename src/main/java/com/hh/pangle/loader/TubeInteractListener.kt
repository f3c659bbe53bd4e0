package com.hh.pangle.loader

import android.app.Activity
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * Passes the Kuaishou tube page's unlock questions to the app's listener, with the episodes as the app's
 * drama info; once the reward arrives the player goes on.
 */
class TubeInteractListener(
    private val listener: GZKsContentPage.InteractListener,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {

    override fun isEpisodeLocked(item: KsContentPage.ContentItem?): Boolean {
        return listener.isEpisodeLocked(DramaKSLoader.toContentItem(item))
    }

    override fun showAdIfNeeded(
        activity: Activity?,
        item: KsContentPage.ContentItem?,
        callback: KsTubePage.PageInteractListener.RewardCallback?
    ) {
        listener.showAdIfNeeded(activity, DramaKSLoader.toContentItem(item),
            object : GZKsContentPage.InteractListener.RewardCallback {
                override fun onRewardArrived() {
                    callback?.onRewardArrived()
                    loader.resumePlayer()
                }

                override fun onRewardFail(code: Int) {
                    callback?.onRewardFail(code)
                }
            })
    }
}
