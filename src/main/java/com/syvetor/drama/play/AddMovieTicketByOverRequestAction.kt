/*
 * When an awarded ticket count arrives, it asks DataCenter for the user's ticket counts. The reply
 * goes to AddMovieTicketByOverSuccessAction, which also carries the award.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

class AddMovieTicketByOverRequestAction(
    private val dramaItem: DramaItem,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (Int) -> Unit {
    override fun invoke(awardMovieTicket: Int) {
        DataCenter.instance.requestUserMovieTicket(
            AddMovieTicketByOverSuccessAction(
                awardMovieTicket,
                dramaItem,
                presenter,
                current
            )
        )
    }
}
