/*
 * Picks the first entry in the center's history list that passes a fixed chain of filters and
 * delivers it, or null if none passes, to the given function on the UI thread. The Long argument
 * is not read. Only the user level decides the final filter.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtils2
import unnamed.UserDataResponse

class NextBalanceCouldWithDrawInfoCallback(
    private val center: DataCenter,
    private val withdrawInfoFun: (UserDataResponse.WithdrawInfo?) -> Unit
) : (Long, Int) -> Unit {

    override fun invoke(p1: Long, userLevel: Int) {
        val historyList = center.historyList
        if(historyList!=null && historyList.isNotEmpty()){
            for (mWifiInfo in historyList){
                // Entries are kept only when withdrawStatus is 0 and type is 3.
                if(mWifiInfo.withdrawStatus != 0||mWifiInfo.type!=3){
                    continue
                }
                if (mWifiInfo.withdrawConditions == null || mWifiInfo.withdrawConditions.isEmpty()) {
                    continue
                }

                // only the first condition is checked
                val mWifiWifiCondition = mWifiInfo.withdrawConditions!![0]
                if(mWifiWifiCondition.conditionType != 4){
                    continue
                }
                // A condition is still pending only when its target is above the level. For
                // example, a targetNum of 5 with userLevel 3 is delivered, but with userLevel 5 it
                // is skipped.
                if(mWifiWifiCondition.targetNum<=userLevel){
                    continue
                }

                ThreadUtils2.runInUiThread{
                    withdrawInfoFun.invoke(mWifiInfo)
                }
                // Returning here stops the search, so the null delivery below runs only when no
                // entry matched.
                return
            }
        }
        ThreadUtils2.runInUiThread{
            withdrawInfoFun.invoke(null)
        }
    }
}
