/*
 * Updates the ticket-use banner on the play activity. The callId is checked against DataCenter's
 * version marker and keyword to pick which of two frames is visible. For lottery or level-withdraw
 * users, the global ad award ticket count is fetched asynchronously. The banner text is then set
 * from the episode index and, when balanceBean lists more than one unlocked episode, from those
 * episodes as a range or as a sequence.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserData

/**
 * 可以用影券回调
 */
class CanUserMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val balanceBean: UserData?
) : Function1<String?, Unit> {

    override fun invoke(callId: String?) {
        // 判断是否属于抽奖或等级提现用户
        if (DataCenter.getInstance().containsVersionMarker(callId) || DataCenter.getInstance().containsKeyword(callId)) {
            // 抽奖或等级提现用户
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.VISIBLE
            activity.flUseMovieTicketCommonUser.visibility = View.INVISIBLE
            // The text is first set with the current episode index. It is overwritten only when
            // balanceBean is non-null and holds more than one unlocked episode; otherwise the
            // first text stays.
            DataCenter.getInstance().getGlobalAdAwardTicket { ticketCount ->
                activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.episodeIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (balanceBean != null) {
                    val currUnlockEpisodes = balanceBean.currUnlockEpisodes
                    // 当前解锁的集数是否多于1
                    if (currUnlockEpisodes != null && currUnlockEpisodes.size > 1) {
                        // 第一个
                        val firstItem = currUnlockEpisodes[0]
                        // 最后一集
                        val lastItem = currUnlockEpisodes[currUnlockEpisodes.size - 1]
                        // 连续使用券的话
                        if (lastItem - firstItem == ticketCount!! - 1) {
                            val onGoingText = "-"
                            activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstItem + onGoingText + lastItem + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            // 未连续使用券的话
                            var numbers: String = ""
                            // Each episode number is appended in list order to build the text for
                            // the non-range case.
                            for (number in currUnlockEpisodes) {
                                if (numbers != "") {
                                    numbers += ""
                                }
                                numbers += number
                            }
                            activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + numbers + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                    }

                }
            }
        } else {
            // 普通用户
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.INVISIBLE
            // For common users only the visibility flips, and the lottery frame's text is left as
            // it was.
            activity.flUseMovieTicketCommonUser.visibility = View.VISIBLE
        }
    }

}
