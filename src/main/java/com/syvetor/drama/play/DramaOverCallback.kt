package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * The drama played to its end: offer the over dialog (next dramas / movie tickets).
 */
class DramaOverCallback(
    private val dramaItem: DramaItem,
    private val activity: DramaPlayActivity
) : (String?) -> Unit {
    override fun invoke(userMode: String?) {
        if (activity.isFinishing || activity.dramaItem !== dramaItem) {
            return
        }
        DramaPlayCallBack.showDramaOverDialog(activity)
    }
}
