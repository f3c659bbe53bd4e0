package com.syvetor.drama.datacenter

import unnamed.Callback4
import unnamed.DramaItem
import unnamed.ThreadUtils2
import unnamed.p40

class SearchDramaCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: Callback4<List<DramaItem>, p40>
) : Callback4<List<DramaItem>, p40> {
    override operator fun invoke(dramaItems: List<DramaItem>): p40 {
        dramaItems.forEach {
            val gzdp = it.gzdpDrama
            if (gzdp != null) {
                if (gzdp.title.contains(dramaName, false)) {
                    dramaItemResult.add(it)
                }
            }
        }
        //回调
        ThreadUtils2.runInUiThread {
            callback.invoke(dramaItemResult)
        }
        return p40.li1llI1ll
    }
}
