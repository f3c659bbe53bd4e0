/*
 * Decides whether an episode may use a movie ticket, ending in a call to either canUserMovieTicket
 * or canNotUserMovieTicket on the host. The operate mode picks the path: the big-cashback tryout
 * mode decides from the episode's lock flag alone. Otherwise user info is fetched; if it holds the
 * version marker, the lock flag decides again, else a ticket eligibility request decides.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.UserData

/**
 * [DramaPlayPresenter.requestUserMovieTicket] 中的回调
 */
class RequestUserMovieTicketCallback(
    private val episode: DramaItem.Episode,
    private val presenter: DramaPlayPresenter,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserData?
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        if (mode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
            if (episode.locked) {
                presenter.host?.canNotUserMovieTicket(episode)
            } else {
                presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
            }
        } else {
            DataCenter.instance.fetchUserInfo({ userInfo ->
                if (DataCenter.instance.containsVersionMarker(userInfo)) {
                    if (episode.locked) {
                        presenter.host?.canNotUserMovieTicket(episode)
                    } else {
                        presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                    }
                } else {
                    // On this path the lock flag is ignored: an eligibility of 2 allows use, while
                    // 0 or -1 refuses it, whatever the versionCode is.
                    DataCenter.instance.requestUserMovieTicket({ eligibility, versionCode ->
                        if (eligibility == -1 || versionCode == -1) {
                            if (eligibility > 0) {
                                presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                            } else {
                                presenter.host?.canNotUserMovieTicket(episode)
                            }
                        } else {
                            if (eligibility > 0) {
                                presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                            } else {
                                presenter.host?.canNotUserMovieTicket(episode)
                            }
                        }
                    })
                }
            })
        }
    }
}
