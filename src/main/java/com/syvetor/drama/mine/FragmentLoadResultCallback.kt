/*
 * Passes on a web view load result: a false result, but not a null one, posts a
 * HomeEventSubscriber event, and every result fires the load-finish signal.
 */
package com.syvetor.drama.mine

import org.greenrobot.eventbus.EventBus
import unnamed.HomeEventSubscriber
import unnamed.LiveValue

class FragmentLoadResultCallback : LiveValue<Boolean> {
    override fun onChanged(result: Boolean?) {
        if (result == false) {
            EventBus.getDefault().post(HomeEventSubscriber(false, "", 0L, ""))
        }
        DramaMineFragment.notifyFragmentLoadFinish()
    }
}
