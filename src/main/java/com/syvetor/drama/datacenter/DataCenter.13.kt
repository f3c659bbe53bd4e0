package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.math.BigDecimal
import java.util.ArrayList
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.ConfigItem
import unnamed.DecimalMath
import unnamed.DramaEntry
import unnamed.DramaItem
import unnamed.DramaItem.Episode
import unnamed.DramaRecord
import unnamed.HeatDrama
import unnamed.JsonUtils2
import unnamed.RewardBean
import unnamed.ServerClock
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserData
import unnamed.UserDataResponse

class DataCenter private constructor() {
    private var extraInfo: UserDataResponse.ExtraInfo? = null
    private var counter = 0
    var activeRequest: DramaItem? = null
    private var pendingIndex: Int? = null
    private var dramaRecord: DramaRecord? = null
    private var currentPage = 0
    private var viewDramaDetails: List<UserDataResponse.ViewDramaDetail>? = null
    private var recordInfos: List<UserDataResponse.RecordInfo>? = null
    private var lastDrama: DramaItem? = null
    private var pageCount = 0
    private var currentIndex = 0
    private val dramaListListeners = CopyOnWriteArrayList<(List<DramaEntry>) -> Unit>()
    private var lastUpdateTime = 0L

    val isSecondMode: Boolean
        get() = currentPage == MODE_SECOND

