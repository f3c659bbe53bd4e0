/*
 * Reacts to a (success, code) result by taking one of four branches: clearing the new-user state,
 * starting the new-user ad flow, re-running the new-user check, or hiding the new-user tip.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class StartMainFlowCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : (Boolean, Int) -> Unit {
    override fun invoke(isSuccess: Boolean, code: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        // Branches are tested in order, so a successful isCode1 code never reaches the later ones,
        // and the isCode7 branch does not look at isSuccess.
        when {
            isSuccess && UserUtil.isCode1(code) -> {
                UserUtil.hasRedPocket = false
                presenter.resetNewUserState()
            }

            isSuccess && (UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode8(code)) -> {
                // 走新用户流程
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Deferred until the main service is ready; the loading view and startTime are set
                // before the ad load, and the timer starts right after it.
                ComponentManager.getInstance().getMainService().runWhenReady {
                    presenter.view?.showNewUserRedPocketLoadingView()
                    presenter.startTime = System.currentTimeMillis()
                    presenter.loadAndShowNewUserInnerScreenAd(
                        activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        presenter.newUserAdCallback(activity),
                        presenter.newUserAdTimeoutCallback()
                    )
                    presenter.startNewUserInnerScreenAdTimer(presenter.newUserTimerCallback(activity))
                }
            }

            UserUtil.isCode7(code) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.checkNewUser(presenter.newUserCheckCallback())
            }

            else -> {
                // A failed result or an unmatched code hides the new-user tip.
                presenter.view?.showNewUserTip(false)
            }
        }
    }
}
