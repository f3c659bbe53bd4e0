package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaModels.BalanceInfo
import unnamed.DramaModels.ConfigInfo
import unnamed.DramaModels.DramaRecord
import unnamed.DramaModels.WithdrawInfo
import unnamed.JsonUtils2
import unnamed.RecommendData
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.ViewDramaDetail

//数据维护中心
class DataCenter {
    companion object {
        const val MIN_TIME: Long = Long.MIN_VALUE
        const val MODE_FIRST = 1
        const val MODE_SECOND = 2
        private val DATA_CENTER_HOLDER: Lazy<DataCenter> = lazy { DataCenter() }
        private const val TEN_MINUTES_MILLIS = 10 * 60 * 1000L
        private val instance: DataCenter
            get() = DATA_CENTER_HOLDER.value

        fun getInstance(): DataCenter {
            return instance
        }

        fun isRecentlySynced(dataCenter: DataCenter, maxAge: Long): Boolean = dataCenter.isRecentlySynced(maxAge)

        private fun notifyNull(callback: (String?) -> Unit) {
            callback.invoke(null)
        }

        private fun notifyEmpty(callback: ((String?) -> Unit)?) { callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }

        private fun subscribeDramaList(
            dataCenter: DataCenter,
            callback: (List<DramaInfo>) -> Unit
        ) {
            val list = dataCenter.dramaList
            if (list != null && !dataCenter.inFlight.get() && dataCenter.isCacheValid(Long.MAX_VALUE)
            ) {
                ThreadUtils2.runOnExecutor { filterItems(callback, dataCenter, list) }
            } else {
                dataCenter.dramaCallbacks.add(callback)
            }
        }

        fun getCacheKey(dataCenter: DataCenter): String? = dataCenter.cacheKey

        fun getUserExp(dataCenter: DataCenter): Long = dataCenter.userExp

        fun getPageCount(dataCenter: DataCenter): Int = dataCenter.pageCount

        fun getLastErrorCode(dataCenter: DataCenter): Int? = dataCenter.lastErrorCode

        fun getFetchingFlag(dataCenter: DataCenter): AtomicBoolean = dataCenter.isFetching

        private fun notifyMode(
            callback: ((Int) -> Unit)?,
            mode: Int
        ) { callback?.invoke(mode) }

        fun requestHistory(
            dataCenter: DataCenter,
            timeout: Long = 30000L,
            callback: (List<ViewDramaDetail>) -> Unit
        ) {
            dataCenter.requestDramaListHistory(timeout, callback)
        }

        private fun parseRecommend(
            dataCenter: DataCenter,
            allSeeCallback: (List<String>) -> Unit,
            guessCallback: (List<String>) -> Unit,
            json: JSONObject?
        ) {
            val content: String? = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (content != null) {
                val recommend = JSON.parseObject(content, RecommendData::class.java)
                if (recommend != null) {
                    recommend.allSeeList?.let(allSeeCallback::invoke)
                    recommend.guessYouLikeList?.let(guessCallback::invoke)
                }
            }
        }

        private fun notifyDefault(callback: ((String?) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        fun formatPrice(
            dataCenter: DataCenter,
            info: BalanceInfo,
            string: String?
        ): String {
            return dataCenter.calculateDisplayPrice(info, string)
        }

        private fun notifyEarnReceive(
            dataCenter: DataCenter, callback: (String?) -> Unit, json: JSONObject
        ) {
            val data = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                val addBalance: Double = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val balance: Double = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                if (balance != -1.0) {
                    dataCenter.updateBalance(balance, null, null, null)
                }
                dataCenter.getBalanceInfo { info ->
                    ThreadUtils2.runOnExecutor {
                        if (addBalance.isNaN()) {
                            callback.invoke(null)
                        } else {
                            callback.invoke(formatShowBalance(dataCenter, info, addBalance.toString()))
                        }
                    }
                }
            }
        }
    }

    private val dramaCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private val inFlight = AtomicBoolean(false)
    private val isFetching = AtomicBoolean(false)
    private var accountInfo: BalanceInfo? = null
    private var dramaList: List<DramaInfo>? = null
    private var adConfig: ConfigInfo? = null
    private var pageCount: Int = 0
    private var lastSyncTime: Long = 0L
    private var cacheKey: String? = null
    private var userExp: Long = 0L
    private var dramaList2: List<DramaRecord>? = null
    private var enabled: Boolean? = null
    private var dramaList3: List<WithdrawInfo>? = null
    private var lastErrorCode: Int? = null

    private fun uploadArray(array: JSONArray?) {
        if (array != null) {
            val request = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val jsonString = JsonUtils2.toJsonString(request)
            if (jsonString != null) {
                try {
                    val payload = JSONObject(jsonString).apply {
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                    }
                    postRequest(this, payload)
                } catch (_: Exception) {
                }
            }
        }
    }

    // true when the last sync happened no longer than maxAge milliseconds ago
    private fun isRecentlySynced(maxAge: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val syncTime = lastSyncTime
        if (syncTime > 0L) {
            if (SystemClock.elapsedRealtime() - syncTime <= maxAge) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    private fun updateBalance(balance: Double?, extraBalance: Double?, firstValue: Int?, secondValue: Int?) {
        val request = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val jsonString = JsonUtils2.toJsonString(request)
        val payload = JSONObject(jsonString)
        val balanceJson: JSONObject? = payload.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val currentInfo = accountInfo
        if (currentInfo != null) {
            if (balance != null) {
                currentInfo.balance = balance
                balanceJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentInfo.balance)
                currentInfo.showBalance = formatBalance(currentInfo, balance.toString())
                balanceJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentInfo.showBalance)
            }
            if (firstValue != null && balanceJson != null) {
                balanceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstValue)
            }
            if (secondValue != null && balanceJson != null) {
                balanceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), secondValue)
            }
        }
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balanceJson)
        postRequest(this, payload)
    }
}
