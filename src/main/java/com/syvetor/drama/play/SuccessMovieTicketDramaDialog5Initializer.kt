/*
 * Factory that creates a new SuccessMovieTicketDramaDialog5 for the activity on every invoke.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog5Initializer(
    private val activity: DramaPlayActivity
) : () -> SuccessMovieTicketDramaDialog5 {
    override fun invoke(): SuccessMovieTicketDramaDialog5 {
        return SuccessMovieTicketDramaDialog5(activity)
    }
}
