/*
 * Factory that creates a new SuccessMovieTicketDramaDialog2 for the activity on every invoke.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog2Initializer(
    private val activity: DramaPlayActivity
) : () -> SuccessMovieTicketDramaDialog2 {
    override fun invoke(): SuccessMovieTicketDramaDialog2 {
        return SuccessMovieTicketDramaDialog2(activity)
    }
}
