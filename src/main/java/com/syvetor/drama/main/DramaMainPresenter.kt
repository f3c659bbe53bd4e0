/*
 * Picks a start-of-page flow from the operating mode and drives a new-user red-pocket dialog
 * through the view. In the lottery mode, a new user gets a compare-load request from
 * ACompareLoadCenter, an inner-screen ad from AdSlot2 and a config-driven timer. Either the
 * inner-screen ad result or the timer, whichever comes first, opens the dialog. Two flag groups
 * hold the shared state: newUserAdLoading and adLoaded under lock decide whether the ad or the
 * timer wins, and centerReady, awardReady and callbackDone under centerLock decide when the
 * compare request is launched. showCenterAd must run before tryShowRedPocket, and startTime must
 * be set before the inner-screen ad can fail.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdListener2
import unnamed.AdRequestBuilder
import unnamed.AdSlot2
import unnamed.AppStateStore
import unnamed.ComponentLifecycle
import unnamed.NewUserRedPocketView
import unnamed.StatusInfo2
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserDataResponse

/**
 * Of the lifecycle hooks, only destroy does anything; it drops the view so later view calls become
 * no-ops.
 */
class DramaMainPresenter : ComponentLifecycle {
    /**
     * Holds the current timeout timer. Each startNewUserInnerScreenAdTimer call replaces it, and
     * cancelTimeout disposes it.
     */
    private var disposable: Disposable? = null

    /**
     * Holds the single compare-load request. showCenterAd builds it on first use and reuses it
     * afterwards, and stopAdLoading clears it. tryShowRedPocket does nothing while it is null.
     */
    private var centerCallback: ACompareLoadCenter.LoadRequest? = null
    internal var view: NewUserRedPocketView? = null
    /**
     * Becomes true once the timeout timer has fired, so inner-screen ad load or failure callbacks
     * that arrive afterwards no longer act.
     */
    private val newUserAdLoading: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set by both the load and the failure callback of the inner-screen ad; the timer reads it to
     * decide whether the timeout path still runs.
     */
    private val adLoaded: AtomicBoolean = AtomicBoolean(false)
    /**
     * Makes the timer and the inner-screen ad callbacks read and write the two flags above as one
     * step, so only one of them opens the dialog.
     */
    private val lock: Any = Any()
    /**
     * Time budget for delaying a failure result, measured from startTime.
     */
    internal var timeoutMillis: Long = 3 * 1000L
    /**
     * True once the compare request has answered, whether it loaded or failed.
     */
    private val centerReady = AtomicBoolean()
    /**
     * True only when the compare request loaded; a failure sets it false, so nothing is launched.
     */
    private val awardReady = AtomicBoolean()
    /**
     * True once the red-pocket side is ready. Whichever of this and the compare load comes second
     * launches the request.
     */
    private val callbackDone = AtomicBoolean()
    /**
     * Guards the three flags above between tryShowRedPocket and the compare listener.
     */
    private var centerLock = Any()
    /**
     * Start of the new-user wait, used to compute the failure delay; it is zero after a reset.
     */
    internal var startTime :Long = 0L

    init {
        // Puts every flag and startTime into their starting state at construction.
        resetNewUserState()
    }

