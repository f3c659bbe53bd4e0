/*
 * Finds the drama balance view by id and returns it as a ViewCallback, or null when the layout
 * lacks it.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

import unnamed.ViewCallback

class DramaBalanceViewLookup(
    private val activity: DramaPlayActivity) : Lambda<ViewCallback?>(0),
    Function0<ViewCallback?> {
    override fun invoke(): ViewCallback? {
        return activity.findViewById<DramaBalanceView?>(com.syvetor.drama.R.id.drama_balance_view)
    }
}
