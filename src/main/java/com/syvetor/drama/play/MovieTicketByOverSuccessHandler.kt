/*
 * Takes a Boolean result and chooses which end-of-drama dialog the activity shows. If true, it
 * sets up the activity's dramaOverDramaDialog with close and open actions and shows it. If false
 * and the balance bean's currMovieTicket is nonzero, it flags the bean and opens the success
 * dialog, whose grant and deny callbacks both animate a drag on dramaBalanceView. If false and the
 * count is zero, nothing happens.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserData

class MovieTicketByOverSuccessHandler(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserData,
) : Function1<Boolean, Unit> {
    override fun invoke(isHasProduct: Boolean) {
        if (isHasProduct) {
            // Both runnables are assigned before show() below, so the dialog already has them when
            // it is displayed.
            activity.dramaOverDramaDialog
                .closeRunnable = Runnable {
                    EventBus.getDefault().post(StatusHolder(1))
                }
            activity.dramaOverDramaDialog
                .openRunnable = Runnable {
                    // Navigates to a decoded route with one string extra, then finishes the play
                    // activity so that it does not stay on the back stack.
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        .navigation()
                    activity.finish()
                }
            activity.dramaOverDramaDialog.show()
        } else if (movieTicketBalanceBean.currMovieTicket != 0) {
            // Set before the dialog is built, so the same bean passed as view.callback and to
            // startDrag already carries successOver = true.
            movieTicketBalanceBean.successOver = true
            activity.successMovieTicketDramaDialog { view ->
                view.callback = movieTicketBalanceBean
                // Grant posts StatusHolder(1) and then runs the drag animation from the previous
                // view location to the current one.
                view.grantCallback = { lastViewLocation, currViewLocation ->
                    EventBus.getDefault().post(StatusHolder(1))
                    activity.dramaBalanceView.startDrag(
                        activity.flAni,
                        lastViewLocation,
                        currViewLocation,
                        movieTicketBalanceBean
                    )
                }
                // Deny runs the same drag but posts no StatusHolder. It waits 1000 ms before
                // navigating and finishing, so the animation can start while the activity is still
                // alive.
                view.denyCallback = { lastViewLocation, currViewLocation ->
                    activity.dramaBalanceView.startDrag(
                        activity.flAni,
                        lastViewLocation,
                        currViewLocation,
                        movieTicketBalanceBean
                    )
                    ThreadUtils2.postDelayed({
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            .navigation()
                        activity.finish()
                    }, 1000L)
                }
                view.show()
            }
        }
    }
}
