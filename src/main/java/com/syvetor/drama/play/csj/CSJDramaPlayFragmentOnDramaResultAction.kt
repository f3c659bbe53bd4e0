/*
 * Handles a drama load result. It reports play start, logs an event and posts StatusHolder(1) on
 * the default EventBus. It then moves the widget to the episode and asks for an unlock or a
 * refresh. A null episode skips that last step.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StatusHolder

public class CSJDramaPlayFragmentOnDramaResultAction(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : (DramaItem.Episode?) -> Unit {
    override fun invoke(episode: DramaItem.Episode?) {
            fragment.dramaPlayCallBack?.onPlayStart()
            DramaEventTracker.trackEvent59(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
            EventBus.getDefault().post(StatusHolder(1))
            // In the region-matched branch the widget index moves even for a locked episode; in
            // the other branch it moves only for an unlocked one.
            if (UserGroupTestManager.getInstanceLazy().isRegionMatched()){
                episode?.let {
                    fragment.gzDPWidget?.setCurrentDramaIndex(it.episodeIndex.toInt())
                    if (it.locked){
                        fragment.dramaPlayCallBack?.onUnlockNeeded(episode)
                    }else{
                        fragment.dramaPlayCallBack?.onRefresh()
                    }
                } 
            }else if (episode != null){
                if (episode.locked){
                    fragment.dramaPlayCallBack?.onUnlockNeeded(episode) 
                }else{
                    fragment.gzDPWidget?.setCurrentDramaIndex(episode.episodeIndex.toInt())
                    fragment.dramaPlayCallBack?.onRefresh()
                }
            }
    }
}
