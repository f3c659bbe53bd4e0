/*
 * Handles the case where a ticket cannot be used to unlock an episode. invoke first requests fresh
 * user statistics, then runs the withdraw guide check, and only inside that second callback
 * reports the popup and picks a path. Members get a tracking event, which is also stored on the
 * activity, and the unlock dialog is shown. Non-members are handed to the current operate mode
 * through UnlockTypeCallback. The companion helpers read the same cached drama index and app
 * state: one decides whether an ad must be watched, and two start presenter flows with their own
 * callbacks.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AnalyticsTracker
import unnamed.AppStateStore
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserDataResponse

/**
 * 不能用影券回调
 */
class CanNotUserMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode
) : Function1<Boolean, Unit> {

    /**
     * The work is nested in two asynchronous callbacks, so it runs only after the statistics
     * request and the withdraw guide check have both answered, and not during invoke itself.
     */
    override fun invoke(isMemberUser: Boolean) {
        DataCenter.getInstance().requestUserStatisticalData {
            UserUtil.checkWithdrawGuide { isNeedShow ->
                if (isNeedShow && it.totalAddTicketTimes == 0) {
                    // The popup is reported only when the guide should show and the freshly
                    // returned statistics give zero added tickets. This runs for members and
                    // non-members alike, before the branch below.
                    AnalyticsTracker.reportPopupShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        , activity.dramaItem
                    )
                }
                if (isMemberUser) {
                    // 会员用户：上报并展示解锁弹窗
                    val t50ReportData = DramaEventTracker.Track50Data()
                    // The count comes from the cached drama index, not from the statistics object
                    // passed to the callback above.
                    val dramaIndexResponse = DataCenter.getInstance().getDramaIndexByCache()
                    // 累计增加影券次数
                    val totalAddTicketTimes = dramaIndexResponse?.userStatisticalData?.totalAddTicketTimes
                    t50ReportData.dramaItem = activity.dramaItem
                    t50ReportData.moduleName = activity.moduleName
                    t50ReportData.moduleOrder = activity.moduleOrder
                    t50ReportData.searchKeywords = activity.searchKeywords
                    t50ReportData.popName = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    // 累计次数 + 1，无数据时按 1 计
                    t50ReportData.count = (totalAddTicketTimes ?: 1) + 1
                    // With a cached total of 3 the count is 4, and with no cached data it is 2.
                    // The event is kept on the activity as the last one sent for the unlock
                    // dialog.
                    activity.lastUnlockDramaDialogShowTrack50Data = t50ReportData
                    DramaEventTracker.sendTrack50(t50ReportData)
                    activity.unlockDramaDialog.show(activity.dramaItem, unlockEpisode, 3)
                } else {
                    // 非会员用户，按广告的运营模式处理
                    val operate = OperateModeUtil.getRealOperateMode()
                    // Non-members get no tracking event here; UnlockTypeCallback receives the
                    // operate mode's answer together with the episode to unlock.
                    operate.getOperateMode(UnlockTypeCallback(activity, unlockEpisode))
                }
            }
        }

    }

    companion object {

        /**
         * 检查是否需要看广告
         */
        internal fun checkWatchVideo(fastAdConfig: UserDataResponse.FastAdConfig?): Boolean {
            // With no ad config, no ad is forced.
            if (fastAdConfig == null) {
                return false
            }
            // A missing interval also returns false, before any cached data or launch count is
            // read.
            if (fastAdConfig.forceViewAdIntervalTimes == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return false
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val forceViewAdIntervalTimes = fastAdConfig.forceViewAdIntervalTimes
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val startIndexMsg = "" + fastAdConfig.forceViewAdStartRedPacketIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val dramaIndexResponse = DataCenter.getInstance().getDramaIndexByCache()
                val totalAddTicketTimes = dramaIndexResponse?.userStatisticalData?.totalAddTicketTimes
                // 累计次数 + 1，无数据时按 1 计
                val unlockTicket = (totalAddTicketTimes ?: 1) + 1
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val moduleMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unlockTicket + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The ad check applies only once the next ticket count reaches the configured
                // start index; below it the method falls through to false.
                if (unlockTicket >= fastAdConfig.forceViewAdStartRedPacketIndex) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val launchCount = AppStateStore.instance.getLaunchCount()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val promptMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + launchCount
                    // The launch count must reach start + interval - 1. For example, with start 3,
                    // interval 5 and an unlockTicket of 4, a launch count of 7 or more returns
                    // true and 6 returns false. The interval is non-null on this branch because of
                    // the check above.
                    if (launchCount >= fastAdConfig.forceViewAdStartRedPacketIndex + forceViewAdIntervalTimes!!.toInt() - 1) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val todayLaunchAppMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return true
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val forceViewAdIntervalTimesMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
            // Every path that does not reach the launch-count threshold ends here.
            return false
        }

        /**
         * 解锁短剧引导（test5）
         */
        internal fun unlockDramaGuideTest5(activity: DramaPlayActivity, episode: DramaItem.Episode) {
            // The presenter fetches withdraw thresholds for this activity, and
            // UnlockDramaGuideTest5 receives the result together with the episode.
            val presenter = DramaPlayActivity.presenterOf(activity)
            presenter.fetchWithdrawThresholds(activity, UnlockDramaGuideTest5(activity, episode))
        }

        /**
         * 观看激励广告解锁短剧
         */
        internal fun watchVideoUnlock(activity: DramaPlayActivity, episode: DramaItem.Episode) {
            // Without a current drama the method returns before the loading animation starts, so
            // no loading state is left showing.
            val skitBean = activity.dramaItem ?: return
            // Loading is shown before the ad request; WatchVideoUnlockCallback receives the
            // outcome of the unlock ad for this activity.
            activity.showLoadingWithAni()
            val presenter = DramaPlayActivity.presenterOf(activity)
            presenter.watchUnlockMovieSkitAd(skitBean, skitBean.heatType, episode, WatchVideoUnlockCallback(activity))
        }
    }

}
