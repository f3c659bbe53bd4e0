/*
 * Maps an operate-mode status to a conditional page preload: for three modes it fetches the
 * withdraw guide version from DataCenter and, if that mode's check accepts the version, preloads
 * CPOnSPage under the alternate label. The branches differ only in their check:
 * UserUtil.isCode1005, the presenter's forwardEligibility, or UserUtil.isCode2001. The preload
 * happens inside the getWithdrawGuide lambda, so it runs whenever DataCenter invokes that
 * callback, not during invoke itself.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ConfigLabels
import unnamed.StringDecoder

class PreloadOnPauseCallback(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {
    // Statuses 1, 4 and 5 each check the guide version their own way before preloading the page.
    override fun invoke(status: Int) {
        // With no else branch, any status other than these three mode constants is ignored and
        // nothing is fetched.
        when (status) {
            OperateModeUtil.MODE_WEAK_NET_EARN -> DataCenter.getInstance().getWithdrawGuide { guideVersion ->
                if (UserUtil.isCode1005(guideVersion)) {
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    val prefix = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    val message = prefix + ConfigLabels.getAltLabel()
                    CPOnSPage.preload(activity, ConfigLabels.getAltLabel())
                }
            }
            // Only this branch uses the presenter passed in, through the static forwardEligibility
            // helper.
            OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> DataCenter.getInstance().getWithdrawGuide { guideVersion ->
                if (DramaPlayPresenter.forwardEligibility(presenter, guideVersion)) {
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    val prefix = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    val message = prefix + ConfigLabels.getAltLabel()
                    CPOnSPage.preload(activity, ConfigLabels.getAltLabel())
                }
            }
            // This branch has the same shape as the first, but the version must pass isCode2001
            // instead of isCode1005. A version accepted only by isCode1005 preloads under
            // MODE_WEAK_NET_EARN but not here.
            OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> DataCenter.getInstance().getWithdrawGuide { guideVersion ->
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
