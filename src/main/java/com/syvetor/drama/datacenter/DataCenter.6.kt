package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import io.reactivex.ObservableEmitter
import io.reactivex.functions.BiFunction
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonUtils2
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserDataResponse

class DataCenter private constructor() {

    private var currentPage: Int = 0
    private var dramaList2: List<UserDataResponse.WithdrawInfo>? = null
    private var enabled2: Boolean? = null
    private var cachedIndex: Int? = null
    private var pendingCallbacks: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()
    private var dramaDetails: List<UserDataResponse.ViewDramaDetail>? = null
    private var accountInfo: UserDataResponse.BalanceInfo? = null
    private var accessToken: String? = null
    private var cacheKey: String? = null
    private var detailInfo: UserDataResponse.FastAdConfig? = null
    private var dramaListLoading = AtomicBoolean()

    // Turns fetched dramas into items, skipping excluded ids and applying unlock and heat settings from the config.
    private fun buildFilterFunction(time: Long): BiFunction<List<DramaInfo>, Boolean, List<DramaItem>> {
        return object : BiFunction<List<DramaInfo>, Boolean, List<DramaItem>> {
            override fun apply(dramas: List<DramaInfo>, hasDetail: Boolean): List<DramaItem> {
                if (!hasDetail) {
                    return ArrayList()
                }
                val excludeIds = ArrayList<String?>()
                val biz = getConfigSnapshot()
                if (biz != null && biz.dramaTypeConfigs != null) {
                    for (dramaConfig in biz.dramaTypeConfigs) {
                        if (dramaConfig != null) {
                            excludeIds.addAll(dramaConfig.excludeIds)
                        }
                    }
                }
                val result = ArrayList<DramaItem>()
                val self = this@DataCenter
                for (i in dramas.indices) {
                    val dramaInfo = dramas[i]
                    if (!excludeIds.contains(dramaInfo.id.toString())) {
                        val dramaItem = DramaItem()
                        dramaItem.dramaInfo = dramaInfo
                        result.add(dramaItem)
                        self.getDramaRewardsAt(dramaItem)
                        val config = self.getConfigSnapshot()
                        var unlockConfig: UserDataResponse.ConfigInfo.UnlockEpisodeConfig? =
                            null
                        if (config != null) {
                            unlockConfig = config.unlockEpisodeConfigInfo
                        }
                        if (unlockConfig != null) {
                            run unlock@{
                                val specialUnlockConfigs = unlockConfig.specialUnlockConfigs
                                if (specialUnlockConfigs != null) {
                                    for (specialConfig in specialUnlockConfigs) {
                                        if (specialConfig != null && dramaInfo.id == specialConfig.id) {
                                            dramaItem.indexUnlock = specialConfig.idx
                                            return@unlock
                                        }
                                    }
                                }
                                dramaItem.indexUnlock = unlockConfig.globalUnlockEpisode
                            }
                        }
                        if (config != null && config.dramaTypeConfigs != null) {
                            for (typeConfig in config.dramaTypeConfigs) {
                                if (typeConfig.specialIdxConfigs != null) {
                                    for (specialConfig in typeConfig.specialIdxConfigs) {
                                        if (specialConfig.id == dramaInfo.id.toString()) {
                                            dramaItem.heatType = specialConfig.heatType
                                            dramaItem.heatNum = specialConfig.heatNum
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return result
            }
        }
    }

    private fun onIndexRequestError(error: VolleyError?) {
        ThreadUtils2.runOnUiThread { notifyIndexCallbacks(this) }
    }

    private fun saveWithdrawInfoList(list: List<UserDataResponse.WithdrawInfo>?, array: JSONArray?) {
        if (list != null) {
            dramaList2 = list
            if (array != null) {
                val jsonObject = JSONObject()
                jsonObject.put(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                val jsonString = JsonUtils2.decode(jsonObject)
                if (jsonString != null) {
                    try {
                        val request = JSONObject(jsonString)
                        request.put(StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), array)
                        reportRewardProgress(request)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    private fun copyList(source: List<DramaInfo>): MutableList<DramaInfo> {
        val result = ArrayList<DramaInfo>()
        for (i in source.indices) {
            result.add(source[i])
        }
        return result
    }

    private fun notifyCallback(onResult: ((String) -> Unit)?) {
        if (onResult != null) {
            onResult.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun notifyDone(onResult: ((String) -> Unit)?) {
        if (onResult != null) {
            onResult.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun deliverBalance(callback: (UserDataResponse.BalanceInfo) -> Unit, balance: UserDataResponse.BalanceInfo) {
        callback.invoke(balance)
    }

    private fun deliverGlobalUnlock(callback: (Int) -> Unit, unlockConfig: UserDataResponse.ConfigInfo.UnlockEpisodeConfig) {
        callback.invoke(unlockConfig.globalUnlockEpisode)
    }

    // Queues the callback while the drama list is loading, otherwise dispatches it right away.
    private fun queueIndexCallback(callback: ((Int) -> Unit)?) {
        if (callback != null) {
            if (dramaListLoading.get()) {
                pendingCallbacks.add(callback)
            } else {
                dispatchCallback(callback)
            }
        }
    }

    private fun updateSelectedEpisode(result: Int) {
        if (result != -1 && accountInfo != null) {
            val withdraw = accountInfo!!.withdrawInfo
            if (withdraw != null) {
                withdraw.configId = result
                if (accountInfo!!.withdrawBalanceRatioConfigs != null) {
                    for (config in accountInfo!!.withdrawBalanceRatioConfigs) {
                        if (config != null && result == config.configId) {
                            withdraw.cashbackRatio = config.cashbackRatio
                            withdraw.withdrawRatio = config.withdrawRatio
                        }
                    }
                }
                val jsonObject = JSONObject()
                jsonObject.put(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                val jsonString = JsonUtils2.decode(jsonObject)
                if (jsonString != null) {
                    try {
                        val request = JSONObject(jsonString)
                        request.put(StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), JSONObject(JSON.toJSONString(accountInfo)))
                        reportRewardProgress(request)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    private fun onCallbackError(callback: ((Any?) -> Unit)?, error: VolleyError?) {
        ThreadUtils2.runOnUiThread { notifyEmpty(callback) }
    }

    private fun emitDramaDetail(dramaId: Long, emitter: ObservableEmitter<Boolean>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexConfig(dramaId) { success ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            emitter.onNext(success)
        }
    }

    companion object {

        const val MAX_TIME: Long = Long.MAX_VALUE
        const val MIN_TIME: Long = Long.MIN_VALUE

        const val MODE_FIRST: Int = 1
        const val MODE_SECOND: Int = 2
        private const val INITIALIZATION: Long = 1800000L
        private val DECODED_TEXT: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        private val dataCenter: DataCenter by lazy { DataCenter() }

        @JvmName("getInstance")
        fun getInstance(): DataCenter {
            return dataCenter
        }

        private fun invokeWithFilter(callback: (Any?) -> Unit) {
            callback.invoke(null)
        }

        private fun invokeWithWarmup(callback: (Any?) -> Unit) {
            callback.invoke(null)
        }

        private fun onRequestError(callback: (Any?) -> Unit, error: VolleyError?) {
            ThreadUtils2.runOnUiThread { notifyEmptyResult(callback) }
        }

    }
}
