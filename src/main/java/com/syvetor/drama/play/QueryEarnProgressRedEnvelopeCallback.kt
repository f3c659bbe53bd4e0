/*
 * Receives the earn-progress query result and applies one red packet to the presenter's host; a
 * null result applies nothing.
 */
package com.syvetor.drama.play

import unnamed.ResponseInfo

/**
 * [DramaPlayPresenter.queryEarnProgressRedEnvelope] 中的回调
 */
class QueryEarnProgressRedEnvelopeCallback(
    private val presenter: DramaPlayPresenter
) : (ResponseInfo?) -> Unit {
    override fun invoke(info: ResponseInfo?) {
        if (info != null) {
            // The progress packet takes precedence, so when both are set the radar packet is never
            // applied.
            if (info.progressRedpack != null) {
                presenter.host?.applyProgressRedpackBean(info.progressRedpack!!)
            } else if (info.radarRedpack != null) {
                presenter.host?.applyRadarRedpackBean(info.radarRedpack!!)
            }
        }
    }
}
