package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * The drama played to its end: a user with a mode asks for the movie tickets of the finished drama
 * ([DramaPlayPresenter.addMovieTicketByOver], whose answer picks the dialog); one without, or a drama
 * of another source, gets the over dialog (next dramas / movie tickets).
 */
class DramaOverCallback(
    private val dramaItem: DramaItem,
    private val activity: DramaPlayActivity
) : (String?) -> Unit {
    override fun invoke(userMode: String?) {
        if (activity.isFinishing || activity.dramaItem !== dramaItem) {
            return
        }
        val drama = dramaItem.gzdpDrama
        if (userMode.isNullOrEmpty() || drama == null) {
            DramaPlayCallBack.showDramaOverDialog(activity)
        } else {
            activity.getPresenter<DramaPlayPresenter>()
                .addMovieTicketByOver(dramaItem, drama.id, drama.current, drama.title, drama.type, 1)
        }
    }
}
