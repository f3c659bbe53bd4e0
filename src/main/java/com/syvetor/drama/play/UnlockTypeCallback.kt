/*
 * Routes an episode unlock by the unlock type the caller passes in. MODE_BIG_CASHBACK_TRYOUT
 * either runs guide test 5 for Code2001, or shows a loading animation and requests the presenter's
 * secondary slot. MODE_LOTTERY_LEVEL_WITHDRAW sorts the withdraw guide version into two groups.
 * The first group goes to guide test 5. The second loads the fast-ad config and then either
 * unlocks by video or shows a KPA6 ad whose close or failure records a movie ticket through
 * addMovieTicket5. Every other unlock type, and any version outside both groups, falls back to
 * unlockDramaDialogShow.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.Tool
import com.syvetor.drama.play.CanNotUserMovieTicketCallback.Companion.checkWatchVideo
import com.syvetor.drama.play.CanNotUserMovieTicketCallback.Companion.watchVideoUnlock

class UnlockTypeCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : Function1<@ParameterName(name = "unlockType") Int, Unit> {
    override fun invoke(unlockType: Int) {
        when (unlockType) {
            OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> {
                val withdrawGuideVersion = DataCenter.instance.withdrawGuideVersion
                when {
                    // Code2001 goes straight to guide test 5, without the loading animation the
                    // other versions show.
                    UserUtil.isCode2001(withdrawGuideVersion) -> {
                       CanNotUserMovieTicketCallback.unlockDramaGuideTest5(
                            activity = activity,
                            episode = episode,
                        )
                    }

                    else -> {
                        // The loading animation starts before the slot request, and
                        // CanNotUserMovieTicketAdCallback receives the result for this episode.
                        activity.showLoadingWithAni()
                        activity.getPresenter<DramaPlayPresenter>().withSecondarySlot(
                            CanNotUserMovieTicketAdCallback(
                                dramaActivity = activity,
                                unLockEpisode = episode,
                            )
                        )
                    }
                }
            }

            OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                val guideVersion = DataCenter.Companion.instance.withdrawGuideVersion
                val isCode5 = UserUtil.isCode5(guideVersion)
                val isCode7 = UserUtil.isCode7(guideVersion)
                val isCode9 = UserUtil.isCode9(guideVersion)
                val isCode11 = UserUtil.isCode11(guideVersion)
                val isCode12 = UserUtil.isCode12(guideVersion)
                val isCode13 = UserUtil.isCode13(guideVersion)


                val isCode6 = UserUtil.isCode6(guideVersion)
                val isCode8 = UserUtil.isCode8(guideVersion)
                val isCode10 = UserUtil.isCode10(guideVersion)
                val isCode14 = UserUtil.isCode14(guideVersion)
                // Code5, 7, 9, 11, 12 and 13 form the first group, and Code6, 8, 10 and 14 form
                // the second. The when checks the first group first, so a version matching both
                // would go to guide test 5.
                val isGuide012 = isCode5 || isCode7 || isCode9 || isCode11 || isCode12 || isCode13
                val isGuide678 = isCode6 || isCode8 || isCode10 || isCode14

                when {
                    isGuide012 -> {
                        CanNotUserMovieTicketCallback.unlockDramaGuideTest5(
                            activity = activity,
                            episode = episode,
                        )
                    }

                    isGuide678 -> {
                        // Everything below runs inside the lambda passed to getFastAdConfig, only
                        // once that call hands back the config.
                        DataCenter.instance.getFastAdConfig() { fastAdConfig ->
                            val watchVideo = checkWatchVideo(fastAdConfig)
                            if (watchVideo) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // The video unlock path shows no loading indicator here, unlike
                                // the KPA6 path below.
                                watchVideoUnlock(activity, episode)
                            } else {
                                // 显示加载中提示
                                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                // The loading indicator shown just above stays up until the
                                // adapter hides it in onAdShowed or onAdFailed; onAdClosed shows
                                // loading again before its ticket request.
                                activity.getPresenter<DramaPlayPresenter>().showUnLockShowKPA6(
                                    activity,
                                    object : CPOnSPage.DramaAdapter() {
                                        override fun onAdShowed() {
                                            super.onAdShowed()
                                            activity.hideLoading()
                                        }

                                        override fun onAdClosed() {
                                            super.onAdClosed()
                                            val dramaItem = activity.dramaItem
                                            // If the activity holds no drama item when the ad
                                            // closes, no ticket is recorded and no loading is
                                            // shown.
                                            if (dramaItem != null) {
                                                // drama is the adapter's own property; when it is
                                                // null, the ticket is also skipped.
                                                drama?.let {
                                                    val ecpm = it.adInfo.ecpm
                                                    //处理sourceType为null的情况
                                                    val sourceTypeValue = it.adInfo.sourceType?.type ?: AInfoAdSourceType.REWARD_VIDEO.type
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm +
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceTypeValue
                                                    // Tool.update() is called before Tool.plog is read,
                                                    // both here and in onAdFailed.
                                                    Tool.update()
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + Tool.plog
                                                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                    // ecpm is sent in its string form, together with the
                                                    // resolved source type, and
                                                    // CanNotUserMovieTicketAdClosedCallback receives the
                                                    // result.
                                                    activity.getPresenter<DramaPlayPresenter>().addMovieTicket5(
                                                        dramaItem,
                                                        dramaItem.heatType,
                                                        episode.episodeIndex,
                                                        ecpm.toString(),
                                                        sourceTypeValue,
                                                        CanNotUserMovieTicketAdClosedCallback(activity)
                                                    )
                                                }
                                            }
                                        }

                                        // A failed ad still records a ticket. The record differs
                                        // from the closed path only by its empty ecpm and the
                                        // AInfoAdSourceType.ERROR type.
                                        override fun onAdFailed(errorMessage: String?) {
                                            super.onAdFailed(errorMessage)
                                            // Loading is hidden before the ticket request, whereas
                                            // onAdClosed shows loading again.
                                            activity.hideLoading()
                                            Tool.update()
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + Tool.plog
                                            val dramaItem = activity.dramaItem
                                            if (dramaItem != null) {
                                                activity.getPresenter<DramaPlayPresenter>().addMovieTicket5(
                                                    dramaItem,
                                                    dramaItem.heatType,
                                                    episode.episodeIndex,
                                                    "",
                                                    AInfoAdSourceType.ERROR.type,
                                                    CanNotUserMovieTicketAdFailedCallback
                                                )
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }

                    else -> {
                        // Versions in neither group get the default unlock dialog, the same
                        // handling as unknown unlock types.
                        activity.unlockDramaDialogShow(episode)
                    }
                }
            }

            else -> {
                activity.unlockDramaDialogShow(episode)
            }
        }
    }

}
