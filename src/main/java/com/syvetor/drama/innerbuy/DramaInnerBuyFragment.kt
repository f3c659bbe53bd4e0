/*
 * Runs an in-app purchase page: a looping, auto-advancing carousel of drama covers, a three-column
 * grid of membership goods, a pay-type selector and a pulsing confirm button. The presenter fills
 * the page through carouselDramasCallback and goodsListCallback. Selecting a goods item runs
 * goodsSelectedCallback, which stores selectedGoodsConfig, sets the pay-type rows and updates the
 * price and protocol text; the first item is clicked automatically. Confirming goes through
 * onConfirmClick, where isPaying blocks a second start and a loading dialog stays up until
 * orderWithCommodityCallback reports the result. Back and successful-pay paths all end in
 * onCloseCallback, sometimes after a one-time stay dialog.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AppActionHelper
import unnamed.AppStateStore
import unnamed.BlurImageLoader
import unnamed.CommodityCallback
import unnamed.DecimalMath
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.RouteNavigator
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.ToastUtils3
import unnamed.TrackEvents
import unnamed.UserDataResponse.MemberInfo.MemberGoods

/**
 * Implements CommodityCallback so that the presenter built in newBasePresenter can report
 * carousel, goods and order results back to this fragment.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
open class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), CommodityCallback {

    /**
     * Each view field looks itself up lazily in the fragment's view. The first read must come
     * after the view exists, because a lazy property keeps the first result, including null, for
     * the rest of its life.
     */
    private val backView: View? by lazy {
        view?.findViewById<View>(R.id.back_view)
    }
    private val customerServiceView: View? by lazy {
        view?.findViewById<View>(R.id.customer_service_view)
    }
    private val dramaCoverBgIv: ImageView? by lazy {
        view?.findViewById<ImageView>(R.id.drama_cover_bg_iv)
    }
    private val viewPager: ViewPager2? by lazy {
        view?.findViewById<ViewPager2>(R.id.view_pager)
    }
    private val dramaNameTv: TextView? by lazy {
        view?.findViewById<TextView>(R.id.drama_name_tv)
    }
    private val dramaDescTv: TextView? by lazy {
        view?.findViewById<TextView>(R.id.drama_desc_tv)
    }
    private val goodsRecyclerView: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(R.id.goods_recycler_view)
    }
    private val payWayOneAlipayCl: ConstraintLayout? by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl)
    }
    private val payWayOneWechatCl: ConstraintLayout? by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl)
    }
    private val payWayTwoLl: LinearLayout? by lazy {
        view?.findViewById<LinearLayout>(R.id.pay_way_two_ll)
    }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl)
    }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl)
    }

    private val payWayTwoAlipaySelectV: View? by lazy {
        view?.findViewById<View>(R.id.pay_way_two_alipay_select_v)
    }
    private val payWayTwoWechatSelectV: View? by lazy {
        view?.findViewById<View>(R.id.pay_way_two_wechat_select_v)
    }
    private val confirmTv: TextView? by lazy {
        view?.findViewById<TextView>(R.id.confirm_tv)
    }
    private val protocolTextTv: TextView? by lazy {
        view?.findViewById<TextView>(R.id.protocol_text_tv)
    }
    private val productDescTv: TextView? by lazy {
        view?.findViewById<TextView>(R.id.product_desc_tv)
    }

    private val tvZfb1: TextView? by lazy {
        view?.findViewById<TextView>(R.id.tv_zfb1)
    }
    private val tvZfb2: TextView? by lazy {
        view?.findViewById<TextView>(R.id.tv_zfb2)
    }
    private val tvWx1: TextView? by lazy {
        view?.findViewById<TextView>(R.id.tv_wx1)
    }
    private val tvWx2: TextView? by lazy {
        view?.findViewById<TextView>(R.id.tv_wx2)
    }

    /**
     * Found in the layout with findViewById, so this is a view embedded in the page rather than a
     * separate window; its show and hide calls act on that view.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy {
        view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog)
    }

    /**
     * Created once by showStayDialog and reused on later shows.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null

    private var blurHelper: BlurImageLoader? = null

    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry = ""

    /**
     * Carousel data. Adapter positions index straight into this list, so onBindViewHolder and
     * onPageSelected both check bounds before reading.
     */
    private var mDramaItemList: MutableList<DramaItem?> = mutableListOf()
    /**
     * Set in onPageSelected; read by the idle wrap-around jump and by the auto-advance loop.
     */
    private var dramaCurPosition: Int = 0
    private var viewPagerRecyclerView: RecyclerView? = null
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    /**
     * Stays true until the first onPageSelected has run, so that first selection can post its
     * cover update instead of running it at once.
     */
    private var isInitSelected = true
    private var dramaLooper: Disposable? = null
    /**
     * Time the last drag began; 0 means no drag yet, which lets the auto-advance run from the
     * first tick.
     */
    private var touchTimeMillis = 0L
    private var isDramaDragging = false
    /**
     * Makes the stay dialog appear at most once per fragment, whether it is reached from the back
     * view or from onBackPressed.
     */
    internal var isHadShowStayDialog = false
    internal var isPaySuccess = false

    // 默认选中第二项
    private var dramaDefaultSelectedPosition = 1

    private var mGoodsList: MutableList<MemberGoods> = mutableListOf()
    /**
     * Adapter position of the highlighted goods item; -1 means none has been chosen yet.
     */
    private var mGoodsSelectedPosition = -1
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private var selectedGoodsConfig: MemberGoods? = null
    /**
     * Starts at 0; checkPayTypeViewShow replaces any value that is neither of the two MemberGoods
     * pay types whenever both rows are offered.
     */
    private var selectedPayType = 0
    /**
     * A delayed pay check queued by onResume. Starting a pay and receiving a result both remove it
     * first, so a stale check never runs afterwards.
     */
    private var onResumesCheckPayRunnable: Runnable? = null
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * Set by compareAndSet in onConfirmClick and cleared only in orderWithCommodityCallback, so at
     * most one startPay is outstanding at a time.
     */
    private val isPaying = AtomicBoolean(false)

    /**
     * Text shown in the loading dialog; loadingV2DialogTitle extends it every 300 ms.
     */
    private var loadingV2DialogTitleNew: String = ""
    /**
     * Built with context!!, so the first access must happen while the fragment is attached.
     */
    private val loadingV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false)
    }
    private val loadingV2DialogHandler by lazy(LoadingV2DialogHandlerLambda)

    /**
     * Sets the fragment as the presenter's listener so presenter results reach the
     * CommodityCallback overrides below.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        val presenter = DramaInnerBuyPresenter(this)
        presenter.listener = this
        return presenter
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppStateStore.instance.recordUsageStats()

        // An empty click listener makes the root view clickable, so taps on blank areas are
        // consumed here and do not reach views beneath the fragment.
        view.setOnClickListener { }

        activity?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(it, R.color.color_000000)
            )
        }

        // Tracking is deferred until the main service reports ready; the same pattern is used for
        // goods tracking and for the carousel loop.
        ComponentManager.getInstance().getMainService().runWhenReady {
            TrackEvents.trackPageShow(activityPageEntry)
        }

        // The four pay-type labels are set in code from decoded strings rather than taken from the
        // layout.
        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Follows the same stay-dialog rule as onBackPressed, but does not first try to hide the
        // dramaCustomer1Dialog panel.
        backView?.setOnClickListener {
            if (UserGroupTestManager.getInstance().parseGroupIndex() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
            } else {
                onCloseCallback(false)
            }
        }

        customerServiceView?.setOnClickListener {
            RouteNavigator.navigateWithParams(DramaRouterPath.getTaskPath(), null)
        }

        // Rows on the single-option layout only record the type, since only the two-option layout
        // has selection indicators.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_TWO
        }

        // Rows on the two-option layout also swap the two indicators. checkPayTypeViewShow calls
        // performClick on these rows to keep the type and the indicators in step.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_TWO
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }

        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_ONE
        }

        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_ONE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }

        // The click is tracked before checking the selection, so a tap while nothing is selected
        // is still tracked and otherwise does nothing.
        confirmTv?.setOnClickListener {
            TrackEvents.trackConfirmClick(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.let {
                // For memberType 1 goods, when alwaysTrue() holds, the confirm button opens the
                // panel on dramaCustomer1Dialog instead of paying directly.
                if (it.memberType == 1 && UserGroupTestManager.getInstance().alwaysTrue()) {
                    dramaCustomer1Dialog?.showPanelTwo(it, activityPageEntry)
                    return@setOnClickListener
                }

                onConfirmClick(selectedPayType, it)
            }
        }

        // Replaces the listener set on customerServiceView above
        view.findViewById<View>(R.id.customer_service_view)!!.setOnClickListener {
            DramaRouterPath.navigateWithParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // Created before the presenter requests below, because InnerBuyDramaHolder.onBind loads
        // covers through blurHelper and skips them while it is null.
        blurHelper = BlurImageLoader(8f, 0.8f)

        // Both lists arrive through callbacks; the carousel and the grid are only built once those
        // callbacks deliver a non-empty list.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()

        startConfirmBtnAnimator()

        // The callback reads selectedPayType and selectedGoodsConfig when it fires, not now, so it
        // pays with the selection current at that moment; a null config is ignored by
        // onConfirmClick.
        activity?.let {
            dramaCustomer1Dialog?.showInnerBuy(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }

        AppStateStore.instance.saveLastDate()
    }

    /**
     * Pulses the confirm button between 100% and 105% around its centre: 300 ms each way with
     * REVERSE and INFINITE, so one full pulse takes 600 ms. The animation is built once and
     * reused.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let {
            if (it.animation == null) {
                it.animation =
                    ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f)
                it.animation.duration = 300L
                it.animation.repeatMode = Animation.REVERSE
                it.animation.repeatCount = Animation.INFINITE
            }

            // A running animation is cancelled before start so that a repeat call restarts the
            // pulse instead of stacking.
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }

            it.animation.start()
        }
    }

    /**
     * Open hooks that let a subclass supply its own page transformer and its own expiry-time
     * handler for the first goods item.
     */
    internal open fun pageTransformer(): ViewPager2.PageTransformer = InnerBuyViewPagerTransformer()

    internal open fun goodsExpireTimeCallback(): (String) -> Unit = OnBindExpireTimeLambda(this)

    /**
     * Builds the carousel. It must run after mDramaItemList is filled, since the adapter reads
     * that list directly and the initial page comes from dramaDefaultSelectedPosition.
     */
    private fun setUpViewPager() {
        viewPager?.let { vp ->
            vp.offscreenPageLimit = 1

            // ViewPager2's first child is its internal RecyclerView. Horizontal padding with
            // clipToPadding off lets neighbouring pages show at both edges, and offscreenPageLimit
            // 1 keeps those neighbours bound.
            val rv = vp.getChildAt(0) as RecyclerView
            val padding = DimenUtil.getPixelSize(R.dimen.gz_dp_85)
            rv.setPadding(padding, 0, padding, 0)
            rv.clipToPadding = false
            viewPagerRecyclerView = rv

            vp.setPageTransformer(pageTransformer())

            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)

                    // Drag start is recorded in touchTimeMillis; every other state clears
                    // isDramaDragging, which resumes auto-advance.
                    when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            isDramaDragging = true
                            touchTimeMillis = System.currentTimeMillis()
                        }
                        else -> {
                            isDramaDragging = false
                        }
                    }

                    val itemCount = viewPagerAdapter?.itemCount ?: 0

                    // When idle at either end, jump to the matching inner position to keep looping
                    if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                        // Every jump moves by exactly itemCount - 4. With itemCount 10: 0 goes to
                        // 6, 1 to 7, 8 to 2 and 9 to 3. The jump runs without animation, so it
                        // only looks seamless if item k and item k + itemCount - 4 show the same
                        // drama. Lists shorter than 6 never jump.
                        when (dramaCurPosition) {
                            0 -> {
                                vp.setCurrentItem(itemCount - 4, false)
                            }
                            1 -> {
                                vp.setCurrentItem(itemCount - 3, false)
                            }
                            itemCount - 2 -> {
                                vp.setCurrentItem(2, false)
                            }
                            itemCount - 1 -> {
                                vp.setCurrentItem(3, false)
                            }
                        }
                    }
                }

                // Moves the cover highlight from the previous page to the new one, then refreshes
                // the title texts and the blurred background from the new item.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    val preSelect = dramaCurPosition
                    dramaCurPosition = position

                    if (viewPagerRecyclerView != null) {
                        viewPagerRecyclerView?.also { rv ->
                            val preHolder = rv.findViewHolderForAdapterPosition(preSelect)

                            // findViewHolderForAdapterPosition returns null for pages not
                            // currently laid out; the type check skips those.
                            if (preHolder is InnerBuyDramaHolder) {
                                preHolder.hideCoverBg()
                            }
                            // On the first selection, made by setCurrentItem during setup, the
                            // page's holder may not be laid out yet, so the lookup is posted to
                            // run after layout.
                            if (isInitSelected) {
                                rv.post {
                                    val itemHolder = rv.findViewHolderForAdapterPosition(dramaCurPosition)
                                    if (itemHolder is InnerBuyDramaHolder) {
                                        itemHolder.showCoverBg()
                                    }
                                }
                            } else {
                                val itemHolder = rv.findViewHolderForAdapterPosition(dramaCurPosition)
                                if (itemHolder is InnerBuyDramaHolder) {
                                    itemHolder.showCoverBg()
                                }
                            }
                        }
                    }

                    // dramaNameTv receives getDramaId() and dramaDescTv receives getDramaName().
                    // An empty getTitle() leaves the background image unchanged.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val item = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = item?.getDramaId() ?: ""
                        dramaDescTv?.text = item?.getDramaName() ?: ""

                        dramaCoverBgIv?.let { iv ->
                            val url = item?.getTitle()

                            if (!TextUtils.isEmpty(url)) {
                                blurHelper?.showCached(iv, url!!)
                            }
                        }
                    }


                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })

            // The adapter reads mDramaItemList live, so changing the list without notifying the
            // adapter leaves the pager out of step.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyDramaHolder {
                    val holder = InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    )
                    return holder
                }

                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    val item = if (position < mDramaItemList.size) mDramaItemList[position] else null
                    holder.onBind(item)
                }
            }

            vp.adapter = viewPagerAdapter
            // Jumps to the start page without animation; this fires onPageSelected and ends the
            // isInitSelected phase.
            vp.setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * Builds the goods grid: three columns with 12 dp spacing both ways, and vertical scrolling
     * turned off so all rows lay out inside the page.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = object : GridLayoutManager(recyclerView.context, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            recyclerView.addItemDecoration(GridSpaceItemDecoration2(3, DimenUtil.getPixelSize(R.dimen.gz_dp_12), DimenUtil.getPixelSize(R.dimen.gz_dp_12)))

            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    )
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // The order of steps matters. The new holder is highlighted and
                    // goodsSelectedCallback runs first. The previous holder is cleared only if it
                    // is still laid out, and only if it is a different item. Then the new position
                    // is stored.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        // Reads the position captured when the holder was bound, not
                        // bindingAdapterPosition, which is only used for the stored selection.
                        goodsSelectedCallback(mGoodsList[position])

                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val preHolder = recyclerView.findViewHolderForAdapterPosition(mGoodsSelectedPosition)

                            if (preHolder is InnerBuyGoodsHolder) {
                                preHolder.setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])

                    // Only the first item receives the expiry-time callback, and only when
                    // parseGroupIndex() holds.
                    if (UserGroupTestManager.getInstance().parseGroupIndex() && position == 0) {
                        holder.setExpireTimeCallback(goodsExpireTimeCallback())
                    }
                }

                // Attaching starts a holder's countdown and detaching stops it, so timers run only
                // for visible items.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            recyclerView.adapter = goodsAdapter
        }
    }

    /**
     * Disposing the old subscription first means repeat calls leave one loop. Ticks arrive every 3
     * s on the main thread.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Skips while a drag is in progress or within 3 s of the last drag start. With a
                // drag at 10,000 ms, a tick at 12,000 ms is skipped (2,000 < 3,000), and one at
                // 15,000 ms advances.
                if (!isDramaDragging && (touchTimeMillis <= 0 || System.currentTimeMillis() - touchTimeMillis >= 3000)) {
                    val nextPosition = dramaCurPosition + 1

                    // Never steps past the last page. Reaching either of the last two pages
                    // triggers the idle jump back toward the start, so the loop keeps going.
                    if (nextPosition < (viewPagerAdapter?.itemCount ?: 0)) {
                        viewPager?.setCurrentItem(nextPosition, true)
                    }
                }
            }
    }

    /**
     * Starts a purchase. PAY_TYPE_TWO maps to payMode 2 and PAY_TYPE_ONE to payMode 1. Nothing
     * starts without an activity and a non-null payConfig, or while payMode is still -1.
     */
    private fun onConfirmClick(payType: Int, payConfig: MemberGoods?) {
        onResumesCheckPayRunnable?.let {
            ThreadUtils2.removeCallbacks(it)
        }

        // PAY_TYPE_ONE needs float-window permission. Without it the user gets a toast and no pay
        // state changes.
        if (payType == MemberGoods.PAY_TYPE_ONE) {
            if (!AppActionHelper.hasFloatPermissionFor(context)) {
                ToastUtils3.showTextAsync(context, StringDecoder.decode(byteArrayOf(), byteArrayOf())) // 气泡提示
                return
            }
        }

        activity?.let {
            if (payConfig != null) {
                if (payType == MemberGoods.PAY_TYPE_TWO) {
                    payMode = 2
                } else if (payType == MemberGoods.PAY_TYPE_ONE) {
                    payMode = 1
                }

                if (payMode != -1) {
                    // Only the caller that flips isPaying from false to true starts a pay and
                    // shows the loading dialog; taps during a pending pay are ignored.
                    if (isPaying.compareAndSet(false, true)) {

                        presenter.startPay(it, payConfig.commodityId, payMode)

                        showLoading()
                    }
                }
            }
        }
    }

    /**
     * Chooses which pay-type rows to show for a goods item and triggers the chosen row's click so
     * the type and the indicators agree. If the item has neither type, views and selectedPayType
     * are left as they were.
     */
    private fun checkPayTypeViewShow(payConfig: MemberGoods) {
        if (payConfig.containsPayTypeTwo() && payConfig.containsPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE

            // Reads selectedGoodsConfig, which goodsSelectedCallback sets to this same item before
            // calling here. A defaultPayType of 0 keeps the previous selection.
            if (selectedGoodsConfig != null && selectedGoodsConfig?.defaultPayType != 0) {
                selectedPayType = selectedGoodsConfig!!.resolvePayType()

                // Falls back from PAY_TYPE_ONE to PAY_TYPE_TWO when float permission is missing
                // and the item accepts PAY_TYPE_TWO; otherwise PAY_TYPE_ONE stays and
                // onConfirmClick will refuse it.
                if (selectedPayType == MemberGoods.PAY_TYPE_ONE && !AppActionHelper.hasFloatPermissionFor(context)) {
                    if (selectedGoodsConfig!!.payTypes.contains(MemberGoods.PAY_TYPE_TWO)) {
                        selectedPayType = MemberGoods.PAY_TYPE_TWO
                    }
                }
            }

            // For example, the first item with defaultPayType 0 leaves selectedPayType at 0, which
            // matches neither type, so PAY_TYPE_ONE is chosen here.
            if (selectedPayType != MemberGoods.PAY_TYPE_TWO && selectedPayType != MemberGoods.PAY_TYPE_ONE) {
                // 默认选中微信支付
                selectedPayType = MemberGoods.PAY_TYPE_ONE
            }

            if (selectedPayType == MemberGoods.PAY_TYPE_ONE) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (payConfig.containsPayTypeTwo()) {
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()

            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (payConfig.containsPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()

            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * An empty list is ignored, so an existing carousel stays. centerPosition replaces the default
     * start page before setup reads it.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition

            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)

            setUpViewPager()

            ComponentManager.getInstance().getMainService().runWhenReady {
                startDramaLoop()
            }
        }
    }

    /**
     * An empty list is ignored. Otherwise the grid is rebuilt and the first item is clicked, which
     * selects it through the normal click path.
     */
    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)

            setUpGoodsRecyclerView()

            goodsRecyclerView?.let {
                // Posted so the lookup runs after the grid has laid out; before that there is no
                // holder at position 0.
                it.post {
                    val holder = it.findViewHolderForAdapterPosition(0)

                    if (holder is InnerBuyGoodsHolder) {
                        holder.itemView.performClick()
                    }
                }
            }
        }
    }

    /**
     * Called from a goods item click. Sets selectedGoodsConfig before anything else, because
     * checkPayTypeViewShow reads it.
     */
    fun goodsSelectedCallback(goodsItem: MemberGoods) {
        selectedGoodsConfig = goodsItem

        checkPayTypeViewShow(goodsItem)

        // firstPrice wins when present, otherwise unitPrice, and null becomes an empty string. The
        // same rule is used in the goods holder and the stay dialog.
        val price = if (!TextUtils.isEmpty(goodsItem.firstPrice)) {
            goodsItem.firstPrice
        } else {
            goodsItem.unitPrice
        } ?: ""

        confirmTv?.text = "${price}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // memberType 1 goods use the two-link protocol text, hidden when alwaysTrue() holds. Other
        // goods always show the one-link text. LinkMovementMethod makes the spans clickable, and a
        // transparent highlight hides the press colour.
        if (goodsItem.memberType == 1) {
            if (UserGroupTestManager.getInstance().alwaysTrue()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildDualLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildSingleLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        }

        if (!TextUtils.isEmpty(goodsItem.subDesc)) {
            productDescTv?.text = goodsItem.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }

        ComponentManager.getInstance().getMainService().runWhenReady {
            TrackEvents.trackGoodsSelected(activityPageEntry, goodsItem)
        }
    }

    /**
     * Always consumes back. An open dramaCustomer1Dialog panel is hidden first. Then the stay
     * dialog is offered once if parseGroupIndex() holds and no pay has succeeded. Otherwise the
     * page closes unpaid.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.hidePanel() == true) {
            return true
        }

        if (UserGroupTestManager.getInstance().parseGroupIndex() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)

        return true
    }

    /**
     * Single exit point: tracks the close and reports the pay result through mInnerBuyCallback,
     * which is declared outside this class.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        TrackEvents.trackPageClose(activityPageEntry)

        mInnerBuyCallback?.onInnerBuyResult(this, isPaySuccess)
    }

    /**
     * Builds the dialog on first use only. The price shown is taken then, from the first
     * memberType 1 goods, or else from the first goods.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let {
                stayDialog = DramaInnerBuyStayDialog(it)

                var payConfig: MemberGoods? = null

                for (config in mGoodsList) {
                    if (config.memberType == 1) {
                        payConfig = config
                        break
                    }
                }

                if (payConfig == null && mGoodsList.isNotEmpty()) {
                    payConfig = mGoodsList[0]
                }

                payConfig?.let { payConfig ->
                    stayDialog?.setOpenNowPrice(if (!TextUtils.isEmpty(payConfig.firstPrice)) {
                        payConfig.firstPrice
                    } else {
                        payConfig.unitPrice
                    } ?: "" )
                }

                // The dialog's pay button always uses PAY_TYPE_TWO with the config chosen above,
                // whatever pay type the page has selected.
                stayDialog?.onPayCallback = Runnable {
                    TrackEvents.trackStayDialogClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    , StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                    payConfig?.let { it ->
                        onConfirmClick(MemberGoods.PAY_TYPE_TWO, it)
                    }
                }

                stayDialog?.onLeaveCallback = Runnable {
                    TrackEvents.trackStayDialogClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    , StringDecoder.decode(byteArrayOf(), byteArrayOf()))


                    onCloseCallback(false)
                }

                // Closing the dialog only tracks the click; the page stays open.
                stayDialog?.onCloseCallback = Runnable {
                    TrackEvents.trackStayDialogClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    , StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                stayDialog?.onShowCallback = Runnable {
                    TrackEvents.trackStayDialogShow(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }

        stayDialog?.show()
    }

    /**
     * Built once. Closing it reports a successful purchase through onCloseCallback(true).
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let {
                paySuccessDialog = DramaPaySuccessDialog(it)
                paySuccessDialog?.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * An inner class, so it can use the fragment's blurHelper to load covers.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val coverBgV: View? by lazy(DramaInnerBuyFragmentBInnerBuyDramaHolderCoverBgV(itemView))
        private val coverRiv: RoundImageView? by lazy(DramaInnerBuyFragmentBInnerBuyDramaHolderCoverRiv(itemView))
        private val playCountTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyDramaHolderPlayCountTv(itemView))

        /**
         * A null item binds nothing, so the view keeps whatever it showed before.
         */
        fun onBind(bean: DramaItem?) {
            bean?.let {
                val coverUrl = it.getTitle()

                if (!TextUtils.isEmpty(coverUrl)) {
                    coverRiv?.let { riv ->
                        blurHelper?.loadInto(itemView.context, riv, coverUrl!!)
                    }
                }
                playCountTv?.text = DecimalMath.formatCount(it.heatNum)
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the item's size, so pages do not shift when the
         * highlight moves.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }
    }

    /**
     * A nested class with no reference to the fragment; the fragment reaches it only through
     * setSelected, the attach and detach hooks and the expiry callback.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val itemBgCl: ConstraintLayout? by lazy(DramaInnerBuyFragmentBInnerBuyGoodsHolderItemBgCl(itemView))
        private val goodsNameTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyGoodsHolderGoodsNameTv(itemView))
        private val goodsPriceSignTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyGoodsHolderGoodsPriceSignTv(itemView))
        private val goodsPriceTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyGoodsHolderGoodsPriceTv(itemView))
        private val goodsOriginPriceTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyGoodsHolderGoodsOriginPriceTv(itemView))
        private val goodsTagTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyGoodsHolderGoodsTagTv(itemView))

        /**
         * Both colours are parsed once per holder; setSelected switches between them.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * Kept so that the countdown started on window attach can read the bound goods.
         */
        private var mBean: MemberGoods? = null

        private var expireTimeCallback: ((String) -> Unit)? = null
        private var timberDisposable: Disposable? = null

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(bean: MemberGoods) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            mBean = bean

            goodsTagTv?.let {
                // A matching icon value adds the hot drawable to the left of the tag; any other
                // value clears the drawables, so a recycled holder does not keep the icon.
                if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == bean.icon) {
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                        null,
                        null,
                        null
                    )
                } else {
                    it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

            if (TextUtils.isEmpty(bean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = bean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }

            goodsNameTv?.text = if (!TextUtils.isEmpty(bean.showCommodityName)) {
                bean.showCommodityName
            } else {
                bean.commodityName
            }

            goodsPriceTv?.let {
                val price = if (!TextUtils.isEmpty(bean.firstPrice)) {
                    bean.firstPrice
                } else {
                    bean.unitPrice
                } ?: ""

                it.text = price
            }
        }

        /**
         * Which countdown runs depends on parseGroupIndex(): the shared reset time or the goods'
         * own expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().parseGroupIndex()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * A null expireTime counts as 0, which is always in the past, so such goods show their
         * original price right away.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()

                // An empty original price clears the strike-through and shows fixed text;
                // otherwise the price appears struck through after a prefix.
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * memberType 1 goods count down to AppStateStore's next reset time; other goods show the
         * original price as in checkExpireTimber.
         */
        private fun checkExpireTimber2() {
            if ((mBean != null && mBean!!.memberType == 1)) {
                var expireTime = AppStateStore.instance.getNextResetTime()

                // 10 * 60 * 1000 is 600,000 ms. If the next reset is 5 minutes away, a new reset
                // is scheduled and the countdown targets the fresh time instead.
                if (expireTime - System.currentTimeMillis() <= 10 * 60 * 1000L) {
                    AppStateStore.instance.scheduleNextReset()

                    expireTime = AppStateStore.instance.getNextResetTime()
                }

                startTimber(expireTime)
            } else {
                stopTimber()

                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            // The first tick comes after 1 s, so the previous text stays on screen until then.
            timberDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val diff = expireTime - System.currentTimeMillis()

                    if (diff > 0) {
                        // For example, diff 90,061,000 ms gives days 1, hours 25 - 24 = 1, minutes
                        // 1501 - 1440 - 60 = 1 and seconds 90061 - 86400 - 3600 - 60 = 1.
                        val days = diff / (24 * 60 * 60 * 1000L)
                        val hours = diff / (60 * 60 * 1000L) - days * 24L
                        val minutes = diff / (60 * 1000L) - days * 24L * 60L - hours * 60L
                        val seconds = diff / 1000L - days * 24L * 60L * 60L - hours * 60L * 60L - minutes * 60L

                        val min = if (minutes < 10) {
                            "0$minutes"
                        } else {
                            minutes.toString()
                        }
                        val sec = if (seconds < 10) {
                            "0$seconds"
                        } else {
                            seconds.toString()
                        }
                        // Days are left out of the text, so the 90,061,000 ms example shows
                        // "01:01:01". Each field is zero-padded to two digits.
                        val time = "${if (hours < 10) {"0$hours"} else hours}:$min:$sec"

                        goodsOriginPriceTv?.let {
                            it.paint.flags = 0
                            it.text = time
                        }

                        // The callback is only fed while parseGroupIndex() holds; it is set only
                        // on the first grid item.
                        if (UserGroupTestManager.getInstance().parseGroupIndex()) {
                            expireTimeCallback?.invoke(time)
                        }
                    } else {
                        goodsOriginPriceTv?.let {
                            it.paint.flags = 0
                            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }

                        if (UserGroupTestManager.getInstance().parseGroupIndex()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }

                        // At expiry the timer disposes itself after showing the final text.
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Called with true by the item's own click and with false on the previously highlighted
         * item.
         */
        fun setSelected(selected: Boolean) {
            if (selected) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }

        fun setExpireTimeCallback(callback: ((String) -> Unit)?) {
            expireTimeCallback = callback
        }

        fun getExpireTimeCallback(): ((String) -> Unit)? {
            return expireTimeCallback
        }
    }

    /**
     * Declares a close callback taking the fragment and a pay flag.
     */
    interface InnerBuyCallback {
        fun onClose(fragment: Fragment, pay: Boolean)
    }

    /**
     * Ends a purchase attempt. It clears any queued resume check and the loading dialog, shows the
     * outcome and then releases isPaying so another pay can start.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.let {
            ThreadUtils2.removeCallbacks(it)
        }

        hideLoading()

        val isFail : String
        // Success marks the page paid, which stops later stay-dialog offers, and swaps the stay
        // dialog for the success dialog.
        if (success) {
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            isFail = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (TextUtils.isEmpty(value)) {
            ToastUtils3.showTextAsync(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isFail = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ToastUtils3.showTextAsync(context, value)
            isFail = value ?: ""
        }

        isPaying.set(false)

        TrackEvents.trackPayResult(activityPageEntry, selectedGoodsConfig, isFail)
    }

    /**
     * -1 until onConfirmClick sets it; onResume only acts when it is 1.
     */
    private var payMode = -1

    /**
     * When a payMode 1 pay is pending, each resume queues one check 2 s later, replacing any
     * earlier one. The check calls the presenter only if the pay is still pending by then.
     */
    override fun onResume() {
        super.onResume()

        if (payMode == 1) {
            onResumesCheckPayRunnable?.let {
                ThreadUtils2.removeCallbacks(it)
            }

            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimber("")
                    }
                }
                onResumesCheckPayRunnable?.let{
                    ThreadUtils2.postDelayed(it, 2000L)
                }
            }
        }
    }

    /**
     * Re-posts itself every 300 ms. Each step extends the text by a dot, or resets it once the
     * text contains a marker, and calls show again. It stops only when hideLoading or onDestroy
     * clears the handler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * Resets the text and starts the 300 ms loop. Any exception, including one from a missing
     * context, is swallowed, so no loading dialog appears.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Removing the handler's callbacks before dismissing stops the loop from showing the dialog
     * again.
     */
    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Releases the blur cache, the button pulse, the carousel loop, the loading loop and the
     * success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()

        blurHelper?.clearCache()

        confirmTv?.let {
            it.clearAnimation()
        }

        dramaLooper?.let {
            it.dispose()
        }

        loadingV2DialogHandler.removeCallbacksAndMessages(null)

        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }
}
