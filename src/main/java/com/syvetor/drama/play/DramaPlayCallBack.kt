/*
 * Receives playback, episode and unlock events from DramaPlayActivity and turns them into calls on
 * the activity, its presenter, DataCenter and EventBus. The activity's onVideoStatus field is the
 * state these handlers share. Index changes set it to 0, while progress and status changes set it
 * to 1. onPlayFinished reads it to decide which StatusHolder to post and whether to show the pause
 * ad. Both unlock paths ask DataCenter whether withdrawal is possible before choosing between a
 * direct reward and the movie-ticket flow. The companion shows the end-of-drama dialog and wires
 * its close and open actions.
 */
package com.syvetor.drama.play

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.AnalyticsTracker
import unnamed.DramaItem
import unnamed.ProgressHolder
import unnamed.StatusHolder
import unnamed.StringDecoder

class DramaPlayCallBack(
    private val activity: DramaPlayActivity
) : DramaPlayActivity.DramaPlayListener {
    /**
     * Status 0 means a later onPlayFinished posts StatusHolder(1) and skips the pause ad.
     */
    override fun onDramaIndexChanged(index: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0

        val firstText =
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
        val secondText = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    override fun closeOnClick() {
        activity.onBackPressed()
    }

    /**
     * The answer arrives in a callback. When withdrawal is possible, the reward goes straight to
     * the activity with a null second argument. Otherwise a loading indicator is shown and the
     * presenter requests a movie ticket for this episode.
     */
    override fun onUnlockDramaInfo(episode: DramaItem.Episode) {
        DataCenter.getInstance().checkWithdrawable { withdrawable: Boolean ->
            if (withdrawable) {
                activity.dramaRewardArrived(episode, null)
            } else {
                activity.showLoading("")
                activity.presenter.requestUserMovieTicket(episode, null)
            }
        }
    }

    /**
     * Only statuses 0 and 1 are handled; any other value finishes silently. Status 1, set once
     * progress was seen, posts StatusHolder(0) and asks the presenter for the pause ad.
     */
    override fun onPlayFinished() {
        if (activity.onVideoStatus == 0) {
            EventBus.getDefault().post(StatusHolder(1))
        } else if (activity.onVideoStatus == 1) {
            EventBus.getDefault().post(StatusHolder(0))
            activity.presenter.showAOnPause(activity)
        }
    }

    /**
     * Three nested async checks decide the outcome, and nothing happens unless needShow is true
     * and the activity already holds a dramaItem. When ProgressHolder reports canPlay for the
     * percent, the award is deferred to its callback, which passes its value to receiveAward.
     * Otherwise a movie ticket with amount 0 is added at once. Both branches clear
     * UserUtil.hasRedPocket first.
     */
    override fun onEpisodeSelected(index: Int) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { isLotteryAndLevelWithdraw: Boolean, paymentRequired: Int ->
            UserUtil.needShowNewUserRedPocket { needShow: Boolean, percent: Int ->
                if (needShow) {
                    val dramaItem = activity.dramaItem
                    if (dramaItem != null) {
                        val activity = activity
                        val finalIndex = index
                        ProgressHolder.getInstance().canPlay(percent).let { canPlay ->
                            if (canPlay) {
                                ProgressHolder.getInstance().setCallback {
                                    UserUtil.hasRedPocket = false
                                    activity.presenter.receiveAward(
                                        dramaItem,
                                        finalIndex,
                                        it
                                    )
                                }
                            } else {
                                UserUtil.hasRedPocket = false
                                activity.presenter.addMovieTicket(
                                    dramaItem,
                                    finalIndex,
                                    0
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPlayStart() {
        activity.resumeScanRedPacked()
    }

    /**
     * Setting status 1 makes a later finish post StatusHolder(0) and show the pause ad. The drama
     * is reported only when the cached statistics show exactly 0 viewed episodes. A missing
     * userStatisticalData compares as null, so nothing is reported.
     */
    override fun onPlayProgress(currentIndex: Int) {
        val m =
                StringDecoder.decode(
                    byteArrayOf(

                    ),
                    byteArrayOf()
                )
        val n = StringDecoder.decode(
            byteArrayOf(
            ),
            byteArrayOf()
        )

        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        DataCenter.getInstance().getDramaIndexByCache()?.let {
            if (it.userStatisticalData?.totalViewEpisode == 0) {
                AnalyticsTracker.reportDrama(activity.dramaItem)
            }
        }
    }

    override fun onDramaChanged(dramaItem: DramaItem) {
        //用户剧结束
        DataCenter.getInstance().fetchUserInfo(DramaOverCallback(dramaItem, activity))
    }

    /**
     * This matches onUnlockDramaInfo, except the non-withdrawable path pauses red-packet scanning
     * before the ticket check rather than showing loading.
     */
    override fun onUnlockNeeded(episode: DramaItem.Episode) {
        DataCenter.getInstance().checkWithdrawable { withdrawable: Boolean ->
            if (withdrawable) {
                activity.dramaRewardArrived(episode, null)
            } else {
                activity.pauseScanRedPacked()
                activity.checkUseMovieTicket(episode)
            }
        }
    }

    override fun onBackClick() {
        activity.resumeScanRedPacked()
    }

    override fun onRefresh() {
        activity.pauseScanRedPacked()
    }

    /**
     * This makes the same lock-icon and status change as onPlayProgress, but without the analytics
     * report.
     */
    override fun onStatusChanged(status: Int) {
        val firstText =

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val secondText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onDramaLoaded(dramaItem: DramaItem) {
        activity.dramaItem = dramaItem
    }

    companion object {
        private fun postPlayResumeEvent() {
            EventBus.getDefault().post(StatusHolder(1))
        }

        fun showDramaOverDialog(activity: DramaPlayActivity) {
            setupDramaOverDialog(activity)
        }

        /**
         * StatusHolder(0) is posted before the dialog opens. Both runnables are assigned before
         * show(), so either button press finds its action set. Closing posts StatusHolder(1).
         */
        private fun setupDramaOverDialog(activity: DramaPlayActivity) {
            EventBus.getDefault().post(StatusHolder(0))
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                postPlayResumeEvent()
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                openMovieTicketPage(activity)
            }
            activity.dramaOverDramaDialog.show()
        }

        /**
         * The activity finishes right after navigation, so returning from the routed page does not
         * land back on this player.
         */
        private fun openMovieTicketPage(activity: DramaPlayActivity) {
            ARouter.getInstance().build(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ).navigation()
            activity.finish()
        }
    }
}
