/*
 * Zero-argument function that finds the R.id.cover_bg_v view inside the given item view, or null
 * if absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

class DramaInnerBuyFragmentBInnerBuyDramaHolderCoverBgV(private val itemView: View) : Lambda<View?>(0), Function0<View?> {
    override fun invoke(): View? {
        return itemView.findViewById(R.id.cover_bg_v)
    }
}
