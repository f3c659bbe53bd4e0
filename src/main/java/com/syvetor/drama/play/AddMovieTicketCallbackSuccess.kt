/*
 * Success path for a ticket add. It tags the returned UserData with the drama, signals true to the
 * callback, and then gives the host the data, current and the episode index for unLockCurrent.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserData

class AddMovieTicketCallbackSuccess(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (UserData) -> Unit {
    override fun invoke(userData: UserData) {
        userData.userStatus=dramaItem
        val episodeIndex = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.host?.addMovieTicketSuccess(userData, current, episodeIndex)
    }
}
