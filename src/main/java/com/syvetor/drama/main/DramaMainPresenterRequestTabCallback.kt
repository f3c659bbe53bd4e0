/*
 * Builds the main page's tab list and hands it to the presenter's view once the operate mode
 * arrives. The first tab is a hidden home tab whose fragment depends on the source type and then
 * the mode; a DramaFuliFragment tab and a DramaMineFragment tab always follow it. In
 * lottery/level-withdraw mode the home tab is instead appended by
 * DramaMainPresenterRequestTabSelectCallback when DataCenter answers. Its place in the list
 * therefore depends on whether that answer comes before or after showTabPage runs.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import com.syvetor.drama.util.OperateModeUtil
import unnamed.MainTab
import unnamed.StringDecoder

class DramaMainPresenterRequestTabCallback(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int,
) : Function1<Int, Unit> {

    override fun invoke(i: Int): Unit {
        // Nothing is built while the presenter has no view; the list exists only inside this
        // block.
        presenter.view?.let { tabView ->
            val tabs = mutableListOf<MainTab>()
            // DRAMA_SOURCE_TYPE_2 wins over the mode i, so for that source the home tab is always
            // DramaKSHomeFragment.
            if (sourceType == DataCenter.DRAMA_SOURCE_TYPE_2) {
                val tab = MainTab(DramaKSHomeFragment())
                // Every tab follows the same pattern: a decoded tag, two colours parsed into
                // priority and requestCode, and selected/unselected drawables in order and
                // containerId.
                tab.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tab.hidden = true
                // Color.parseColor throws IllegalArgumentException when the decoded text is not a
                // colour string, which would stop the whole list from being built.
                tab.priority = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tab.requestCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tab.order = R.drawable.drama_main_tab_icon_home_selected
                tab.containerId = R.drawable.drama_main_tab_icon_home_unselected
                tabs.add(tab)
            } else {
                when (i) {
                    OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                        // No tab is added here; the select callback gets the same mutable list and
                        // appends the home tab when DataCenter calls it back.
                        DataCenter.getInstance().getLotteryAndLevelWithdrawVersion(DramaMainPresenterRequestTabSelectCallback(tabs))
                    }
                    // Big-cashback tryout mode uses DramaHomeFragmentB directly, the same fragment
                    // the select callback picks for the value 2.
                    OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> {
                        val tab = MainTab(DramaHomeFragmentB())
                        tab.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        tab.hidden = true
                        tab.priority = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        tab.requestCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        tab.order = R.drawable.drama_main_tab_icon_home_selected
                        tab.containerId = R.drawable.drama_main_tab_icon_home_unselected
                        tabs.add(tab)
                    }
                    else -> {
                        // Any other mode value falls back to DramaHomeFragment.
                        val tab = MainTab(DramaHomeFragment())
                        tab.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        tab.hidden = true
                        tab.priority = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        tab.requestCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        tab.order = R.drawable.drama_main_tab_icon_home_selected
                        tab.containerId = R.drawable.drama_main_tab_icon_home_unselected
                        tabs.add(tab)
                    }
                }
            }
            // This tab and the mine tab are not marked hidden, unlike every home tab variant.
            val fuliTab = MainTab(DramaFuliFragment())
            fuliTab.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fuliTab.priority = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fuliTab.requestCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fuliTab.order = R.drawable.drama_main_tab_icon_tixian_selected
            fuliTab.containerId = R.drawable.drama_main_tab_icon_tixian_unselected
            tabs.add(fuliTab)

            val mineTab = MainTab(DramaMineFragment())
            mineTab.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            mineTab.priority = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mineTab.requestCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mineTab.order = R.drawable.drama_main_tab_icon_mine_selected
            mineTab.containerId = R.drawable.drama_main_tab_icon_mine_unselected
            tabs.add(mineTab)
            // For source type 2 the list holds three tabs in this order: DramaKSHomeFragment,
            // DramaFuliFragment, DramaMineFragment.
            tabView.showTabPage(tabs)
        }
        return Unit
    }
}
