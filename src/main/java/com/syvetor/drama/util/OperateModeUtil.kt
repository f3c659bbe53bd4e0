/*
 * Works out the user's operate mode and a separate "real" mode from DataCenter user data, and
 * answers both through callbacks and through quick boolean checks. Both results live in
 * companion-level fields that start at MODE_NONE, so every instance shares them. The first
 * getOperateMode or queryRealOperateMode call fetches and classifies the data and stores the
 * result. Later calls reuse the stored value and make no new fetch. The synchronous is* checks
 * only read these stored values, so they return false until the matching query has finished.
 */
package com.syvetor.drama.util

import androidx.annotation.IntDef
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class OperateModeUtil {

    /**
     * Lists the values allowed for a mode, 1 through 7. MODE_NONE is left out. With SOURCE
     * retention the annotation only helps static checks and is gone at runtime.
     */
    @IntDef(
        MODE_WEAK_NET_EARN,
        MODE_VIP,
        MODE_BIG_CASHBACK,
        MODE_LOTTERY_LEVEL_WITHDRAW,
        MODE_BIG_CASHBACK_TRYOUT,
        MODE_SIX,
        MODE_SEVEN
    )
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

    companion object {
        /**
         * Marks a mode as not yet resolved. The code that follows only ever assigns nonzero modes,
         * so once a mode is resolved it stays cached.
         */
        private const val MODE_NONE = 0
        const val MODE_WEAK_NET_EARN = 1
        const val MODE_VIP = 2
        const val MODE_BIG_CASHBACK = 3
        const val MODE_LOTTERY_LEVEL_WITHDRAW = 4
        const val MODE_BIG_CASHBACK_TRYOUT = 5
        const val MODE_SIX = 6
        const val MODE_SEVEN = 7

        /**
         * Filled by getOperateMode and read by every synchronous check except isRealModeSix and
         * isRealModeSeven.
         */
        private var operateMode = MODE_NONE
        /**
         * Filled only by queryRealOperateMode. It is classified from different data and has its
         * own fallback rules.
         */
        private var realOperateMode = MODE_NONE

        fun getInstance(): OperateModeUtil {
            return Holder.instance
        }

        val instance: OperateModeUtil
            @JvmName("instanceValue") get() = Holder.instance

        /** The util that answers with the user's real mode. */
        fun getRealOperateMode(): OperateModeUtil = Holder.instance

    }

    /**
     * Reads the cache without fetching, so it returns false before getOperateMode has completed.
     */
    fun isWeakNetEarnMode(): Boolean {
        return operateMode == MODE_WEAK_NET_EARN
    }

    fun checkWeakNetEarnMode(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_WEAK_NET_EARN) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    fun isBigCashbackTryOutActive(): Boolean {
        return operateMode == MODE_BIG_CASHBACK_TRYOUT
    }

    fun isBigCashbackTryOutValue(operateMode: Int): Boolean {
        return operateMode == MODE_BIG_CASHBACK_TRYOUT
    }

    fun isLotteryWithdrawModeActive(): Boolean {
        // Both must hold: the cached mode must be MODE_LOTTERY_LEVEL_WITHDRAW and DataCenter's
        // lottery withdraw flag must be on.
        return operateMode == MODE_LOTTERY_LEVEL_WITHDRAW && DataCenter.getInstance().isLotteryWithdrawEnabled()
    }

    fun isRealModeSeven(): Boolean {
        return realOperateMode == MODE_SEVEN
    }

    fun isRealModeSix(): Boolean {
        return realOperateMode == MODE_SIX
    }

    //检查vip模式
    fun checkVipMode(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_VIP) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    //检查大额返现模式
    fun checkBigCashBackMode(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_BIG_CASHBACK) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    fun checkLotteryAndLevelWithdrawMode(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_LOTTERY_LEVEL_WITHDRAW) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    fun checkLotteryAndLevelWithdrawVariant1(callback: (Boolean) -> Unit) {
        // Skips the operate-mode cache and asks DataCenter directly each time. A failed lookup
        // reports false, whatever the variant.
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { success, variant->
            if (success && variant==1) {
                callback.invoke(true)
            }else{
                callback.invoke(false)
            }
        }
    }

    fun checkLotteryAndLevelWithdrawVariant2(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { success, variant->
            if (success && variant==2) {
                callback.invoke(true)
            }else{
                callback.invoke(false)
            }
        }
    }

    fun checkBigCashbackTryOutMode(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_BIG_CASHBACK_TRYOUT) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    fun getOperateMode(callback: (Int) -> Unit) {
        // Cache hit: the stored value is passed to the callback through ThreadUtils2, and no fetch
        // or real-mode query is made.
        if (operateMode!=MODE_NONE) {
            ThreadUtils2.execute({
                callback.invoke(operateMode)
            }, false)
            return
        }
        // Cache miss: the callback runs only once fetchUserInfo answers. A second call that
        // arrives before then also misses the cache and fetches again.
        DataCenter.getInstance().fetchUserInfo { userInfo ->
            ThreadUtils2.execute({
                // With no user info, membership decides the mode: a member gets MODE_VIP and
                // anyone else gets MODE_WEAK_NET_EARN. The callback here waits for checkMemberUser
                // as well.
                if (userInfo.isNullOrEmpty()) {
                    DataCenter.getInstance().checkMemberUser{
                        isVip ->
                        if (isVip) {
                            operateMode = MODE_VIP
                            callback.invoke( MODE_VIP)
                        } else {
                            operateMode = MODE_WEAK_NET_EARN
                            callback.invoke( MODE_WEAK_NET_EARN) // 弱网
                        }
                    }
                } else {
                    // Markers are tested in order, and the first marker contained in userInfo
                    // decides the mode. If userInfo holds both the first and second markers, the
                    // result is MODE_BIG_CASHBACK. If none match, the mode falls back to
                    // MODE_WEAK_NET_EARN.
                    if (userInfo.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        operateMode = MODE_BIG_CASHBACK // 大额返现
                        callback.invoke(  MODE_BIG_CASHBACK)
                    } else if (userInfo.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        operateMode = MODE_LOTTERY_LEVEL_WITHDRAW
                        callback.invoke(MODE_LOTTERY_LEVEL_WITHDRAW)
                    } else  if (userInfo.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        operateMode = MODE_BIG_CASHBACK_TRYOUT
                        callback.invoke(MODE_BIG_CASHBACK_TRYOUT)
                    } else {
                        operateMode = MODE_WEAK_NET_EARN
                        callback.invoke(MODE_WEAK_NET_EARN)
                    }
                }
            },false)
        }
        // Starts the real-mode query right away without waiting for the user-info fetch. This
        // means a cache miss also warms realOperateMode.
        queryRealOperateMode()
    }

    fun getAllOperateMode( callback: ((Int, Int) -> Unit)?=null) {
        // Nests the two lookups: the callback gets the operate mode first, then the real mode once
        // that is resolved too.
        getOperateMode { mode ->
            queryRealOperateMode { m->
                callback?.invoke(mode,realOperateMode)
            }
        }
    }




    fun getRealOperateMode(callback: (Int) -> Unit) = queryRealOperateMode(callback)

    fun queryRealOperateMode( callback: ((Int) -> Unit)? = null) {
        // Same caching scheme as getOperateMode. The callback may be null, which suits a call made
        // only to warm the cache.
        if (realOperateMode!=MODE_NONE) {
            ThreadUtils2.execute({
                callback?.invoke(realOperateMode)
            }, false)
            return
        }
        DataCenter.getInstance().getRealUserMode{ userInfo ->
            ThreadUtils2.execute({
                // Here empty data falls back to MODE_BIG_CASHBACK, whereas getOperateMode uses
                // membership in this case.
                if (userInfo.isNullOrEmpty()) {
                    realOperateMode = MODE_BIG_CASHBACK
                    callback?.invoke( MODE_BIG_CASHBACK) // 大额返现
                } else {
                    // Five markers are checked in order, and only this path can yield MODE_SIX or
                    // MODE_SEVEN. Unmatched data falls back to MODE_WEAK_NET_EARN.
                    if (userInfo.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_SIX
                        callback?.invoke( MODE_SIX)
                    } else if (userInfo.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_SEVEN
                        callback?.invoke( MODE_SEVEN)
                    } else if (userInfo.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_BIG_CASHBACK
                        callback?.invoke(MODE_BIG_CASHBACK)
                    } else if (userInfo.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_LOTTERY_LEVEL_WITHDRAW
                        callback?.invoke(MODE_LOTTERY_LEVEL_WITHDRAW)
                    }else if (userInfo.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_BIG_CASHBACK_TRYOUT
                        callback?.invoke(MODE_BIG_CASHBACK_TRYOUT)
                    } else{
                        realOperateMode = MODE_WEAK_NET_EARN
                        callback?.invoke(MODE_WEAK_NET_EARN)
                    }
                }
            },false)
        }
    }

    /**
     * Creates the single instance that getInstance and both instance accessors return.
     */
    object Holder {
        val instance = OperateModeUtil()
    }

}
