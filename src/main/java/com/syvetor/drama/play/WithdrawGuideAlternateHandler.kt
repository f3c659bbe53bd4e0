/*
 * Chooses one of three paths from a Boolean. When it is true, the handler tracks an event, flags
 * the activity to go to the withdraw page, and requests the user's movie ticket. Otherwise, if the
 * activity's test-8 guide should show, it updates and stores the balance bean and starts the drag.
 * In the remaining case it tracks the event, posts StatusHolder(1), and requests the ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem.Episode
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserData

class WithdrawGuideAlternateHandler(
    private val activity: DramaPlayActivity,
    private val episode: Episode?,
    private val movieTicketBalanceBean: UserData
) :
    Function1<Boolean, Unit> {
    override operator fun invoke(hasProbability: Boolean) {
        if (hasProbability) {
            // 埋点
            DramaEventTracker.trackEvent51Pop(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The flag is set before requestUserMovieTicket is called, so the activity already
            // holds it while that request runs.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
            activity.presenter.requestUserMovieTicket(
                episode,
                movieTicketBalanceBean
            )
        } else if (activity.withdrawGuideTest8ShowGuide()) {
            movieTicketBalanceBean.hasRated = true
            movieTicketBalanceBean.levelInfo = episode
            // The bean is updated and kept as lastLockMovieTicketBalanceBean before startDrag, so
            // the activity holds the same object the drag receives.
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            activity.dramaBalanceView.startDrag(null, null, null, movieTicketBalanceBean)
        } else {
            // 埋点
            DramaEventTracker.trackEvent51Pop(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            EventBus.getDefault().post(StatusHolder(1))
            activity.presenter.requestUserMovieTicket(
                episode,
                movieTicketBalanceBean
            )
        }
    }
}
