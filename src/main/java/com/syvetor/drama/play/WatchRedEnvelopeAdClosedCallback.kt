/*
 * Passes the ad-closed string on to the wrapped function, but only while the presenter still has a
 * host.
 */
package com.syvetor.drama.play

/**
 * [DramaPlayPresenter.watchRedEnvelopeAd] 中的回调，广告关闭之后的回调
 */
class WatchRedEnvelopeAdClosedCallback(
    private val presenter: DramaPlayPresenter,
    private val watchRedEnvelopeAdFunction: (String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        if (presenter.host != null) {
            watchRedEnvelopeAdFunction.invoke(p1)
        }
    }
}
