/*
 * Looks up the movie-ticket container ViewGroup by id in the activity, returning null when it is
 * missing.
 */
package com.syvetor.drama.play

import android.view.ViewGroup

import kotlin.jvm.internal.Lambda

class FlUseMovieTicketLookup(
    private val activity: DramaPlayActivity) : Lambda<ViewGroup?>(0),
    Function0<ViewGroup?> {
    override fun invoke(): ViewGroup? {
        return activity.findViewById<ViewGroup?>(com.syvetor.drama.R.id.fl_use_movie_ticket)
    }
}
