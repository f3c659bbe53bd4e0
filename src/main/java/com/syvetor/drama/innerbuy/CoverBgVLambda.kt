/*
 * Finds cover_bg_v inside the item view on each call; throws when absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R

class CoverBgVLambda(private val itemView : View) : Function0<View> {
    override fun invoke(): View {
        return itemView.findViewById<View>(R.id.cover_bg_v)!!
    }
}
