/*
 * Turns the reported operate mode into a yes/no for the float window, passing true only for the
 * lottery/level-withdraw mode and false for every other value.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.OperateModeUtil

class DramaMainPresenterNeedShowFloatWindowCallback(
    private val callback: Function1<Boolean, Unit>,
) : Function1<Int, Unit> {

    override fun invoke(i: Int): Unit {
        if (i == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
        return Unit
    }
}
