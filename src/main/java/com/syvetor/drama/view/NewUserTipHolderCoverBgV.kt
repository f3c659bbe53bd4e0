/*
 * Each call looks up the view with id cover_bg_v under the given item view and returns it, or null
 * when it is absent.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.drama.R

class NewUserTipHolderCoverBgV(private val itemView: View) : () -> View? {

    override fun invoke(): View? {
        return itemView.findViewById(R.id.cover_bg_v)
    }
}
