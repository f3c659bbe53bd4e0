/*
 * Turns a user status code into a yes/no ad decision for the wrapped callback. Any of the seven
 * listed codes gives false, which means no ad. Any other status, including unknown ones, gives
 * true.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil

class NewUserTipViewNeedAdCallback(private val callback: (Boolean) -> Unit) : (Int) -> Unit {

    override fun invoke(status: Int) {
        if (UserUtil.isCode1001(status) ||
            UserUtil.isCode1003(status) ||
            UserUtil.isCode1005(status) ||
            UserUtil.isCode5(status) ||
            UserUtil.isCode6(status) ||
            UserUtil.isCode7(status) ||
            UserUtil.isCode8(status)
        ) {//不播广告
            callback.invoke(false)
        } else {//播广告
            callback.invoke(true)
        }
    }
}
