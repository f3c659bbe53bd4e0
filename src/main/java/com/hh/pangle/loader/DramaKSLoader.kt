/*
 * Loads short-drama ("tube") data through the KS SDK and opens SDK pages for it. Request methods
 * share one cached tube page from getOrLoadTubePage. SDK channel data becomes TubeInfo through
 * toDrama, and the callback classes return those lists. Content pages forward their SDK page and
 * video events, converted by toContentItem, to listener fields that each open call overwrites and
 * clearListeners nulls. loadContentPage reuses the scene and tubeParam that createTubePage stores,
 * so it relies on createTubePage having run first.
 */
package com.hh.pangle.loader

import android.content.Context
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeData
import com.kwad.sdk.api.tube.KSTubeParam
import unnamed.DeviceInfo
import unnamed.KsDramaInfo
import unnamed.StringDecoder
import unnamed.TubeInfo

class DramaKSLoader {
    /**
     * Built once by getOrLoadTubePage. The posId and context of the first call that yields a page
     * fix it for every later request on this loader.
     */
    private var tubePage: KsTubePage? = null
    /**
     * Read when each SDK event fires, not captured at registration. Reassigning or clearing these
     * redirects or silences events from content pages that are already open.
     */
    private var pageListener: GZKsContentPage.PageListener? = null
    private var videoListener: GZKsContentPage.VideoListener? = null
    private var interactListener: GZKsContentPage.InteractListener? = null
    /**
     * Set only on the first createTubePage call, so freeCount and paidCount from later calls have
     * no effect.
     */
    private var tubeParam: KSTubeParam? = null
    /**
     * Like tubeParam, built once from the posId of the first createTubePage call.
     */
    private var scene: KsScene? = null

    /**
     * Builds the page lazily and returns the cached one afterwards. If loadTubePage gives null,
     * the field stays null and the next call tries again.
     */
    private fun getOrLoadTubePage(context: Context?, posId: Long): KsTubePage? {
        if (tubePage == null) {
            // This shared page uses zero free and zero unlock episodes, unlike the counts passed
            // to createTubePage. It hides the title bar, turns off the unlock tip dialog and
            // auto-opening of the play page, and uses the device identifier as user id.
            tubePage = KsScene.Builder(posId).build().let { scene ->
                KsAdSDK.getLoadManager().loadTubePage(
                    scene,
                    KSTubeParam.obtain()
                        .setFreeEpisodeCount(0)
                        .setUnlockEpisodeCount(0)
                        .setShowTitleBar(false)
                        .setUserId(DeviceInfo.getDeviceIdentifier(context))
                        .setUserName("")
                        .setDisableUnLockTipDialog(true)
                        .setDisableAutoOpenPlayPage(true)
                )
            }
        }
        return tubePage
    }

    // Requests pages of 30 until an empty page arrives, then hands over everything collected.
    private fun requestAllKSDrama(
        context: Context,
        posId: Long,
        page: Int,
        allDramas: MutableList<TubeInfo>,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        // The next request starts only inside this callback, so pages are fetched one after
        // another. For example, if pages 1 and 2 return 30 and 12 items and page 3 is empty, the
        // callback receives 42 items. A load error also arrives as an empty list, which ends the
        // loop with whatever was gathered. If no tube page can be loaded, no request is made and
        // the callback never fires.
        requestTubePage(context, posId, page, 30
        ) { dramas: List<TubeInfo> ->
            if (dramas.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas
                callback?.invoke(allDramas)
            } else {
                // The same list instance is passed down every level, so all pages accumulate in
                // one place.
                allDramas.addAll(dramas)
                requestAllKSDrama(context, posId, page + 1, allDramas, callback)
            }
        }
    }

    fun loadAllDramas(
        context: Context,
        posId: Long,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        // Each call starts at page 1 with its own fresh list, so overlapping loads do not mix
        // results.
        requestAllKSDrama(context, posId, 1, ArrayList(), callback)
    }

