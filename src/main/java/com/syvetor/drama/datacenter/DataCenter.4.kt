package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.ObservableEmitter
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AppActionHelper
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.FeatureFlags
import unnamed.JsonUtils2
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.TubeInfo
import unnamed.UserData
import unnamed.UserDataResponse

class DataCenter {

    private var historyDramas: MutableList<UserDataResponse.ViewDramaDetail>? = null
    private var currentSession: TubeInfo? = null

    private var accountInfo: UserDataResponse.BalanceInfo? = null // 账户余额信息
    private var detailInfo: UserDataResponse.ConfigInfo? = null
    private var adConfig: UserDataResponse.FastAdConfig? = null
    private var dramaList2: List<UserDataResponse.WithdrawInfo>? = null

    private var dramaList: List<DramaInfo>? = null

    private var pageSize: Int = 0
    private var pageCount: Int = 0

    private var counter: Int = 0
    private var enabled2: Boolean? = null
    private var cachedIndex: Int? = null

    private var currentIndex: Int = 0

    private fun saveTicket(
        item: UserDataResponse.ViewDramaDetail?,
        obj2: JSONObject?
    ) {

        if (item == null) {
            return
        }
        var matchingIndex = -1
        val list = historyDramas
        if (list != null) {
            for ((index, model) in list.withIndex()) {
                if (item.dramaId == model.dramaId) {
                    matchingIndex = index
                    break
                }
            }
        }
        if (matchingIndex != -1) {
            historyDramas?.add(matchingIndex, item)
        }
        obj2?.apply {
            val json: String? = JsonUtils2.toJsonString(JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            })
            if (json != null) {
                try {
                    val obj = JSONObject(json)
                    val configArr = obj.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    var i = -1
                    if (configArr != null) {
                        var j = 0
                        val length: Int = configArr.length()
                        while (true) {
                            if (j < length) {
                                if (optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == configArr.getJSONObject(j).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                    i = j
                                    break
                                }
                                j++
                            } else {
                                break
                            }
                        }
                    }
                    if (i != -1) {
                        configArr?.put(i, this)
                        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), configArr)
                        sendEvent(obj)
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    private fun findMatch(targetId: String, list: List<DramaItem>): DramaItem? {
        for (model in list) {
            if (model.drama.id.toString() == targetId) {
                return model
            }
        }
        return null
    }



    private var cacheDuration: Long = 0
    private val inFlight = AtomicBoolean()
    private fun sendEvent(data: JSONObject, timestamp: Long = 0L) {
        if (FeatureFlags.getDeviceInfoEnabled()) {
            val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val etype = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheDuration
            val obj2 = data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val content = obj2?.toString()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // 早于上次发送时间的请求直接丢弃，-1 表示不做此限制
        if (timestamp != -1L && timestamp < cacheDuration) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val param = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
        }
        cacheDuration = SystemClock.elapsedRealtime()
        JsonUtils2.report(param)
    }

    companion object {

        const val MIN_TIME: Long = Long.MIN_VALUE
        const val MAX_TIME: Long = Long.MAX_VALUE

        const val MODE_PRIMARY: Int = 1
        const val MODE_SECONDARY: Int = 2

        // 30 秒
        const val TIMEOUT_MILLIS: Long = 30 * 1000L

        // 10 分钟
        private const val TEN_MINUTES_MILLIS: Long = 10 * 60 * 1000L

        // 30 分钟
        private const val CACHE_TTL_MS: Long = 30 * 60 * 1000L
        @JvmStatic
        fun getInstance() = fetchInstance()

        @JvmStatic
        private fun invokeWithBlank(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun invokeWithCode(callback: (Int) -> Unit, code: Int) {
            callback.invoke(code)
        }

        /**
         * 解析接口返回的用户数据并保存，完成后在主线程回调
         */
        @JvmStatic
        private fun applyResponse(
            center: DataCenter,
            item: DramaItem,
            onResult: ((UserData) -> Unit)?,
            onError: ((String) -> Unit)?,
            obj: JSONObject?
        ) {
            if (obj == null) {
                ThreadUtils2.runOnMainThread {
                    notifyCallback(onError)
                }
                return
            }
            val bodyArr = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (bodyArr == null) {
                ThreadUtils2.runOnMainThread {
                    notifyCallback(onError)
                }
                return
            }
            val buildersByte: JSONObject = JSONObject(bodyArr)
            val data: UserData = JSON.parseObject(bodyArr, UserData::class.java)

            // 保存账户余额信息
            center.saveBalances(
                data.balance,
                data.totalBalance,
                data.addTimes,
                data.adTimes
            )

            // 保存可播放范围
            center.saveRange(
                data.currMovieTicket,
                data.totalMovieTicket
            )

            if (buildersByte.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
                center.reportDuration(buildersByte.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()),-1.0))
            }

            val obj5 = buildersByte.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            center.saveConfig(data.userStatisticalData, obj5)
            val obj6 = buildersByte.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            center.saveJsonArray(obj6)
            center.cacheDramaList(data.viewDramaDetails,
                    buildersByte.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

            data.level = center.pageSize
            center.saveUserExpLevel(data.userExp, data.userLevel)
            center.dealShowBalance(data.awardBalance.toString()) { nickname ->
                data.nickname = nickname
            }
            center.dealShowBalance(data.balance.toString()) { avatarUrl ->
                data.avatarUrl = avatarUrl
            }

            center.updateDrama(item, false)

            center.fetchUserInfo { response ->
                if (center.containsVersionMarker(response)) {
                    DramaCommonWebView.getFloatWindow().refresh()

                }
            }

            ThreadUtils2.runOnMainThread {
                invokeIfNotNull(onResult, data)
            }
        }

        @JvmStatic
        private fun returnEmptyList(callback: (List<DramaInfo>) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val result: MutableList<DramaInfo> = ArrayList<DramaInfo>()
            callback.invoke(result)
        }

        @JvmStatic
        private fun requestDramaDetails(
            list: List<String>,
            emitter: ObservableEmitter<List<DramaInfo>>
        ) {
            val allList: MutableList<Long> = ArrayList<Long>()
            for (it in list) {
                try {
                    allList.add(it.toLong())
                } catch (ignored: Exception) {
                }
            }
            ComponentManager.getInstance().getDramaComponent().queryDramasByIds(
                AppActionHelper.getApplication(), allList
            ) { models ->
                if (models == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val result: MutableList<DramaInfo> = ArrayList<DramaInfo>()
                    emitter.onNext(result)
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(models)
                }
            }

        }

        @JvmStatic
        private fun fetchInstance() = getDataCenterHolder().value
    }

}
