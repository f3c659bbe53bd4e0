/*
 * Ad listener for the playback screen. Whenever the ad reports a reward, a status or a failure, it
 * reschedules the activity's up-level dialog runnable on the UI thread.
 */
package com.syvetor.drama.play

import unnamed.AdListener2
import unnamed.StatusInfo2
import unnamed.ThreadUtils2

class UpLevelDramaCallback(private val activity: DramaPlayActivity) :
    AdListener2() {
    // 重新投递升级弹窗任务
    override fun onReward() {
        super.onReward()
        // Any pending post is removed first so repeated callbacks do not queue the runnable twice.
        ThreadUtils2.removeFromUiThread(activity.upLevelDramaDialogRunnable)
        ThreadUtils2.runInUiThreadDelayed(activity.upLevelDramaDialogRunnable, 1)
    }

    // 重新投递升级弹窗任务
    override fun onStatus(statusInfo: StatusInfo2?) {
        super.onStatus(statusInfo)
        ThreadUtils2.removeFromUiThread(activity.upLevelDramaDialogRunnable)
        ThreadUtils2.runInUiThreadDelayed(activity.upLevelDramaDialogRunnable, 1)
    }

    // 重新投递升级弹窗任务
    override fun onAdFailed(message: String?) {
        super.onAdFailed(message)
        ThreadUtils2.removeFromUiThread(activity.upLevelDramaDialogRunnable)
        ThreadUtils2.runInUiThreadDelayed(activity.upLevelDramaDialogRunnable, 1)
    }
}
