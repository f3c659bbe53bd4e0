/*
 * Failure path for a ticket add. It looks up the episode for unLockCurrent, signals false to the
 * caller's callback, and then passes the message, current and episode index to the host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicketCallbackError(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(message: String) {
        val episodeIndex = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        presenter.host?.addMovieTicketError(message, current, episodeIndex)
    }
}
