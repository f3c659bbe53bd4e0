package unnamed

import android.app.Activity

/**
 * The play page as its presenter sees it: the results of unlocking, tickets, awards and red packets.
 */
interface ActivityHost {
    val activity: Activity

    fun showAOnPause(label: String)

    fun canUserMovieTicket(episode: DramaItem.Episode, balanceBean: UserData?)

    fun canNotUserMovieTicket(episode: DramaItem.Episode)

    fun addMovieTicketSuccess(userData: UserData, current: Int, episode: DramaItem.Episode?)

    fun addMovieTicketError(message: String, current: Int, episode: DramaItem.Episode?)

    fun addMovieTicketByOverSuccess(userData: UserData)

    fun receiveAward1Success(episodeIndex: Int, rewardBean: RewardBean)

    fun applyRadarRedpackBean(bean: ActivityInfo2)

    fun applyProgressRedpackBean(bean: ActivityInfo3)
}
