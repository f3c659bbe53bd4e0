/*
 * Reacts to an ad being shown, given the current operate mode. In the big-cashback tryout mode the
 * withdraw guide version must pass UserUtil.isCode2001; in the lottery-level withdraw mode it must
 * pass DramaPlayPresenter.forwardEligibility. Both branches also need a host. When the check
 * passes, cancelToastAction runs on the background executor, a decoded toast is shown on the
 * host's activity, and cancelToastAction is scheduled again 3000 ms later. Any other mode does
 * nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.BackgroundExecutor
import unnamed.StringDecoder
import unnamed.ToastUtils3

class OnAdShowedCallback(private val presenter: DramaPlayPresenter) : (Int) -> Unit {
    override fun invoke(it: Int) {
        when {
            it == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> {
                val withdrawGuideVersion = DataCenter.getInstance().withdrawGuideVersion
                if (UserUtil.isCode2001(withdrawGuideVersion) && presenter.host != null) {
                    BackgroundExecutor.execute(presenter.cancelToastAction)
                    ToastUtils3.showTextAsync(presenter.host?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    BackgroundExecutor.postDelayed(presenter.cancelToastAction, 3000)
                }

            }
            it == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                if (DramaPlayPresenter.forwardEligibility(presenter, DataCenter.getInstance().withdrawGuideVersion) && presenter.host != null) {
                    BackgroundExecutor.execute(presenter.cancelToastAction)
                    ToastUtils3.showTextAsync(presenter.host?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    BackgroundExecutor.postDelayed(presenter.cancelToastAction, 3000)
                }
            }
        }

    }
}
