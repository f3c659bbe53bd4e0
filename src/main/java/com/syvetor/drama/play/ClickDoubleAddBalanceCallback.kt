/*
 * Given the added amount, this notifies the progress callback, starts a balance fetch that plays
 * the reward animation, and then reports success.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

class ClickDoubleAddBalanceCallback(
    private val view: DoubleItRedEnvelopeView,
    private val ivRedPocketPosition: IntArray?
) : (String?) -> Unit {
    override fun invoke(addBalance: String?) {
        view.getProgressUpdateCallbackPublic()?.invoke(addBalance)

        // A null amount skips the balance fetch, but both callbacks still run.
        if (addBalance != null) {
            DataCenter.getInstance()
                .getBalanceInfo(ClickDoubleBalanceCallback(view, addBalance, ivRedPocketPosition))
        }

        view.getSuccessCallbackPublic()?.invoke()
    }
}