    fun applyConfigToDrama(drama: DramaItem, applyLastNo: Boolean) {
        viewDramaDetails?.let { details ->
            for (detail in details) {
                if (!drama.gzdpDrama.id.toString().equals(detail.dramaId)) {
                    continue
                }
                if (applyLastNo) {
                    drama.gzdpDrama.current = detail.lastViewNo
                }
                drama.lastViewNo = detail.lastViewNo
                drama.lastViewTime = detail.lastViewTime
                drama.unLockEpisodes = detail.unLockEpisodes
                drama.finishEpisodes = detail.finishEpisodes
                drama.viewOrder = detail.viewOrder
                drama.receiveFinishAwardNo = detail.receiveFinishAwardNo
                val allTodoEpisodes = TreeSet<Episode>()
                var i = 0
                val count = drama.gzdpDrama.total
                while (i < count) {
                    allTodoEpisodes.add(Episode.create(i + 1, true))
                    i++
                }
                val allUnLockEpisodes = TreeSet<Episode>()
                if (drama.unLockEpisodes != null) {
                    for (str in drama.unLockEpisodes) {
                        val _split = str.split(*arrayOf<String>()).toTypedArray()
                        if (_split.isEmpty()) {
                            continue
                        }
                        try {
                            if (_split.size > 1) {
                                val start = _split[0].toInt()
                                val end = _split[1].toInt()
                                var j = start
                                while (j <= end) {
                                    allUnLockEpisodes.add(Episode.create(j, false))
                                    j++
                                }
                            } else {
                                allUnLockEpisodes.add(Episode.create(_split[0].toInt(), false))
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }
                if (drama.indexUnlock >= 1) {
                    var j = 1
                    while (j <= drama.indexUnlock) {
                        allUnLockEpisodes.add(Episode.create(j, false))
                        j++
                    }
                }
                // Unlocked entries take the place of the locked ones in the sorted set
                allTodoEpisodes.removeAll(allUnLockEpisodes)
                allTodoEpisodes.addAll(allUnLockEpisodes)
                val episodes: MutableList<Episode> = ArrayList()
                episodes.addAll(allTodoEpisodes)
                drama.episodes = episodes
                if (drama.finishEpisodes != null) {
                    for (str in drama.finishEpisodes) {
                        val _split = str.split(*arrayOf<String>()).toTypedArray()
                        if (_split.isEmpty()) {
                            continue
                        }
                        try {
                            if (_split.size > 1) {
                                val start = _split[0].toInt()
                                val end = _split[1].toInt()
                                var j = start
                                while (j <= end) {
                                    drama.episodes!![j - 1].finished = true
                                    j++
                                }
                            } else {
                                drama.episodes!![_split[0].toInt() - 1].finished = true
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }
                break
            }
        }
    }

    fun searchDrama(queryString: String, callback: (List<DramaItem>) -> Unit) {
        val list = ArrayList<DramaItem>()
        fetchIndexAndDetail(CACHE_TTL_MS, callback = SearchDramaCallback(queryString, list, callback))
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val config = JSONObject()
        config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cache = JsonUtils2.readCache(config)
        if (cache != null) {
            try {
                val data = JSON.parseObject(cache, UserDataResponse::class.java)
                if (data != null) {
                    pageCount = data.currMovieTicket
                    currentIndex = data.totalMovieTicket
                }
            } catch (ignored: Exception) {
            }
        }
        checkIndexNeedConfig(CACHE_TTL_MS, RequestUserMovieTicketCallback(callback, this))
    }

    fun requestAllDramaListByFirstHeatType(heatType: Long, callback: (List<HeatDrama>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val label = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        fetchIndexAndDetail(MAX_TIME, heatType, FirstHeatTypeCallback(startTime, this, heatType, callback))
    }

    fun requestDramaConfig(drama: DramaItem, configItem: ConfigItem, onSuccess: ((UserData) -> Unit)?, onError: ((String) -> Unit)?) {
        configItem.count = drama.dramaSourceType
        DramaNetModel.getInstance().requestDramaConfig(configItem, { response -> applyResponse(drama, onSuccess, onError, response) }, { e -> onNetworkError(onError, e) })
    }

    fun checkMemberWorks(cacheTime: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexConfig(cacheTime) { ignored: Boolean ->
            if (currentConfig == null) {
                return@requestIndexConfig
            }
            if (config?.userMemberInfo == null) {
                ThreadUtils2.post { callback?.invoke(false) }
                return@requestIndexConfig
            }
            when (val memberType = config!!.userMemberInfo!!.memberType) {
                20 -> {
                    isEnabled = true
                    ThreadUtils2.post { callback?.invoke(true) }
                }
                0 -> {
                    ThreadUtils2.post { callback?.invoke(false) }
                    if (isInitialized) {
                        checkMemberWorksWithDefault { }
                        isEnabled = false
                    }
                }
                else -> {
                    if (ServerClock.getInstance().time <
                        config!!.userMemberInfo!!.expireTime
                    ) {
                        isEnabled = true
                        ThreadUtils2.post { callback?.invoke(true) }
                    } else {
                        ThreadUtils2.post { callback?.invoke(false) }
                    }
                }
            }
        }
    }

    @JvmOverloads
    fun requestAward(
        drama: DramaItem,
        value: Double?,
        onSuccess: ((RewardBean) -> Unit)?,
        onError: ((String) -> Unit)? = null
    ) {
        DramaNetModel.getInstance().requestAward(value, { response -> receiveAward1(onSuccess, onError, response) }, { e -> onCallbackError(onError, e) })
    }

    fun formatBalance(user: UserDataResponse.BalanceInfo, balance: String): String {
        val userWithdrawInfo = user.userWithdrawInfo ?: return DecimalMath.formatNumberString(balance)
        val ratio = BigDecimal(userWithdrawInfo.withdrawRatio)
        val d = BigDecimal(0.01)
        val rateStr = ratio.multiply(d).toString()
        val rate = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rateStr
        val result = DecimalMath.multiplyString(balance, rateStr, 4).toString()
        val rc = DecimalMath.formatNumberString(result)
        val req = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        return rc
    }

    fun loadDramaListHistory(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(TIMEOUT_MILLIS, callback)
    }

    fun checkMemberWorksWithDefault(callback: ((Boolean) -> Unit)?) {
        checkMemberWorks(1000, callback)
    }

    companion object {
        private val sharedInstance by lazy { DataCenter() }
        const val MODE_FIRST = 1
        const val MODE_SECOND = 2
        const val TIMEOUT_MILLIS = (30 * 1000).toLong()
        private const val CACHE_TTL_MS = (30 * 60 * 1000).toLong()
        const val MIN_TIME = Long.MIN_VALUE
        const val MAX_TIME = Long.MAX_VALUE


        @JvmStatic
        fun getInstance(): DataCenter {
            return sharedInstance
        }
    }
}
