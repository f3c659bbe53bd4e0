/*
 * Coordinates ad loading and display for a drama playback page, and hands ticket, reward and
 * red-envelope requests to DataCenter. Four ad slots are built in init, each bound to the host
 * activity. choosePrimarySlot and chooseSecondarySlot pick one of them per call from a page access
 * count, and a fifth overlay slot is created on first use. A two-level compare request is
 * registered with ACompareLoadCenter only when the withdraw-guide user type is not special, and
 * that decision is cached in isNeedPreloadSuccessAd. Most public entry points first ask
 * OperateModeUtil for the operate mode or DataCenter for data, then branch inside callbacks. host
 * is shared mutable state that destroy clears, so callbacks read it through getHost() and tolerate
 * null.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import java.util.LinkedHashMap
import unnamed.ActivityHost
import unnamed.AdContainer2
import unnamed.AdError3
import unnamed.AdSlot2
import unnamed.AdStatusListener
import unnamed.AppStateStore
import unnamed.ComponentLifecycle
import unnamed.ConfigItem
import unnamed.ConfigLabels
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserData

/**
 * Of the ComponentLifecycle methods, only destroy does anything. pause and resume are empty.
 */
class DramaPlayPresenter(pageContext: ActivityHost?) : ComponentLifecycle {

    companion object {
        /**
         * Fallback load timeout in milliseconds (5000 ms, i.e. 5 s). It is used when the fast ad
         * config has no positive firstAdTimeoutSec, and by showOverlayDefault.
         */
        private const val AD_SAFE_TIMEOUT = 5000L

        /**
         * Static forwarders that let code holding a presenter reach its private members.
         * forwardEligibility is true when the user type is not special.
         */
        fun forwardEligibility(presenter: DramaPlayPresenter, userType: Int) = !presenter.isSpecialUser(userType)
        /**
         * Shows the pause ad if a cache exists, otherwise starts a preload.
         */
        fun forwardShowOrPreload(presenter: DramaPlayPresenter, activity: Activity) = presenter.tryShowAOnPause(activity)
        fun forwardWithdrawCheck(presenter: DramaPlayPresenter, value: Double) = presenter.checkWhetherReachWithdrawThreshold(value)
        fun forwardWithdrawAllCheck(presenter: DramaPlayPresenter, value: Double) = presenter.checkWhetherReachAllWithdrawThreshold(value)
    }

    @JvmField
    var host: ActivityHost? = pageContext

    /**
     * Naming is crossed: chooseSecondarySlot returns primarySlot or secondarySlot, while
     * choosePrimarySlot returns argumentSlot or extraSlot.
     */
    private var primarySlot: AdSlot2?
    private var secondarySlot: AdSlot2?
    private var argumentSlot: AdSlot2?
    private var extraSlot: AdSlot2?
    private var overlaySlot: AdSlot2? = null

    private var compareRequest: ACompareLoadCenter.LoadRequest
    /**
     * Position ids last preloaded by refreshWatchKey and refreshUnlockAd, so the same key is not
     * preloaded twice in a row.
     */
    private var lastWatchContainerKey = ""
    private var lastUnlockContainerKey = ""
    /**
     * Null until the withdraw guide first answers. After that it holds the cached show/skip
     * decision for the rest of the presenter's life.
     */
    private var isNeedPreloadSuccessAd: Boolean? = null
    val cancelToastAction: () -> Unit = CancelToastRunnable

