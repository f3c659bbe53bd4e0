/*
 * Hosts a page fragment built through ARouter and tells waiting code when its web view has loaded.
 * onViewCreated resets the shared load flag, gets a value from DramaRouterPath.fuLiPage, builds
 * the child with that value and adds it. When that child is a CommonWebViewFragment, its web
 * view's load callback fires onFragmentLoadFinish. That call runs the queued callbacks, clears the
 * queue and sets the flag. whenFragmentLoadFinish runs a callback at once if loading has finished,
 * or queues it until then. Back presses are passed to the child.
 */
package com.syvetor.drama.fuli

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
import org.greenrobot.eventbus.EventBus
import unnamed.isFragmentUnavailable
import unnamed.HomeEventSubscriber
import unnamed.LiveValue
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaFuliFragment : LayoutBaseFragment() {

    companion object {
        /**
         * Holds callbacks registered before loading finished. The list lives in the companion, so
         * it is shared by every instance of this fragment.
         */
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<(() -> Unit)>()
        val isFragmentLoadFinish = AtomicBoolean(false)

        fun onFragmentLoadFinish() {
            // Both this method and whenFragmentLoadFinish lock the companion. A callback is
            // therefore either queued before the drain or run directly, and never falls between
            // the flag check and the add.
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }

        fun whenFragmentLoadFinish(callback: () -> Unit) {
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    // Runs on the caller's thread while the lock is held.
                    callback.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }
    }

    private var fuliFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int = R.layout.gz_drama_fuli_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view resets the shared flag, so callbacks registered from now on wait for this
        // page's load.
        isFragmentLoadFinish.set(false)
        DramaRouterPath.fuLiPage {
            fuliFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation() as LayoutBaseFragment?
            fuliFragment?.let { f ->
                addFragment(f)
            }
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        // Nothing is added when isFragmentUnavailable reports against this fragment or its parent.
        if (isFragmentUnavailable(this, parentFragment)){

            return
        }
        // Registered with recursive set to false, so only direct children of this fragment are
        // reported.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // The listener sees every started child, so only the fragment added here gets the
                // load callback.
                if (fragment == f && f is CommonWebViewFragment) {
                    // report the end of loading once the web page has answered
                    f.mQuanWebView.setLoadCallback(object : LiveValue<Boolean> {
                        override fun onChanged(value: Boolean?) {
                            // A false value also posts a HomeEventSubscriber event with empty and
                            // zero fields. Any value, including null, still marks loading as
                            // finished.
                            if (value == false) {
                                EventBus.getDefault().post(HomeEventSubscriber(false, "", 0L, ""))
                            }
                            onFragmentLoadFinish()
                        }
                    })
                }
            }

        }, false)
        // commitAllowingStateLoss lets the replace proceed even after state has been saved.
        // setMaxLifecycle caps the child at RESUMED.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    override fun onBackPressed(): Boolean {
        // With no child fragment, the back press is reported as not consumed.
        return fuliFragment?.onBackPressed() ?: false
    }
}
