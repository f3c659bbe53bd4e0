/*
 * Builds a drama home screen: a pull-to-refresh page with a horizontal "recently watched" strip
 * above a tab bar whose tabs page, through a ViewPager2, to one detail fragment per channel.
 * onViewCreated wires the views, shows the loading view and asks the presenter for the channel
 * list. allDramaListByHeatTypeCallback stores that list, then builds the tabs and hides the
 * loading view. Each onResume asks the presenter for watch history, which dramaListHistoryCallback
 * puts in the strip. Both callbacks end a running pull-to-refresh through checkRefresh, and
 * recent-watch holders are kept in pageItemViewHolder so resume and scroll-stop events reach them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import unnamed.AnalyticsReporter
import unnamed.AnalyticsTracker
import unnamed.ApiCallback
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.EventReporter3
import unnamed.HeatDrama
import unnamed.MediaLoader
import unnamed.StatusBarUtils2
import unnamed.StringDecoder
import unnamed.UserDataResponse

class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), ApiCallback,
    DramaHomeView {

    private val TAG = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Each lazy view lookup is fixed on its first read, including a null result, so it must first
     * be read after the fragment's view exists; initView, called from onViewCreated, is the first
     * reader.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy {
        view?.findViewById(R.id.refresh_layout)
    }

    //搜索
    private val searchIconV: View? by lazy {
        view?.findViewById(R.id.search_icon_v)
    }

    //最近观看title
    private val recentWatchTitleTv: TextView? by lazy {
        view?.findViewById(R.id.recent_watch_title_tv)
    }

    private val recentWatchRecyclerView: RecyclerView? by lazy { //最近观看列表
        view?.findViewById(R.id.recent_watch_recycler_view)
    }
    /**
     * Created in initRecentWatchRecyclerView; until then the notify calls in
     * dramaListHistoryCallback are skipped by the safe call.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null //最近观看的适配器

    private val dramaViewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.drama_view_pager)
    }
    private val tabLayout: TabLayout? by lazy {
        view?.findViewById(R.id.drama_tab_layout)
    }
    private val pageLoadingView: View? by lazy {
        view?.findViewById(R.id.page_loading)
    }

    private val dramaBalanceView: DramaBalanceView? by lazy {
        view?.findViewById(R.id.drama_balance_view)
    }

    /**
     * Backing data for recentWatchAdapter; it is only changed in dramaListHistoryCallback, which
     * notifies the adapter after each change.
     */
    private val recentWatchList = mutableListOf<DramaItem>() //最近观看列表
    /**
     * Shared by the tab bar, the pager adapter and every detail fragment; it is cleared and
     * refilled in place, so fragments that hold it see the new channels.
     */
    private val dramaListByHeatList = mutableListOf<HeatDrama>() //所有频道的剧

    private var fragments =  HashMap<Int,DramaHomeDetailFragmentB>()//加载的tab

    private val dp73 = DimenUtil.getDimenPixelSize(R.dimen.gz_dp_73)
    private val dp56 = DimenUtil.getDimenPixelSize(R.dimen.gz_dp_56)
    private val dp49 = DimenUtil.getDimenPixelSize(R.dimen.gz_dp_49)
    /**
     * 曝光点击上报，滚动停止时调用
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * Starts at -1 so that the first reported scroll state never counts as a repeat of the idle
     * state.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }


    /**
     * initView must run before requestData so that the refresh header and the strip adapter exist
     * when the callbacks arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        showLoading()
        requestData()


        // The tracker is marked ready only once the main service reports it is ready, not as soon
        // as this view is created.
        ComponentManager.getInstance().getMainService().runWhenReady {
            AnalyticsTracker.markReady()
        }

        EventReporter3.finishSession()

    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //查询所有的历史播放记录
        presenter.requestDramaListHistory()

        pageItemViewHolder.forEach { it.onResume() }

        dramaBalanceView?.refresh()

    }

    /**
     * Builds the page for a channel index, titled with that channel's name, and passes it the
     * whole channel list rather than a single entry.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var dramaHomeDetailFragmentB = fragments[position]

        if (dramaHomeDetailFragmentB == null) {
            val title = dramaListByHeatList[position].name
            dramaHomeDetailFragmentB = DramaHomeDetailFragmentB.newInstance(title,position)
            dramaHomeDetailFragmentB.dramaList = dramaListByHeatList
        }

        return dramaHomeDetailFragmentB
    }

    /**
     * Sets up the strip as a horizontal list, together with the scroll listener that drives the
     * exposure reporting.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)


            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {

                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing the holder before adding it again keeps it in the list once, since
                    // a holder is added at creation and again on every rebind.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): DramaHomeFragment.RecentWatchHolder {

                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(
                                R.layout.gz_drama_holder_recent_watch,
                                parent,
                                false
                            )

                    return DramaHomeFragment.RecentWatchHolder(view).apply {
                        pageItemViewHolder.add(this)
                        recyclerView = rv
                    }
                }


                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                    super.onViewRecycled(holder)

                    // A recycled holder no longer shows an item, so it stops receiving resume and
                    // scroll-stop events.
                    pageItemViewHolder.remove(holder)
                }
            }

            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)


                    // onScrollStop is sent only when the list moves from another state into idle;
                    // a repeated idle report does not send it a second time.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                            pageItemViewHolder.forEach {
                                it.onScrollStop()
                            }
                        }
                    }

                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            rv.adapter = recentWatchAdapter
            // Fixed size lets RecyclerView skip measuring itself again when the items are
            // replaced, which dramaListHistoryCallback does through range notifications.
            rv.setHasFixedSize(true)

            val dp8 = DimenUtil.getDimenPixelSize(R.dimen.gz_dp_8)
            rv.addItemDecoration(
                SpaceItemDecoration(
                    dp8,
                    DimenUtil.getDimenPixelSize(R.dimen.gz_dp_12),
                    dp8
                )
            )
        }
    }

    /**
     * Holder for one recently watched item: it fills cover, title, last watched episode and
     * episode count, and opens the player for that drama when tapped.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }

        val titleTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }

        val watchedNoTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.watched_no_tv)
        }

        val totalNoTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.total_no_tv)
        }


        @SuppressLint("")
        override fun onBind(item: DramaItem, i: Int) {
            super.onBind(item, i)

            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Positions are reported 1-based, so the first card is order 1; the click tracking and
            // the player call use the same i + 1.
            moduleOrder = i + 1

            MediaLoader.loadImageDefault(itemView.context, coverRiv, item.gzdpDrama.coverUrl)

            titleTv?.text = item.gzdpDrama.title

            //第几集看过
            watchedNoTv?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${item.lastViewNo}${""}"
            //总共多少集
            totalNoTv?.text = "${item.gzdpDrama.episodeCount}${""}"

            // Tagging with the position lets code that only holds the view find out which card it
            // is.
            itemView.tag = i
            itemView.setOnClickListener { v ->
                DramaEventTracker.trackItemClick(item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), i + 1)

                v?.let {
                    DramaPlayActivity.openDramaPlay(
                        item.gzdpDrama.dramaId.toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        i + 1,
                        "",
                        itemView.context
                    )
                }

            }
        }
    }

    /**
     * Called from the channel callback once dramaListByHeatList is filled, since the tab count,
     * pager page count and tab spacing are all read from that list.
     */
    internal fun initTabLayout() {

        tabLayout?.let {

            for (i in dramaListByHeatList.indices) {
                val tab = it.newTab()

                /* Disablethelongclickonthetablayout */
                tab.view.setOnLongClickListener {
                    // Returning true marks the long press as handled, so it goes no further.
                    true
                }
                /* Disablethelongclickonthetablayout */

                tab.view.setOnClickListener { }

                it.addTab(tab)
            }
        }

        dramaViewPager?.apply {
            // Keeps one page on each side of the current page alive in the pager.
            offscreenPageLimit = 1
            adapter = object :
                FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }

                override fun createFragment(position: Int): Fragment {

                    return getCacheFragment(position)
                }

            }

        }

        // Tab spacing: with five or fewer channels, the tab bar width left over after the measured
        // titles is split evenly into a left margin per tab; for example, a 1000px bar with four
        // titles measuring 400px in total gives (1000 - 400) / 4 = 150px.
        if (tabLayout != null && dramaViewPager != null) {

            // 获取均分间距

            val size = dramaListByHeatList.size

            // tabLayout的宽度
            val layoutWidth = tabLayout?.width ?: 0
            var averageMarginLeft = 0


            var titlesSize = 0f
            if (size <= 5) {
                val paint = TextPaint()
                // Titles are measured at 15dp so the computed spacing matches the text size the
                // tab layout is expected to use.
                paint.textSize =
                    DimenUtil.getDimenPixelSize(R.dimen.gz_dp_15).toFloat()
                for (il in dramaListByHeatList) {
                    titlesSize += paint.measureText(il.name)
                }
                averageMarginLeft = if (size <= 0) {
                    0
                } else {
                    ((layoutWidth - titlesSize) / size).toInt()
                }
            }

            TabLayoutMediator(
                tabLayout!!,
                dramaViewPager!!,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->

                    tab.text = dramaListByHeatList[position].name
                    tab.setCustomView(R.layout.gz_drama_home_tab)

                    val customView = tab.customView
                    if (customView != null) {
                        val contentLayout =
                            customView.findViewById<RelativeLayout>(R.id.tab_content)!!
                        customView.findViewById<View>(R.id.line)!!
                            .visibility = View.GONE
                        // Even spacing is used only when the margin came out positive; with more
                        // than five channels, margin and title width stay 0, so the tabs fall back
                        // to fixed widths, dp73 for the first tab and dp56 for the others.
                        if (size <= 5 && averageMarginLeft > 0 && titlesSize > 0f) {
                            // The first tab gets no left margin, so its title sits at the start of
                            // the bar.
                            if (position == 0) {
                                (contentLayout.layoutParams as FrameLayout.LayoutParams).width =
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            } else {
                                (contentLayout.layoutParams as FrameLayout.LayoutParams).also {

                                    it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                    it.leftMargin = averageMarginLeft
                                }
                            }
                        } else {
                            if (position == 0) {
                                (contentLayout.layoutParams as FrameLayout.LayoutParams).gravity =
                                    Gravity.LEFT or Gravity.CENTER_VERTICAL
                                customView.layoutParams.width =
                                    dp73
                            } else {
                                (contentLayout.layoutParams as FrameLayout.LayoutParams).gravity =
                                    Gravity.CENTER
                                customView.layoutParams.width =
                                    dp56
                            }
                        }
                        // The layout params were changed in place, so a new layout pass is needed
                        // before the widths and margins take effect.
                        customView.requestLayout()
                    }
                    // Only the first tab is styled as selected when the tab is configured;
                    // afterwards the listener below restyles tabs as the selection changes.
                    updateTabTextView(tab, position == 0)
                }).attach()

            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })


        }
    }

    /**
     * Selected tabs get bold text and a visible underline. Unselected tabs have the underline set
     * to INVISIBLE rather than GONE, so it still takes space and the tab does not shift when
     * selection changes.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let { it ->
            if (isSelect) {
                val ctv = it.findViewById<TextView>(android.R.id.text1)!!
                it.findViewById<View>(R.id.under_line)!!.visibility = View.VISIBLE
                ctv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                ctv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } else {
                val ctv = it.findViewById<TextView>(android.R.id.text1)!!
                it.findViewById<View>(R.id.under_line)!!.visibility = View.INVISIBLE
                ctv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                ctv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }


    private fun initView() {

        recentWatchTitleTv?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        //刷新
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // isRefresh tells checkRefresh that the next data callback must stop the pull-to-refresh
        // animation.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        //搜索
        searchIconV?.setOnClickListener { v ->
            AnalyticsReporter.trackSearchStart()
            activity?.let {
                DramaSearchActivity.startActivity(it)
            }
        }

        //最近观看
        initRecentWatchRecyclerView()

        // The top margin equal to the status bar height keeps the balance view below the status
        // bar.
        dramaBalanceView?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = StatusBarUtils2.getStatusBarHeight(activity)

            requestLayout()
        }
    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Setting the callback to this fragment routes the presenter's results into the callback
     * methods of this class.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.callback = this
        return presenter
    }

    /**
     * 频道列表
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<HeatDrama>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Stops a running pull-to-refresh before the data is used; when no refresh is running,
        // nothing happens.
        checkRefresh()

        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)

        // Tabs are built only after the operate mode is known. For the big-cashback-tryout cache
        // mode, building the tabs and hiding the loading view go through
        // DataCenter.dispatchCallback; in every other mode they run directly inside this callback.
        OperateModeUtil.getInstance().getAllOperateMode { mode, cacheMode ->

            if (cacheMode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                DataCenter.getInstance().dispatchCallback {
                    initTabLayout()
                    hideLoading()
                }

            } else {
                if (mode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW) {
                    initTabLayout()
                    hideLoading()

                } else {
                    initTabLayout()
                    hideLoading()
                }
            }
        }



    }

    private var isRefresh = false
    /**
     * Finishes the refresh once and clears the flag, so a later callback does not finish it again.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // The update is skipped when the first new entry has the same drama id and episode number
        // as the first shown entry. For example, a shown head of drama 7, episode 3 against a new
        // head of drama 7, episode 3 returns here, while episode 4 replaces the whole list.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].gzdpDrama.dramaId == dramaList[0].gzdpDrama.dramaId && recentWatchList[0].gzdpDrama.episodeNo == dramaList[0].gzdpDrama.episodeNo) {
            //数据没有变化
            return

        }
        //更新最新的播放记录
        if (recentWatchList.isNotEmpty()) {
            // The old size is saved before clearing, because notifyItemRangeRemoved needs the
            // count of rows that were removed.
            val itemCount = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, itemCount)
        }
        val itemCount = dramaList.size
        if (itemCount != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, itemCount)
        }

        // When there is no history, the title and the strip are hidden together, so the section
        // takes no space.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE

        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }

    }

    /**
     * Adds the refresh layout's top to the title's top, each taken as 0 when the view is missing.
     */
    override fun getDramaDataTop(): Int {

        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Callbacks from the view interface that this screen leaves empty.
     */
    override fun balanceInfoCallback(balanceInfo: UserDataResponse.BalanceInfo) {

    }

    override fun userModeCallback(userMode: String?) {
    }

    override fun userLevelCallback(userLevel: Int) {
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
    }
}
