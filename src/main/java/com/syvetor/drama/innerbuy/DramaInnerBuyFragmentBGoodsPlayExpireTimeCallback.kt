package com.syvetor.drama.innerbuy

import kotlin.jvm.internal.Lambda
import unnamed.la0

class DramaInnerBuyFragmentBGoodsPlayExpireTimeCallback(private val fragment: DramaInnerBuyFragmentB) : Lambda<Unit>(1), la0<String, Unit> {
    override fun invoke(data: String) {
        fragment.dramaInnerPlayStayDialog?.setExpireTime(data)
    }
}
