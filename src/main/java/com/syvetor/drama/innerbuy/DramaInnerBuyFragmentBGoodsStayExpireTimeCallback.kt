package com.syvetor.drama.innerbuy

import kotlin.jvm.internal.Lambda
import unnamed.la0

class DramaInnerBuyFragmentBGoodsStayExpireTimeCallback(private val fragment: DramaInnerBuyFragmentB) : Lambda<Unit>(1), la0<String, Unit> {
    override fun invoke(data: String) {
        fragment.stayDialog?.setExpireTime(data)
    }
}
