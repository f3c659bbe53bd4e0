/*
 * Works like the first-video callback, routing a reward result to the envelope view or the radar
 * view chosen by constructor. The envelope path fires the balance-add tip callback instead, and
 * the radar path runs the radar's second-video callback before handleAwardResult.
 */
package com.syvetor.drama.play

import org.jetbrains.annotations.Nullable

class WatchVideoSecondCallback private constructor(
    private val view: DoubleItRedEnvelopeView?,
    private val radarView: RadarRedPacketsView?,
    private val text: String
) : (IntArray?) -> Unit {
    constructor(view: DoubleItRedEnvelopeView, text: String) : this(view, null, text)
    constructor(radarView: RadarRedPacketsView, addBalance: String) : this(null, radarView, addBalance)
    /**
     * Same value as text; the radar path uses this name.
     */
    private val addBalance: String = text

    override fun invoke(@Nullable ivRedPocketPosition: IntArray?) {
        val view = view
        // A null view means the radar constructor was used, so the array holds award ids.
        if (view == null) {
            invokeRadar(ivRedPocketPosition)
            return
        }
        // This is the tip callback, not the plain balance-add callback.
        view.getBalanceAddTipCallbackPublic()?.invoke()
        StartWatchVideoHelper.invokeDoubleItSuccessRedEnvelopeViewDone(
            view,
            ivRedPocketPosition,
            text
        )
    }

    private fun invokeRadar(awardIds: IntArray?) {
        val radarView = radarView ?: return
        if (radarView.watchVideoSecondCallback != null) {
            radarView.watchVideoSecondCallback?.invoke()
        }
        RadarRedPacketsView.handleAwardResult(
            radarView = radarView,
            awardIds = awardIds,
            addBalance = addBalance
        )
    }
}
