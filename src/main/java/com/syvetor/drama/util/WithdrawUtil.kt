/*
 * Reports, through a callback, whether an award has just taken the user's balance across a
 * withdrawal minimum. Each check asks `DataCenter` for the current balance info and compares it
 * with the balance from before the award. It then always invokes the callback exactly once with
 * the result, the threshold used and the user's withdraw info.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserDataResponse

object WithdrawUtil {
    val tag = StringDecoder.decode(byteArrayOf(-106, -93, -56, 85), byteArrayOf(-115, 94, 10, -95, 106, 118))

    /**
     * True only when the old balance was below `withdrawMinMoney` and the new one is at or above
     * it. Example: minimum 0.3, before 0.2, now 0.35 gives true, but before 0.3 gives false.
     */
    fun isReachWithdrawThreshold(beforeAwardBalance: Double, callback: (Boolean, Double, UserDataResponse.BalanceInfo.UserWithdrawInfo?) -> Unit) {
        DataCenter.getInstance().getBalanceInfo {
            // Both balances go through the same `formatBalance` call, so they are compared in one
            // format before conversion back to `Double`.
            val beforeBalanceAD = DataCenter.getInstance().formatBalance(it, beforeAwardBalance.toString())
            val balanceAD = DataCenter.getInstance().formatBalance(it, it.balance.toString())
            // Reached only when the threshold is crossed by this award
            val hasAchieveWithdrawThreshold = beforeBalanceAD.toDouble() < it.withdrawMinMoney && balanceAD.toDouble() >= it.withdrawMinMoney
            if (hasAchieveWithdrawThreshold) {
                callback.invoke(true, it.withdrawMinMoney, it.userWithdrawInfo)
            } else {
                callback.invoke(false, it.withdrawMinMoney, it.userWithdrawInfo)
            }
        }
    }

    /**
     * Works like `isReachWithdrawThreshold`, but against the user's whole-balance minimum,
     * comparing raw `Double` values without `formatBalance`.
     */
    fun isReachAllMoneyWithdrawThreshold(beforeAwardBalance: Double, callback: (Boolean, Double, UserDataResponse.BalanceInfo.UserWithdrawInfo?) -> Unit) {
        DataCenter.getInstance().getBalanceInfo {
            // If the withdraw info or its minimum is null, the threshold becomes 0.0, and the
            // check can only be true when `beforeAwardBalance` is negative.
            val configAllMinMoney = it.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0
            val hasAchieveWithdrawThreshold = beforeAwardBalance < configAllMinMoney && it.balance >= configAllMinMoney
            if (hasAchieveWithdrawThreshold) {
                callback.invoke(true, configAllMinMoney, it.userWithdrawInfo)
            } else {
                callback.invoke(false, configAllMinMoney, it.userWithdrawInfo)
            }
        }
    }
}
