/*
 * Handles the withdraw info lookup result. A null result posts FragmentEventSubscriber(1);
 * otherwise the upgrade dialog gets its close and acknowledge handlers, is refreshed with the
 * info, and is scheduled to show.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.FragmentEventSubscriber
import unnamed.ThreadUtils2
import unnamed.UserDataResponse

/**
 * 处理用户提现信息的回调，决定是否显示升级弹窗
 */
class UpLevelDialogHandler(private val activity: DramaPlayActivity) : (UserDataResponse.WithdrawInfo?) -> Unit {
    override fun invoke(withdrawInfo: UserDataResponse.WithdrawInfo?) {
        if (withdrawInfo == null) {
            EventBus.getDefault().post(FragmentEventSubscriber(1))
        } else {
            run {
                activity.upLevelDramaDialog.closeRunnable = DialogCloseHandler(activity)
                activity.upLevelDramaDialog.iSeeRunnable = DialogISeeHandler(activity)
                activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
                // The runnable is cancelled before it is scheduled again 800 ms later, so a
                // repeated result restarts the delay instead of adding a second schedule.
                ThreadUtils2.cancelTask(activity.upLevelDramaDialogRunnable)
                ThreadUtils2.executeDelayed(activity.upLevelDramaDialogRunnable, 800L)
            }
        }
    }
}
