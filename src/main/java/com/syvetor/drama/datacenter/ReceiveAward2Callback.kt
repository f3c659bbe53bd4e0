/*
 * Writes the given extra info onto the reward bean, then posts that same bean to the optional
 * success callback on the UI thread. The bean is changed even when the callback is null.
 */
package com.syvetor.drama.datacenter

import unnamed.RewardBean
import unnamed.ThreadUtils2

class ReceiveAward2Callback(private val receiveAwardBean: RewardBean,private val successCallback: ((RewardBean) -> Unit)?) : (String) -> Unit {

    override fun invoke(extraInfo: String) {
        val receiveAwardResult = receiveAwardBean
        receiveAwardResult.let {
            it.extraInfo = extraInfo
            ThreadUtils2.runInUiThread {
                successCallback?.invoke(it)
            }
        }
    }
}
