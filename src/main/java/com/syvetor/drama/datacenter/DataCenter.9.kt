package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.AppStateStore
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.HeatDrama
import unnamed.JsonUtils2
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserDataResponse

class DataCenter {
    private var adConfig: UserDataResponse.ConfigInfo? = null
    private var dramaList2: MutableList<UserDataResponse.WithdrawInfo>? = null
    private var itemList: MutableList<UserDataResponse.ItemInfo>? = null
    private var carouselInfo: UserDataResponse.MemberInfo? = null
    private var accountInfo: UserDataResponse.BalanceInfo? = null
    private var currentPage = 0
    private var expireTime: Long = 0
    private var counter = 0

    companion object {
        private const val CACHE_TTL_MS = 1800_000L
        private const val TEN_MINUTES_MILLIS = 600_000L
        const val TIMEOUT_MILLIS = 30_000L
        const val MODE_FIRST = 1
        const val MODE_SECOND = 2
        const val MIN_TIME = Long.MIN_VALUE
        const val MAX_TIME = Long.MAX_VALUE
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter
    }

    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<HeatDrama>) -> Unit) {
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime
        requestDramaListCached(cacheTime = cacheTime) { list ->
            BackgroundExecutor.getInstance().execute {
                val heatDramas = ArrayList<HeatDrama>()
                carouselInfo?.dramaTypeConfigs?.forEachIndexed { _, typeConfig ->
                    if (typeConfig != null) {
                        val drama = HeatDrama().apply {
                            type = typeConfig.type
                            typeName = typeConfig.typeName
                        }
                        drama.dramas = fetchDramas(
                            cacheTime,
                            typeConfig.excludeIds,
                            typeConfig.type,
                            typeConfig.typeName,
                            typeConfig.specialIdxConfigs,
                            list
                        )
                        heatDramas.add(drama)
                    }
                }
                ThreadUtils2.makeSureInUIThread {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val costMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            (SystemClock.elapsedRealtime() - startElapsedRealtime)
                    callback(heatDramas)
                }
            }
        }
    }

    fun currentBalanceCouldWithDraw(couldWithDrawFun: (Boolean) -> Unit) {
        checkWithdrawEnable { enable ->
            if (enable) {
                queryWithdrawInfo { withdrawInfo -> couldWithDrawFun(withdrawInfo != null) }
            } else {
                couldWithDrawFun(false)
            }
        }
    }

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        val version = currentPage
        if (version != 0) {
            callback(version)
            return
        }
        requestConfigData { callback(currentPage) }
    }

    fun isLotteryAndLevelWithdrawVersion(isLotteryAndLevelWithdraw: (Boolean, Int) -> Unit) {
        DataCenter.getInstance().fetchUserInfo { data ->
            if (hasLotteryAndLevelWithdrawMark(data)) {
                isLotteryAndLevelWithdraw(true, currentPage)
            } else {
                isLotteryAndLevelWithdraw(false, currentPage)
            }
        }
    }

    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        val cachedValue = counter
        if (cachedValue > 0) {
            callback(cachedValue)
            return
        }
        val jSONObject = JSONObject()
        jSONObject.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cachedJson = JsonUtils2.lookup(jSONObject)
        if (cachedJson != null) {
            try {
                val response = JSON.parseObject(cachedJson, UserDataResponse::class.java)
                if (response != null) {
                    counter = response.withdrawGuide
                    callback(counter)
                    return
                }
            } catch (e: Exception) {
                // an unreadable cached value falls back to the request below
            }
        }
        requestConfigData { callback(counter) }
    }

    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        val memberInfo = carouselInfo
        if (memberInfo != null) {
            callback(memberInfo.episodeBalanceAward)
            return
        }
        requestConfigData {
            carouselInfo?.let { callback(it.episodeBalanceAward) }
        }
    }

    fun getWithdrawGuideVersion(): Int = counter

    fun requestWithdrawTexts(firstCallback: (List<String>) -> Unit, secondCallback: (List<String>) -> Unit) {
        val keys = AppStateStore.getKeyList()
        DramaNetModel.getInstance()
            .requestTexts(keys, { response ->
                handleWithdrawTexts(this, firstCallback, secondCallback, response)
            }, { error -> onRequestError(error) })
    }

    fun requestUserStatisticalData(callback: (UserDataResponse.UserStatistics) -> Unit) {
        checkIndexNeedConfig(CACHE_TTL_MS) {
            ThreadUtils2.makeSureInUIThread {
                currentAd?.let { callback(it) }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun requestDramaList(list: List<String>, cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        Observable.zip(
            Observable.create { emitter -> requestDramaDetails(list, emitter) },
            Observable.create { emitter -> createDramaDetail(this, cacheTime, emitter) },
            buildFilterFunction(MIN_TIME)
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ result -> notifyListResult(callback, result) }, { e -> dispatchFailure(callback, e) })
    }

    fun hasLotteryAndLevelWithdrawMark(value: String?): Boolean {
        if (value != null) {
            return value.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    fun getSubConfig(): UserDataResponse.ConfigInfo.SubConfig? = adConfig?.subConfig

    fun hasVersionMark(value: String?): Boolean {
        if (value != null) {
            return value.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }
}
