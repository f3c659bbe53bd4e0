/*
 * Each call searches the item view for R.id.cover_riv and returns it as a RoundImageView, or null
 * when nothing matches.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

class NewUserTipHolderCoverRivLazy(private val itemView: View) : () -> RoundImageView? {

    override fun invoke(): RoundImageView? {
        return itemView.findViewById(R.id.cover_riv)
    }
}