    /**
     * Asks the SDK for a new tube page on every call from the stored scene and tubeParam, not the
     * cached tubePage. If either page cannot be loaded, it still returns a holder around a null
     * content page.
     */
    fun loadContentPage(
        tube: TubeInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener

        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        var contentPage: KsContentPage? = null
        tubePage?.let {
            // toDrama stores the KSTubeChannelData in kSTubeDetailParam, so a TubeInfo built by
            // this class passes this cast. A null tube passes null.
            contentPage = it.loadTubeContentPage(tube?.kSTubeDetailParam as KSTubeChannelData?)
            contentPage?.let { page ->
                page.setPageListener(object : KsContentPage.PageListener {
                    // Each override forwards through the loader's current field. toContentItem
                    // yields null when the item or its tubeData is missing, so listeners must
                    // accept null.
                    override fun onPageEnter(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.pageListener?.onPageEnter(
                            toContentItem(item)
                        )
                    }

                    override fun onPageLeave(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.pageListener?.onPageLeave(
                            toContentItem(item)
                        )
                    }

                    override fun onPagePause(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.pageListener?.onPagePause(
                            toContentItem(item)
                        )
                    }

                    override fun onPageResume(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.pageListener?.onPageResume(
                            toContentItem(item)
                        )
                    }

                })
                page.setVideoListener(object : KsContentPage.VideoListener {
                    override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.videoListener?.onVideoPlayCompleted(
                            toContentItem(item)
                        )
                    }

                    // The SDK's extra and code values are passed through unchanged, in the same
                    // order.
                    override fun onVideoPlayError(item: KsContentPage.ContentItem?, extra: Int, code: Int) {
                        this@DramaKSLoader.videoListener?.onVideoPlayError(
                            toContentItem(item), extra, code
                        )
                    }

                    override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.videoListener?.onVideoPlayPaused(
                            toContentItem(item)
                        )
                    }

                    override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.videoListener?.onVideoPlayResume(
                            toContentItem(item)
                        )
                    }

                    override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.videoListener?.onVideoPlayStart(
                            toContentItem(item)
                        )
                    }
                })
            }
        }
        return ContentPageHolder(contentPage)
    }

    /**
     * Attaches a TubeInteractListener built from the given listener and this loader to a newly
     * loaded tube page. It does not store the listener in interactListener.
     */
    fun createTubePage(
        context: Context?,
        posId: Long,
        freeCount: Int,
        paidCount: Int,
        listener: GZKsContentPage.InteractListener
    ): GZKsContentPage.ContentPage {
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeCount)
                .setUnlockEpisodeCount(paidCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfo.getDeviceIdentifier(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }
        if (scene == null) {
            scene = KsScene.Builder(posId).build()
        }

        // A separate tube page from the cached tubePage field, loaded again on every call.
        val tubePage: KsTubePage? = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        tubePage?.let {
            it.setPageInteractListener(TubeInteractListener(listener, this))
        }
        return TubePageHolder(tubePage)
    }

    /**
     * Content pages that are already open stay registered. Their events just find null fields and
     * are dropped by the safe calls.
     */
    fun clearListeners() {
        pageListener = null
        videoListener = null
        interactListener = null
    }

    /**
     * Does the same wiring as loadContentPage, but opens the content page from the shared cached
     * tube page (zero free and unlock episodes) instead of createTubePage's scene and tubeParam.
     */
    fun createContentPage(
        context: Context,
        posId: Long,
        tube: TubeInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?,
    ): GZKsContentPage.ContentPage {
        val tubePage = getOrLoadTubePage(context, posId)
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener
        var contentPage: KsContentPage? = null
        tubePage?.let {
            contentPage = it.loadTubeContentPage(tube?.kSTubeDetailParam as KSTubeChannelData?)
            contentPage?.let { page ->
                page.setPageListener(object : KsContentPage.PageListener {
                    override fun onPageEnter(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.pageListener?.onPageEnter(
                            toContentItem(item)
                        )
                    }

                    override fun onPageLeave(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.pageListener?.onPageLeave(
                            toContentItem(item)
                        )
                    }

                    override fun onPagePause(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.pageListener?.onPagePause(
                            toContentItem(item)
                        )
                    }

                    override fun onPageResume(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.pageListener?.onPageResume(
                            toContentItem(item)
                        )
                    }

                })
                page.setVideoListener(object : KsContentPage.VideoListener {
                    override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.videoListener?.onVideoPlayCompleted(
                            toContentItem(item)
                        )
                    }

                    override fun onVideoPlayError(item: KsContentPage.ContentItem?, extra: Int, code: Int) {
                        this@DramaKSLoader.videoListener?.onVideoPlayError(
                            toContentItem(item), extra, code
                        )
                    }

                    override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.videoListener?.onVideoPlayPaused(
                            toContentItem(item)
                        )
                    }

                    override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.videoListener?.onVideoPlayResume(
                            toContentItem(item)
                        )
                    }

                    override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                        this@DramaKSLoader.videoListener?.onVideoPlayStart(
                            toContentItem(item)
                        )
                    }
                })
            }
        }
        return ContentPageHolder(contentPage)
    }

    /**
     * Pages are passed to the SDK as given. TubeLoadCallback turns every result, including errors,
     * into a list for the callback.
     */
    fun requestTubePage(
        context: Context,
        posId: Long,
        page: Int,
        pageSize: Int,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        val tubePage = getOrLoadTubePage(context, posId)
        tubePage?.requestTube(page, pageSize, TubeLoadCallback(callback))
    }

    /**
     * Acts on the SDK's current player globally, not on a page owned by this loader.
     */
    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    /**
     * Results go through TubeIdsLoadCallback, which does not call back on an error or a null tube
     * list.
     */
    fun requestTubesByIds(
        context: Context,
        posId: Long,
        tubeIds: List<Long>,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        val tubePage = getOrLoadTubePage(context, posId)
        tubePage?.requestTube(
            tubeIds,
            TubeIdsLoadCallback(callback)
        )
    }

    fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }

    /**
     * Wraps one id in a list and reports its first match, or null when nothing came back. On a
     * load error the callback never fires.
     */
    fun requestKSDrama(
        context: Context,
        posId: Long,
        tubeId: Long,
        callback: ((TubeInfo?) -> Unit)?
    ) {
        val ids = ArrayList<Long>()
        ids.add(tubeId)
        requestTubesByIds(context, posId, ids) { dramas: List<TubeInfo> ->
            if (!dramas.isEmpty()) {
                callback?.invoke(dramas[0])
            } else {
                callback?.invoke(null)
            }
        }
    }

    companion object {
        /**
         * Returns null when the item or its tubeData is missing. Otherwise it copies the item's
         * position data and the episode fields into a KsDramaInfo that keeps the original item.
         */
        fun toContentItem(contentItem: KsContentPage.ContentItem?): KsDramaInfo? {
            if (contentItem == null) return null
            val tubeData: KSTubeData = contentItem.tubeData ?: return null
            val dramaInfo: KsDramaInfo = KsDramaInfo()
            dramaInfo.id = contentItem.id
            dramaInfo.position = (contentItem.position)
            dramaInfo.videoDuration = contentItem.videoDuration
            val episodeInfo = KsDramaInfo.KSEpisodeInfo()
            episodeInfo.authorId = tubeData.authorId
            episodeInfo.authorName = tubeData.authorName
            episodeInfo.tubeId = tubeData.tubeId
            episodeInfo.tubeName = tubeData.tubeName
            episodeInfo.episodeNumber = tubeData.episodeNumber
            episodeInfo.totalEpisodeCount = tubeData.totalEpisodeCount
            episodeInfo.playCount = tubeData.playCount
            episodeInfo.coverUrl = tubeData.coverUrl
            episodeInfo.isFinished = tubeData.isFinished
            episodeInfo.isLocked = tubeData.isLocked
            episodeInfo.freeEpisodeCount = tubeData.freeEpisodeCount
            episodeInfo.unlockEpisodeCount = tubeData.unlockEpisodeCount
            dramaInfo.episodeInfo = episodeInfo
            dramaInfo.contentItem = contentItem
            return dramaInfo
        }

        /**
         * Keeps the source channel data in kSTubeDetailParam so content pages can later be opened
         * for this drama.
         */
        fun toDrama(tubeChannelData: KSTubeChannelData?): TubeInfo? {
            if (tubeChannelData == null) return null
            val tubeInfo: TubeInfo = TubeInfo()
            tubeInfo.authorId = tubeChannelData.authorId
            tubeInfo.authorName = tubeChannelData.authorName
            tubeInfo.tubeId = tubeChannelData.tubeId
            tubeInfo.tubeName = tubeChannelData.tubeName
            tubeInfo.totalEpisodeCount = tubeChannelData.totalEpisodeCount
            tubeInfo.playCount = tubeChannelData.playCount
            tubeInfo.coverUrl = tubeChannelData.coverUrl
            tubeInfo.isFinished = tubeChannelData.isFinished
            tubeInfo.freeEpisodeCount = tubeChannelData.freeEpisodeCount
            tubeInfo.unlockEpisodeCount = tubeChannelData.unlockEpisodeCount
            tubeInfo.kSTubeDetailParam = tubeChannelData
            return tubeInfo
        }
    }
}
