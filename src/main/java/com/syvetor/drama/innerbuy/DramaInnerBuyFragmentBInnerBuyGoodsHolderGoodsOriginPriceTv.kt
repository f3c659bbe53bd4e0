/*
 * Zero-argument function that finds the R.id.goods_origin_price_tv TextView inside the given item
 * view, returning null if no such child exists.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

class DramaInnerBuyFragmentBInnerBuyGoodsHolderGoodsOriginPriceTv(private val itemView: View) : Lambda<TextView?>(0), Function0<TextView?> {
    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.goods_origin_price_tv)
    }
}
