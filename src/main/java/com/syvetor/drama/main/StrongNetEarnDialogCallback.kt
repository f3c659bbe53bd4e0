package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.StringDecoder

class StrongNetEarnDialogCallback(private val fragment: DramaMainFragment, private val isCanWithdraw: Boolean) :
    Function2<DramaItem, String, Unit> {



    override fun invoke(drama: DramaItem, t: String) {

        fragment.newUserRedPocketSuccessDialog.onDetailClickListener = StrongNetEarnIntArrayCallback(drama)


        fragment.newUserRedPocketSuccessDialog.setOnGoClickListener { _, _ ->
            if (isCanWithdraw) {
                DramaCommonWebView.instance.openDrama(1, 1, "${drama.gzdpDrama.dramaId}")
            } else {
                fragment.context?.let {
                    DramaPlayActivity.start("${drama.gzdpDrama.dramaId}",  "$t" + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), 1, "", it)
                }
            }

            UserUtil.checkWithdrawGuide(StrongNetEarnPopupCallback(drama))


        }
        ComponentManager.getInstance().getMainService().runWhenReady {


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
