/*
 * Finds the play_count_tv TextView inside the item view on each call, throwing when absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class PlayCountTvLambda(private val itemView : View) : Function0<TextView> {
    override fun invoke(): TextView {
        return itemView.findViewById<TextView>(R.id.play_count_tv)!!
    }
}
