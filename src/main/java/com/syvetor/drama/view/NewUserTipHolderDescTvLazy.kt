/*
 * Each call looks up the TextView with id desc_tv under the item view and returns null if it is
 * missing.
 */
package com.syvetor.drama.view

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class NewUserTipHolderDescTvLazy(private val itemView: View) : () -> TextView? {

    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.desc_tv)
    }
}
