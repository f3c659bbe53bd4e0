/*
 * Factory that creates a new SuccessMovieTicketDramaDialog3 for the activity on every invoke.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog3Initializer(
    private val activity: DramaPlayActivity
) : () -> SuccessMovieTicketDramaDialog3 {
    override fun invoke(): SuccessMovieTicketDramaDialog3 {
        return SuccessMovieTicketDramaDialog3(activity)
    }
}
