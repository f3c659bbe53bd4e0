/*
 * Reacts to a string result after a movie-ticket step, and does so only if DataCenter finds a
 * version marker or keyword in the value, or the balance bean still has a nonzero currMovieTicket.
 * It builds a lambda that takes two screen locations and fetches the operate mode asynchronously.
 * Based on that mode and the withdraw info, the lambda either starts the balance-view drag
 * animation, shows an overlay ad, or sets up the up-level dialog. For four withdraw-guide versions
 * it handles the version-marker case directly. Otherwise it hands the lambda to DialogShownHandler
 * for the success dialog. Most paths end by posting StatusHolder(1) and calling
 * requestUserMovieTicket, and several paths write flags onto the shared balance bean.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.ConfigLabels
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.StatusInfo2
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserData
import unnamed.UserDataResponse

/*
 * 电影票成功回调
 *
 * @module play
 */
internal class MovieTicketSuccessHandler(
    private val movieTicketBalanceBean: UserData,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode?
) : (String?) -> Unit {

    /**
     * The value may be null. It is only passed to the DataCenter checks and to DialogShownHandler,
     * and when none of the three gate conditions hold nothing happens at all.
     */
    override fun invoke(value: String?) {
        val dataCenter = DataCenter.getInstance()
        // Any one condition opens the gate. For example, a value with neither marker nor keyword
        // still proceeds if currMovieTicket is 1, but stops silently if it is 0.
        if (dataCenter.containsVersionMarker(value) || dataCenter.containsKeyword(
                value
            ) || movieTicketBalanceBean.currMovieTicket != 0
        ) {
            // The lambda built here does not run yet. It runs later through DialogShownHandler, or
            // right away with null locations from the version-guide branch below.
            movieTicketBalanceBean.let { balanceBean ->
                val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit = { ivMoveTickectLocation, ivRedPocketLocation ->
                    OperateModeUtil.getRealOperateMode().getOperateMode { operateMode ->
                        if (operateMode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                            // Only these two operate modes look up the current max withdraw info.
                            // Every other mode goes straight to the drag, event and ticket request
                            // at the else branch.
                            DataCenter.getInstance()
                                .findCurrentMaxWithdrawInfo(balanceBean) { upLevelWithdrawInfo: UserDataResponse.WithdrawInfo? ->
                                    if (upLevelWithdrawInfo == null) {
                                        // A null withdraw info combined with a sessionToken equal
                                        // to this decoded value leads to an overlay ad instead of
                                        // the drag animation.
                                        if (balanceBean.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                            // The loading view stays up until the adapter reports
                                            // the ad as shown or as failed, the two callbacks that
                                            // hide it.
                                            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                            val presenter =
                                                activity.getPresenter<DramaPlayPresenter>()
                                            // After the ad is closed, fails or errors,
                                            // StatusHolder(1) is posted and then user movie
                                            // tickets are requested. So the ticket refresh follows
                                            // the ad however it ends.
                                            presenter.showOverlayDefault(
                                                activity,
                                                object : CPOnSPage.DramaAdapter() {
                                                    override fun onAdShowed() {
                                                        super.onAdShowed()
                                                        activity.hideLoading()
                                                    }

                                                    override fun onAdClosed() {
                                                        super.onAdClosed()
                                                        EventBus.getDefault()
                                                            .post(StatusHolder(1))
                                                        activity.getPresenter<DramaPlayPresenter>()
                                                            .requestUserMovieTicket(
                                                                episode,
                                                                balanceBean
                                                            )
                                                    }

                                                    override fun onAdFailed(errorMsg: String?) {
                                                        super.onAdFailed(errorMsg)
                                                        activity.hideLoading()
                                                        EventBus.getDefault()
                                                            .post(StatusHolder(1))
                                                        activity.getPresenter<DramaPlayPresenter>()
                                                            .requestUserMovieTicket(
                                                                episode,
                                                                balanceBean
                                                            )
                                                    }

                                                    override fun onAdError(statusInfo: StatusInfo2?) {
                                                        super.onAdError(statusInfo)
                                                        EventBus.getDefault()
                                                            .post(StatusHolder(1))
                                                        activity.getPresenter<DramaPlayPresenter>()
                                                            .requestUserMovieTicket(
                                                                episode,
                                                                balanceBean
                                                            )
                                                    }
                                                })
                                        } else if (activity.withdrawGuideTest8ShowGuide()) {
                                            // This branch marks the bean as rated, stores the
                                            // episode as its levelInfo and keeps the bean on the
                                            // activity before the drag. Unlike the next branch, it
                                            // does not post the event or request tickets here.
                                            balanceBean.hasRated = true
                                            balanceBean.levelInfo = episode
                                            activity.lastLockMovieTicketBalanceBean = balanceBean
                                            activity.dramaBalanceView.startDrag(
                                                activity.flAni,
                                                ivMoveTickectLocation,
                                                ivRedPocketLocation,
                                                balanceBean
                                            )
                                        } else {
                                            // Animate first, then post StatusHolder(1) and request
                                            // tickets for the same episode and bean.
                                            activity.dramaBalanceView.startDrag(
                                                activity.flAni,
                                                ivMoveTickectLocation,
                                                ivRedPocketLocation,
                                                balanceBean
                                            )
                                            EventBus.getDefault().post(StatusHolder(1))
                                            activity.getPresenter<DramaPlayPresenter>()
                                                .requestUserMovieTicket(episode, balanceBean)
                                        }
                                    } else {
                                        // With withdraw info present, both dialog actions get
                                        // handlers sharing this activity, bean and episode. They
                                        // are set before the dialog is refreshed with the info.
                                        activity.upLevelDramaDialog.closeRunnable = (
                                            WithdrawGuideHandler(
                                                activity,
                                                balanceBean,
                                                episode
                                            )
                                        )
                                        activity.upLevelDramaDialog.iSeeRunnable = (
                                            WithdrawGuideAlternateHandler(
                                                activity,
                                                episode,
                                                balanceBean
                                            )
                                        )
                                        activity.upLevelDramaDialog.refreshWithdrawInfo(
                                            upLevelWithdrawInfo
                                        )
                                        // Any pending up-level dialog runnable is cancelled before
                                        // deciding how the dialog should appear.
                                        ThreadUtils2.cancel(activity.upLevelDramaDialogRunnable)
                                        if (balanceBean.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                            // On a sessionToken match, CPOnSPage is started with
                                            // the primary label and an UpLevelDramaCallback, and
                                            // no drag animation runs.
                                            CPOnSPage.start(
                                                activity,
                                                ConfigLabels.getPrimaryLabel(),
                                                UpLevelDramaCallback(activity)
                                            )
                                        } else {
                                            // Otherwise the drag animation plays, and the dialog
                                            // runnable is rescheduled to run 800 ms later.
                                            activity.dramaBalanceView.startDrag(
                                                activity.flAni,
                                                ivMoveTickectLocation,
                                                ivRedPocketLocation,
                                                balanceBean
                                            )
                                            // Cancelling right before posting leaves at most one
                                            // pending post of this runnable.
                                            ThreadUtils2.cancel(activity.upLevelDramaDialogRunnable)
                                            ThreadUtils2.postDelayed(
                                                activity.upLevelDramaDialogRunnable,
                                                800
                                            )
                                        }
                                    }
                                }
                        } else {
                            // Modes outside the two above skip the withdraw lookup entirely.
                            activity.dramaBalanceView.startDrag(
                                activity.flAni,
                                ivMoveTickectLocation,
                                ivRedPocketLocation,
                                balanceBean
                            )
                            EventBus.getDefault().post(StatusHolder(1))
                            activity.getPresenter<DramaPlayPresenter>()
                                .requestUserMovieTicket(episode, balanceBean)
                        }
                    }
                }
                // The version-marker path bypasses the success dialog only when the guide version
                // passes one of the four UserUtil checks.
                if (dataCenter.containsVersionMarker(value)) {
                    val withdrawGuideVersion = dataCenter.withdrawGuideVersion
                    // The version is accepted if isCode6, isCode8, isCode10 or isCode14 returns
                    // true for it.
                    if (UserUtil.isCode6(withdrawGuideVersion) || UserUtil.isCode8(
                            withdrawGuideVersion
                        ) || UserUtil.isCode10(withdrawGuideVersion) || UserUtil.isCode14(
                            withdrawGuideVersion
                        )
                    ) {
                        // Both branches set hasShared and start the drag with null locations. The
                        // guide branch also runs the success lambda with null locations and does
                        // not post or request tickets directly.
                        if (activity.withdrawGuideTest8ShowGuide()) {
                            balanceBean.hasShared = true
                            activity.dramaBalanceView.startDrag(
                                activity.flAni,
                                null,
                                null,
                                balanceBean
                            )
                            successMovieTicketDramaDialogRunnable(null, null)
                        } else {
                            // Here the event is posted and tickets are requested before hasShared
                            // is set and the drag starts.
                            EventBus.getDefault().post(StatusHolder(1))
                            activity.getPresenter<DramaPlayPresenter>()
                                .requestUserMovieTicket(episode, balanceBean)
                            balanceBean.hasShared = true
                            activity.dramaBalanceView.startDrag(
                                activity.flAni,
                                null,
                                null,
                                balanceBean
                            )
                        }
                        // Returning skips the success dialog below.
                        return
                    }
                }
                // This point is reached in the keyword or nonzero-ticket case, or with a marker
                // whose guide version fails all four checks. The dialog receives the lambda
                // through DialogShownHandler.
                activity.successMovieTicketDramaDialog(
                    DialogShownHandler(
                        balanceBean,
                        value,
                        activity,
                        episode,
                        successMovieTicketDramaDialogRunnable
                    )
                )
            }
        }
    }

}
