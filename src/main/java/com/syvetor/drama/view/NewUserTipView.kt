/*
 * Shows a new-user popup with a swipeable carousel of recommended dramas, a free-get button and an
 * optional countdown. Setting tipListener starts loading: requestData stores the recommendations
 * in itemList and picks the starting page. refreshItems, reached through refreshItemsOf, then
 * builds the ViewPager2, adjusts the button margin, calls onAttached and reports exposure, which
 * may start the countdown. currentPosition, kept by the page callback, is read by card clicks, the
 * button, countdown expiry, showCurrentDrama and goToWatch. Those either load an ad, with
 * clickGuard allowing one load at a time and a delayed loading dialog, or open the player, and
 * then report through notifyResult.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import unnamed.AdRequestBuilder
import unnamed.AdSlot2
import unnamed.AnalyticsTracker
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.MediaLoader
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserDataResponse

/**
 * Inflates its own layout into itself at construction, so every view lookup below resolves inside
 * this FrameLayout.
 */
class NewUserTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {


    /**
     * Each lookup is lazy and reads rootView, so none may be touched before init assigns rootView;
     * a missing id gives null, and the ?. calls then skip the view.
     */
    private val tipRootLayout: ViewGroup? by lazy {
        rootView.findViewById(R.id.tip_root_cl)
    }
    private val viewPager: ViewPager2? by lazy {
        rootView.findViewById(R.id.view_pager)
    }

    private val freeGetBtnLayout: View? by lazy {
        rootView.findViewById(R.id.free_get_btn_cl)
    }
    private val freeGetText: TextView? by lazy {
        rootView.findViewById(R.id.free_get_tv)
    }

    private val titleText: TextView? by lazy {
        rootView.findViewById(R.id.drama_new_user_tip_title_cl1)
    }


    private val videoIconView: ImageView? by lazy {
        rootView.findViewById(R.id.video_icon_iv)
    }

    private val titleLayout: ViewGroup? by lazy {
        rootView.findViewById(R.id.drama_new_user_tip_title_cl)
    }

    private val timeOutText: TextView? by lazy {
        rootView.findViewById(R.id.free_get_btn_time_out_tv)
    }

    private var loadingDialog: CoverPageLoadingDialog? = null
    private var countdownDisposable: Disposable? = null
    private var delayDisposable: Disposable? = null
    private var closeDialog: DramaCloseDialogView? = null
    /**
     * Recommendation configs in display order; the adapter's item count comes from this list,
     * while dramaList is matched to it by index and may be shorter, hence the index checks
     * wherever dramaList is read.
     */
    internal val itemList: MutableList<UserDataResponse.ConfigInfo.RecommendDrama> = mutableListOf()
    internal val dramaList: MutableList<DramaItem?> = mutableListOf()
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    /**
     * Index of the selected page, updated only in onPageSelected; stays 0 until the first
     * selection.
     */
    private var currentPosition: Int = 0
    /**
     * Page the carousel jumps to first; defaults to 1 and is overwritten by the recommendation
     * whose center is 1.
     */
    private var initialPosition: Int = 1
    /**
     * Seconds the countdown starts from, taken from autoPlayDramaSec; while it stays 0.0 the
     * timeout text is hidden.
     */
    private var countdownSeconds: Double = 0.0
    private var recyclerView: RecyclerView? = null
    /**
     * Set by showCurrentDrama before an ad load and cleared only by unlockAndDismiss, so a second
     * tap during a load starts nothing.
     */
    private val clickGuard = AtomicBoolean(false)
    private var pendingRequest: AdSlot2? = null
    /**
     * True only until the first onPageSelected, so that first selection is not reported as a show
     * or popup click.
     */
    private var autoPlayEnabled = true

    /**
     * Gates the countdown in refreshButtonTimeOut; set from the withdraw-guide code in init or by
     * updateTimeOutEnabled.
     */
    private var timeOutEnabled: Boolean = false

    /**
     * Appended after the remaining seconds in the timeout text.
     */
    internal var countdownSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private lateinit var rootView: View

    /**
     * Static accessors that let other classes reach private members when given an instance.
     */
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun unlockAndDismissOf(view: NewUserTipView) = view.unlockAndDismiss()

        fun getActivityOf(view: NewUserTipView) = view.getActivity()

