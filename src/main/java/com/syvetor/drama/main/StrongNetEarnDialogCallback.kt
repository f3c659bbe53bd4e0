/*
 * Wires the fragment's newUserRedPocketSuccessDialog callbacks for one drama and shows the dialog
 * once the main service is ready. Deny goes to StrongNetEarnIntArrayCallback. Grant opens the
 * withdraw guide when isCanWithdraw is true and otherwise opens playback of the drama. In both
 * cases it then runs checkWithdrawGuide with StrongNetEarnPopupCallback.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.constant.DramaRouterPath
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.StringDecoder

class StrongNetEarnDialogCallback(private val fragment: DramaMainFragment, private val isCanWithdraw: Boolean) :
    Function2<DramaItem, String, Unit> {



    override fun invoke(drama: DramaItem, t: String) {

        fragment.newUserRedPocketSuccessDialog.denyCallback = StrongNetEarnIntArrayCallback(drama)


        // Both callbacks are assigned before the deferred show() below, so the dialog's buttons
        // act on this drama.
        fragment.newUserRedPocketSuccessDialog.grantCallback = { _, _ ->
            if (isCanWithdraw) {
                DramaRouterPath.jumpToWithDrawShowGuide(fragment.activity, true)
            } else {
                // Playback needs a Context, so if the fragment has none, only the guide check that
                // follows runs.
                fragment.context?.let {
                    DramaPlayActivity.openDramaPlay("${drama.gzdpDrama.dramaId}",  "$t" + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), 1, "", it)
                }
            }

            UserUtil.checkWithdrawGuide(StrongNetEarnPopupCallback(drama))


        }
        ComponentManager.getInstance().getMainService().runWhenReady {


            // The popup-show report is sent only when checkWithdrawGuide passes true, and show()
            // does not depend on that result.
            UserUtil.checkWithdrawGuide {
                if (it)
                    AnalyticsTracker.reportPopupShow(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), drama)
            }
            fragment.newUserRedPocketSuccessDialog.show()
            // Notify listeners shortly after the dialog is shown
            BackgroundExecutor.postDelayed({
                EventBus.getDefault().post(DramaRefreshEvent())
            }, 300)

        }
    }
}
