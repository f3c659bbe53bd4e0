/*
 * Callback given two screen locations. It starts the balance view's drag animation between them
 * inside flAni, then requests the operating mode with a handler for the same balance bean.
 */
package com.syvetor.drama.play

import unnamed.UserData
import com.syvetor.drama.util.OperateModeUtil

/**
 * 电影票动画回调
 */
class MovieTicketAnimationCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserData
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(sourceLocation: IntArray?, destinationLocation: IntArray?) {
        activity.dramaBalanceView.startDrag(
            activity.flAni,
            sourceLocation, destinationLocation, movieTicketBalanceBean
        )
        OperateModeUtil.getRealOperateMode().getOperateMode(
            MovieTicketBalanceHandler(movieTicketBalanceBean, activity)
        )
    }
}
