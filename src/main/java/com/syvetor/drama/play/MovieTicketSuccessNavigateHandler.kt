/*
 * Called with two view positions when a movie-ticket success action fires, and chooses the next
 * step from a shared BooleanRef flag. Both branches log trackEvent51Pop with the same arguments.
 * When the flag is set, it also reports a popup click, stores the episode and balance bean on the
 * activity, and shows the web float window. Otherwise it passes the positions on to the
 * success-dialog callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.AnalyticsTracker
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserData

/**
 * The flag is a Ref.BooleanRef, so invoke reads its current value at call time rather than the
 * value when the handler was built.
 */
class MovieTicketSuccessNavigateHandler(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem.Episode?,
    private val movieTicketBalanceBean: UserData,
    private val successMovieTicketDramaDialogRunnable: (lastViewLocation: IntArray?, currViewPos: IntArray?) -> Unit,
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(lastViewLocation: IntArray?, currViewPos: IntArray?) {
        // The element is checked only when invoke runs, so changes made to the ref by its owner
        // after construction affect which branch runs.
        if (isWithdrawGuideTest3.element) {
            DramaEventTracker.trackEvent51Pop(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            AnalyticsTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // Both fields are set before the float window is shown; the episode may be null.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean

            DramaCommonWebView.floatWindow.show(activity)
        } else {
            DramaEventTracker.trackEvent51Pop(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Positions are passed on unchanged, and either may be null.
            successMovieTicketDramaDialogRunnable(lastViewLocation, currViewPos)
        }
    }
}
