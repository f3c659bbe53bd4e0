/*
 * Adapts ad status events to one callback: a shown ad passes the held slot through, while an error
 * passes null.
 */
package com.syvetor.drama.play

import unnamed.AdStatusListener
import unnamed.AdSlot2

class AdCallback(private val callback: (AdSlot2?) -> Unit, private val ad: AdSlot2?) : AdStatusListener() {
    override fun onAdShown() {
        super.onAdShown()
        callback.invoke(ad)
    }

    override fun onError(error: String?) {
        super.onError(error)
        callback.invoke(null)
    }
}
