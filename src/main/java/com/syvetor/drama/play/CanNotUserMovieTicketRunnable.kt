/*
 * Opens a purchase page through ARouter and waits on the default EventBus for an
 * InnerBuyDoneEvent. When the event arrives, the unlock dialog is dismissed and the subscriber
 * unregisters itself. DataCenter.checkWithdrawable is then called with a
 * CanNotUserMovieTicketBuyDoneCallback for the episode.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DramaItem.Episode
import unnamed.InnerBuyDoneEvent
import unnamed.StringDecoder

internal class CanNotUserMovieTicketRunnable(
    private val dramaActivity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : Runnable {
    override fun run() {
        // Listen for the purchase result before opening the purchase page
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .navigation(dramaActivity)
    }

    /**
     * EventBus finds this method through the annotation. With the default thread mode, it runs on
     * the thread that posted the event.
     */
    @Subscribe
    fun eventInnerBuyDone(event: InnerBuyDoneEvent) {
        dramaActivity.unlockDramaDialog.callDismiss()
        // Unregistering on the first event means later purchase events never reach this instance.
        // The guard skips the call when it is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        DataCenter.getInstance().checkWithdrawable(CanNotUserMovieTicketBuyDoneCallback(dramaActivity, unLockEpisode))
    }
}
