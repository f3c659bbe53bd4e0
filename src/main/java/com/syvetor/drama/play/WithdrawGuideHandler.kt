/*
 * Tracks an event whatever the Boolean is. It then either updates and stores the balance bean and
 * starts the drag when the activity's test-8 guide should show, or posts StatusHolder(1) and
 * requests the user's movie ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem.Episode
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserData

class WithdrawGuideHandler(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserData,
    private val episode: Episode?
) :
    Function1<Boolean, Unit> {
    override operator fun invoke(hasProbability: Boolean) {
        // 埋点
        DramaEventTracker.trackEvent51Pop(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Unlike WithdrawGuideAlternateHandler, the event is tracked before this check, so it is
        // recorded on the guide path too.
        if (activity.withdrawGuideTest8ShowGuide()) {
            movieTicketBalanceBean.hasRated = true
            movieTicketBalanceBean.levelInfo = episode
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            activity.dramaBalanceView.startDrag(null, null, null, movieTicketBalanceBean)
        } else {
            EventBus.getDefault().post(StatusHolder(1))
            activity.presenter.requestUserMovieTicket(
                episode,
                movieTicketBalanceBean
            )
        }
    }
}
