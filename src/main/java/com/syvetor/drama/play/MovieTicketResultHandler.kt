/*
 * Last step of the dialog chain. From the Boolean given by DataCenter.currentBalanceCouldWithDraw
 * and the user statistics, it decides whether a doubled grant is requested and whether the
 * up-level test applies. It then wires the dialog's grant and deny handlers, reports the popup,
 * and shows the dialog. After that it runs the matching balance animation and analytics report,
 * and on every path it finally refreshes the presenter's unlock ad.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker
import unnamed.AnimationDialogBase
import unnamed.DramaEventTracker
import unnamed.DramaItem.Episode
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserData
import unnamed.UserDataResponse.UserStatistics

class MovieTicketResultHandler(
    private val userStatisticalData: UserStatistics,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: UserData,
    private val key: String?,
    private val dialog: AnimationDialogBase,
    private val activity: DramaPlayActivity,
    private val episode: Episode?,
    private val runnable: (first: IntArray?, second: IntArray?) -> Unit
) : Function1<Boolean, Unit> {
    override operator fun invoke(hasGrantDouble: Boolean) {
        // A Ref.BooleanRef, starting false, is used so that both callback handlers built below
        // share one mutable flag with this method.
        val reqGrantDouble = Ref.BooleanRef()
        // Doubling needs all three conditions: tickets added at most once, the flag true, and
        // withdrawGuideTest passing UserUtil.isCode3. For example, totalAddTicketTimes of 2 skips
        // doubling whatever the other two are.
        if (userStatisticalData.totalAddTicketTimes <= 1 && hasGrantDouble && UserUtil.isCode3(withdrawGuideTest)) {
            reqGrantDouble.element = true
            movieTicketBalanceBean.signedIn = true
        }
        // The result depends on which check matches the key. A version-marker key accepts any of
        // five code tests, a keyword key accepts only isCode2001, and any other key gives false.
        // Both matching branches also require sessionToken to equal a decoded string.
        val isUpLevelTest: Boolean = if (DataCenter.instance.containsVersionMarker(key)) {
            val testVersion = DataCenter.instance.withdrawGuideVersion
            (UserUtil.isCode5(testVersion) || UserUtil.isCode7(testVersion) || UserUtil.isCode9(testVersion) || UserUtil.isCode6(testVersion) || UserUtil.isCode12(
                testVersion
            )) && movieTicketBalanceBean.sessionToken
                .equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (DataCenter.instance.containsKeyword(key)) {
            val testVersion = DataCenter.instance.withdrawGuideVersion
            UserUtil.isCode2001(testVersion) && movieTicketBalanceBean.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else false

        // The callbacks are assigned before dialog.show() so they are in place when the dialog
        // appears.
        dialog.callback = movieTicketBalanceBean
        val regionMatched = UserGroupTestManager.getInstanceLazy().isRegionMatched()
        dialog.grantCallback = (
            MovieTicketSuccessUnlockHandler(
                activity,
                regionMatched,
                reqGrantDouble,
                episode,
                movieTicketBalanceBean,
                runnable
            )
        )
        dialog.denyCallback = (
            MovieTicketSuccessNavigateHandler(
                reqGrantDouble,
                activity,
                regionMatched,
                episode,
                movieTicketBalanceBean,
                runnable
            )
        )
        // StatusHolder(0) is posted on every call, before the dialog is shown.
        EventBus.getDefault().post(StatusHolder(0))
        /**
         * 上报事件
         */
        DramaEventTracker.trackEvent50Pop(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (regionMatched) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        dialog.show()
        // Priority is doubled grant first, then the up-level test, then the default. Each branch
        // reports a popup show exactly once.
        if (reqGrantDouble.element) {
            activity.dramaBalanceView.startDrag(
                activity.flAni,
                null,
                null,
                movieTicketBalanceBean
            )
            /**
             * 上报事件
             */
            AnalyticsTracker.reportPopupShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else if (isUpLevelTest) {
            if (movieTicketBalanceBean.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.dramaBalanceView.startDrag(
                    activity.flAni,
                    null,
                    null,
                    movieTicketBalanceBean
                )
            }
            /**
             * 上报事件
             */
            AnalyticsTracker.reportPopupShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else {
            /**
             * 上报事件
             */
            AnalyticsTracker.reportPopupShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        // This runs after whichever branch was taken.
        activity.presenter.refreshUnlockAd()
    }
}
