/*
 * Hosts a routed child fragment and exposes a process-wide load-finish signal. onViewCreated
 * resets the signal, builds the child through ARouter and swaps it into the container. When that
 * child is a CommonWebViewFragment and starts, its web view gets a FragmentLoadResultCallback,
 * which fires the signal. Callers of addLoadFinishCallback run at once or wait for it.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.StringDecoder

class DramaMineFragment : LayoutBaseFragment() {

    /**
     * The queue and flag are static, so all instances share them and they outlive any single view.
     */
    companion object {
        private val fragmentLoadFinishCallbacks: CopyOnWriteArrayList<() -> Unit> =
            CopyOnWriteArrayList()
        private val isFragmentLoadFinish = AtomicBoolean(false)

        /**
         * Runs every queued callback on the calling thread under the companion lock, then empties
         * the queue and sets the flag, so each queued callback runs once per signal.
         */
        fun notifyFragmentLoadFinish() = synchronized(this) {
            if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                fragmentLoadFinishCallbacks.forEach {
                    it()
                }
            }
            fragmentLoadFinishCallbacks.clear()
            isFragmentLoadFinish.set(true)
        }


        /**
         * Using the same lock as notifyFragmentLoadFinish means a callback is either queued before
         * the drain or run directly once the flag is set.
         */
        fun addLoadFinishCallback(callback: () -> Unit) {
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    callback()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }

        fun getIsFragmentLoadFinish() = isFragmentLoadFinish
    }

    private var mineFragment: LayoutBaseFragment? = null

    private fun addFragment(fragment: Fragment) {
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    // Only the fragment passed in gets the load callback; other children started
                    // through this manager are ignored.
                    if (fragment == f && f is CommonWebViewFragment) {
                        f.mQuanWebView.setLoadCallback(FragmentLoadResultCallback())
                    }
                }
            },
            false
        )

        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun layoutResID() = R.layout.gz_drama_mine_fragment
    /**
     * Back presses go to the child fragment; with no child, false is returned.
     */
    override fun onBackPressed() = mineFragment?.onBackPressed() ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared on every view creation, so callbacks added from now on wait for the new child's
        // load result.
        isFragmentLoadFinish.set(false)
        mineFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getCashPath())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation() as LayoutBaseFragment
        mineFragment?.let { addFragment(it) }

    }
}
