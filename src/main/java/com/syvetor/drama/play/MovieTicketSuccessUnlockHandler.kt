/*
 * Handles the unlock action of the movie-ticket success dialog. It logs trackEvent51Pop before
 * branching, so every call records it. If the shared flag is set, it reports a popup click, posts
 * StatusHolder(1), and asks the presenter for the user's movie ticket using the episode and
 * balance bean. Otherwise it passes both positions to the success-dialog callback.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker
import unnamed.DramaItem
import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.StatusHolder
import unnamed.UserData

class MovieTicketSuccessUnlockHandler(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem.Episode?,
    private val movieTicketBalanceBean: UserData,
    private val successMovieTicketDramaDialogRunnable: (lastViewLocation: IntArray?, currViewLocation: IntArray?) -> Unit,
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(lastViewLocation: IntArray?, currViewPos: IntArray?) {
        DramaEventTracker.trackEvent51Pop(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // The flag is read from the shared ref at call time, not captured when the handler was
        // built.
        if (isWithdrawGuideTest3.element) {
            AnalyticsTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
            )
            EventBus.getDefault().post(StatusHolder(1))
            // Receives the nullable episode and the bean as they were passed in when the handler
            // was built.
            activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
        } else {
            successMovieTicketDramaDialogRunnable(lastViewLocation, currViewPos)
        }
    }
}
