/*
 * Runs the player page. The companion builds the intent, and onCreate copies the extras into
 * fields before the base onCreate, because that call goes on to set the layout, create the
 * presenter and run initView, which reads those fields. initView puts the Kuaishou fragment in for
 * MODE_SECOND and the CSJ one otherwise. The presenter answers through the ActivityHost overrides.
 * Most of them hide the loading dialog, then either tell whichever player fragment is set or fetch
 * user data and continue in a callback object. Views and dialogs are lazy, built on first use and
 * then reused.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityHost
import unnamed.ActivityInfo2
import unnamed.ActivityInfo3
import unnamed.AnimationDialogBase
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.KsDramaInfo
import unnamed.RewardBean
import unnamed.StatusHolder
import unnamed.TitleBarOptions
import unnamed.TubeInfo
import unnamed.UserData

/**
 * The player page: opens the drama and episode it is given in the CSJ player fragment (or the Kuaishou one for
 * a Kuaishou drama), hands the fragment its listener, and runs the unlock, movie-ticket, award and red-packet
 * jobs of the page for its presenter.
 */
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), ActivityHost {

    /** What the player fragment reports to its page. */
    interface DramaPlayListener {
        fun onDramaIndexChanged(index: Int)
        fun closeOnClick()
        fun onUnlockDramaInfo(episode: DramaItem.Episode)
        fun onPlayFinished()
        fun onEpisodeSelected(index: Int)
        fun onPlayStart()
        fun onPlayProgress(currentIndex: Int)
        fun onDramaChanged(dramaItem: DramaItem)
        fun onUnlockNeeded(episode: DramaItem.Episode)
        fun onBackClick()
        fun onRefresh()
        fun onStatusChanged(status: Int)
        fun onDramaLoaded(dramaItem: DramaItem)
    }

    companion object {
        // extra names: the same names the player fragments take their arguments by
        private const val KEY_DRAMA_ID = "DRAMA_ID"
        private const val KEY_MODULE_NAME = "MODULE_NAME"
        private const val KEY_MODULE_ORDER = "MODULE_ORDER"
        private const val KEY_SEARCH_KEYWORDS = "SEARCH_KEYWORDS"
        private const val KEY_CONTINUE_ENTRANCE = "CONTINUE_ENTRANCE"
        /**
         * open never puts FROM or CONTINUE_ENTRANCE, so a launch through this companion leaves
         * from and continueEntrance at their defaults.
         */
        private const val KEY_FROM = "FROM"
        private const val KEY_DRAMA_SOURCE_TYPE = "DRAMA_SOURCE_TYPE"

        /** Opens the CSJ drama [dramaId] from the module [moduleName] at [moduleOrder]. */
        fun openDramaPlay(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, context: Context) {
            // Both this and start go through open with MODE_FIRST, so the page shows the CSJ
            // fragment.
            start(dramaId, moduleName, moduleOrder, searchKeywords, context)
        }

        fun start(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, context: Context) {
            open(context, dramaId, moduleName, moduleOrder, searchKeywords, DataCenter.MODE_FIRST)
        }

        /** Opens a Kuaishou drama: its tube becomes the one the Kuaishou player shows. */
        fun openDramaFromSource(context: Context, ksDrama: KsDramaInfo) {
            val episodeInfo = ksDrama.episodeInfo
            val tubeInfo = TubeInfo()
            // With no episode info the tube keeps TubeInfo's defaults, and the page still opens
            // with whatever id that gives.
            if (episodeInfo != null) {
                tubeInfo.tubeId = episodeInfo.tubeId
                tubeInfo.tubeName = episodeInfo.tubeName
                tubeInfo.authorId = episodeInfo.authorId
                tubeInfo.authorName = episodeInfo.authorName
                tubeInfo.coverUrl = episodeInfo.coverUrl
                tubeInfo.playCount = episodeInfo.playCount
                tubeInfo.totalEpisodeCount = episodeInfo.totalEpisodeCount
                tubeInfo.freeEpisodeCount = episodeInfo.freeEpisodeCount
                tubeInfo.unlockEpisodeCount = episodeInfo.unlockEpisodeCount
                tubeInfo.isFinished = episodeInfo.isFinished
            }
            // Stored in DataCenter before the intent is sent; the intent itself carries only the
            // tube id as text.
            DataCenter.getInstance().setPlayerListener(tubeInfo)
            open(context, tubeInfo.tubeId.toString(), "", 0, "", DataCenter.MODE_SECOND)
        }

        /**
         * presenter is lateinit, so calling this before the page's onCreate throws
         * UninitializedPropertyAccessException.
         */
        fun presenterOf(activity: DramaPlayActivity): DramaPlayPresenter = activity.presenter

        private fun open(context: Context, dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, sourceType: Int) {
            val intent = Intent(context, DramaPlayActivity::class.java)
                .putExtra(KEY_DRAMA_ID, dramaId)
                .putExtra(KEY_MODULE_NAME, moduleName)
                .putExtra(KEY_MODULE_ORDER, moduleOrder)
                .putExtra(KEY_SEARCH_KEYWORDS, searchKeywords)
                .putExtra(KEY_DRAMA_SOURCE_TYPE, sourceType)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    @JvmField
    var dramaId = ""
    @JvmField
    var from = 0
    @JvmField
    var moduleName = ""
    @JvmField
    var moduleOrder = 0
    @JvmField
    var searchKeywords = ""
    @JvmField
    var continueEntrance = ""
    /**
     * A launch without the source-type extra keeps MODE_FIRST and gets the CSJ fragment.
     */
    @JvmField
    var dramaSourceType = DataCenter.MODE_FIRST

    /**
     * DramaOverCallback compares this by identity, so once it is replaced, pending over-callbacks
     * for the earlier drama do nothing.
     */
    var dramaItem: DramaItem? = null

    /** 0 paused, 1 playing */
    var onVideoStatus = 0

    /**
     * initView sets only one of these two; the other stays null, so the ?. calls below reach only
     * the active player.
     */
    var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    var ksDramaPlayFragment: KSDramaPlayFragment? = null

    var lastUnlockDramaDialogShowTrack50Data: DramaEventTracker.Track50Data? = null
    var lastUnlockDramaDialog2ShowTrack50Data: DramaEventTracker.Track50Data? = null
    var lastLockMovieTicketBalanceBean: UserData? = null
    var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserData? = null
    var whenCanUserMovieTicketGotoWithdrawPage = false
    /**
     * canUserMovieTicket removes this from flUseMovieTicket before it shows the bar again, so a
     * hide left over from an earlier show cannot cut the new one short.
     */
    var flUseMovieTicketHideRunnable: Runnable? = null

    /** The success dialog in use; picked by the user's group when first needed. */
    var successMovieTicketDramaDialog: AnimationDialogBase? = null

    /**
     * The ActivityHost side of the page is the page itself.
     */
    override val activity: Activity
        get() = this

    // views
    val flAni: FrameLayout by lazy { FlAniLookup(this).invoke()!! }
    /**
     * The non-null views are read with !! or a cast, so first access throws if the lookup finds
     * nothing. The TextView? entries and radarRedPacketsView keep null instead.
     */
    val flUseMovieTicket: ViewGroup by lazy { FlUseMovieTicketLookup(this).invoke()!! }
    val flUseMovieTicketCommonUser: ViewGroup by lazy { FlUseMovieTicketCommonUserLookup(this).invoke()!! }
    val flUseMovieTicketCommonUser1: TextView? by lazy(FlUseMovieTicketCommonUser1Lookup(this))
    val flUseMovieTicketCommonUser2: TextView? by lazy(FlUseMovieTicketCommonUser2Lookup(this))
    val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy { FlUseMovieTicketLotteryAndLevelWithdrawUserLookup(this).invoke()!! }
    val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy(TvFlUseMovieTicketLotteryAndLevelWithdrawUserInitializer(this))
    val ivDramaPlayLockEpisode: View by lazy { IvDramaPlayLockEpisodeLookup(this).invoke()!! }
    val dramaBalanceView: DramaBalanceView by lazy { DramaBalanceViewLookup(this).invoke() as DramaBalanceView }
    val doubleItRedEnvelopeView: DoubleItRedEnvelopeView by lazy(DoubleItRedEnvelopeViewProvider(this))
    val radarRedPacketsView: RadarRedPacketsView? by lazy(DoubleItRedEnvelopeViewLargeRebateModelLookup(this))

    // dialogs
    val unlockDramaDialog: UnlockDramaDialog by lazy(UnlockDramaDialogInitializer(this))
    /**
     * Each dialog is built on its first access and the same instance is reused afterwards.
     */
    val unlockDramaDialog2: UnlockDramaDialog2 by lazy(UnlockDramaDialog2Initializer(this))
    val unlockDramaDialog3: UnlockDramaDialog3 by lazy(UnlockDramaDialog3Initializer(this))
    val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy(SuccessMovieTicketDramaDialog1Initializer(this))
    val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy(SuccessMovieTicketDramaDialog2Initializer(this))
    val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy(SuccessMovieTicketDramaDialog3Initializer(this))
    val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy(SuccessMovieTicketDramaDialog5Initializer(this))
    val upLevelDramaDialog: UpLevelDramaDialog by lazy(UpLevelDramaDialogInitializer(this))
    val upLevelDramaDialogRunnable: Runnable by lazy(UpLevelDramaDialogRunnableInitializer(this))
    val dramaOverDramaDialog: DramaOverDramaDialog by lazy(DramaOverDramaDialogCreator(this))
    private val loadingV2Dialog: LoadingV2Dialog by lazy(LoadingV2DialogCreator(this))
    /**
     * This handler carries the loading-dots loop, and the NoAD one carries the auto-hide. They are
     * separate so that hideLoading can stop the dots without cancelling a pending auto-hide.
     */
    private val loadingV2DialogHandler by lazy(LoadingV2DialogHandlerProvider)
    val loadingV2DialogNoADHandler by lazy(LoadingV2DialogNoADHandlerProvider)

    /**
     * Being lazy, the listener registered in initView is the same object that onDestroy
     * unregisters.
     */
    private val appStatusListener by lazy { AppStatusListener(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            ARouter.getInstance().inject(this)
        } catch (e: RuntimeException) {
            // ARouter not initialised: the extras below still carry what the opener gave
        }
        // getString and getInt return the current field value when a key is absent, so these
        // extras override only what the intent carries, on top of anything inject set.
        intent.extras?.let { extras ->
            dramaId = extras.getString(KEY_DRAMA_ID, dramaId)
            from = extras.getInt(KEY_FROM, from)
            moduleName = extras.getString(KEY_MODULE_NAME, moduleName)
            moduleOrder = extras.getInt(KEY_MODULE_ORDER, moduleOrder)
            searchKeywords = extras.getString(KEY_SEARCH_KEYWORDS, searchKeywords)
            continueEntrance = extras.getString(KEY_CONTINUE_ENTRANCE, continueEntrance)
            dramaSourceType = extras.getInt(KEY_DRAMA_SOURCE_TYPE, dramaSourceType)
        }
        // This must come after the extras are read, since it ends in initView, which builds the
        // fragment from those fields.
        super.onCreate(savedInstanceState)
    }

    override fun layoutResID(): Int = R.layout.gz_drama_play_activity

    override fun newBasePresenter(): DramaPlayPresenter = DramaPlayPresenter(this)

    /**
     * A null return gives the page no title bar.
     */
    override fun titleBarOptions(): TitleBarOptions? = null

    override fun initView() {
        // Both fragments get these arguments. The Kuaishou fragment is not given dramaId as a
        // field, only in this bundle.
        val arguments = Bundle().apply {
            putString(KEY_DRAMA_ID, dramaId)
            putString(KEY_MODULE_NAME, moduleName)
            putInt(KEY_MODULE_ORDER, moduleOrder)
            putString(KEY_SEARCH_KEYWORDS, searchKeywords)
            putString(KEY_CONTINUE_ENTRANCE, continueEntrance)
        }
        val fragment: Fragment = if (dramaSourceType == DataCenter.MODE_SECOND) {
            KSDramaPlayFragment().also {
                it.moduleName = moduleName
                it.moduleOrder = moduleOrder
                it.searchKeywords = searchKeywords
                it.continueEntrance = continueEntrance
                // Each fragment gets a new DramaPlayCallBack bound to this page.
                it.dramaPlayCallBack = DramaPlayCallBack(this)
                ksDramaPlayFragment = it
            }
        } else {
            CSJDramaPlayFragment().also {
                it.dramaId = dramaId
                it.moduleName = moduleName
                it.moduleOrder = moduleOrder
                it.searchKeywords = searchKeywords
                it.continueEntrance = continueEntrance
                it.dramaPlayCallBack = DramaPlayCallBack(this)
                csjDramaPlayFragment = it
            }
        }
        fragment.arguments = arguments
        // Replacing, not adding, leaves one player in the container. commitAllowingStateLoss lets
        // it run after the state is saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_fl, fragment)
            .commitAllowingStateLoss()
        AppUtils.registerAppStatusChangedListener(appStatusListener)
        // The base class creates the presenter before initView, so it can be used here.
        presenter.queryEarnProgressRedEnvelope()
        presenter.preloadAOnPause(this)
    }

    override fun onDestroy() {
        // Cleanup runs before super.onDestroy, which destroys the presenter. Clearing both
        // handlers stops the self-rescheduling dots loop and any pending auto-hide from touching
        // the dialog afterwards.
        AppUtils.unregisterAppStatusChangedListener(appStatusListener)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        // Reading radarRedPacketsView here runs its lazy lookup even if it was never used before.
        radarRedPacketsView?.destroy()
        super.onDestroy()
    }

    /**
     * The cast is unchecked, so a wrong P fails with ClassCastException where the result is used,
     * not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <P> getPresenter(): P = presenter as P

    // ---- loading

    fun showLoading(desc: String) {
        // Cancelling both handlers first stops an older dots loop from overwriting the new hint,
        // and an older auto-hide from closing this dialog.
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.setHint(desc)
        // The isShowing check keeps a second call from showing the dialog twice, and a finishing
        // page shows nothing.
        if (!isFinishing && !loadingV2Dialog.isShowing) {
            loadingV2Dialog.show()
        }
    }

    /** The loading dialog with a hint whose dots run on. */
    fun showLoadingWithAni() {
        showLoading("")
        runLoadingDots(0)
    }

    private fun runLoadingDots(count: Int) {
        // Every 300 ms the hint grows by one dot and wraps: counts 0, 1, 2, 3, 4 give "", ".",
        // "..", "...", "". The loop goes on until showLoading, hideLoading or onDestroy clears the
        // handler.
        loadingV2DialogHandler.postDelayed({
            loadingV2Dialog.setHint(".".repeat(count % 4))
            runLoadingDots(count + 1)
        }, 300)
    }

    /** Shows [desc] for a second, then hides the loading dialog. */
    fun showLoadingAutoHide(desc: String) {
        showLoading(desc)
        // A later showLoading cancels this hide; hideLoading does not. If the dialog is already
        // gone when it fires, hideLoading finds it not showing and does nothing more.
        loadingV2DialogNoADHandler.postDelayed({ hideLoading() }, 1000)
    }

    fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        if (loadingV2Dialog.isShowing) {
            loadingV2Dialog.dismiss()
        }
    }

    // ---- red packet scanning

    fun pauseScanRedPacked() {
        // Both scan switches fetch user info first and continue in their callback objects.
        DataCenter.getInstance().fetchUserInfo(PauseScanRedPackedCallback)
    }

    fun resumeScanRedPacked() {
        DataCenter.getInstance().fetchUserInfo(ResumeScanRedPackedCallback)
    }

    // ---- unlocking

    /** The episode is unlocked: the player goes on with it. */
    fun dramaRewardArrived(episode: DramaItem.Episode, userData: UserData?) {
        hideLoading()
        // The episode is marked unlocked before the fragments hear of it.
        episode.locked = false
        csjDramaPlayFragment?.dramaRewardArrived(episode, userData)
        ksDramaPlayFragment?.dramaRewardArrived(episode, userData)
    }

    /** The episode stays locked: the player goes back to where it was. */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        // The CSJ player goes back to its last locked index without the episode, while the
        // Kuaishou player is given it.
        csjDramaPlayFragment?.setLastLockDramaIndex()
        ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
    }

    /** Asks the server whether a movie ticket can unlock [episode]. */
    fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")
        // canUserMovieTicket and canNotUserMovieTicket, the two ActivityHost answers to this
        // check, each start by hiding this loading dialog.
        presenter.requestUserMovieTicket(episode, null)
    }

    fun withdrawGuideTest8ShowGuide(): Boolean {
        return UserUtil.isCode8(DataCenter.getInstance().withdrawGuideVersion)
    }

    /** The unlock dialog: watch an ad (its expected cash shown), or become a member. */
    fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        // The dialog's runnables are in place before the presenter call, and the dots run until
        // CanNotUserMovieTicketAdCallback takes over.
        prepareUnlockDramaDialog(episode)
        showLoadingWithAni()
        presenter.withSecondarySlot(CanNotUserMovieTicketAdCallback(this, episode))
    }

    private fun prepareUnlockDramaDialog(episode: DramaItem.Episode) {
        // One runnable serves both open and open-timeout, and another serves both close and back.
        // Each asks DataCenter for statistics and continues with a callback bound to this episode.
        // Preparing again on every call keeps the runnables on the latest episode.
        val open = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketUserGroupCallback(this, episode))
        }
        val close = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketFailGroupCallback(this, episode))
        }
        unlockDramaDialog.openRunnable = open
        unlockDramaDialog.openTimeOutRunnable = open
        unlockDramaDialog.closeRunnable = close
        unlockDramaDialog.backPressedRunnable = close
        unlockDramaDialog.gotoMemberRunnable = CanNotUserMovieTicketRunnable(this, episode)
    }

    /** Picks the success dialog for the user's group and hands it to [callBack]. */
    fun successMovieTicketDramaDialog(callBack: (AnimationDialogBase) -> Unit) {
        // false marks this as not coming from receiveAward1Success, which passes true.
        showSuccessMovieTicketDramaDialog(callBack, false)
    }

    private fun showSuccessMovieTicketDramaDialog(callBack: (AnimationDialogBase) -> Unit, fromReceiveAward1Success: Boolean) {
        // The operate mode arrives asynchronously, and SuccessMovieTicketCallback picks the dialog
        // and hands it to callBack.
        OperateModeUtil.getRealOperateMode().getOperateMode(SuccessMovieTicketCallback(this, callBack, fromReceiveAward1Success))
    }

    // ---- ActivityHost: what the presenter reports

    override fun showAOnPause(label: String) {
        CPOnSPage.start(this, label, PlaybackStateListener(this))
    }

    override fun canUserMovieTicket(episode: DramaItem.Episode, balanceBean: UserData?) {
        hideLoading()
        // The player unlocks first, and the user info and bar follow.
        dramaRewardArrived(episode, balanceBean)
        DataCenter.getInstance().fetchUserInfo(CanUserMovieTicketCallback(this, episode, balanceBean))
        flUseMovieTicketHideRunnable?.let { flUseMovieTicket.removeCallbacks(it) }
        flUseMovieTicket.visibility = View.VISIBLE
        flUseMovieTicket.translationY = flUseMovieTicket.height.toFloat()
        // The bar starts one height below its place and rises to 0 in 300 ms: a 120 px bar starts
        // at 120. If the bar has not been laid out, its height is 0 and it appears without
        // sliding.
        flUseMovieTicket.animate().translationY(0f).setDuration(300).setListener(MovieTicketHideListener(this)).start()
    }

    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        hideLoading()
        // The unlock dialog is wired here, and CanNotUserMovieTicketCallback goes on once
        // DataCenter answers whether the user is a member.
        prepareUnlockDramaDialog(episode)
        DataCenter.getInstance().isMemberUser(CanNotUserMovieTicketCallback(this, episode))
    }

    override fun addMovieTicketSuccess(userData: UserData, current: Int, episode: DramaItem.Episode?) {
        hideLoading()
        DataCenter.getInstance().fetchUserInfo(MovieTicketSuccessHandler(userData, this, episode))
    }

    override fun addMovieTicketError(message: String, current: Int, episode: DramaItem.Episode?) {
        hideLoading()
        // An empty message shows no toast.
        if (message.isNotEmpty()) {
            ToastUtils.showShort(message)
        }
        EventBus.getDefault().post(StatusHolder(1))
        resumeScanRedPacked()
        // With no episode there is nothing to revert in the player.
        episode?.let { dramaRewardArrivedFail(it) }
    }

    override fun addMovieTicketByOverSuccess(userData: UserData) {
        // Unlike the other answers, this one does not hide the loading dialog.
        DataCenter.getInstance().isMemberUser(MovieTicketByOverSuccessHandler(this, userData))
    }

    override fun receiveAward1Success(episodeIndex: Int, rewardBean: RewardBean) {
        hideLoading()
        // With no current drama, both fields stay null and getEpisode is not called.
        val balanceBean = UserData().apply {
            userStatus = dramaItem
            levelInfo = dramaItem?.getEpisode(episodeIndex)
        }
        // true marks this path for SuccessMovieTicketCallback.
        showSuccessMovieTicketDramaDialog(ReceiveAward1SuccessInitCallback(balanceBean, this), true)
    }

    override fun applyRadarRedpackBean(bean: ActivityInfo2) {
        // Without a radar view the bean is dropped.
        val radarView = radarRedPacketsView ?: return
        // Every listener is set before the view is shown and setRadarData runs, so none of them
        // misses an event from the data.
        radarView.fanliClickListener = RadarRedpackLambda3(this)
        radarView.onRequestVideo = RadarRedpackLambda4(this, bean)
        radarView.onValidCache = RadarRedpackLambda18(this)
        radarView.onPocketShown = RadarRedpackLambda15(this)
        radarView.onPocketOpened = RadarRedpackLambda16(this)
        radarView.onPocketClosed = RadarRedpackLambda17(this)
        radarView.onAwardResult = ApplyRadarRedpackBean1_12(this)
        radarView.onDoubleItResult = ApplyRadarRedpackBean1_13(this)
        radarView.onFanliResult = ApplyRadarRedpackBean1_14(this)
        radarView.onRedeemRequest = ApplyRadarRedpackBean1_1(this)
        radarView.onNoFullTip = RadarRedpackLambda5(this)
        radarView.onBalanceAddedListener = RadarRedpackLambda6(this)
        radarView.readyCallback = ApplyRadarRedpackBean1_10(this)
        radarView.onBigDialogReady = ApplyRadarRedpackBean1_11(this)
        radarView.onAllOpened = ApplyRadarRedpackBeanLambda9(this)
        radarView.finishCallback = RadarRedpackLambda2(this)
        radarView.visibility = View.VISIBLE
        radarView.setRadarData(bean)
    }

    override fun applyProgressRedpackBean(bean: ActivityInfo3) {
        val view = doubleItRedEnvelopeView
        view.setRedpackShowCallback(ApplyProgressRedpackBean1_3(this))
        view.setWatchVideoCallback(ApplyProgressRedpackBean1_4(this))
        view.setDoubleClickCallback(ApplyProgressRedpackBean1_5(this))
        view.setFullTipClickCallback(ApplyProgressRedpackBean1_6(this))
        view.setBalanceAddCallback(ApplyProgressRedpackBean1_7(this))
        view.setBalanceAddTipCallback(ApplyProgressRedpackBean1_8(this))
        view.setPreShowCallback(ApplyProgressRedpackBean1_9(this))
        view.setSuccessCallback(ProgressRedpackRefresh(this))
        view.setProgressUpdateCallback(ProgressRedpackReport(this))
        val watch = ProgressRedpackWatch(this, bean)
        // The view's starter runs ProgressRedpackWatch and passes the ad id on to onWatched, and
        // only when onWatched is not null.
        view.watchVideoStarter = { onWatched -> watch.invoke { adId -> onWatched?.invoke(adId) } }
        view.visibility = View.VISIBLE
        // start comes after every callback and the starter are set.
        view.start(bean)
    }
}
