/*
 * Hosts a short-drama player screen: it requests a drama's details by id, binds title and episode
 * labels, and embeds the player widget's fragment into fl_container. The DramaPlayView callbacks
 * deliver the loaded item, the widget and a per-drama DramaListener; that listener drives playback
 * bookkeeping, tracking events and host notifications. Two timers share state: cumulativeViewsMiss
 * with startPlayTimeByRecord records the watched position, which is saved on background or view
 * destruction and restored on the first play. currentViewFinishEpisode counts down to
 * viewDramaFinishRunnable across pauses and resumes. EventBus StatusHolder events and episode
 * unlocks pause, resume or reposition the player.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStateStore
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaListener
import unnamed.DramaPlayView
import unnamed.FeatureFlags
import unnamed.FileLogger
import unnamed.DramaWidget
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.TextUtils2
import unnamed.ThreadUtils2
import unnamed.UserData

@Route(path = "/Drama/CSJDramaPlayFragment")
@SuppressLint("UseRequireInsteadOfGet")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaPlayView {
    /**
     * Only use is in lazyFetchData, which sends it to the presenter's detail request; it stays
     * empty if the extra is missing.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId = ""

    /**
     * moduleName, moduleOrder and searchKeywords are only passed through as parameters to
     * DramaEventTracker calls.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords = ""


    /**
     * Copied into dramaInfo.localTag on every play start; when non-empty, the first resume before
     * any play sends trackEvent8 once.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance = ""
    /**
     * Set in requestDramaDetailResultDpWidget and null before that, so every use is null-safe;
     * pause and resume drive its fragment's onPause/onResume and userVisibleHint directly.
     */
    var gzDPWidget: DramaWidget? = null
    /**
     * Stays null until a non-null detail result arrives, so position saves made earlier pass a
     * null item to setPageCacheTime.
     */
    private var dramaItem: DramaItem? = null
    /**
     * Baseline for the finish countdown, reset on play start and on resume.
     */
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0
    /**
     * Milliseconds left before viewDramaFinishRunnable should run; null means no countdown is
     * active for the current episode.
     */
    var currentViewFinishEpisode: Long? = null
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayListener? = null
    /**
     * Each lazy view is looked up once on first read and then cached, including a null result, so
     * first reads must happen after the view exists.
     */
    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    /**
     * flBottom with selectEpisode, and flBottom2 with selectEpisode2, are alternative bottom bars;
     * the code from needShowNewUserRedPocket picks one pair, the same way in onViewCreated and
     * requestDramaDetailResult.
     */
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }

    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    /**
     * In MODE_BIG_CASHBACK_TRYOUT, ivArrow and topDramaEpisode get dp62 as their top margin.
     */
    val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }
    val dp16 = DimenUtil.dimenToPx(R.dimen.gz_dp_16)
    val dp62 = DimenUtil.dimenToPx(R.dimen.gz_dp_62)


    /**
     * Stored by onDPVideoUnlock and consumed at most once by dramaRewardArrived, which clears it.
     */
    private var showAdIfNeededCallback: DramaListener.AdCallback? = null

    /**
     * 如果是观看过的剧, 跳转到上次观看的剧集和时长
     */
    private var needAutoJumpCumulativeViewsMiss = true
    /**
     * Any episode here whose episodeIndex matches makes checkEpisodeLock report unlocked, whatever
     * dramaInfo.isEpisodeLocked says; duplicates do no harm.
     */
    val hasUnLockList: MutableList<DramaItem.Episode> = mutableListOf()


    /**
     * Returns early once detached. episodeIndex must be non-null or the !! throws. Tracking and
     * the ad callback only happen when an unlock is pending; the player fragment is resumed in
     * every case.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userData: UserData?) {
        if (this.isDetached) {
            return
        }
        gzDPWidget?.currentDramaIndex = episode.episodeIndex!!
        showAdIfNeededCallback?.let {
            // With userData, tracking uses its status; without it, tracking falls back to the
            // current dramaItem.
            userData?.let {
                DramaEventTracker.trackMovieTicketBalance(
                    userData.userStatus,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    userData
                )
            } ?: let {
                DramaEventTracker.trackMovieTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }
            it.onDramaRewardArrived()
            // Cleared so a repeated reward arrival cannot notify the same callback twice.
            showAdIfNeededCallback = null
        }
        gzDPWidget?.fragment?.onResume()
        gzDPWidget?.fragment?.userVisibleHint = true
    }

    /**
     * Stays true after any pauseVideo call until resumeVideo clears it, so a play start that
     * arrives in between is paused again by onDPVideoPlay.
     */
    private var needPauseVideo = false
    /**
     * passivePause makes the next onDPVideoPause send trackEvent53, so that event is tied to
     * pauses requested here.
     */
    private fun pauseVideo() {
        gzDPWidget?.let {
            passivePause = true
            needPauseVideo = false
            it.fragment?.onPause()
            it.fragment?.userVisibleHint = false
        }
        needPauseVideo = true
    }

    /**
     * Drops every pending callback and message on videoStatusChangeHandler first; passiveResume
     * makes the next onDPVideoResume send trackEvent8.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        gzDPWidget?.let {
            passiveResume = true
            it.fragment?.onResume()
            it.fragment?.userVisibleHint = true
        }

        needPauseVideo = false
    }

    /**
     * Created lazily by VideoStatusChangeHandlerProvider on first access.
     */
    private val videoStatusChangeHandler by lazy(VideoStatusChangeHandlerProvider)

    /**
     * Also reached from the ivArrow click set in onViewCreated.
     */
    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    /**
     * A null item shows toasts and leaves through onBackPressed. Otherwise it notifies the host,
     * stores the item, wires the episode selector and labels, and hands the item to the presenter.
     * It then settles localNote and publishes the item to DataCenter.
     */
    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        FileLogger.writeLogIfEnabled(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null)
        )
        if (dramaItem == null) {
            // The debug toast is extra; the second toast is always shown before going back.
            if (FeatureFlags.isDebugMode()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        dramaItem.let {
            dramaPlayCallBack?.onDramaLoaded(it)
            this.dramaItem = it
            this.dramaItem?.localTag = dramaItem.localTag

            FileLogger.writeLogIfEnabled(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null)
            )
            UserUtil.needShowNewUserRedPocket { _, code ->
                val view: TextView? = when {
                    UserUtil.isCode1(code) -> selectEpisode2
                    UserUtil.isCode2(code) -> selectEpisode2
                    UserUtil.isCode3(code) -> selectEpisode2
                    else -> selectEpisode
                }
                // A click posts StatusHolder(0), which this fragment's own videoStatusChange
                // receives and turns into a pause before the episode dialog opens.
                view?.setOnClickListener {
                    DramaEventTracker.trackEvent58(
                        dramaItem, moduleName, moduleOrder, searchKeywords
                    )
                    EventBus.getDefault().post(StatusHolder(0))
                    activity?.let {
                        SelectEpisodeDialog.show(
                            it,
                            dramaItem,
                            onEpisodeClickListener = CSJDramaPlayFragmentOnDramaResultAction(this@CSJDramaPlayFragment, dramaItem),
                            onTicketContentClickListener = CSJDramaPlayFragmentOnDramaResultBack(this@CSJDramaPlayFragment, dramaItem),
                            onTabChangeClickListener = {}
                        )
                    }
                }
            }

            val title = dramaItem.gzdpDrama.title
            // The shortened title from TextUtils2.ellipsize with limit 15 is shared by dramaTitle,
            // dramaEpisodeDesc and dramaEpisodeTitle.
            val ellipsizeTitle = TextUtils2.ellipsize(title, 15)
            dramaTitle?.text = ellipsizeTitle
            // gzdpDrama.status == 0 picks one label set; the same check chooses the text order for
            // the description and total labels below.
            dramaStatus?.text =
                if (dramaItem.gzdpDrama.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The current episode number goes to two labels; onDPVideoProgress later refreshes
            // both from the player's map.
            dramaEpisode?.text = "" + dramaItem.gzdpDrama.current + ""
            topDramaEpisode?.text = "" + dramaItem.gzdpDrama.current + ""
            dramaEpisodeDesc?.text =
                if (dramaItem.gzdpDrama.status == 0) ellipsizeTitle + "" + dramaItem.gzdpDrama.total + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else ellipsizeTitle + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.total + ""

            dramaEpisodeTitle?.text = ellipsizeTitle
            dramaEpisodeTotal?.text =
                if (dramaItem.gzdpDrama.status == 0) "" + dramaItem.gzdpDrama.total + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.total + ""

            DataCenter.instance.getEpisodeBalanceAward {
                // The product is truncated by toInt: 80 episodes at an award of 0.25 gives 20.
                val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem.gzdpDrama.total * it).toInt() + ""

                dramaEpisodeMoreMoney?.text = text

            }

            // The presenter is only asked to create the detail while a context is attached.
            context?.let { context ->
                presenter.createDramaDetail(context, dramaItem)
            }

            dramaItem.localNote = this.sessionId


            // Since this.dramaItem is the same object, the else branch leaves the sessionId value
            // from above in place; with member info, that member note replaces it and the ad
            // request is cleared.
            if (DataCenter.instance.getMemberInfo() != null) {
                this.dramaItem?.let {
                    it.localNote = DataCenter.instance.getMemberInfo()?.localNote
                }
                DataCenter.instance.setAdRequest(null)
            } else {
                this.dramaItem?.let {
                    it.localNote = dramaItem.localNote
                }
            }

            // Published after localNote is final, so DataCenter sees the settled value.
            DataCenter.instance.updateCurrentDrama(this.dramaItem)

            DramaNotificationManagement.getInstance().subscribeSoundChange()
        }
    }

    /**
     * The widget's fragment is added as a child into fl_container; commitAllowingStateLoss lets
     * the add run even after state was saved. A tap on the CsjPlayView is forwarded to the host as
     * onPlayFinished.
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DramaWidget) {
        this.gzDPWidget = gzDPWidget

        val fragment = gzDPWidget.fragment
        fragment?.let {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_container, it, "")
                .commitAllowingStateLoss()
        }
        view?.findViewById<CsjPlayView>(R.id.fl_container)?.setTapCallback {
            dramaPlayCallBack?.onPlayFinished()
        }
    }

    /**
     * Watched position in milliseconds: reset at play start, set to the target on a seek,
     * increased by the time since startPlayTimeByRecord on background or destroy, then stored with
     * setPageCacheTime.
     */
    internal var cumulativeViewsMiss: Long = 0

    /**
     * Cancelled on play, pause, every progress tick and view destruction; only onDPVideoResume
     * runs or schedules it.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    /**
     * Set by the first play or the first continueEntrance resume, so that resume event is tracked
     * at most once.
     */
    private var callContinueEntrance = false
    private var passivePause = false
    private var passiveResume = false

    /**
     * Starts the chain: the detail request's result comes back through requestDramaDetailResult.
     */
    override fun lazyFetchData() {
        FileLogger.writeLogIfEnabled(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        FileLogger.writeLogIfEnabled(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        presenter.requestDramaDetail(dramaId)
    }

    /**
     * The layout must contain every id read by the lazy views and fl_container.
     */
    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    /**
     * Accumulates before saving: a 5_000 ms position, a baseline of 10_000 and a clock of 25_000
     * store 20_000. It also unregisters what onViewCreated registered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
        AppStateStore.instance.setPageCacheTime(dramaItem, cumulativeViewsMiss)
        viewDramaFinishRunnable?.let { ThreadUtils2.cancel(it) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same code test as the selector choice decides which bottom bar becomes visible.
        UserUtil.needShowNewUserRedPocket { show, code ->
            val layout = when {
                UserUtil.isCode1(code) -> flBottom2
                UserUtil.isCode2(code) -> flBottom2
                UserUtil.isCode3(code) -> flBottom2
                else -> flBottom
            }

            layout?.let { bottomLayout ->
                bottomLayout.visibility = View.VISIBLE
                // Posted so the bar has been measured; with a visible navigation bar a 200 px bar
                // shrinks by the 16dp dimension, for example to 152 px when that is 48 px.
                bottomLayout.post {
                    activity?.let { host ->
                        if (BarUtils.isNavBarVisible(host.window)) {
                            val lp = bottomLayout.layoutParams
                            lp.height = bottomLayout.height - DimenUtil.dimenToPx(R.dimen.gz_dp_16)
                            bottomLayout.requestLayout()
                        }
                    }
                }
            }
        }

        // Registers for StatusHolder events; onDestroyView unregisters, so each created view pairs
        // with one registration.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                val dp62 = dp62
                ivArrow?.apply {
                    post {
                        // The cast requires a FrameLayout parent; any other parent throws
                        // ClassCastException.
                        val lp = layoutParams as FrameLayout.LayoutParams
                        lp.topMargin = dp62
                        requestLayout()
                    }
                }
                topDramaEpisode?.apply {
                    post {
                        val lp = layoutParams as FrameLayout.LayoutParams
                        lp.topMargin = dp62
                        requestLayout()
                    }
                }
            } else {
                // Outside that mode the decision is delegated to DataCenter with a callback
                // holding this fragment.
                DataCenter.instance.isLotteryAndLevelWithdrawVersion(CSJDramaPlayFragmentOnViewCreatedLambda3(this))
            }
        }

        ivArrow?.setOnClickListener {
            closeOnClick()
        }

        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Copied into dramaItem.localNote unless member info exists.
     */
    var sessionId = ""

    /**
     * Built per dramaInfo; every callback reads and writes the fragment's shared timers and flags.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(dramaInfo: DramaItem): DramaListener {
        return object : DramaListener() {

            /**
             * A missing or non-Int map entry is swallowed, leaving gzdpDrama.current unchanged
             * before the host is told the progress.
             */
            override fun onDPVideoPlay(map: Map<String, Any>?) {
                super.onDPVideoPlay(map)
                map?.let {
                    try {
                        dramaInfo.gzdpDrama.current = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    } catch (e: Exception) {

                    }
                }

                dramaPlayCallBack?.onPlayProgress(dramaInfo.gzdpDrama.current)
                callContinueEntrance = true
                cumulativeViewsMiss = 0
                startPlayTimeByRecord = SystemClock.elapsedRealtime()

                if (needAutoJumpCumulativeViewsMiss) {
                    val playRecord = AppStateStore.instance.getPageCacheTime(dramaInfo)
                    // Restores only a positive cached position, and only when the device model
                    // check does not match; a 65_000 ms record seeks to 62_000.
                    if (playRecord > 0 &&
                        !UserGroupTestManager.getInstanceLazy().isDeviceModelMatched()
                    ) {
                        // Seek to the cached position of the last watched episode, 3 seconds earlier
                        gzDPWidget?.let { widget ->
                            val index = widget.currentDramaIndex - 1
                            val position = playRecord - 3 * 1000
                            widget.seekTo(index, position)
                            // The seek target becomes the new position base, so a later save
                            // counts from 62_000 rather than 0.
                            cumulativeViewsMiss = position
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }

                    // Cleared after the first play, so later plays in this fragment never
                    // auto-seek.
                    needAutoJumpCumulativeViewsMiss = false
                }

                // Any previous episode's countdown is dropped before a new one is computed below.
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let { ThreadUtils2.cancel(it) }
                startPlayTime = SystemClock.elapsedRealtime()

                val index2 = dramaInfo.gzdpDrama.current
                dramaInfo.localIndex = index2
                dramaInfo.localTag = continueEntrance

                dramaInfo.gzdpDrama?.let {
                    // The final lambda pauses playback whenever it is invoked.
                    DataCenter.instance.requestDrama(
                        dramaInfo,
                        it.id,
                        index2,
                        1,
                        it.title,
                        it.type,
                        1,
                        CSJDramaPlayFragmentOnDPVideoPlay3Action(this@CSJDramaPlayFragment, dramaInfo, index2),
                        { _ ->
                            pauseVideo()
                        })
                }

                map?.let {
                    try {
                        val index = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        // Countdown is index × episode duration × ratio / 100, capped at index ×
                        // duration: index 2, duration 60_000, ratio 50 gives 60_000; ratio 150
                        // gives 180_000, capped to 120_000.
                        DataCenter.instance.getViewFinishEpisodeRatio { ratio ->
                            val episodeDuration = index * dramaInfo.getEpisode(
                                index
                            )!!.duration!!
                            currentViewFinishEpisode = (episodeDuration * ratio!! / 100).toLong()
                            if (episodeDuration < currentViewFinishEpisode!!) {
                                currentViewFinishEpisode = episodeDuration

                                return@getViewFinishEpisodeRatio
                            }

                        }
                    } catch (e: Exception) {
                    }
                }

                // Reapplies a pause requested before this play started; pauseVideo sets the flag
                // again, so it is cleared afterwards.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            override fun onDPVideoPause(map: Map<String, Any>?) {
                super.onDPVideoPause(map)
                viewDramaFinishRunnable?.let { ThreadUtils2.cancel(it) }
                // Elapsed play time is subtracted: a 60_000 countdown after 20_000 ms of play
                // leaves 40_000.
                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                }


                if (passivePause) {
                    DramaEventTracker.trackEvent53(
                        dramaInfo, moduleName, moduleOrder, searchKeywords
                    )
                    passivePause = false
                }
                // The host hears of every pause, passive or not.
                dramaPlayCallBack?.onDramaIndexChanged(dramaInfo.gzdpDrama.current)
            }

            override fun onDPVideoResume(map: Map<String, Any>?) {
                super.onDPVideoResume(map)
                // Both timers restart from now, so the next pause measures only this resumed
                // stretch.
                cumulativeViewsMiss = SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()

                viewDramaFinishRunnable?.let {
                    currentViewFinishEpisode?.let { finishTime ->
                        if (finishTime < 0) {
                            viewDramaFinishRunnable?.run()
                        } else {
                            ThreadUtils2.postDelayed(viewDramaFinishRunnable!!, finishTime)
                        }
                    }
                }


                if (passiveResume) {
                    DramaEventTracker.trackEvent8(
                        dramaInfo, moduleName, moduleOrder, searchKeywords
                    )
                    passiveResume = false
                }


                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaEventTracker.trackEvent8(
                        dramaInfo, moduleName, moduleOrder, searchKeywords
                    )
                    callContinueEntrance = true
                }

                // Reset here too, so a passive pause whose event never arrived is not tracked on a
                // later user pause.
                passivePause = false
                dramaPlayCallBack?.onStatusChanged(dramaInfo.gzdpDrama.current)
            }

            override fun onDPVideoProgress(progress: Int, map: Map<String, Any>?) {
                super.onDPVideoProgress(progress, map)
                // Each progress tick cancels the pending runnable, and trackEvent54 fires on every
                // tick once localIndex is set.
                viewDramaFinishRunnable?.let { ThreadUtils2.cancel(it) }

                dramaInfo.localIndex?.let { index ->
                    DramaEventTracker.trackEvent54(
                        dramaInfo, moduleName, moduleOrder, searchKeywords
                    )
                }
                map?.let {
                    try {
                        dramaInfo.gzdpDrama.current = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int

                        dramaInfo.localIndex?.let {
                            DramaNotificationManagement.getInstance().subscribeVibrateChange()
                        }
                    } catch (e: Exception) {
                    }
                    // The labels are refreshed from the map even when the cast above failed.
                    dramaEpisode?.text = "" + map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                    topDramaEpisode?.text = "" + map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                }
            }

            override fun onDPVideoFinish(map: Map<String, Any>?) {
                super.onDPVideoFinish(map)
                val i = dramaInfo.localIndex
                // Only the last episode triggers onDramaChanged: total 80 and localIndex 80.
                if (i != null && i == dramaInfo.gzdpDrama.total) {
                    dramaPlayCallBack?.onDramaChanged(dramaInfo)
                }
            }

            override fun onDPVideoSeek(index: Int, duration: Long) {
                super.onDPVideoSeek(index, duration)
                // Seek target becomes the position base, with the baseline reset to now.
                cumulativeViewsMiss = duration
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }

            override fun onDPVideoUnlock(
                info: DramaInfo?, callback: DramaListener.AdCallback?, map: Map<String, Any>?
            ) {
                map?.let {
                    try {
                        // An unknown episode or bad map entry stores nothing, so a later
                        // dramaRewardArrived has no callback to notify.
                        val drama = dramaInfo.getEpisode((it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int))
                        drama?.let { episode ->
                            showAdIfNeededCallback = callback
                            dramaPlayCallBack?.onUnlockDramaInfo(episode)
                        }
                    } catch (e: Exception) {
                    }
                }
            }


            override fun checkEpisodeLock(
                info: DramaInfo?, index: Int, map: Map<String, Any>?
            ): Boolean {
                // A matching entry returns false straight out of checkEpisodeLock.
                hasUnLockList.forEach {
                    if (it != null) {
                        if (it.episodeIndex != null && it.episodeIndex == index) {
                            return false
                        }
                    }
                }
                return dramaInfo.isEpisodeLocked(index)
            }
        }


    }

    /**
     * Does nothing until both the item and its localIndex are set; otherwise moves the widget to
     * that index and resumes.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.let { item ->
            item.gzdpDrama?.let {
                item.localIndex?.let { lastLockIndex ->
                    gzDPWidget?.currentDramaIndex = lastLockIndex.toInt()
                    resumeVideo()
                }
            }
        }
    }


    /**
     * Delivered on the main thread, then posted again through ThreadUtils2 so the pause or resume
     * runs later; status 0 pauses, any other value resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(statusHolder: StatusHolder) {
        ThreadUtils2.post {
            if (statusHolder.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Only backgrounding saves the position; coming back to the foreground does nothing here.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            AppStateStore.instance.setPageCacheTime(dramaItem, cumulativeViewsMiss)
        }
    }

    /**
     * elapsedRealtime baseline for cumulativeViewsMiss, reset on play start, seek, restored seek
     * and resume.
     */
    private var startPlayTimeByRecord: Long = 0


}
