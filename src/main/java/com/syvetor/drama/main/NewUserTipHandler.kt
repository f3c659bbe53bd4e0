/*
 * Reports through the optional callback whether to show a new-user tip: status 2 reports false at
 * once, while any other status asks UserUtil.checkNewUser and forwards its answer.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class NewUserTipHandler(private val callback: ((Boolean) -> Unit)?) : (Boolean, Int) -> Unit {

    override operator fun invoke(b: Boolean, i: Int) {
        if (i == 2) {
            callback?.invoke(false)
        } else {
            UserUtil.checkNewUser { isNew ->
                if (isNew) {
                    callback?.invoke(true)
                } else {
                    callback?.invoke(false)
                }
            }

        }

    }
}