        fun getPendingRequest(view: NewUserTipView) = view.pendingRequest

        fun getCloseDialog(view: NewUserTipView) = view.closeDialog

        fun showToastThenOf(view: NewUserTipView, closeCallback: Runnable) = view.showToastThen(closeCallback)
    }

    init {
        // With attachToRoot true, inflate returns the root passed in, so rootView is this view
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)
        freeGetText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Setting a listener makes the root clickable, so taps on empty areas are consumed here
        // and do not reach views underneath; the listener only reports the click.
        tipRootLayout?.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Source type 1 hands the withdraw guide to a status callback; any other type only
        // replaces the button text.
        DataCenter.getInstance().getDramaSourceType {
            if (it == DataCenter.DRAMA_SOURCE_TYPE_1) {
                DataCenter.getInstance().getWithdrawGuide(NewUserTipViewStatusCallback(this))
            } else {
                freeGetText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // Code 1004 always enables the timeout and uses the second title background; otherwise the
        // timeout is enabled only for code 1101 and the default background is used.
        DataCenter.getInstance().getWithdrawGuide { coin ->
            if (UserUtil.isCode1004(coin)) {
                timeOutEnabled = true
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                timeOutEnabled = UserUtil.isCode1101(coin)
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }

        }
        // The video icon is shown only when an ad must be watched first.
        checkNeedAd { isNeed ->
            if (isNeed) {
                videoIconView?.visibility = VISIBLE
            } else {
                videoIconView?.visibility = GONE
            }
        }

        // 免费领取金币按钮
        freeGetBtnLayout?.setOnClickListener {
            onFreeGetClick(it)
        }

        //状态栏和下方导航条
        if (context is Activity) {
            BarUtils.setNavBarColor(
                context,
                ContextCompat.getColor(context, R.color.color_000000)
            )
        }
    }

    /**
     * Emits 0, 1, 2… once a second on the main thread; onCountdownTick turns the tick count into
     * the remaining seconds.
     */
    private fun startCountdown() {
        countdownDisposable =
            Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { onCountdownTick(it) }
    }

    private fun cancelCountdown() {
        countdownDisposable?.dispose()
    }

    internal fun showCurrentDramaOf() = showCurrentDrama()

    internal fun unlockAndDismissOf() = unlockAndDismiss()

    internal val activityOf: Activity? get() = getActivity()

    internal val videoIconViewOf: ImageView? get() = videoIconView

    internal val titleTextOf: TextView? get() = titleText

    internal fun showToastOf() = checkShowToast()

    internal fun refreshItemsOf(initial: Int, recommendDramaList: List<UserDataResponse.ConfigInfo.RecommendDrama>) =
        refreshItems(initial, recommendDramaList)

    /**
     * Marks the current drama as the ad request target, then picks the ad path from the
     * withdraw-guide code.
     */
    private fun showCurrentDrama() {
        if (currentPosition < dramaList.size) {
            val item = dramaList[currentPosition]
            DataCenter.getInstance().setAdRequest(item)
        }
        DataCenter.getInstance().getWithdrawGuide { coin ->
            if (UserUtil.isCode1002(coin) || UserUtil.isCode1004(coin)) {
                // Codes 1002 and 1004 go through the fast ad config; every other code builds an ad
                // slot here.
                DataCenter.getInstance().getFastAdConfig(ShowDramaLoader(this, coin))
            } else {
                val adRequestBuilder = AdRequestBuilder()
                adRequestBuilder.setActivity(getActivity())
                // The slot id depends only on whether the code is 1101.
                if (UserUtil.isCode1101(coin)) {
                    adRequestBuilder.setSlotId(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } else {
                    adRequestBuilder.setSlotId(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                pendingRequest = AdSlot2(adRequestBuilder)
                // Shared between this method and the ad listener, which receives it along with the
                // slot and code.
                val showLoading = Ref.BooleanRef()
                // compareAndSet lets only the first caller load; e.g. two quick taps give one
                // load, and the second does nothing until unlockAndDismiss resets the flag.
                if (clickGuard.compareAndSet(false, true)) {
                    // The loading dialog appears only if the load is still running after 500 ms;
                    // dismissDialogs cancels the timer before that.
                    scheduleDelayedShow()
                    val creator = pendingRequest!!
                    creator.setListener(NewUserTipAdListener(this, creator, showLoading, coin))
                    creator.load()
                }
            }
        }

    }

    /**
     * Shows the second-ad toast from the fast ad config, with both timing arguments at 1000 ms; a
     * null config or empty text shows nothing.
     */
    private fun checkShowToast() {
        DataCenter.getInstance().getFastAdConfig { info ->
            val content = info?.secondAdToast
            if (!content.isNullOrEmpty()) {
                DramaToastDialogView(context).show(content, 1000L, 1000L)
            }
        }
    }

    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to find one;
     * may return null.
     */
    private fun getActivity(): Activity? {
        return this.context as? Activity ?: ActivityUtils.getActivityByContext(this.context)
    }

    /**
     * Starts the countdown only when timeout is enabled and the configured seconds are positive; a
     * null config keeps the previous countdownSeconds.
     */
    private fun refreshButtonTimeOut() {
        if (timeOutEnabled) {
            DataCenter.getInstance().getFastAdConfig { info ->
                if (info != null) {
                    countdownSeconds = info.autoPlayDramaSec
                }
                if (countdownSeconds > 0) {
                    timeOutText?.let {
                        it.visibility = VISIBLE
                        // toInt truncates, e.g. 5.9 seconds shows as 5 before the first tick.
                        it.text = countdownSeconds.toInt().toString() + countdownSuffix
                        startCountdown()
                    }
                } else {
                    timeOutText?.visibility = GONE
                }
            }
        } else {
            timeOutText?.visibility = GONE
        }
    }

    // 延迟显示加载框
    private fun scheduleDelayedShow() {
        // Timer runs on the io scheduler, and the dialog is shown on the main thread.
        delayDisposable =
            Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { showLoadingDialog(it) }
    }

    /**
     * Resets the load guard before closing dialogs; the companion and internal accessors let ad
     * callbacks call this.
     */
    private fun unlockAndDismiss() {
        clickGuard.set(false)
        dismissDialogs()
    }

    /**
     * Assigning a listener is what starts the popup: with no data yet it fetches the
     * recommendations, otherwise it reports a false result at once.
     */
    var tipListener: TipListener? = null
        set(value) {
            field = value
            if (itemList.isEmpty()) {
                // 数据未加载
                requestData()
            } else {
                // 数据已加载
                notifyResult(false)
            }
        }

    fun updateTimeOutEnabled(enabled: Boolean) {
        timeOutEnabled = enabled
    }

    /**
     * ViewPager2's first child is its internal RecyclerView; 70dp side padding with clipToPadding
     * off lets the neighbouring cards show at the edges.
     */
    private fun setUpViewPager() {
        viewPager?.let {
            // 设置缓存的页面数
            it.offscreenPageLimit = 1
            val recyclerView = it.getChildAt(0) as RecyclerView
            val px70 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_70)
            recyclerView.setPadding(px70, 0, px70, 0)
            recyclerView.clipToPadding = false
            this.recyclerView = recyclerView
            it.setPageTransformer(ViewPagerTransformer())
            // 监听 viewpager 滑动
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The previous page's cover background is hidden at once; the new page's is
                    // shown in a post, after layout has had a chance to create its holder.
                    val before = currentPosition
                    currentPosition = position
                    recyclerView.let {
                        val holderBefore = it.findViewHolderForAdapterPosition(before)
                        if (holderBefore is NewUserTipHolder) {
                            holderBefore.hideCoverBg()
                        }
                        it.post {
                            val holderCurrent =
                                it.findViewHolderForAdapterPosition(currentPosition)
                            if (holderCurrent is NewUserTipHolder) {
                                holderCurrent.showCoverBg()
                            }
                        }
                    }
                    // 首次默认切换时不上报
                    val item = if (currentPosition < dramaList.size) {
                        dramaList[currentPosition]
                    } else {
                        null
                    }
                    // The jump from setCurrentItem produces the first selection, which only clears
                    // the flag; later swipes report a show and a popup click.
                    if (!autoPlayEnabled) {
                        DramaEventTracker.trackShowWithExtras(
                            item,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentPosition + 1,
                            "",
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        AnalyticsTracker.reportPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            item
                        )
                    } else {
                        autoPlayEnabled = false
                    }
                    // Switch tracking runs for every selection, including the first, once the main
                    // service is ready.
                    ComponentManager.getInstance().getMainService()
                        .runWhenReady {
                            DramaEventTracker.trackSwitch(
                                item,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                currentPosition + 1
                            )
                        }
                }
            })
            // Item count comes from itemList; a page beyond dramaList gets a null drama.
            adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup, viewType: Int
                ): NewUserTipHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    return NewUserTipHolder(view)
                }

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val item =
                        if (position < dramaList.size) dramaList[position] else null
                    // A card tap stops the countdown, tells the listener, reports the click and
                    // then checks whether an ad is needed.
                    holder.itemView.setOnClickListener { it ->
                        cancelCountdown()
                        tipListener?.onTipClick()
                        val item = if (position < dramaList.size) dramaList[position] else null
                        DramaEventTracker.trackClick(
                            item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentPosition + 1
                        )
                        AnalyticsTracker.reportPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            item
                        )
                        checkNeedAd(NewUserTipViewPagerCallback(this@NewUserTipView))
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // itemList supplies the recommendation text for the same index as the drama.
                    holder.onBind(itemList[position], item)
                }

                override fun getItemCount(): Int {
                    return itemList.size
                }
            }
            it.adapter = adapter

            // Jumps without animation; the callback is already registered, so the jump takes part
            // in the first-selection rule.
            it.setCurrentItem(initialPosition, false)
        }
    }

    /**
     * Delivers through the callback whether an ad is required, based on the withdraw guide.
     */
    private fun checkNeedAd(callback: (isNeed: Boolean) -> Unit) {
        DataCenter.getInstance().getWithdrawGuide(NewUserTipViewNeedAdCallback(callback))
    }

    /**
     * Callbacks for the host: onAttached after the carousel is built, onResult with the outcome,
     * onDismiss when the countdown expires, onTipClick for taps and onClose when no auto play
     * happens.
     */
    interface TipListener {

        fun onDismiss()
        fun onAttached(view: View)
        fun onResult(view: View, success: Boolean)
        fun onTipClick()
        fun onClose()
    }

    /**
     * An empty recommendation list reports failure and stops. Otherwise ids are gathered in order,
     * and the last entry with center 1 sets the start page; e.g. center on index 2 of 3 gives
     * initialPosition 2, and with none it stays 1.
     */
    private fun requestData() {
        DataCenter.getInstance()
            .getNewUserRecommend { recommendDramaList: List<UserDataResponse.ConfigInfo.RecommendDrama> ->
                if (recommendDramaList.isEmpty()) {
                    // 异常情况，未请求到弹窗数据
                    tipListener?.onResult(this, false)
                    return@getNewUserRecommend
                }
                itemList.clear()
                itemList.addAll(recommendDramaList)
                // 获取推荐 id 串
                val ids: MutableList<String> = mutableListOf()
                recommendDramaList.forEachIndexed { index, recommendDrama ->
                    val id = recommendDrama.dramaId
                    ids.add(id)
                    if (recommendDrama.center == 1) {
                        initialPosition = index
                    }
                }
                // 请求剧数据
                DataCenter.getInstance().getDramaSourceType(NewUserTipViewRequestCallback(ids, this))
            }
    }

    /**
     * Creates the dialog once and reuses it; requires an Activity, as getActivity must not return
     * null here.
     */
    private fun showLoadingDialog(it: Long) {
        if (loadingDialog == null) {
            val activity = getActivity()!!
            loadingDialog = CoverPageLoadingDialog(
                activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), true, false
            )
        }
        loadingDialog?.show()
    }

    /**
     * Same reporting path as the countdown's auto trigger, but calls onTipClick and lets the
     * toggle callback decide what follows the ad check.
     */
    private fun onFreeGetClick(it: View) {
        cancelCountdown()
        tipListener?.onTipClick()
        val item = if (currentPosition < dramaList.size) dramaList[currentPosition] else null
        DramaEventTracker.trackShowWithExtras(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentPosition + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        AnalyticsTracker.reportPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            item
        )
        checkNeedAd(NewUserTipViewToggleCallback(this))
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Disposing the timer first keeps a pending 500 ms delay from showing the dialog after it was
     * dismissed.
     */
    private fun dismissDialogs() {
        delayDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * The carousel must exist before the margin is adjusted and onAttached is called; exposure
     * reporting and the countdown start wait until the main service is ready.
     */
    private fun refreshItems(
        initial: Int, recommendDramaList: List<UserDataResponse.ConfigInfo.RecommendDrama>
    ) {
        setUpViewPager()
        // 调整最上方间距
        adjustTopMargin(initial, recommendDramaList)
        tipListener?.onAttached(this);
        // Reads currentPosition at this moment, after setUpViewPager's jump.
        val item = if (currentPosition < dramaList.size) dramaList[currentPosition] else null
        ComponentManager.getInstance().getMainService().runWhenReady {
            reportThenRefresh(item)
        }
    }

    /**
     * Remaining = countdownSeconds − 1 − tick; for 5.0 the ticks show 4, 3, 2, 1, 0, and tick 4
     * stops the timer and triggers auto play about five seconds after the start.
     */
    private fun onCountdownTick(it: Long) {
        val prev = countdownSeconds - 1
        val diff = (prev - it).toInt()
        timeOutText?.text = "$diff$countdownSuffix"
        if (diff <= 0) {
            cancelCountdown()
            handleAutoPlayCheck()
        }

    }

    /**
     * Does nothing without config or toast text, and then closeCallback is never set. With
     * selectDramaAdCloseSec of 3, the toast stays 3000 ms and the close dialog then gets
     * closeCallback; without it the toast stays 3000 ms and closeCallback is unused.
     */
    private fun showToastThen(closeCallback: Runnable) {
        DataCenter.getInstance().getFastAdConfig { info ->
            if (info == null) {
                return@getFastAdConfig
            }
            val content = info.secondAdToast
            if (content.isNullOrEmpty()) {
                return@getFastAdConfig
            }
            val toastDialog = DramaToastDialogView(context)
            val closeSec = info.selectDramaAdCloseSec
            if (closeSec != null) {
                val delay = closeSec * 1000L
                toastDialog.show(content, 1000L, delay)
                ThreadUtils2.postDelayed({
                    // Created lazily so repeated calls reuse one close dialog.
                    if (closeDialog == null) {
                        closeDialog = DramaCloseDialogView(context)
                    }
                    closeDialog?.setOnDismiss(closeCallback)
                }, delay)
            } else {
                toastDialog.show(content, 1000L, 3000L)
            }
        }
    }

    /**
     * noDesc stays true only when no recommendation has text and, if the start page is 1, no drama
     * has a description either; then the button gets no top margin, otherwise 20dp.
     */
    private fun adjustTopMargin(
        initialPosition: Int,
        recommendDramaList: List<UserDataResponse.ConfigInfo.RecommendDrama>
    ) {
        var firstNoDesc = true
        var noDesc = firstNoDesc
        for (it in recommendDramaList) {
            if (!it.recommendation.isNullOrEmpty()) {
                noDesc = false
                break
            }
        }
        // 首次基准说明尺寸
        if (initialPosition == 1 && noDesc) {
            for (item in dramaList) {
                val des = item?.gzdpDrama?.description
                if (!des.isNullOrEmpty()) {
                    noDesc = false
                    break
                }
            }

        }
        freeGetBtnLayout?.let { view ->
            val layoutParams = view.layoutParams
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            if (noDesc) {
                marginLayoutParams.topMargin = 0;
            } else {
                marginLayoutParams.topMargin = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_20)
            }
            // Reassigning the layout params makes the view request a new layout, so the new margin
            // takes effect.
            view.layoutParams = marginLayoutParams
        }
    }

    /**
     * Reports the close and popup-show events, then decides whether the countdown runs.
     */
    private fun reportThenRefresh(item: DramaItem?) {
        DramaEventTracker.trackClose(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentPosition + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        AnalyticsTracker.reportPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item)
        refreshButtonTimeOut()
    }

    /**
     * 倒计时结束后自动触发按钮点击
     */
    private fun handleAutoPlayCheck() {
        tipListener?.onDismiss()
        val item = if (currentPosition < dramaList.size) dramaList[currentPosition] else null
        DramaEventTracker.trackShowWithExtras(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentPosition + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        AnalyticsTracker.reportPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            item
        )
        checkNeedAd { it ->
            if (it) {
                showCurrentDrama()
            } else {
                goToWatch()
            }
        }
    }


    /**
     * Source type 1 with a valid page opens the player with the drama id (0 when missing) and
     * reports true; an index out of range reports false; other types call onClose and report
     * false. Every path restores the white nav bar before reporting.
     */
    fun goToWatch() {
        DataCenter.getInstance().getDramaSourceType { it ->
            var isResult = it == DataCenter.DRAMA_SOURCE_TYPE_1
            if (isResult) {
                if (currentPosition < dramaList.size) {
                    val item = dramaList[currentPosition]
                    val id = item?.gzdpDrama?.id ?: 0L
                    DramaPlayActivity.openDramaPlay(
                        id.toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentPosition + 1,
                        "",
                        context
                    )
                } else {
                    isResult = false;
                }
            } else {
                // 不自动播放并执行关闭
                tipListener?.onClose();
            }
            if (context is Activity) {
                BarUtils.setNavBarColor(
                    context as Activity,
                    ContextCompat.getColor(context, R.color.color_ffffff)
                )
            }
            notifyResult(isResult)
        }

    }

    fun notifyResult(isResult: Boolean) {
        tipListener?.onResult(this, isResult)
    }

    /**
     * Stops the countdown and dialog timer so neither fires against a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountdown()
        dismissDialogs()
    }

    /**
     * One carousel card: cover image, optional description and a cover background toggled by page
     * selection.
     */
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val descTv: TextView? by lazy {
            itemView.findViewById(R.id.drama_new_user_tip_holder_desc_tv)
        }

        private val coverRiv: RoundImageView? by lazy {
            itemView.findViewById(R.id.drama_new_user_tip_holder_cover_riv)
        }

        private val coverBgV: View? by lazy(NewUserTipHolderCoverBgV(itemView))

        /**
         * A null drama leaves the cover untouched. Source type 1 uses the gzdp cover, other types
         * the episode cover, with an empty URL when missing.
         */
        fun onBind(info: UserDataResponse.ConfigInfo.RecommendDrama, item: DramaItem?) {
            item?.let {
                if (it.dramaSourceType == DataCenter.DRAMA_SOURCE_TYPE_1) {
                    MediaLoader.loadImageDefault(
                        itemView.context, coverRiv, it.gzdpDrama?.coverImage ?: ""
                    )
                } else {
                    MediaLoader.loadImageDefault(
                        itemView.context,
                        coverRiv,
                        it.gzKSDrama?.episodeInfo?.coverUrl ?: ""
                    )
                }
            }
            // 剧简介
            var desc = ""
            // Recommendation text wins; a drama description is used only for source type 1; an
            // empty result hides the text view.
            if (!TextUtils.isEmpty(info.recommendation)) {
                desc = info.recommendation
            } else {
                if (item != null && item.dramaSourceType == DataCenter.DRAMA_SOURCE_TYPE_1) {
                    if (item.gzdpDrama?.description?.isNotEmpty() == true) {
                        desc = item.gzdpDrama?.description ?: ""
                    }
                }
            }
            descTv?.let {
                if (!TextUtils.isEmpty(desc)) {
                    it.text = desc
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }


        }

        /**
         * INVISIBLE keeps the card's layout size while hiding the background.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

    }

    /**
     * Scales side pages down toward the centre page: position 0 gives 1.0, ±0.5 gives 0.85, and
     * beyond ±1 it stays 0.7.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {
        private val mMinScale = 0.7f
        private val mDefaultScale = 1.0f
        override fun transformPage(view: View, position: Float) {
            val w = view.width
            // Pivot starts at the centre, then pivotX moves to the right edge for pages on the
            // left and to the left edge for pages on the right, so they shrink toward the centre
            // page.
            view.pivotY = (view.height / 2).toFloat()
            view.pivotX = (w / 2).toFloat()
            if (position < -1.0f) {
                view.scaleX = mMinScale
                view.scaleY = mMinScale
                view.pivotX = w.toFloat()
            } else if (position <= 1.0f) {
                if (position < 0.0f) {
                    val scaleFactor =
                        mMinScale + (1f - mMinScale) * (1.0f + position)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = w.toFloat()
                } else {
                    val scaleFactor =
                        mMinScale + (1f - mMinScale) * (1.0f - position)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = 0.0f
                }
            } else {
                view.pivotX = 0.0f
                view.scaleX = mMinScale
                view.scaleY = mMinScale
            }
        }
    }
}
