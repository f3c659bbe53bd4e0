/*
 * Factory that creates a new SuccessMovieTicketDramaDialog1 for the activity on every invoke.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog1Initializer(
    private val activity: DramaPlayActivity
) : () -> SuccessMovieTicketDramaDialog1 {
    override fun invoke(): SuccessMovieTicketDramaDialog1 {
        return SuccessMovieTicketDramaDialog1(activity)
    }
}
