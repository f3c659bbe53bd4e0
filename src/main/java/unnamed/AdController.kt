/*
 * Wraps one AdManager for a single placement and relays its events to the request's listener
 * through AdLoadCallback. The controller builds a ContentItem (container, banner view builder,
 * ready flag) from an AdRequestBuilder, both at construction and on each loadAd. Load and reload
 * requests wait until ForegroundMonitor frees the placement tag, then check whether the placement
 * is closed or frequency-limited before starting the manager. The callback and controller share
 * rewardPending and the cached DateTarget, so an entry pushed onto AdStackManager in onAdDestroyed
 * is removed once in onAdClosed. When the loaded ad is a reward video, the ForegroundMonitor
 * foreground flag is set or cleared around these events.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.global.AdSourceType

/**
 * Ad component that drives an [AdManager] and forwards its events to the request's listener.
 */
class AdController(builder: AdRequestBuilder) : AdComponent(builder) {
    /**
     * Created once in init with an AdLoadCallback bound to this controller; every lifecycle
     * override below delegates to it.
     */
    private val adHelper: AdManager
    /**
     * Set true by the callback's onAdDestroyed and cleared by onAdClosed, so the cached stack
     * entry is removed at most once per push.
     */
    private var rewardPending = false

    /**
     * A container or banner source that is null leaves the ContentItem's own default in place
     * rather than overwriting it.
     */
    init {
        val slot = ValueWrapper(builder.placementId)
        val item = ContentItem()
        val container = builder.container
        if (null != container) {
            item.container = container
        }
        val source = builder.bannerSource
        if (null != source) {
            // Of the lambda's arguments, only context and parent, together with the captured
            // source, are used to build the view.
            item.listener = { position: Int, context: Context, parent: ViewGroup, controller: NativeAdController<*> ->
                createAdView(source, position, context, parent, controller)
            }
        }
        // Any Throwable raised while reading or assigning the ready value is swallowed, leaving
        // item.ready at its default.
        try {
            item.ready = builder.ready
        } catch (e: Throwable) {
            // ignored
        }
        // The callback receives this controller so it can call buildAdInfo and toggle
        // rewardPending; adHelper is a val, so it must be assigned here.
        adHelper = AdManager(builder.context, slot, item, AdLoadCallback(builder, this))
    }

