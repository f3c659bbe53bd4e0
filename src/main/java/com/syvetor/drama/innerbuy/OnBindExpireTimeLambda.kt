/*
 * Forwards an expiry time string to the fragment's stay dialog, doing nothing when none exists.
 */
package com.syvetor.drama.innerbuy

class OnBindExpireTimeLambda(private val fragment : DramaInnerBuyFragment) : Function1<String, Unit> {
    override fun invoke(time: String) {
        fragment.stayDialog?.setExpireTime(time)
    }
}
