/*
 * An error callback with an empty body, so any failure message passed to it is dropped.
 */
package com.syvetor.drama.play

object AddMovieTicketByOverIgnoreError : (String) -> Unit {
    override fun invoke(message: String) {
    }
}