    /**
     * Builds a fresh ContentItem from the builder passed to this call, not the constructor's
     * builder, so container and banner source may differ per load.
     */
    override fun loadAd(activity: Activity?, builder: AdRequestBuilder) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Clears the foreground flag first, but only if the currently loaded ad reports a
        // reward-video source type.
        this.disableRewardFlag()
        val item = ContentItem()
        val container = builder.container
        if (null != container) {
            item.container = container
        }
        val source = builder.bannerSource
        if (null != source) {
            item.listener = { position: Int, context: Context, parent: ViewGroup, controller: NativeAdController<*> ->
                createAdViewLayout(source, position, context, parent, controller)
            }
        }
        try {
            item.ready = builder.ready
        } catch (e: Throwable) {
            // ignored
        }
        adHelper.loadAd(activity, item)
    }

    /**
     * Like loadAd and hideAd, clears the reward foreground flag before handing off to the manager.
     */
    override fun showAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.disableRewardFlag()
        adHelper.showBanner(activity)
    }

    /**
     * @return `true` if the loader reports a ready ad, `false` otherwise or without a loader.
     */
    override fun isAdReady(): Boolean {
        val loader: AdLoader? = adHelper.adLoader
        // Short-circuits, so a missing loader returns false without querying canShowAd.
        return null != loader && loader.canShowAd()
    }

    override fun destroyAd() {
        adHelper.destroy()
    }

    /**
     * Runs the load request once the placement tag is free.
     */
    override fun requestLoad() {
        // Captured because the companion helpers are static and need the instance to reach request
        // and adHelper.
        val controller = this
        // The queued block runs once the placement tag is free; the callback calls removeTag in
        // onAdLoaded and onAdFailed.
        ForegroundMonitor.getInstance().runWhenTagFreeAsync(request.placementId) {
            handleLoadRequest(controller)
        }
    }

    override fun pauseAd() {
        adHelper.release()
    }

    override fun resumeAd() {
        adHelper.releaseAd()
    }

    /**
     * Clears the reward foreground flag, then calls the manager's showAd.
     */
    override fun hideAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.disableRewardFlag()
        adHelper.showAd(activity)
    }

    /**
     * Builds an instance of [AdInfo2].
     * @return an instance of [AdInfo2] that contains information about the loaded ad
     */
    override fun buildAdInfo(): AdInfo2 {
        // Builds a new snapshot on every call, so enable/disableRewardFlag and onAdDestroyed all
        // see the loader's current state; without a loader or extra, those fields stay unset.
        val adInfo = AdInfo2()
        val loader = adHelper.adLoader
        if (null != loader) {
            adInfo.adCode = loader.getSource()?.name
            adInfo.price = loader.getEcpm()
            adInfo.adId = loader.getAdId()
            // A null report info leaves description, appId and adUnitId null.
            adInfo.description = loader.getReportInfo()?.getDescription()
            adInfo.appId = loader.getReportInfo()?.getAppId()
            adInfo.adUnitId = loader.getReportInfo()?.getAdUnitId()
            adInfo.sourceId = loader.getSourceId()
        }
        val extra = adHelper.extra
        if (null != extra) {
            adInfo.title = extra.title
            val sourceType = extra.adSourceType
            if (null != sourceType) {
                // One-to-one mapping over all nine source types; for example,
                // AdSourceType.REWARD_VIDEO becomes AInfoAdSourceType.REWARD_VIDEO, the value the
                // reward-flag helpers test for.
                adInfo.sourceType = when (sourceType) {
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                }
            }
        }
        return adInfo
    }

    override fun refreshAd() {
        adHelper.pause()
    }

    /**
     * Runs the reload request once the placement tag is free.
     */
    override fun requestReload() {
        // Same queuing as requestLoad, but it runs handleReload, which reports its two refusals
        // through different failure helpers.
        val controller = this
        ForegroundMonitor.getInstance().runWhenTagFreeAsync(request.placementId) {
            handleReload(controller)
        }
    }

    /**
     * Forwards each manager event to request.listener, skipping it when the listener is null;
     * several are renamed, e.g. onAdDestroyed becomes onAdShowed, onAdRequested becomes
     * onStimulateSuccess, onAdPrepared becomes onVideoFinish and onAdShowed becomes
     * onRewardFinish.
     */
    class AdLoadCallback(
        val request: AdRequestBuilder,
        val adController: AdController
    ) : AdEventListener {
        /**
         * Holds the exact object pushed onto AdStackManager so onAdClosed can remove that same
         * entry.
         */
        private var cachedAd: DateTarget? = null

        override fun onAdDestroyed() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Snapshots the ad info at this moment and tags it with the request label before it is
            // pushed.
            cachedAd = DateTarget.ofKey(adController.buildAdInfo())
            cachedAd?.let { target ->
                target.label = request.label
            }
            AdStackManager.getInstance().push(cachedAd)
            // Marks the push as pending before the reward flag is set and the listener is told, so
            // a close raised from inside the listener still removes the entry.
            adController.rewardPending = true
            enableReward(adController)
            val callback = request.listener
            if (null != callback) {
                callback.onAdShowed()
            }
            // Counts one show for this placement after the listener has been notified.
            ShowCounter.getInstance().increment(request.placementId)
        }

        override fun onAdClicked() {
            val callback = request.listener
            if (null != callback) {
                callback.onAdClicked()
            }
        }

        override fun onAdClosed() {
            // Without a pending push, the stack is left alone, but the flag is still cleared and
            // the listener still gets onAdClosed.
            if (adController.rewardPending) {
                cachedAd?.let { target ->
                    AdStackManager.getInstance().remove(target)
                }
                adController.rewardPending = false
            }
            disableReward(adController)
            val callback = request.listener
            if (null != callback) {
                callback.onAdClosed()
            }
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Frees the placement tag so the next queued load or reload can run.
            ForegroundMonitor.getInstance().removeTag(request.placementId)
            val callback = request.listener
            if (null != callback) {
                callback.onAdFailed(msg)
            }
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Frees the tag on success as well as on failure.
            ForegroundMonitor.getInstance().removeTag(request.placementId)
            val callback = request.listener
            if (null != callback) {
                callback.onAdLoaded()
            }
        }

        override fun onSkippedVideo() {
            val callback = request.listener
            if (null != callback) {
                callback.onSkippedVideo()
            }
        }

        override fun onAdRequested() {
            val callback = request.listener
            if (null != callback) {
                callback.onStimulateSuccess()
            }
        }

        /**
         * Exposure only clears the reward foreground flag and reaches no listener method.
         */
        override fun onAdExposed() {
            disableReward(adController)
        }

        override fun onAdError(adError: DataRecord?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                if (null == adError) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adError
            val callback = request.listener
            if (null != callback) {
                // A null error yields a status with a null name and code 0.
                val statusInfo = StatusInfo2()
                statusInfo.name = adError?.label
                statusInfo.code = adError?.code ?: 0
                callback.onAdError(statusInfo)
            }
        }

        override fun onAdReady(ad: AdImpression?) {
            val callback = request.listener
            if (null != callback) {
                callback.onAdReady()
            }
        }

        override fun onAdFailed2(adError: DataRecord?) {
        }

        override fun onAdPrepared() {
            val callback = request.listener
            if (null != callback) {
                callback.onVideoFinish()
            }
        }

        override fun onAdShowed() {
            val callback = request.listener
            if (null != callback) {
                callback.onRewardFinish()
            }
        }


    }

    /**
     * Sets the foreground flag, only for reward videos.
     */
    private fun enableRewardFlag() {
        // Because it builds fresh ad info, the decision follows the current source type; any type
        // other than REWARD_VIDEO leaves the flag untouched.
        val adInfo = buildAdInfo()
        if (null != adInfo.sourceType && adInfo.sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            ForegroundMonitor.getInstance().setForeground(true)
        }
    }

    /**
     * Clears the foreground flag, only for reward videos.
     */
    private fun disableRewardFlag() {
        val adInfo = buildAdInfo()
        if (null != adInfo.sourceType && adInfo.sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            ForegroundMonitor.getInstance().setForeground(false)
        }
    }

    /**
     * Static helpers that take the controller explicitly; the lambdas in requestLoad and
     * requestReload call them.
     */
    companion object {
        private fun enableReward(controller: AdController) {
            controller.enableRewardFlag()
        }

        private fun disableReward(controller: AdController) {
            controller.disableRewardFlag()
        }

        /**
         * Used when handleLoadRequest finds the placement closed.
         */
        private fun showLoadFailure(controller: AdController) {
            controller.request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Used when handleLoadRequest finds the placement frequency-limited.
         */
        private fun showPendingFailure(controller: AdController) {
            controller.request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Used when handleReload finds the placement closed.
         */
        private fun reportPendingFailure(controller: AdController) {
            controller.request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Used when handleReload finds the placement frequency-limited.
         */
        private fun reportLoadFailure(controller: AdController) {
            controller.request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Checks run in order: closed placement first, then frequency limit; the first that
         * applies posts a failure and returns, so the manager is started only when both pass.
         */
        private fun handleLoadRequest(controller: AdController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.request.placementId
            if (ComponentManager.getInstance().getSyhService()
                    .isPlacementClosed(controller.request.placementId)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val failureLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.request.placementId
                // The failure is run through ThreadUtils2.execute instead of being called directly
                // from this block.
                ThreadUtils2.execute { showLoadFailure(controller) }
                return
            }
            if (AdFrequencyCache.getInstance().isPlacementLimited(controller.request.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val failureLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.request.placementId
                ThreadUtils2.execute { showPendingFailure(controller) }
                return
            }
            controller.adHelper.start()
        }

        /**
         * Same checks as handleLoadRequest, differing only in which failure helper each refusal
         * posts.
         */
        private fun handleReload(controller: AdController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.request.placementId
            if (ComponentManager.getInstance().getSyhService()
                    .isPlacementClosed(controller.request.placementId)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val failureLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.request.placementId
                ThreadUtils2.execute { reportPendingFailure(controller) }
                return
            }
            if (AdFrequencyCache.getInstance().isPlacementLimited(controller.request.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val failureLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.request.placementId
                ThreadUtils2.execute { reportLoadFailure(controller) }
                return
            }
            controller.adHelper.start()
        }

        /**
         * Used by items built in init; builds a BannerViewFactory from context, parent and source
         * and returns its bannerView.
         */
        private fun createAdView( // inflate banner
            bannerSource: BannerSource,
            position: Int,
            context: Context,
            parent: ViewGroup,
            controller: NativeAdController<*>
        ): AdViewHolder {
            val bannerViewFactory = BannerViewFactory(context, parent, bannerSource)
            return bannerViewFactory.bannerView
        }

        /**
         * Used by items built in loadAd; same construction as createAdView.
         */
        private fun createAdViewLayout(
            bannerSource: BannerSource,
            position: Int,
            context: Context,
            parent: ViewGroup,
            controller: NativeAdController<*>
        ): AdViewHolder {
            val bannerViewFactory = BannerViewFactory(context, parent, bannerSource)
            return bannerViewFactory.bannerView
        }
    }
}
