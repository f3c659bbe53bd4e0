package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.ConfigLabels
import unnamed.StringDecoder

class PreloadOnPauseCallback(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {
    // Statuses 1, 4 and 5 each check the guide version their own way before preloading the page.
    override fun invoke(status: Int) {
        when (status) {
            1 -> DataCenter.getInstance().getWithdrawGuide { guideVersion ->
                if (UserUtil.isCode1005(guideVersion)) {
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    val prefix = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    val message = prefix + ConfigLabels.getAltLabel()
                    CPOnSPage.preload(activity, ConfigLabels.getAltLabel())
                }
            }
            4 -> DataCenter.getInstance().getWithdrawGuide { guideVersion ->
                if (DramaPlayPresenter.forwardEligibility(presenter, guideVersion)) {
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    val prefix = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    val message = prefix + ConfigLabels.getAltLabel()
                    CPOnSPage.preload(activity, ConfigLabels.getAltLabel())
                }
            }
            5 -> DataCenter.getInstance().getWithdrawGuide { guideVersion ->
                if (UserUtil.isCode2001(guideVersion)) {
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    val prefix = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    val message = prefix + ConfigLabels.getAltLabel()
                    CPOnSPage.preload(activity, ConfigLabels.getAltLabel())
                }
            }
        }
    }
}
