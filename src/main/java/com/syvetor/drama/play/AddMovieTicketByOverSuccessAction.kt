/*
 * Packs the awarded count, the current and total ticket counts, and the drama into a new UserData,
 * then sends it to the host if one is attached.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserData

class AddMovieTicketByOverSuccessAction(
    private val awardMovieTicket: Int,
    private val dramaItem: DramaItem,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (Int, Int) -> Unit {
    override fun invoke(currMovieTicket: Int, totalMovieTicket: Int) {
        presenter.host?.addMovieTicketByOverSuccess(UserData().apply {
            // The qualified this reads the constructor value, because a bare awardMovieTicket here
            // names the UserData property.
            awardMovieTicket = this@AddMovieTicketByOverSuccessAction.awardMovieTicket
            this.currMovieTicket = currMovieTicket
            this.totalMovieTicket = totalMovieTicket
            userStatus = dramaItem
        })
    }

}
