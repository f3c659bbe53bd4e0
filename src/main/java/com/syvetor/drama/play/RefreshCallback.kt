/*
 * Refreshes balanceView whenever it is invoked, ignoring the BindInfo argument, even when it is
 * null.
 */
package com.syvetor.drama.play

import unnamed.BindInfo

internal class RefreshCallback(private val balanceView: DramaBalanceView2) : (BindInfo?) -> Unit {

    override fun invoke(bindInfo: BindInfo?) {
        balanceView.refresh()
    }
}
