/*
 * Picks one of six callbacks by an integer start-flow code and runs the new-user red pocket check
 * with it; any other code goes to checkNewUserTip instead.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

// Routes the start-flow result code to the matching new-user flow.
internal class StartMainFlowDispatcher(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function1<Int, Unit> {
    /**
     * Each call builds a fresh callback, so no state is kept between calls; codes such as 0,
     * negatives or 1006 take the else branch.
     */
    override fun invoke(code: Int) {
        // Codes 1001, 1004 and 1005 pass the activity along with the presenter, while 1002, 1003
        // and 1101 pass only the presenter.
        when (code) {
            1001 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(StartMainFlowCallback(presenter, activity))
            }
            1002 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(StartMainFlowCallback2(presenter))
            }
            1003 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(StartMainFlowCallback3(presenter))
            }
            1004 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(StartMainFlowCallback4(presenter, activity))
            }
            1005 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(StartMainFlowCallback5(presenter, activity))
            }
            // 1101 lies outside the 1001 to 1005 run but takes the same path as those codes.
            1101 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(StartMainFlowCallback6(presenter))
            }
            else -> this.presenter.checkNewUserTip()
        }
    }
}
