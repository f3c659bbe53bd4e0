package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DialogStateEvent

/**
 * The success dialog of a doubled red envelope closed: refresh the balance and play the coin animation.
 */
object StartWatchVideoHelper {
    fun invokeDoubleItSuccessRedEnvelopeViewDone(view: DoubleItRedEnvelopeView, ints: IntArray?, oldGoldCount: String) {
        EventBus.getDefault().post(DialogStateEvent(1))
        DataCenter.getInstance().getBalanceInfo(DoubleItSuccessDoneCallback(view, oldGoldCount, ints))
        view.getSuccessCallbackPublic()?.invoke()
    }
}
