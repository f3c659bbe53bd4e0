/*
 * Runs on an unlock result: it records the episode as unlocked, clears the lock on the localIndex
 * episode if there is one, logs an event and selects the episode.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaEventTracker
import unnamed.DramaItem

public class CSJDramaPlayFragmentOnDPVideoPlay3Action(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val current: Int
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))
        dramaItem.localIndex?.let { dramaItem.getEpisode(it)?.locked = false }
        DramaEventTracker.trackEvent3(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        fragment.dramaPlayCallBack?.onEpisodeSelected(current)
    }
}
