/*
 * Embeds a player fragment supplied by the draw service and relays pause and resume to it. After
 * the view is created, the service is asked for the widget. Its callback keeps the returned
 * fragment and places it in the container as a child. Until that callback runs, the pause and
 * resume calls do nothing.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import unnamed.DrawWidgetHandler

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    private var csjFragment: Fragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }

    // The embedded player pauses when it is told it has been hidden
    fun onVideoPause() {
        csjFragment?.run {
            onHiddenChanged(true)
        }
    }

    fun onVideoResume() {
        csjFragment?.run {
            onHiddenChanged(false)
        }
    }

    private fun buildDrawWidget() {
        ComponentManager.getInstance().getDrawService().buildDrawWidget(
            context,
            true,
            2,
            DrawWidgetListener(),
            { fragment: Fragment, _: DrawWidgetHandler.Callback? ->
                csjFragment = fragment
                addFragment(fragment)
            })
    }

    private fun addFragment(fragment: Fragment) {
        // Committing with state loss allowed keeps the swap from throwing if the callback lands
        // after state is saved; replace removes any earlier child in the container.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }
}