    init {
        // Each slot wraps its own container. The bound activity is null when pageContext or its
        // activity is null.
        primarySlot = AdSlot2(AdContainer2().apply {
            bindActivity(pageContext?.activity)
            bindPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
        secondarySlot = AdSlot2(AdContainer2().apply {
            bindActivity(pageContext?.activity)
            bindPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
        argumentSlot = AdSlot2(AdContainer2().apply {
            bindActivity(pageContext?.activity)
            bindPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        })
        extraSlot = AdSlot2(AdContainer2().apply {
            bindActivity(pageContext?.activity)
            bindPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        // 广告比价
        compareRequest = ACompareLoadCenter.LoadRequest().apply {
            activity = pageContext?.activity
            // 竞价阶梯 配置
            val tiers = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Tier>()
            // The primary tier has weight 1.0 and the default kind, keyed by the primary label.
            // LinkedHashMap keeps insertion order, so it stays first.
            val primary = ACompareLoadCenter.LoadRequest.Tier().apply {
                weight = 1.0
                kind = ACompareLoadCenter.LoadRequest.Tier.DEFAULT_KIND
            }
            tiers[ConfigLabels.getPrimaryLabel()] = primary
            // withdrawGuideVersion is read once, at construction. Later changes do not alter the
            // tiers of this request.
            val withdrawGuideVersion = DataCenter.getInstance().withdrawGuideVersion
            // A second tier with weight 1.0 is added only when the version matches none of codes 9
            // to 13. The request therefore ends up with one or two tiers.
            if (!(UserUtil.isCode9(withdrawGuideVersion)
                            || UserUtil.isCode10(withdrawGuideVersion)
                            || UserUtil.isCode11(withdrawGuideVersion)
                            || UserUtil.isCode12(withdrawGuideVersion)
                            || UserUtil.isCode13(withdrawGuideVersion))
            ) {
                val appid = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val compare = ACompareLoadCenter.LoadRequest.Tier()
                compare.weight = 1.0
                tiers.put(appid, compare)
            }
            this.tiers = tiers
        }
        // On load, the listener launches the same request through ACompareLoadCenter. On show, it
        // runs the unlock-success check again, which can register the request once more. Failures
        // and errors only build local strings.
        compareRequest.callback = (object : AdStatusListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstance().launchRequest(compareRequest)
            }

            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
            }

            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val result = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        compareRequest.tiers?.toString()
                // Once destroy has run, getHost() is null and nothing is preloaded.
                getHost()?.activity?.apply { preLoadUnLockSuccessAd(this) }
            }

            override fun onAdError(error: AdError3?) {
                super.onAdError(error)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val err = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.errorMsg()
            }
        })
    }

    // -------------------------------------------------------------------
    // 内部选槽方法
    // -------------------------------------------------------------------

    // 按页面访问次数选择广告位
    private fun choosePrimarySlot(): AdSlot2? {
        // A count of 0 picks argumentSlot; any count of 1 or more, e.g. 2, picks extraSlot.
        val heartCount = AppStateStore.getPageAccessCount(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (heartCount >= 1L) extraSlot else argumentSlot
    }

    private fun chooseSecondarySlot(): AdSlot2? {
        val heartCount = AppStateStore.getPageAccessCount(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // A count of 2 picks primarySlot; 3 or more picks secondarySlot.
        return if (heartCount >= 3L) secondarySlot else primarySlot
    }

    // -------------------------------------------------------------------
    // 广告加载/展示
    // -------------------------------------------------------------------

    fun preloadAOnPause(activity: Activity) {
        // The operate mode arrives asynchronously. PreloadOnPauseCallback receives both the
        // activity and this presenter.
        OperateModeUtil.getInstance().getOperateMode(PreloadOnPauseCallback(activity, this))
    }

    // 有缓存则由宿主展示暂停广告，否则先预加载
    private fun tryShowAOnPause(activity: Activity) {
        // With the debug switch on, nothing is shown or preloaded.
        if (DramaDebug.isDebugSwitchOn()) {
            return
        }
        val service = ComponentManager.getInstance().getSyhService()
        // The show branch needs at least one valid cache under the alt label. Otherwise it falls
        // through to a preload.
        if (service.getValidCaches(ConfigLabels.getAltLabel(), 5).isNotEmpty()) {
            // If host is null here, no ad is shown and no preload starts either.
            host?.showAOnPause(ConfigLabels.getAltLabel())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    fun showAOnPause(activity: Activity) {
        // Only these three modes act; any other mode does nothing. Each fetches the withdraw guide
        // and passes it to a different callback class.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                OperateModeUtil.MODE_WEAK_NET_EARN -> {
                    DataCenter.getInstance().getWithdrawGuide(ShowAOnPauseLevelCallback(this, activity))
                }
                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                    DataCenter.getInstance().getWithdrawGuide(ShowAOnPauseEligibilityCallback(this, activity))
                }
                OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> {
                    DataCenter.getInstance().getWithdrawGuide(ShowAOnPauseThirdCallback(this, activity))
                }
            }
        }
    }

    fun preloadUnLockShowKPA(activity: Activity) {
        // 操作模式
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                    DataCenter.getInstance().getWithdrawGuide(UnlockShowKpaEligibilityCallback(this, activity))
                }
                OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> {
                    DataCenter.getInstance().getWithdrawGuide(UnlockShowKpaEnabledCallback(activity))
                }

            }
        }
    }

    /**
     * 检测 是否 需要显示 解锁成功广告
     */
    private fun isNeedShowUnLockSuccessSplashScreenAd(callback: (Boolean) -> Unit) {
        // Copied to a local so it can be smart-cast, because the property is a mutable var.
        val needShow = isNeedPreloadSuccessAd
        if (needShow == null) {
            // Until the first answer arrives, each call sends its own withdraw-guide request, and
            // every answer overwrites the cached value.
            DataCenter.getInstance().getWithdrawGuide { userType ->
                isNeedPreloadSuccessAd = !isSpecialUser(userType)
                // Not null here, because it was assigned on the line before.
                callback(isNeedPreloadSuccessAd!!)
            }
        } else {
            callback(needShow)
        }
    }

    fun checkShowUnLockSuccessAd() {
        isNeedShowUnLockSuccessSplashScreenAd {
            if (it) {
                // The same compareRequest object is registered on every call that resolves to
                // true.
                ACompareLoadCenter.getInstance().register(compareRequest)
            }
        }
    }

    /**
     * 解锁 开屏广告
     */
    fun showUnLockShowKPA6(activity: Activity, inAListenerAdapter: CPOnSPage.DramaAdapter) {
        // When config is null, nothing happens and the adapter is never notified.
        DataCenter.getInstance().getFastAdConfig { config ->
            if (config != null) {
                // Seconds are converted to milliseconds: 2.5 becomes 2500. A value of zero or less
                // uses 5000 instead.
                if (config.firstAdTimeoutSec > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val durationLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.firstAdTimeoutSec + ""
                    // toLong truncates, so 1.2345 s gives 1234 ms.
                    showOverlayAd(activity, inAListenerAdapter, (config.firstAdTimeoutSec * 1000).toLong())
                } else {
                    showOverlayAd(activity, inAListenerAdapter, AD_SAFE_TIMEOUT)
                }
            }
        }
    }


    /**
     * Reports two ecpm values through m synchronously, exactly once. A value is 0.0 when its cache
     * is empty, and each empty cache also starts a preload as a side effect.
     */
    fun fetchWithdrawThresholds(context: Activity, m: (Double, Double) -> Unit) {
        if (DramaDebug.isDebugSwitchOn()) {
            // In debug mode, m gets (0.0, 0.0) and no preload starts.
            m(0.0, 0.0)
            return
        }
        val operation = ComponentManager.getInstance().getSyhService()
        var threshold: Double = 0.0
        val greenTactics = operation.getValidCaches(ConfigLabels.getPrimaryLabel(), 5)
        if (greenTactics.isNotEmpty()) {
            // Takes the first cache in the order the service returns them.
            threshold = greenTactics[0].ecpm
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val appid = ConfigLabels.getPrimaryLabel() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // This preload only acts in two operate modes, so the cache may stay empty in the
            // others.
            preloadUnLockShowKPA(context)
        }

        var millionMill: Double = 0.0
        val bigSlot = chooseSecondarySlot()
        // If the position id is null, the second value stays 0.0 and no refresh starts.
        val unlockContainerKey = bigSlot?.params()?.positionId()
        if (unlockContainerKey != null) {
            val list = ComponentManager.getInstance().getSyhService().getValidCaches(unlockContainerKey, 6)
            if (list.isNotEmpty()) {
                millionMill = list[0].ecpm
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val key = unlockContainerKey + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // refreshUnlockAd also re-runs the unlock-success check.
                refreshUnlockAd()
            }
        }
        // Example: a primary cache with ecpm 1.2 and no unlock cache gives m(1.2, 0.0).
        m(threshold, millionMill)
    }

    private fun checkWhetherReachAllWithdrawThreshold(value: Double) {
        // The result goes to CheckAllWithdrawThresholdAction, not back to the caller.
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(value, CheckAllWithdrawThresholdAction)
    }

    private fun checkWhetherReachWithdrawThreshold(value: Double) {
        // A new WithdrawThresholdCheck is created for each call.
        WithdrawUtil.isReachWithdrawThreshold(value, WithdrawThresholdCheck())
    }

    fun getUnlockProgress(): String? {
        // Reads the slot from choosePrimarySlot and returns its loaded ecpm as a string. It
        // returns null when no ad id is loaded.
        val currentSlot = choosePrimarySlot()
        return if (currentSlot != null && currentSlot.loadedInfo().adId() != null) {
            currentSlot.loadedInfo().ecpm().toString()
        } else {
            null
        }
    }

    // 预加载当前广告位，同一广告位只预加载一次
    fun refreshWatchKey() {
        // Preloads through a new AdSlot2 on a new container with the same position id. The stored
        // slot and its listener stay untouched.
        val slot = choosePrimarySlot()
        if (slot != null) {
            val key = slot.params().positionId()
            if (key != null) {
                // The key changes only when the access count crosses the threshold in
                // choosePrimarySlot, so repeated calls are skipped until then.
                if (lastWatchContainerKey == key) return
                val container = AdContainer2()
                container.bindActivity(host?.activity)
                container.bindPositionId(key)
                val adSlot = AdSlot2(container)
                adSlot.preload()
                // The key is recorded once preload has been called, so a failed preload is not
                // retried for the same key.
                lastWatchContainerKey = key
            }
        }
    }

    fun refreshUnlockAd() {
        // Works like refreshWatchKey, but uses the slot from chooseSecondarySlot.
        val unlockSlot = chooseSecondarySlot()
        if (unlockSlot != null) {
            val key = unlockSlot.params().positionId()
            if (key != null) {
                if (lastUnlockContainerKey == key) return
                val container = AdContainer2()
                container.bindActivity(host?.activity)
                container.bindPositionId(key)
                val adSlot = AdSlot2(container)
                adSlot.preload()
                lastUnlockContainerKey = key
            }
        }
        // Unlike refreshWatchKey, this runs even when the key was unchanged or the slot was null.
        host?.activity?.apply { preLoadUnLockSuccessAd(this) }
    }

    private fun preLoadUnLockSuccessAd(activity: Activity) {
        // UnlockSuccessAdCallback receives the cached or freshly fetched decision.
        isNeedShowUnLockSuccessSplashScreenAd(UnlockSuccessAdCallback(activity))
    }

    private fun isSpecialUser(userType: Int): Boolean {
        // True for any of codes 4 through 13 as tested by UserUtil. True means the unlock-success
        // ad is skipped.
        return UserUtil.isCode4(userType) || UserUtil.isCode5(userType) || UserUtil.isCode6(userType)
                || UserUtil.isCode7(userType) || UserUtil.isCode9(userType) || UserUtil.isCode13(userType)
                || UserUtil.isCode11(userType) || UserUtil.isCode12(userType) || UserUtil.isCode10(userType)
                || UserUtil.isCode8(userType)
    }

    // -------------------------------------------------------------------
    // 广告展示
    // -------------------------------------------------------------------

    fun withPrimarySlot(m: (AdSlot2) -> Unit) {
        // m runs only after a successful load; on failure the caller hears nothing. setAdListener
        // replaces whatever listener another method put on this shared slot.
        val currentSlot = choosePrimarySlot()
        if (currentSlot != null) {
            currentSlot.setAdListener(object : AdStatusListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    m(currentSlot)
                }
            })
            currentSlot.load()
        }
    }

    // 解锁
    fun withSecondarySlot(m: (AdSlot2?) -> Unit) {
        // m gets the slot on load and null on failure. If no slot is chosen, m is never called.
        // After a show, the next unlock ad is preloaded.
        val bigSlot = chooseSecondarySlot()
        if (bigSlot != null) {
            bigSlot.setAdListener(object : AdStatusListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    m(bigSlot)
                }

                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    m(null)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    refreshUnlockAd()
                }
            })
            bigSlot.load()
        }
    }

    private fun showOverlayAd(activity: Activity, startListener: CPOnSPage.DramaAdapter, at: Long) {
        // The container is built once with the first activity passed in. Later calls with another
        // activity reuse that binding.
        if (overlaySlot == null) {
            val overlayContainer = AdContainer2().apply {
                bindActivity(activity)
                bindPositionId(ConfigLabels.getPrimaryLabel())
                // The full-width group gets the whole screen width; others get 77%. For example,
                // 1080 px gives (1080 * 0.77).toInt() = 831.
                val width = if (UserGroupTestManager.getInstance().isFullWidthGroup()) ScreenUtils.getScreenWidth() else (ScreenUtils.getScreenWidth() * 0.77).toInt()
                // Bounds are set directly on the FrameLayout. Height is 77% of the screen height,
                // truncated.
                bindContainer(FrameLayout(activity).apply {
                    left = 0
                    right = width
                    top = 0
                    bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                })
            }
            overlaySlot = AdSlot2(overlayContainer)
        }
        // The listener is replaced on every call, so only the latest adapter receives show, fail
        // and close events.
        overlaySlot?.setAdListener(object : AdStatusListener() {
            override fun onAdShowed() {
                super.onAdShowed()
                startListener.onAdShowed()
            }

            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                startListener.onAdFailed(s)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                startListener.onAdClosed()
            }
        })
        // The timeout passed in is in milliseconds.
        overlaySlot?.loadWithTimeout(at)
    }

    fun showOverlayDefault(activity: Activity, startListener: CPOnSPage.DramaAdapter) {
        showOverlayAd(activity, startListener, AD_SAFE_TIMEOUT)
    }

    // -------------------------------------------------------------------
    // 用户电影票加广告
    // -------------------------------------------------------------------

    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().getOperateMode {
            // The drama list is loaded only in modes other than lottery-level withdraw and
            // big-cashback tryout.
            if (it != OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW && it != OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                DataCenter.getInstance().loadDramaList(QueryEarnProgressRedEnvelopeCallback(this))
            }
        }
    }

    fun addMovieTicketByOver(dramaInfo: DramaItem, batchId: Long, batchCount: Int, shareUserCode: String, dramaPages: String, myEpisode: Int) {
        // Passes the fixed value 3 together with the caller's arguments. Success and error go to
        // separate handlers.
        DataCenter.getInstance().requestDrama(
                dramaInfo,
                batchId,
                batchCount,
                3,
                shareUserCode,
                dramaPages,
                myEpisode,
                AddMovieTicketByOverRequestAction(dramaInfo, this, batchCount),
                AddMovieTicketByOverIgnoreError)
    }

    /**
     * 电影票加广告入口
     */
    fun addMovieTicket(dramaInfo: DramaItem, shareUserCode: Int, adScene: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Once the award info arrives, this calls the six-argument overload with an empty packet
        // number and a no-op callback, so the result is dropped.
        DataCenter.getInstance().fetchAwardInfo { cacheGold ->
            //加票 并加 金币数
            addMovieTicket(dramaInfo, shareUserCode, cacheGold, "", adScene) {}
        }
    }


    fun addMovieTicket(dramaModel: DramaItem, shareUserCode: Int, cacheGold: Int, packetNumber: String, adScene: Int, m: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ticketLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + packetNumber + ""
        val center = DataCenter.getInstance()
        // Packs the request: dramaId as key, cacheGold as priority, episode count as weight (0
        // when episodes is null), packetNumber as label and adScene as groupId.
        val entity = ConfigItem().apply {
            key = dramaModel.dramaId
            priority = cacheGold
            weight = dramaModel.episodes?.size ?: 0
            label = packetNumber
            groupId = adScene
        }
        // Both handlers receive the same values, including m. Whether m is invoked depends on
        // them.
        center.requestDramaConfig(dramaModel, entity, AddMovieTicketCallbackSuccess(dramaModel, cacheGold, m, this, shareUserCode), AddMovieTicketCallbackError(dramaModel, cacheGold, m, this, shareUserCode))

    }

    /**
     * Builds the same ConfigItem as addMovieTicket and differs only in its success and error
     * handler classes.
     */
    fun addMovieTicket5(dramaModel: DramaItem, shareUserCode: Int, cacheGold: Int, packetNumber: String, adScene: Int, m: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ticketLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + packetNumber + ""
        val center = DataCenter.getInstance()
        val entity = ConfigItem().apply {
            key = dramaModel.dramaId
            priority = cacheGold
            weight = dramaModel.episodes?.size ?: 0
            label = packetNumber
            groupId = adScene
        }
        center.requestDramaConfig(dramaModel, entity, AddMovieTicket5SuccessAction(dramaModel, cacheGold, m, this, shareUserCode), AddMovieTicket5ErrorAction(dramaModel, cacheGold, m, this, shareUserCode))
    }

    fun receiveAward(dramaInfo: DramaItem, episodeIndex: Int, d: Double? = null) {
        // The balance is fetched first. d defaults to null and is passed through unchanged.
        DataCenter.getInstance().getBalanceInfo(ReceiveAwardCallback(dramaInfo, d, this, episodeIndex))
    }

    // -------------------------------------------------------------------
    // 业务
    // -------------------------------------------------------------------

    fun watchRedEnvelopeAd(batchId: Int, episodeIndex: Int, onLoaded: () -> Unit, onResult: (String?) -> Unit) {
        // Flow: load, then onLoaded and show in the host activity; on close, claim the red
        // envelope; on show, preload the next ad. If no slot is chosen, neither callback ever
        // runs.
        val slot = choosePrimarySlot()
        if (slot != null) {
            slot.setAdListener(object : AdStatusListener() {
                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    // A failure is reported as null only while a host is still attached.
                    if (getHost() != null) {
                        onResult(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onLoaded()
                    // If the host is gone, show receives a null activity.
                    slot.show(getHost()?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    // The claim passes batchId, episodeIndex and a fixed 1, and
                    // WatchRedEnvelopeAdClosedCallback delivers the outcome to onResult.
                    super.onAdClosed()
                    // 领取红包
                    DataCenter.getInstance().receiveRedEnvelope(batchId, episodeIndex, 1, WatchRedEnvelopeAdClosedCallback(this@DramaPlayPresenter, onResult))
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // Preloading right after a show leaves a cache ready for the next watch.
                    refreshWatchKey()
                }
            })
            slot.load()
        }
    }

    fun watchUnlockMovieSkitAd(dramaId: DramaItem, episodeIndex: Int, nextUnlockedEpisode: DramaItem.Episode, callback: (Boolean) -> Unit) {
        // All load, show and close handling lives in WatchUnlockMovieSkitAdListener. With no slot,
        // callback is never called.
        val slot = chooseSecondarySlot()
        if (slot != null) {
            slot.setAdListener(WatchUnlockMovieSkitAdListener(callback, this, episodeIndex, nextUnlockedEpisode, slot, dramaId))
            slot.load()
        }
    }

    fun requestUserMovieTicket(episode: DramaItem.Episode?, balanceBean: UserData?) {
        // A null episode returns without fetching the operate mode.
        episode ?: return
        OperateModeUtil.getInstance().getOperateMode(RequestUserMovieTicketCallback(episode, this, balanceBean))
    }

    // -------------------------------------------------------------------
    // 宿主 生命周期
    // -------------------------------------------------------------------

    override fun destroy() {
        // Only the host reference is dropped. Slots and their listeners remain, and later
        // callbacks see a null host.
        host = null
    }

    override fun pause() {}

    override fun resume() {}

    /**
     * Used inside anonymous listeners, so they always read the current host.
     */
    fun getHost(): ActivityHost? = host
    fun setHost(hostVal: ActivityHost?) {
        this.host = hostVal
    }

}
