package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.Callback4
import unnamed.DateUtil
import unnamed.JsonUtils2
import unnamed.RewardBean
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.TubeInfo
import unnamed.UserDataResponse

class DataCenter {

    companion object {

        const val MIN_TIME = Long.MIN_VALUE
        const val MAX_TIME = Long.MAX_VALUE

        const val MODE_FIRST = 1

        const val MODE_SECOND = 2

        private const val CACHE_TTL_MS = 30 * 60 * 1000L


        private const val TEN_MINUTES_MILLIS = 10 * 60 * 1000L

        private val dataCenterHolder by lazy { DataCenter() }
        private val DEFAULT_KEY: String = StringDecoder.decode(ByteArray(0), ByteArray(0))

        val instance: DataCenter
            get() = dataCenterHolder
    }

    private var dramaList: MutableList<UserDataResponse.ViewDramaDetail>? = null

    private var dramaList2: MutableList<UserDataResponse.WithdrawInfo>? = null

    private var currentSession: TubeInfo? = null
    private var accountInfo: UserDataResponse.BalanceInfo? = null
    private var carouselInfo: UserDataResponse.MemberInfo? = null
    private var adConfig: UserDataResponse.ConfigInfo? = null
    private var enabled2: Boolean? = null

    private var currentIndex: Int = 0

    private val inFlight = AtomicBoolean(false)

    private var dramaListLoading = AtomicBoolean(false)
    private var pendingCallbacks = CopyOnWriteArrayList<Callback4<in Int, Unit>>()


