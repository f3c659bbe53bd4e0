/*
 * Acts on delivered user statistics in four steps: it posts StatusHolder(1) on the default
 * EventBus, resumes the activity's red-packet scan, turns any pending track-50 data into a
 * track-51 event, and then calls dramaRewardArrivedFail for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserDataResponse

class CloseCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : Function1<@ParameterName(name = "data") UserDataResponse.UserStatistics, Unit> {
    override fun invoke(data: UserDataResponse.UserStatistics) {
        EventBus.getDefault().post(StatusHolder(1))
        activity.resumeScanRedPacked()
        val trackData = activity.lastUnlockDramaDialog2ShowTrack50Data
        if (trackData != null) {
            val track51Data = DramaEventTracker.Track51Data(trackData)
            track51Data.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaEventTracker.sendTrack51(track51Data)
            // Cleared after sending so the same track-50 data is reported as track 51 at most
            // once.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(episode)
    }
}
