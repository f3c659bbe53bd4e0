/*
 * Finds the first common-user movie-ticket TextView by id in the activity, yielding null when it
 * is absent.
 */
package com.syvetor.drama.play

import android.widget.TextView

import kotlin.jvm.internal.Lambda

class FlUseMovieTicketCommonUser1Lookup(
    private val activity: DramaPlayActivity) : Lambda<TextView?>(0),
    Function0<TextView?> {
    override fun invoke(): TextView? {
        return activity.findViewById<TextView?>(com.syvetor.drama.R.id.fl_use_movie_ticket_common_user1)
    }
}