    /**
     * 初始化,开始进入页面的逻辑
     */
    fun startMainFlow(activity: Activity) {
        // The mode arrives in a callback. Each branch starts its own flow, and a mode outside
        // these five does nothing.
        OperateModeUtil.instance.getOperateMode { operateMode ->
            when (operateMode) {
                OperateModeUtil.MODE_WEAK_NET_EARN -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The withdraw-guide result goes to StartMainFlowDispatcher, which is given
                    // this presenter and the activity.
                    DataCenter.instance.getWithdrawGuide(StartMainFlowDispatcher(this, activity))
                }
                OperateModeUtil.MODE_VIP -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The withdrawable check runs only when AppStateStore.isToday() is false;
                    // otherwise the flow goes straight to the new-user tip.
                    if (!AppStateStore.isToday()) {
                        DataCenter.instance.checkWithdrawable(AwardCheckCallback(this))
                    } else {
                        checkNewUserTip()
                    }
                }
                OperateModeUtil.MODE_BIG_CASHBACK -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }
                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.checkNewUser { isNewUser ->
                        if (isNewUser) {
                            val adPosition = DramaBuild.DRAMA_SLOTID_19
                            // Must be set before the inner-screen ad can fail, because the failure
                            // delay is counted from it.
                            startTime = System.currentTimeMillis()
                            // Registers the compare request first, so centerCallback exists when
                            // the timer or the ad result calls tryShowRedPocket.
                            showCenterAd(activity, adPosition, false)
                            // If the inner-screen ad has not answered when the configured seconds
                            // run out, opens the dialog and tries the compare request.
                            startNewUserInnerScreenAdTimer {
                                showNewUserRedPocketDialog(true)
                                tryShowRedPocket()
                            }
                            // Any result, true or false, opens the dialog. Closing the
                            // inner-screen ad falls back to the new-user tip.
                            loadAndShowNewUserInnerScreenAd(
                                activity,
                                adPosition,
                                { _ ->
                                    showNewUserRedPocketDialog(true)
                                    tryShowRedPocket()
                                },
                                {
                                    checkNewUserTip()
                                })
                        } else {
                            checkNewUserTip()
                        }
                    }
                }
                // In this mode the flow does no further work.
                OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    fun needShowFloatWindow(onCheck: (Boolean) -> Unit) {
        // The mode lookup hands its result to a callback object that wraps onCheck.
        OperateModeUtil.instance.getOperateMode(DramaMainPresenterNeedShowFloatWindowCallback(onCheck))
    }

    fun checkShowFloatWindow() {
        OperateModeUtil.instance.getOperateMode { operateMode ->
            if (operateMode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW) {
                // Only the lottery mode asks whether the new-user guide is needed; other modes do
                // nothing.
                UserUtil.needShowNewUserGuide(FloatWindowCallback(this))
            }
        }
    }

    /**
     * 检查newusertip
     */
    fun checkNewUserTip() {
        checkNewUserTip(NewUserTipCallback(this))
    }

    private fun checkNewUserTip(onResult: (Boolean) -> Unit) {
        // Wraps onResult in a handler object for the guide check.
        UserUtil.needShowNewUserGuide(NewUserTipHandler(onResult))
    }

    fun checkPreLoadDrama(activity: Activity) {
        OperateModeUtil.instance.getOperateMode { operateMode ->
            if (operateMode == OperateModeUtil.MODE_VIP || operateMode == OperateModeUtil.MODE_BIG_CASHBACK || operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                DataCenter.instance.preLoadDrama(activity)
            }
        }
    }

    fun receiveAward(showDialogWhenPull:Boolean = false) {
        // The flag is inverted before being passed to both callbacks, so the default false passes
        // true.
        DataCenter.instance.getLoading(DramaMainPresenterReceiveAwardSuccessCallback(!showDialogWhenPull, this),
            DramaMainPresenterReceiveAwardErrorCallback(!showDialogWhenPull, this))
    }

    fun requestTab() {
        // The source-type and tab requests are independent, and neither waits for the other.
        DataCenter.instance.getDramaSourceType { sourceType ->
            OperateModeUtil.instance.getOperateMode(DramaMainPresenterRequestTabCallback(this, sourceType))
        }
        DataCenter.instance.getTabInfo { tabIndex: Int ->
            OperateModeUtil.instance.getOperateMode { operateMode ->
                if (operateMode == OperateModeUtil.MODE_WEAK_NET_EARN) {
                    // Tab selection is applied only in the weak-net mode.
                    getView()?.selectTab(tabIndex)
                }
            }
        }
    }

    fun showNewUserRedPocketDialog(show: Boolean) {
        // Does nothing while no view is set, for example after destroy.
        view?.showNewUserRedPocketDialog(show)
    }

    // 红包弹窗仍在展示且比价广告已加载成功时才展示
    internal fun tryShowRedPocket() {
        // With no request registered, it returns without marking callbackDone.
        if (centerCallback != null) {
            synchronized(centerLock) {
                // Launches only when the compare request loaded and the dialog is still showing.
                // callbackDone is set either way, so a later onAdLoaded can launch instead.
                if (centerReady.get() && awardReady.get()) {
                    if (view?.newUserRedPocketDialogIsDismiss() == false) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                centerCallback?.tiers?.toString()
                        ACompareLoadCenter.instance.launchRequest(centerCallback!!)
                    }
                }
                callbackDone.set(true)
            }
        }
    }

    internal fun showCenterAd(activity: Activity, adPosition: String, showWhenLoaded: Boolean = false) {
        // Only the first call builds the request. Later calls reuse it and only register it again.
        if (centerCallback == null) {
            val request = ACompareLoadCenter.LoadRequest()
            request.activity = activity
            // A single tier keyed by the given position, with weight 1.0 and the default kind.
            val tiers = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Tier>()
            val tier = ACompareLoadCenter.LoadRequest.Tier().apply {
                weight = 1.0
                kind = ACompareLoadCenter.LoadRequest.Tier.DEFAULT_KIND
            }
            tiers[adPosition] = tier
            request.tiers = tiers
            centerCallback = request
            request.callback = object : AdListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    synchronized(centerLock) {
                        // If tryShowRedPocket already ran, the load launches the request now.
                        // Otherwise it only marks both flags so tryShowRedPocket launches later.
                        if (callbackDone.get()) {
                            if (getView()?.newUserRedPocketDialogIsDismiss() == false) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        centerCallback?.tiers?.toString()
                                ACompareLoadCenter.instance.launchRequest(centerCallback!!)
                            }
                        }
                        centerReady.set(true)
                        awardReady.set(true)
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // Resumes the dialog timer that onAdShowed paused.
                    getView()?.resumeNewUserRedPocketDialogOpenTimber()
                }

                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                    synchronized(centerLock) {
                        // A failure counts as answered but unusable, so tryShowRedPocket skips the
                        // launch.
                        centerReady.set(true)
                        awardReady.set(false)
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Pauses the dialog timer only while the dialog is still showing.
                    if (getView()?.newUserRedPocketDialogIsDismiss() == false) {
                        getView()?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }

                override fun onAdShowFailed(statusInfo: StatusInfo2?) {
                    super.onAdShowFailed(statusInfo)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            statusInfo?.name
                }
            }
        }
        if (showWhenLoaded) {
            // Marks the red-pocket side ready up front, so the compare load launches the request
            // as soon as it arrives.
            callbackDone.set(true)
        }
        // Registers with 8000L on every call, including repeat calls with the existing request.
        ACompareLoadCenter.instance.register(centerCallback!!, 8000L)
    }

    internal fun loadAndShowNewUserInnerScreenAd(
        activity: Activity,
        adPosition: String,
        onResult: ((Boolean) -> Unit)?,
        onClose: (() -> Unit)?
    ) {
        val builder = AdRequestBuilder()
        builder.activity = activity
        builder.adPosition = adPosition
        val adSlot = AdSlot2(builder)
        adSlot.setListener(object : AdListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                synchronized(lock) {
                    // 超时前加载完成才展示
                    if (!newUserAdLoading.get()) {
                        cancelTimeout()
                        DataCenter.instance.getFastAdConfig(NewUserAdLoadedCallback(adSlot, this@DramaMainPresenter, onResult, activity))
                    }
                    // Set whether or not the load came in time, so a still-pending timer skips its
                    // timeout path.
                    adLoaded.set(true)
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                onClose?.invoke()
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                synchronized(lock) {
                    if (!newUserAdLoading.get()) {
                        cancelTimeout()
                        val currentTime = System.currentTimeMillis()
                        // 失败回调延后到超时时间用完
                        val duration =
                            timeoutMillis - (System.currentTimeMillis() - startTime)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val timeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                TimeUtils.millis2String(startTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                TimeUtils.millis2String(currentTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + duration +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // With timeoutMillis 3000 and a failure 1200 ms after startTime, false is
                        // delivered 1800 ms later. A failure at 3500 ms gives -500, so false is
                        // delivered at once, and so is every failure while startTime is zero.
                        if (duration > 0L) {
                            ThreadUtils2.runOnUiThreadDelayed({
                                onResult?.invoke(false)
                            }, duration)
                        } else {
                            onResult?.invoke(false)
                        }
                    }
                    // Set in both cases, like the load path, so the timer no longer takes the
                    // timeout path.
                    adLoaded.set(true)
                }
            }

            override fun onAdShowFailed(statusInfo: StatusInfo2?) {
                super.onAdShowFailed(statusInfo)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        statusInfo?.name
                // A show failure reports false right away, without the delay.
                onResult?.invoke(false)
            }
        })
        // Loading starts from the config callback, which is given the slot built above.
        DataCenter.instance.getFastAdConfig(DramaMainPresenterLoadAndShowNewUserInnerScreenAdCallback(adSlot))
    }

    /**
     * 定时超时器
     */
    internal fun startNewUserInnerScreenAdTimer(timeoutCallback: (() -> Unit)?) {
        // Clears the fired flag and disposes any earlier timer, so at most one timer is pending.
        newUserAdLoading.set(false)
        disposable?.dispose()

        DataCenter.instance.getFastAdConfig { fastAdConfig: UserDataResponse.FastAdConfig? ->
            val openTimeoutSec = fastAdConfig?.firstAdTimeoutSec ?: 0.0
            if (openTimeoutSec > 0.0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + openTimeoutSec + ""
                disposable =
                    Observable.timer(
                        openTimeoutSec.toLong(),
                        TimeUnit.SECONDS
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            synchronized(lock) {
                                // 广告还没有回调时按超时处理
                                if (!adLoaded.get()) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    timeoutCallback?.invoke()
                                }
                                // Marks the timer as fired in every case, so late ad callbacks
                                // skip their handling.
                                newUserAdLoading.set(true)
                            }
                        })
            }
        }
    }

    fun getView(): NewUserRedPocketView? {
        return view
    }

    fun setView(view: NewUserRedPocketView?) {
        this.view = view
    }

    /** The user left the red-pocket ad loading: stop waiting for the compare ad. */
    fun stopAdLoading() {
        cancelTimeout()
        // Unregisters and clears the request, so the next showCenterAd builds a new one.
        centerCallback?.let { ACompareLoadCenter.instance.unregister(it) }
        centerCallback = null
    }

    /** The purchase page closed without a purchase: go on with the new-user tip. */
    fun onInnerBuyFailed() {
        checkNewUserTip()
    }

    /** Code 1: the red pocket is taken, start the new-user state over. */
    internal fun resetNewUserState() {
        newUserAdLoading.set(false)
        adLoaded.set(false)
        startTime = 0L
        centerReady.set(false)
        awardReady.set(false)
        callbackDone.set(false)
    }

    /** New user of group 1101: the red-pocket dialog, whose open button loads the award ad. */
    internal fun loadNewUserAd() {
        showNewUserRedPocketDialog(true)
    }

    /**
     * Factory methods that return callback objects bound to this presenter, and the activity where
     * one is given.
     */
    internal fun newUserAdCallback(activity: Activity): (Boolean) -> Unit = NewUserAdResultCallback(this, activity)

    internal fun newUserAdTimeoutCallback(): () -> Unit = DelayedRedPocketAction(this)

    internal fun newUserTimerCallback(activity: Activity): () -> Unit = NewUserDialogAction(this, activity)

    /**
     * A new user gets the red-pocket dialog, and everyone else gets the new-user tip check.
     */
    internal fun newUserCheckCallback(): (Boolean) -> Unit = { isNewUser ->
        if (isNewUser) loadNewUserAd() else checkNewUserTip()
    }

    fun cancelTimeout() {
        // Disposing the timer stops its callback, but newUserAdLoading keeps its value.
        disposable?.dispose()
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        // After this, showNewUserRedPocketDialog, selectTab and the listeners' view calls do
        // nothing.
        view = null
    }
}
