/*
 * Appends the home tab to a list owned by DramaMainPresenterRequestTabCallback. The fragment is
 * chosen from the value that DataCenter's getLotteryAndLevelWithdrawVersion passes back. The list
 * is changed in place rather than returned, so the tab lands after whatever tabs are already in it
 * when this runs.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.MainTab
import unnamed.StringDecoder

class DramaMainPresenterRequestTabSelectCallback(
    private val tabs: MutableList<MainTab>,
) : Function1<Int, Unit> {

    override fun invoke(i: Int): Unit {
        // Only the value 2 selects DramaHomeFragmentB; any other value, including 0 or a negative,
        // gives DramaHomeFragment.
        if (i == 2) {
            val tab = MainTab(DramaHomeFragmentB())
            tab.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Both branches set the same hidden flag, colours and home icons, so they differ only
            // in the fragment class.
            tab.hidden = true
            tab.priority = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tab.requestCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tab.order = R.drawable.drama_main_tab_icon_home_selected
            tab.containerId = R.drawable.drama_main_tab_icon_home_unselected
            tabs.add(tab)
        } else {
            val tab = MainTab(DramaHomeFragment())
            tab.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tab.hidden = true
            tab.priority = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tab.requestCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tab.order = R.drawable.drama_main_tab_icon_home_selected
            tab.containerId = R.drawable.drama_main_tab_icon_home_unselected
            tabs.add(tab)
        }
        return Unit
    }
}
