/*
 * Reports a failed ticket add to the host with the message, current and the episode for
 * unLockCurrent. Unlike the callback variants, it notifies no caller.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicketErrorAction(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(message: String) {
        val episodeIndex = dramaItem.getEpisode(unLockCurrent)
        presenter.host?.addMovieTicketError(message, current, episodeIndex)
    }

}