    fun getDramaIndexByCache(): UserDataResponse? {
        val params = JSONObject().apply {
            put(StringDecoder.decode(ByteArray(0),ByteArray(0)), StringDecoder.decode(ByteArray(0),ByteArray(0)))
        }
        val json = JsonUtils2.toJsonString(params)
        return if (json != null) {
            try {
                JSON.parseObject(json, UserDataResponse::class.java)?.also {
                    val ot = it.userStatisticalData.dataTime
                    // 跨天则清零今日统计并重新请求
                    if (!DateUtil.isSameDay(ot, System.currentTimeMillis())) {
                        it.userStatisticalData?.todayAddTicketTimes = 0
                        it.userStatisticalData?.todayViewEpisode = 0
                        it.userStatisticalData?.todayFinishViewEpisode = 0
                        requestIndexConfig(MIN_TIME) { }
                    }
                }
            } catch (ignored: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * 处理展示返利信息
     */
    fun dealShowFanli(level: String,  la: Callback4<in String, Unit>) {
        getBalanceInfo(dealShowFanliAction(level, la, this))
    }

    /**
     * 转动/点击进度回调
     */
    fun dispatchCallback(la: Callback4<in Int, Unit>?) {
        val params = JSONObject().apply {
            put(StringDecoder.decode(ByteArray(0),ByteArray(0)), StringDecoder.decode(ByteArray(0),ByteArray(0)))
        }
        val json = JsonUtils2.toJsonString(params)
        try {
            if (!json.isNullOrEmpty() && json.length > 0) {
                la?.invoke(json.toInt())
                return
            }
        } catch (_: Exception) {
        }


        if (dramaListLoading.compareAndSet(false, true)) {
            DramaNetModel.api().fetchUserData(
                responseListener = { response ->
                    reportRewardProgress(
                        this,
                        response
                    )
                },
                errorListener = { error -> onRequestError(this, error) })
        } else {
            ThreadUtils2.execute {
                if (la != null) pendingCallbacks.add(la)
                if (dramaListLoading.get()) {
                    return@execute
                }
                pendingCallbacks.clear()
            }
        }
    }

    fun getDramaInfo(): TubeInfo? {
        return currentSession
    }

    fun nextBalanceCouldWithDrawInfo(la: Callback4<in UserDataResponse.WithdrawInfo, Unit>) {
        requestIndexConfig(-1) {
            requestWithdrawProgress(withdrawInfoCallback(this, la))
        }
    }

    fun isLotteryAndLevelWithdraw(la: Callback4<in Boolean, Unit>) {
        instance.fetchUserInfo {
            if (containsVersionMarker(it)) {
                la.invoke(true)
            } else {
                la.invoke(false)
            }
        }

    }

    fun dealShowWithdrawBalance(level: String, la: Callback4<in String, Unit>) {
        getBalanceInfo(dealShowWithdrawBalanceAction(level, la, this))
    }


    fun getUnlockEpisodeConfigInfo(la: Callback4<in Int, Unit>) {
        val unlockEpisodeConfigInfo = adConfig?.unlockEpisodeConfigInfo
        if (unlockEpisodeConfigInfo != null) {
            ThreadUtils2.execute {
                invokeWithDrama(la,unlockEpisodeConfigInfo)
            }
            return
        }

        refreshWithTimeout { data ->
                adConfig?.unlockEpisodeConfigInfo?.let {
                    ThreadUtils2.execute {
                        la.invoke(
                            it.globalUnlockEpisode
                        )
                    }
                } ?: run {
                    ThreadUtils2.execute { la.invoke(0) }
                }
        }
    }

    fun requestDramaListHistoryOnlyID(callback: Callback4<in String?, Unit>) {
        val cachedId =
            dramaList?.takeIf { it.isNotEmpty() }?.first()?.dramaId
        if (cachedId != null) {
            callback.invoke(cachedId)
            return
        }

        refreshWithTimeout { data ->
                dramaList?.takeIf { it.isNotEmpty() }?.first()?.dramaId?.let {
                        return@refreshWithTimeout callback.invoke(it)
                    }
                callback.invoke(null)
        }
    }

    fun requestDramaList(responseListener:  Callback4<in RewardBean, Unit>?,  errorListener: Callback4<in String, Unit>?) {
        DramaNetModel.api()
            .fetchDramaList(
                responseListener = { response ->
                    receiveAward2(this,responseListener,errorListener,response)
                },
                errorListener = { error ->
                    onVolleyErrorNotify(errorListener,error)
                })
    }

    fun dealShowBalance(level: String,  la: Callback4<in String, Unit>) {
        getBalanceInfo(dealShowBalanceAction(level, la, this))
    }

    fun getCarouselDramas(la: Callback4<in List<UserDataResponse.ConfigInfo.RecommendDrama>?, Unit>) {
        if (adConfig != null) {
            return la.invoke(carouselInfo?.carouselDramas)
        }
        refreshWithTimeout(callback = carouselDramasCallback(la, this))
    }

    fun fetchDramaPage(type: Int, page: Int, pageSize: Int, dubType : String?, la: Callback4<in String, Unit>) {
        DramaNetModel.api().requestDramaPage(
            videoType = type,
            page = page,
            pageSize = pageSize,
            dubType = dubType,
            responseListener = { response -> onDramaPageResponse(this,la,response) },
            errorListener = { error -> onDetailError(la,error) })
    }


    fun getBalanceInfo(la: Callback4<in UserDataResponse.BalanceInfo, Unit>) {
        val params = JSONObject().apply {
            put(
                StringDecoder.decode(ByteArray(0), ByteArray(0)),
                StringDecoder.decode(ByteArray(0), ByteArray(0)),
            )
        }
        val json = JsonUtils2.toJsonString(params)
        if (json != null) {
            try {
                JSON.parseObject(json, UserDataResponse::class.java)?.also {
                    accountInfo = it.balanceInfo
                }
            } catch (ignored: Exception) {
                // ignore parse errors and fallback to memory data
            }
        }
        accountInfo?.let { info ->
            info.showBalance = formatBalance(info, info.balance.toString())
            ThreadUtils2.execute { invokeWithFilter(la,info) }
            return
        }
        refreshAccountData {
                accountInfo?.also { info7 ->
                    info7.showBalance = formatBalance(info7, info7.balance.toString())
                    ThreadUtils2.execute { la.invoke(info7) }
                }
        }
    }

}
