/*
 * Hides the activity's loading indicator whenever it is called, whatever Boolean it receives.
 */
package com.syvetor.drama.play


class WatchKpUnlockCallback(private val activity: DramaPlayActivity) : Function1<@ParameterName(name = "bb") Boolean, Unit> {
    override fun invoke(bb: Boolean) {
        activity.hideLoading()
    }
}
