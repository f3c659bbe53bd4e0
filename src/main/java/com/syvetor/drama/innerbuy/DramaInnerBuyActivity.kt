/*
 * Hosts the in-app purchase page. onCreate picks one of two fragment variants by user group
 * through ARouter, passes activityPageEntry along, and places it in fragment_container_fl. Back
 * presses go to the fragment until it reports a result, after which the callback removes it and
 * the activity's own back handling runs. onDestroy broadcasts InnerBuyPageDestroyEvent on the
 * default EventBus.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.InnerBuyPageDestroyEvent
import unnamed.StringDecoder

//站内购展示页面路由
@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {

    /**
     * Assigned in onCreate before any other use; reading it earlier throws.
     */
    lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>

    /**
     * Filled by the generated Autowired injector from intent extras; stays empty when none is
     * supplied.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry = ""

    var isRemovedFragment = false

    override fun onBackPressed() {
        // Once the fragment is detached or removed by the callback, fall back to normal back
        // handling.
        if (!innerBuyFragment.isAdded || isRemovedFragment) {
            super.onBackPressed()
        } else {
            innerBuyFragment.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_include_fragment_activity)
        //按用户分组选择站内购页面的版本
        if (UserGroupTestManager.getInstanceLazy().isAnyMatched()) {
            innerBuyFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                .navigation() as DramaInnerBuyFragmentB
        } else {
            innerBuyFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                .navigation() as DramaInnerBuyFragment
        }
        // Set before the transaction so the fragment has it once it runs. Whatever the result, the
        // fragment is removed and the flag is set, so the onBackPressed call takes the super path.
        innerBuyFragment.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onInnerBuyResult(fragment: Fragment, result: Boolean) {
                supportFragmentManager.beginTransaction().remove(innerBuyFragment).commitAllowingStateLoss()
                isRemovedFragment = true
                onBackPressed()
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_fl, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().post(InnerBuyPageDestroyEvent())
        super.onDestroy()
    }
}
