/*
 * Builds the drama home screen: a pull-to-refresh page with a search entry, a balance and withdraw
 * area, a user level badge, a horizontal strip of recently watched dramas, and a ViewPager2 of
 * per-category pages kept in step with a TabLayout. On view creation it wires the views, shows the
 * loading view and asks DramaHomePresenter for the user mode and the heat-sorted category list;
 * each onResume asks for balance, watch history, user info and level. The presenter answers
 * through the DramaHomeView callbacks, each filling its own views, and several of them call
 * checkRefresh so that the first answer after a pull ends the refresh header. Recent-watch holders
 * are tracked in pageItemViewHolder so that scroll stops and resumes can be passed on to them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnalyticsReporter
import unnamed.AnalyticsTracker
import unnamed.ApiCallback
import unnamed.ChannelChecker
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.EventReporter3
import unnamed.GlideManagers
import unnamed.HeatDrama
import unnamed.MediaLoader
import unnamed.StringDecoder
import unnamed.UserDataResponse

//短剧-首页
class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), ApiCallback, DramaHomeView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view is looked up from the fragment's root view the first time it is read; a lazy also
     * caches a null result, so if one of these is read before the root view exists it stays null,
     * which is why they are first touched from onViewCreated onward.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy {
        view?.findViewById(R.id.refresh_layout)
    }

    private val searchLl: LinearLayout? by lazy {
        view?.findViewById(R.id.search_ll)
    }

    private val searchTv: TextView? by lazy {
        view?.findViewById(R.id.search_tv)
    }

    private val amountTv: TextView? by lazy {
        view?.findViewById(R.id.amount_tv)
    }

    private val recentWatchTitleTv: TextView? by lazy {
        view?.findViewById(R.id.recent_watch_title_tv)
    }

    private val recentWatchRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recent_watch_recycler_view)
    }

    private val dramaViewPager: ViewPager2? by lazy {  // 正在热播短剧列表
        view?.findViewById(R.id.drama_view_pager)
    }

    private val tabLayout: TabLayout? by lazy {
        view?.findViewById(R.id.drama_tab_layout)
    }

    private val withdrawTv: TextView? by lazy {
        view?.findViewById(R.id.withdraw_tv)
    }

    private val pageLoadingView: View? by lazy {
        view?.findViewById(R.id.page_loading)
    }

    private val userLevelCl: ViewGroup? by lazy {
        view?.findViewById(R.id.user_level_cl)
    }

    private val userHeadIv: ImageView? by lazy {
        view?.findViewById(R.id.user_head_iv)
    }

    private val userLevelNumTv: TextView? by lazy {
        view?.findViewById(R.id.user_level_num_tv)
    }

    private val userLevelTextTv: TextView? by lazy {
        view?.findViewById(R.id.user_level_text_tv)
    }

    private val myPocketTextTv: TextView? by lazy {
        view?.findViewById(R.id.my_pocket_text_tv)
    }

    private val amountUnitTv: TextView? by lazy {
        view?.findViewById(R.id.amount_unit_tv)
    }


    /**
     * Backing list of the recent-watch adapter; it is changed only in dramaListHistoryCallback,
     * always paired with the matching notify call so the adapter's count stays consistent.
     */
    private val recentWatchList = ArrayList<DramaItem>()   //近期看过的记录
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null

    /**
     * Categories from the server, in the order of the tabs and pager pages; index i here is page i
     * and tab i.
     */
    private val dramaListByHeatList = ArrayList<HeatDrama>()
    /**
     * Keyed by page position and read in getCacheFragment before a new detail fragment is made.
     */
    private var fragments = HashMap<Int?, DramaHomeDetailFragment>()
    /**
     * Set when a pull-to-refresh starts; the first callback that runs checkRefresh ends the header
     * and clears the flag, so later callbacks of the same round leave the header alone.
     */
    private var isRefresh = false

    /**
     * Tab widths in pixels, resolved once when the fragment is built: 80dp for the first tab, 69dp
     * for middle tabs and 49dp for the last one.
     */
    private val dp80 = DimenUtil.getDimenPixel(R.dimen.gz_dp_80)
    private val dp69 = DimenUtil.getDimenPixel(R.dimen.gz_dp_69)
    private val dp49 = DimenUtil.getDimenPixel(R.dimen.gz_dp_49)

    /**
     * Holders of the recent-watch list that are currently in use, used to send onScrollStop and
     * onResume to each of them.
     */
    private val pageItemViewHolder = ArrayList<BaseViewHolder>()

    /**
     * Previous scroll state of the recent-watch list; starting at -1 makes the first change into
     * idle count as a stop.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * 检查下拉刷新是否结束
     */
    private fun checkRefresh() {
        // Example: a pull sets the flag, the balance answer comes first and finishes the header,
        // then the history answer finds the flag false and does nothing here.
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Returns the page fragment for a position, making a new one named after that category when
     * the map has none; the position must lie inside dramaListByHeatList or the indexing throws.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (fragment == null) {
            val dramaTypeName: String = dramaListByHeatList[position].name
            fragment = DramaHomeDetailFragment.newInstance(dramaTypeName)
            // The detail fragment is handed the full category list, not only its own entry.
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    private fun initRecentWatchRecyclerView() {
        // With no recycler view in the layout the whole recent-watch setup is skipped and
        // recentWatchAdapter stays null, so later notify calls do nothing.
        recentWatchRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {

                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps a single entry per holder and moves a rebound
                    // holder to the end of the list.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolder {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val viewHolder = RecentWatchHolder(view)
                    pageItemViewHolder.add(viewHolder)
                    // The holder keeps a reference to its parent list.
                    viewHolder.recyclerView = recyclerView
                    return viewHolder
                }

                // A recycled holder is dropped so it gets no further scroll-stop or resume calls.
                override fun onViewRecycled(holder: RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop runs only on a change into idle: DRAGGING then SETTLING then
                    // IDLE calls it once, while a repeated IDLE report calls nothing.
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
            recyclerView.adapter = recentWatchAdapter
            // Item changes here do not alter the list's own size, so RecyclerView can skip
            // re-measuring itself on inserts and removals.
            recyclerView.setHasFixedSize(true)
            val space = DimenUtil.getDimenPixel(R.dimen.gz_dp_8)
            recyclerView.addItemDecoration(SpaceItemDecoration(space, DimenUtil.getDimenPixel(R.dimen.gz_dp_12), space))
        }
    }

    /**
     * 初始化短剧列表的Tab
     */
    private fun initTabLayout() {
        // One tab is added per category, each with a click listener that only reports the click.
        tabLayout?.let { tabLayout ->
            for (i in dramaListByHeatList.indices) {
                val newTab: TabLayout.Tab = tabLayout.newTab()
                newTab.view.setOnLongClickListener { true }  // 禁用长按事件
                newTab.view.setOnClickListener { view: View? ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                tabLayout.addTab(newTab)
            }
        }

        dramaViewPager?.let { viewPager ->
            viewPager.offscreenPageLimit = 1
            // The page count is read from dramaListByHeatList each time it is asked, so it follows
            // the list as last filled.
            viewPager.adapter = object: FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }

        // The mediator links tab i to page i; its lambda runs once per tab to give it text, the
        // custom layout and width.
        if (tabLayout != null && dramaViewPager != null) {
            val mediator = TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
                tab.text = dramaListByHeatList[position].name  // 对应的Tab文字
                tab.setCustomView(R.layout.gz_drama_home_tab)
                val customView = tab.customView
                if (customView != null) {
                    val rl = customView.findViewById<RelativeLayout>(R.id.tab_content)!!
                    val line = customView.findViewById<View>(R.id.line)!!
                    // Example with four categories: position 0 is left-aligned, 80dp, divider
                    // shown; position 3 is right-aligned, 49dp, divider hidden; positions 1 and 2
                    // are centred, 69dp. With one category, position 0 matches the first branch.
                    if (position == 0) {  //第一个Tab，宽度80dp，左对齐
                        (rl.getLayoutParams() as FrameLayout.LayoutParams).gravity = Gravity.LEFT.or(Gravity.CENTER_VERTICAL)
                        customView.layoutParams.width = dp80
                        line.visibility = View.VISIBLE
                    } else if (position == dramaListByHeatList.size - 1) {  //最后一个Tab，宽度49dp
                        (rl.getLayoutParams() as FrameLayout.LayoutParams).gravity = Gravity.RIGHT.or(Gravity.CENTER_VERTICAL)
                        customView.layoutParams.width = dp49
                        line.visibility = View.INVISIBLE
                    } else {  //中间的Tab，居中对齐
                        (rl.getLayoutParams() as FrameLayout.LayoutParams).gravity =  Gravity.CENTER
                        customView.layoutParams.width = dp69
                        line.visibility = View.VISIBLE
                    }
                    // The width and gravity were changed on existing layout params, so a new
                    // layout pass is requested to apply them.
                    customView.requestLayout()
                }
                // Only the first tab starts in the selected style, matching the pager's first
                // page.
                updateTabTextView(tab, (position == 0))
            }
            mediator.attach()
            tabLayout?.let {
                // From here on the tab style follows selection: the new tab turns bold and
                // underlined, the old one plain.
                it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabTextView(tab, true)
                        }
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabTextView(tab, false)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Fixed labels are set in code here rather than in the layout.
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.let {
            it.setRefreshHeader(ClassicsHeader(context))
            // A pull reloads the user mode and the category list, and marks the refresh so the
            // next callback ends the header.
            it.setOnRefreshListener{
                requestData()
                isRefresh = true
            }
        }

        // 点击跳转到搜索页面
        searchLl?.setOnClickListener { view: View? ->
            //埋点上报-开始搜索（首页）
            AnalyticsReporter.trackSearchStart()

            activity?.let {
                DramaSearchActivity.startActivity(it)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Tapping the level badge asks the presenter for bind info unless the default-channel test
        // and the app mode comparison both match, which clears showToast.
        userLevelCl?.setOnClickListener {
            var showToast = true
            activity?.let { context ->
                val marker = ComponentManager.getInstance().getAppProvider().getAppConfig().getMode()
                if (ChannelChecker.isDefaultChannel(context) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == marker) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    showToast = false
                }
            }

            if (showToast) {
                presenter.requestBindInfo()
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        withdrawTv?.setOnClickListener { v ->
            DataCenter.getInstance().fetchUserInfo{
                if (DataCenter.getInstance().containsVersionMarker(it)) {
                    activity?.let {
                        DramaCommonWebView.getFloatWindow().show(it)
                    }
                } else {
                    DramaRouterPath.jumpToWithDrawGuideDefault(activity)
                }
            }
            // The click is reported at once, before the user info answer arrives.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // The recent-watch list is set up after the listeners and before any data is asked for.
        initRecentWatchRecyclerView()
    }

    /**
     * 向服务器请求数据
     */
    private fun requestData() {
        // Answers arrive in userModeCallback and allDramaListByHeatTypeCallback.
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * 拿到第一个短剧名然后设置到热搜词中
     */
    private fun setNumOneDramaName(dramaTypeList: List<HeatDrama>) {
        // Only the first drama of the first category is used; if the list or that category is
        // empty, the search hint keeps its current text.
        if (dramaTypeList.isNotEmpty() && !dramaTypeList[0].dramas.isNullOrEmpty()) {
            val name = dramaTypeList[0].dramas[0].gzdpDrama.title
            if (!name.isNullOrEmpty()) {
                // The title is also stored in DramaUtil.pageTag for use outside this fragment.
                DramaUtil.pageTag = name
                searchTv?.text = name
            }
        }
    }

    /**
     * Selected: bold text, selected colour, underline shown; unselected: normal text, other
     * colour, underline hidden. Tabs without a custom view are left untouched.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect:Boolean) {
        if (isSelect) {
            if (tab.customView != null) {
                val tabSelected = tab.customView!!.findViewById<TextView>(android.R.id.text1)!!
                val tabUnderLine = tab.customView!!.findViewById<View>(R.id.under_line)!!
                tabSelected.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabSelected.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                tabUnderLine.visibility = View.VISIBLE
            }
        } else {
            if (tab.customView != null) {
                val tabSelected = tab.customView!!.findViewById<TextView>(android.R.id.text1)!!
                val tabUnderLine = tab.customView!!.findViewById<View>(R.id.under_line)!!
                tabUnderLine.visibility = View.INVISIBLE
                tabSelected.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabSelected.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<HeatDrama>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // The category list is replaced in full before the tabs and pager are built from it.
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        // The loading view shown in onViewCreated is hidden once categories arrive.
        hideLoading()
        // The search hint follows the top drama of the first category.
        setNumOneDramaName(dramaTypeList)
    }

    override fun balanceInfoCallback(balance: UserDataResponse.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // The balance text is shown as the server formatted it.
        amountTv?.text = balance.showBalance
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        // Only the first entries are compared: the same dramaId and updateTime at index 0 count as
        // an unchanged list and the update is skipped.
        var isSameList = false
        if (dramaList.isNotEmpty() && recentWatchList.size > 0) {
            if (recentWatchList[0].gzdpDrama.dramaId == dramaList[0].gzdpDrama.dramaId
                && recentWatchList[0].gzdpDrama.updateTime == dramaList[0].gzdpDrama.updateTime)
                isSameList = true
        }

        if (isSameList)
            return

        // The old items are all removed and the new ones all inserted; old size 3 and new size 5
        // give notifyItemRangeRemoved(0, 3) then notifyItemRangeInserted(0, 5).
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }

        // The title and list are hidden together when there is no history.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun getDramaDataTop(): Int {
        // Sum of the refresh layout's top and the recent-watch title's top, with 0 for a missing
        // view; tops of 0 and 120 give 120.
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * Creates the presenter and points its callback at this fragment so answers reach the
     * DramaHomeView methods.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter().apply {
            this.callback = this@DramaHomeFragment
        }
        return presenter
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Balance, history, user info and level are asked for again on every resume.
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.requestUserInfo(true)
        presenter.checkAndRefreshUserLevel()

        // Visible recent-watch holders are told the page resumed.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers for refreshBalanceEvent.
        EventBus.getDefault().register(this)
        initView()
        // The loading view stays until allDramaListByHeatTypeCallback hides it.
        showLoading()
        requestData()
        //结束会话
        EventReporter3.finishSession()

        // 初始化完成后通知埋点
        ComponentManager.getInstance()
            .getMainService().runWhenReady {
            // Analytics is marked ready once the main service reports it is ready.
            AnalyticsTracker.markReady()
        }
    }

    /**
     * 监听刷新余额事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: DramaRefreshEvent) {
        // Runs on the main thread and asks the presenter for a new balance, which comes back in
        // balanceInfoCallback.
        presenter?.requestBalanceInfo()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
        // A null or empty URL shows the default head icon; otherwise Glide loads the URL with a
        // circle crop.
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let {
                // 用户头像
                val requestManager = GlideManagers.getRequestManager(it.context)
                requestManager.load(userIconUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(it)
            }
        }
    }

    override fun userLevelCallback(userLevel:Int) {
        userLevelNumTv?.text = userLevel.toString()
    }

    override fun userModeCallback(userMode: String?) {
        // The level badge is shown only when the user mode holds the version marker.
        if (DataCenter.getInstance().containsVersionMarker(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }


    /**
     * Holder for one recent-watch card: cover, title, last watched episode and episode count.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }

        val titleTv: TextView? by lazy {
            itemView.findViewById(R.id.title_tv)
        }

        val watchedNoTv: TextView? by lazy {
            itemView.findViewById(R.id.watched_no_tv)
        }

        val totalNoTv: TextView? by lazy {
            itemView.findViewById(R.id.total_no_tv)
        }

        @SuppressLint("")
        override fun onBind(dramaItem: DramaItem, position: Int) {
            super.onBind(dramaItem, position)

            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // moduleOrder is 1-based, so position 0 gives 1.
            moduleOrder = position + 1

            // 短剧封面
            MediaLoader.loadImageDefault(itemView.context, coverRiv, dramaItem.gzdpDrama.coverUrl)
            titleTv?.text = dramaItem.gzdpDrama.title
            // The last watched episode number follows a fixed prefix label.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.lastViewNo.toString() + ""
            totalNoTv?.text = dramaItem.gzdpDrama.episodeCount.toString() + ""
            // The item view carries its adapter position as its tag.
            itemView.tag = position
            itemView.setOnClickListener { v: View? ->
                val moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The click is tracked with the 1-based position, then the play screen opens with
                // the drama id as a string and the same position.
                DramaEventTracker.trackDramaClick(dramaItem, moduleName, position + 1)
                v?.let { v ->
                    DramaPlayActivity.openDramaPlay(dramaItem.gzdpDrama.dramaId.toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), position+1, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
