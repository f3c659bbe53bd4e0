package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.Callback4
import unnamed.DecimalMath
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserDataResponse

class DataCenter {
    private var pageSize: Int = 0
    private var pageCount: Int = 0

    private var currentIndex: Int = 0
    private val dramaCallbacks = CopyOnWriteArrayList<Callback4<List<DramaItem>, Unit>>()
    private val boolCallbacks = CopyOnWriteArrayList<Callback4<Boolean, Unit>>()

    companion object {
        const val MAX_TIME = Long.MAX_VALUE
        const val MODE_FIRST = 1
    }

    private var cacheDuration: Long = 0
    private var expireTime: Long = 0

    private var lastCacheTime2: Long = 0

    private var cachedIndex: Int? = null

    private var adConfig: UserDataResponse.ConfigInfo? = null

    private var accessToken: String? = null

    private var cacheByCategory = HashMap<Int, List<DramaInfo>>()

    private fun formatBalance(
        userWithdrawInfo: UserDataResponse.BalanceInfo,
        balance: String
    ): String {
        accessToken?.let {
            if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                userWithdrawInfo.userWithdrawInfo?.configId?.let { age ->
                    // Decoded messages are built here but never used.
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + age
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance
                    userWithdrawInfo.withdrawBalanceRatioConfigs?.forEach {
                        if (it != null && it.configId == age) {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + it
                            val ratio = BigDecimal(it.withdrawRatio).multiply(BigDecimal(0.01))
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + ratio
                            val divide = DecimalMath.divideString(balance, ratio.toString(), 4).toString()
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + divide
                            return DecimalMath.formatNumberString(divide)
                        }
                    }
                }
            }
        }
        return DecimalMath.formatNumberString(balance)
    }

    private fun filterDramaList(
        currentTime: Long,
        excludeDramaIds: List<String>,
        type: Int,
        typeTag: String?,
        dramaItems: List<UserDataResponse.ConfigInfo.DramaListConfig.SpecialIdxConfig?>?,
        sourceDramas: List<DramaInfo>
    ): List<DramaInfo> {
        val dramaInfos = mutableListOf<DramaInfo>()
        if (cacheByCategory.containsKey(type)) {
            val dramaList = cacheByCategory[type]
            if (dramaList != null && isTimeValid(currentTime, lastCacheTime2)) {
                dramaList.forEach {
                    if (!excludeDramaIds.contains(it.gzdpDrama.id.toString())) {
                        dramaInfos.add(DramaInfo.copy(it))
                    }
                }
                return dramaInfos
            }
        }
        if (type == 0) {
            sourceDramas.forEach {
                it.gzType = type
                if (!excludeDramaIds.contains(it.gzdpDrama.id.toString())) {
                    dramaInfos.add(DramaInfo.copy(it))
                }
            }
        } else {
            sourceDramas.forEach {
                it.gzType = type
                if (it.gzdpDrama.type == typeTag && !excludeDramaIds.contains(it.gzdpDrama.id.toString())) {
                    dramaInfos.add(DramaInfo.copy(it))
                }
            }
        }
        val dramaItems2 = mutableListOf<DramaInfo>()
        val map = mutableMapOf<Int, DramaInfo>()
        dramaInfos.forEach { dramaInfo ->
            dramaItems?.forEach {
                if (it != null && it.id == dramaInfo.gzdpDrama.id.toString()) {
                    dramaItems2.add(dramaInfo)
                    map[it.idx] = dramaInfo
                }
            }
        }
        dramaInfos.removeAll(dramaItems2)
        sortedSetOf(*map.keys.toTypedArray()).forEach {
            val dramaInfo = map[it]
            if (dramaInfo != null) {
                if (dramaInfos.size > it) {
                    if (it > 0) {
                        dramaInfos.add(it - 1, dramaInfo)
                    }
                } else {
                    dramaInfos.add(dramaInfo)
                }
            }
        }
        cacheByCategory[type] = dramaInfos
        lastCacheTime2 = SystemClock.elapsedRealtime()
        val dramaInfos2 = mutableListOf<DramaInfo>()
        dramaInfos.forEach { info ->
            val dramaInfo = DramaInfo.copy(info)
            dramaInfos2.add(dramaInfo)
        }
        return dramaInfos2
    }

    private fun onNetworkError(
        callback: Callback4<List<DramaInfo>, Unit>?,
        error: VolleyError
    ) {
        ThreadUtils2.post { emitEmptyResult(callback) }
    }

    private fun invokeWithCode2(
        callback: Callback4<Int, Unit>?,
        code: Int
    ) {
        if (callback != null) {
            callback.invoke(code)
        }
    }

    private fun onFetchFailure(
        callback: Callback4<List<DramaInfo>, Unit>,
        throwable: Throwable
    ) {
        callback.invoke(ArrayList())
    }

    private fun copyDramaList(dramas: List<DramaItem>): List<DramaItem> {
        val list = mutableListOf<DramaItem>()
        dramas.forEach {
            list.add(it)
        }
        return list
    }

    private fun dispatchEmptyMessage(callback: Callback4<String, Unit>?) {
        if (callback != null) {
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    // region Fetch dramas
    fun fetchDramaPage(
        type: Int,
        excludeDramaId: Int,
        sortOrder: Int,
        callback: Callback4<String, Unit>
    ) {
        fetchDramaPage(type, excludeDramaId, sortOrder, null, callback)
    }

}
