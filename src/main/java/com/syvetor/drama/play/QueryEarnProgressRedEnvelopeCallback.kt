package com.syvetor.drama.play

import unnamed.ResponseInfo

/**
 * [DramaPlayPresenter.queryEarnProgressRedEnvelope] 中的回调
 */
class QueryEarnProgressRedEnvelopeCallback(
    private val presenter: DramaPlayPresenter
) : (ResponseInfo?) -> Unit {
    override fun invoke(p1: ResponseInfo?) {
        if (p1 != null) {
            if (p1.progressRedpack != null) {
                presenter.host?.applyProgressRedpackBean(p1.progressRedpack!!)
            } else if (p1.radarRedpack != null) {
                presenter.host?.applyRadarRedpackBean(p1.radarRedpack!!)
            }
        }
    }
}
