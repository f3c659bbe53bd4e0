package com.syvetor.drama.play

class WatchVideoFirstCallback(
    private val view: DoubleItRedEnvelopeView,
    private val text: String
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        view.balanceAddCallback?.invoke()
        StartWatchVideoHelper.invokeDoubleItSuccessRedEnvelopeViewDone(
            view,
            ivRedPocketPosition,
            text
        )
    }
}
