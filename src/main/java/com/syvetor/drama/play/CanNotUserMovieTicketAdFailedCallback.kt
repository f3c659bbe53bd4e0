/*
 * Accepts the result flag and does nothing with it, for true or false.
 */
package com.syvetor.drama.play

internal object CanNotUserMovieTicketAdFailedCallback : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
    }
}
