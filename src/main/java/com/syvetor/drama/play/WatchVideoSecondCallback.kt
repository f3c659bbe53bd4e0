package com.syvetor.drama.play

class WatchVideoSecondCallback(
    private val view: DoubleItRedEnvelopeView,
    private val text: String
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        view.balanceAddTipCallback?.invoke()
        StartWatchVideoHelper.invokeDoubleItSuccessRedEnvelopeViewDone(
            view,
            ivRedPocketPosition,
            text
        )
    }
}
