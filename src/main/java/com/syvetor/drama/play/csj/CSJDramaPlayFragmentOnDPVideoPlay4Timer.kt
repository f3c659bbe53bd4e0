/*
 * Schedules a delayed finish report for an episode. A playback fraction gives a delay in
 * milliseconds, and the delay replaces any pending runnable so only one is queued at a time. When
 * it fires, the runnable clears the pending time and asks DataCenter to record the drama; on
 * success it marks the episode finished and logs viewTime.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.ThreadUtils2

public class CSJDramaPlayFragmentOnDPVideoPlay4Timer(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaItem,
    private val current: Int
) : (Double) -> Unit {
    override fun invoke(progress: Double) {
        // With progress 0.5, videoDuration 60 and cumulativeViewsMiss 2000, this gives 28000 ms
        // and a viewTime of 28.
        fragment.currentViewFinishEpisode = (progress*videoDuration*1000L).toLong()-fragment.cumulativeViewsMiss
        val viewTime = fragment.currentViewFinishEpisode!!/1000L
        fragment.viewDramaFinishRunnable?.let { ThreadUtils2.removeCallbacks(it) }
        fragment.viewDramaFinishRunnable = Runnable {
            fragment.currentViewFinishEpisode = null
            dramaItem.gzdpDrama?.let { drama ->
                DataCenter.getInstance().requestDrama(dramaItem, drama.id, current, 2, drama.title,
                    drama.type, 1,object : (Int) -> Unit {
            		    override fun invoke(p1: Int) {
            			    // episodes is indexed with current-1, so current counts from 1 here.
            			    dramaItem.episodes[current-1].finished = true
                            DramaEventTracker.trackViewDuration(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords, viewTime)
            		    }
            	    },object : (String) -> Unit {
            		    // failures are ignored
            		    override fun invoke(p1: String) {
            		    }
            	    })
            }
        }
        ThreadUtils2.postDelayed(fragment.viewDramaFinishRunnable!!, fragment.currentViewFinishEpisode!!)
    }
}
