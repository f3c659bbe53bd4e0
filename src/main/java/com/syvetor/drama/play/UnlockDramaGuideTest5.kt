/*
 * Records a show event for an unlock prompt and wires the actions of the activity's two unlock
 * dialogs once the splash-ad price and reward-video price are known. The show event is stored on
 * the activity and sent right away. Both prices are then copied to both dialogs. Three runnables
 * are then assigned: one goes straight to video unlock, one asks the fast-ad config and picks
 * video or splash unlock from a shared flag, and one handles closing. Whichever action runs first
 * turns the stored show event into a Track51 event and clears it.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Ref
import com.syvetor.drama.play.CanNotUserMovieTicketCallback.Companion.watchVideoUnlock
import unnamed.AppStateStore
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

 class UnlockDramaGuideTest5(private val activity: DramaPlayActivity,private val unLockEpisode:DramaItem.Episode) : (Double, Double) -> Unit {

    override fun invoke(kpPrice: Double, watchVideoPrice: Double) {
        val track50Data = DramaEventTracker.Track50Data()
        val userStatisticalData = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData
        track50Data.dramaItem = activity.dramaItem
        track50Data.moduleName = activity.moduleName
        track50Data.moduleOrder = activity.moduleOrder
        track50Data.searchKeywords = activity.searchKeywords
        track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        track50Data.extraInfo = ""
        track50Data.enabled = false
        // With no cached statistics this falls back to 1, so count becomes 2; with
        // totalAddTicketTimes of 3, count is 4.
        val total = userStatisticalData?.totalAddTicketTimes?:1
        track50Data.count = total + 1
        // Kept on the activity so a later button action can build its Track51 from it; every path
        // clears it after sending, so a second tap sends no second Track51.
        activity.lastUnlockDramaDialog2ShowTrack50Data = track50Data
        DramaEventTracker.sendTrack50(track50Data)

        activity.unlockDramaDialog2.kpEcpm = kpPrice
        activity.unlockDramaDialog2.jlEcpm = watchVideoPrice
        activity.unlockDramaDialog3.kpEcpm = kpPrice
        activity.unlockDramaDialog3.jlEcpm = watchVideoPrice
        // Set as dialog2's doubleRunnable but as dialog3's openRunnable, so the two dialogs map
        // their buttons to these actions the other way round.
        var doubleRunnable = Runnable{
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Data = DramaEventTracker.Track51Data(it)
                track51Data.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaEventTracker.sendTrack51(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            watchVideoUnlock(activity,unLockEpisode)
        }
        activity.unlockDramaDialog2.doubleRunnable = doubleRunnable
        activity.unlockDramaDialog3.openRunnable = doubleRunnable
        // shared with the fast-ad-config callback registered at the end
        val checkWatchVideo = Ref.BooleanRef()
        // The flag is read only inside the config callback, so the video-or-splash choice uses the
        // value the flag holds when the config answers, not when the dialog was shown.
        var openRunnable  =Runnable{
            DataCenter.getInstance().getFastAdConfig {
                if (checkWatchVideo.element) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                        val track51Data = DramaEventTracker.Track51Data(it)
                        track51Data.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaEventTracker.sendTrack51(track51Data)
                        activity.lastUnlockDramaDialog2ShowTrack50Data = null
                    }
                    watchVideoUnlock(activity,unLockEpisode)
                } else {
                    activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                        val track51Data = DramaEventTracker.Track51Data(it)
                        track51Data.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaEventTracker.sendTrack51(track51Data)
                        activity.lastUnlockDramaDialog2ShowTrack50Data = null
                    }
                    watchKPUnlock(activity,kpPrice,unLockEpisode)
                }
            }
        }
        activity.unlockDramaDialog2.openRunnable = openRunnable
        activity.unlockDramaDialog3.doubleRunnable = openRunnable
        var closeRunnable =Runnable {
            // For any episode other than index 1, the outcome is left to CloseCallback once fresh
            // statistics arrive.
            if (unLockEpisode.episodeIndex!=1){
                DataCenter.getInstance().requestUserStatisticalData(CloseCallback(activity,unLockEpisode))
            }else{
                // The fallback here is 0, not the 1 used for the event count, so missing
                // statistics count as no tickets added and lead to the splash unlock.
                val total = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes?:0
                if (total==0){
                    // first episode and no tickets added yet: try the splash-ad unlock
                    watchKPUnlock(activity,kpPrice,unLockEpisode)
                }else{
                    activity.onBackPressed()
                }
            }
        }
        activity.unlockDramaDialog2.closeRunnable = closeRunnable
        activity.unlockDramaDialog3.closeRunnable = closeRunnable
        // This is registered only after every runnable is set. The BooleanRef starts false, so the
        // open action takes the splash path unless GuideTestCallback has set it to true by then.
        DataCenter.getInstance().getFastAdConfig(GuideTestCallback(checkWatchVideo, activity, unLockEpisode))
    }

        /**
         * Does nothing, not even showing loading, when the activity has no dramaItem.
         */
        private fun watchKPUnlock(activity: DramaPlayActivity,kpPrice: Double,episode:DramaItem.Episode){

            activity.dramaItem?.let { dramaItem ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val infix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val indexs = prefix + kpPrice + infix + AInfoAdSourceType.SPLASH + ""
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val appStateStore = AppStateStore.instance
                // The count grows on each splash unlock attempt; WatchVideoUnlockCallback resets
                // it when its result is true.
                appStateStore.incrementLaunchCount()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val launchCountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appStateStore.getLaunchCount()
                activity.showLoading("")
                // A positive price is sent as its string form, so 12.5 becomes "12.5", together
                // with the splash source type.
                if (kpPrice > 0){
                    activity. presenter.addMovieTicket5(dramaItem,dramaItem.heatType,episode.episodeIndex,kpPrice.toString(),AInfoAdSourceType.SPLASH.type, WatchKpUnlockCallback(activity=activity))
                }else{
                    // no price yet: request the minimum eCPM first
                    DataCenter.getInstance().requestMinEcpm(WatchKpUnlockResultCallback(activity, dramaItem, episode))
                }
            }
        }




}
