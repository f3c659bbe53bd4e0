/*
 * Zero-argument function that finds the R.id.item_bg_cl ConstraintLayout inside the given item
 * view, returning null if no such child exists, and every call searches again.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

class DramaInnerBuyFragmentBInnerBuyGoodsHolderItemBgCl(private val itemView: View) : Lambda<ConstraintLayout?>(0), Function0<ConstraintLayout?> {
    override fun invoke(): ConstraintLayout? {
        return itemView.findViewById(R.id.item_bg_cl)
    }
}
