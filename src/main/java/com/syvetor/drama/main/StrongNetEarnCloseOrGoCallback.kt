/*
 * Routes an integer code to the fragment: codes accepted by UserUtil.isCode8 call checkShowGuide,
 * and every other code calls showNewUserTip(true).
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class StrongNetEarnCloseOrGoCallback(private val fragment: DramaMainFragment) : Function1<Int, Unit> {


    override fun invoke(code: Int) {
        if (UserUtil.isCode8(code)) {

            fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
