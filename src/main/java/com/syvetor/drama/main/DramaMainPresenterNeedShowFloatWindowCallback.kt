package com.syvetor.drama.main

import unnamed.la0
import unnamed.p40

class DramaMainPresenterNeedShowFloatWindowCallback(
    private val callback: la0<Boolean, p40>,
) : la0<Int, p40> {

    override fun invoke(i: Int): p40 {
        if (i == 4) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
        return p40.li1llI1ll
    }
}
