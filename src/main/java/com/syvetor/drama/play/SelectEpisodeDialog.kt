/*
 * Shows a bottom-style dialog for choosing an episode of a drama, with its title, episode count
 * and the user's ticket count. Episodes are cut into pages of 21, and each page becomes a
 * TabEpisodePageFragment. The pages are shown in a ViewPager2 that is linked to a TabLayout. The
 * dialog opens on the page that holds the current episode. Choosing an episode dismisses the
 * dialog and passes that episode to onEpisodeClickListener, while cancelling passes null. Tapping
 * the ticket area dismisses the dialog, posts StatusHolder(1) on EventBus and routes through
 * ARouter.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DialogAnimationUtil
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.StringDecoder

/**
 * The three callbacks are kept as mutable properties, so a caller can swap them after
 * construction; init reads them only when the events fire.
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: (episode: DramaItem.Episode?) -> Unit,
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener: () -> Unit
) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    companion object {
        /**
         * Builds the dialog and shows it at once. The instance is returned so the caller can keep
         * it and dismiss it later.
         */
        fun show(
            activity: FragmentActivity, dramaItem: DramaItem,
            onEpisodeClickListener: (episode: DramaItem.Episode?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(
                activity,
                dramaItem,
                onEpisodeClickListener,
                onTicketContentClickListener,
                onTabChangeClickListener
            )
            dialog.show()
            return dialog
        }
    }

    override fun getInAnimation(): AnimationSet? {
        return DialogAnimationUtil.createInAnimation(context)
    }

    override fun getOutAnimation(): AnimationSet? {
        return DialogAnimationUtil.createOutAnimation(context)
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    /**
     * Pairs a tab title with a fragment that is already built and holds its episodes, current
     * index and click handler.
     */
    class TabItem(var title: String, var fragment: TabEpisodePageFragment)

    /**
     * createFragment hands back the fragment built in init for that position rather than making a
     * new one, so each page keeps the data given to it there.
     */
    class EpisodePagerAdapter(fragmentActivity: FragmentActivity, var tabs: MutableList<TabItem>) :
        androidx.viewpager2.adapter.FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }

    /**
     * Held in a field after attach() so the dialog keeps a reference to the tab/pager link.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    @SuppressLint("SetTextI18n")
    override fun init() {
        // The window can be null before the dialog is attached, so the navigation-bar colour and
        // hiding are applied only when it exists.
        val window = this.window
        if (window != null) {
            BarUtils.setNavBarColor(
                window,
                ContextCompat.getColor(window.context, R.color.color_ffffff)
            )
            BarUtils.setNavBarVisibility(window, false)
        }
        val dramaName = findViewById<TextView>(R.id.drama_title)
        val dramaTotal = findViewById<TextView>(R.id.drama_episode_total)
        val currentTicketCount = findViewById<TextView>(R.id.current_tickect_count)
        val mTabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val mViewPager = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val g_tickect = findViewById<Group>(R.id.g_tickect)
        findViewById<TextView>(R.id.drama_mine_desc)?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.tv_more_tickect_desc)?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        dramaName?.text = dramaItem.gzdpDrama.title
        dramaTotal?.text =
            if (dramaItem.gzdpDrama.status == 0) dramaItem.gzdpDrama.total.toString() + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) else StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.total + "集"
        // Dismisses first and then runs the caller's callback, so that callback sees the dialog
        // already closing before the event is posted and the route is opened.
        findViewById<View>(R.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener()
            EventBus.getDefault().post(StatusHolder(1))
            val selectEpisodeDialog = this
            // The route extra joins the value that fuLiPage supplies with this drama's id.
            DramaRouterPath.fuLiPage {
                ARouter.getInstance()
                    .build(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
                        it + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + selectEpisodeDialog.dramaItem.gzdpDrama.id
                    )
                    .withBoolean(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), true).navigation()
            }
        }
        // The ticket group is hidden for two operating modes. INVISIBLE keeps its layout space, so
        // the rest of the header does not shift.
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            if (mode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || mode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                g_tickect?.visibility = View.INVISIBLE
            } else {
                g_tickect?.visibility = View.VISIBLE
            }
        }
        // The ticket count arrives later through a callback and is written into the view whenever
        // it returns; only the total is used.
        DataCenter.getInstance().requestUserMovieTicket { totalCount, _ ->
            currentTicketCount?.text = "${totalCount}"
        }
        // Episodes are grouped into tabs of pageSize each
        val pageSize = 21
        val episodeList = dramaItem.episodes
        // trueIndex counts the pages whose last episode lies before the current one. This assumes
        // episodes are in ascending episodeIndex order. For example, episodes 1–50 with current 30
        // give the pages 1-21, 22-42 and 43-50. Only 21 < 30, so trueIndex is 1 and the second tab
        // opens.
        var trueIndex = 0
        // chunked never makes empty chunks, so sublist[0] below is always present. An empty
        // episode list simply gives no tabs.
        val list = episodeList.chunked(pageSize)
        val currentIndex = dramaItem.gzdpDrama.current
        val tabEpisodes = ArrayList<TabItem>()

        list.forEachIndexed { _, sublist ->
            val firstIndex = sublist[0].episodeIndex
            val lastIndex = sublist[sublist.size - 1].episodeIndex
            // A page with one episode is titled by that index alone, for example "43", and
            // otherwise by the range "43-50".
            val title = if (sublist.size > 1) "$firstIndex-$lastIndex" else firstIndex
            if (lastIndex < currentIndex) trueIndex += 1
            val pageFragment = TabEpisodePageFragment()
            val data = arrayListOf<DramaItem.Episode>()
            data.addAll(sublist)
            pageFragment.episodes = data
            pageFragment.currentIndex = currentIndex
            // Each page's click closes the dialog through callDismiss and then forwards the chosen
            // episode.
            pageFragment.onItemClickListener = {
                this.callDismiss()
                onEpisodeClickListener(it)
            }
            tabEpisodes.add(TabItem(title = "$title", fragment = pageFragment))
        }
        val adapter =
            EpisodePagerAdapter(activity, tabEpisodes)
        mViewPager?.adapter = adapter
        val dialog = this
        tabLayoutMediator =
            TabLayoutMediator(mTabLayout!!, mViewPager!!) { tab: TabLayout.Tab, position ->
                tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
                dialog.updateTabTextView(tab, position == trueIndex)
                tab.text = tabEpisodes[position].title
                // Long presses on a tab are consumed so that they do nothing.
                tab.view.setOnLongClickListener { true }
                tab.view.setOnClickListener {}
            }
        tabLayoutMediator?.attach()
        // This is posted so the jump to trueIndex runs after the pager is laid out. The selection
        // listener is added only afterwards, so that first jump does not fire
        // onTabChangeClickListener.
        mViewPager.post {
            mViewPager.currentItem = trueIndex
            mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        dialog.updateTabTextView(it, true)
                    }
                    onTabChangeClickListener()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        dialog.updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }
        // Cancelling with back or an outside tap reports null, so the caller can tell that no
        // episode was chosen.
        setOnCancelListener {
            onEpisodeClickListener(null)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val view = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            view.setTextColor(Color.parseColor(StringDecoder.decrypt(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.VISIBLE
        } else {
            val view = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            view.setTextColor(Color.parseColor(StringDecoder.decrypt(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.INVISIBLE
        }
    }
}
