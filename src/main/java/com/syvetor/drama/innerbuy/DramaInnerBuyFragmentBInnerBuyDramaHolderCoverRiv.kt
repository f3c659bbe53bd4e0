/*
 * Zero-argument function that finds the R.id.cover_riv RoundImageView inside the given item view,
 * returning null if no such child exists; every call searches again.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

class DramaInnerBuyFragmentBInnerBuyDramaHolderCoverRiv(private val itemView: View) : Lambda<RoundImageView?>(0), Function0<RoundImageView?> {
    override fun invoke(): RoundImageView? {
        return itemView.findViewById(R.id.cover_riv)
    }
}
