package com.syvetor.drama.play

import unnamed.AdListener
import unnamed.AdSlot

class AdCallback(private val callback: (AdSlot?) -> Unit, private val ad: AdSlot?) : AdListener() {
    override fun onShown() {
        super.onShown()
        callback.invoke(ad)
    }

    override fun onError(error: String?) {
        super.onError(error)
        callback.invoke(null)
    }
}
