package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.Consumer2
import unnamed.DramaItem
import unnamed.JsonUtils2
import unnamed.KsDramaInfo
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.TreeSets
import unnamed.TubeInfo
import unnamed.UserDataResponse
import unnamed.ResponseInfo

class DataCenter private constructor() {
    companion object {
        private const val TEN_MINUTES_MILLIS = 10 * 60 * 1000L
        private val DEFAULT_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val CACHE_TTL_MS = 30 * 60 * 1000L
        const val MODE_FIRST = 1
        const val MODE_SECOND = 2
        // 超时时间,单位MILLISECONDS
        const val TIMEOUT_MILLIS = 30 * 1000L
        // 最小时间
        const val MIN_TIME = Long.MIN_VALUE

        // 最大时间
        const val MAX_TIME = Long.MAX_VALUE

        private val lazyInstance: DataCenter
            get() = getDataCenterHolder().value as DataCenter

        fun getInstance(): DataCenter {
            return lazyInstance
        }
    }
    private var memberInfo: UserDataResponse.MemberInfo? = null
    private var configInfo: UserDataResponse.ConfigInfo? = null
    private var enabled: Boolean? = null
    private var episodeNumber2: Int = 0
    private val inFlight: AtomicBoolean = AtomicBoolean()
    private var requestedDrama: DramaItem? = null
    private var viewList: List<UserDataResponse.ViewRecord>? = null
    private var cachedText: String? = null
    private var withdrawInfoList: List<UserDataResponse.WithdrawInfo>? = null
    val currentDrama: DramaItem?
        get() = requestedDrama

    fun saveProgress(index: Int) {
        try {
            userInfo?.userWithdrawInfo?.reachMinWithdrawTimes =
                index
            val jsonObject2 = JSONObject()
            jsonObject2.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            val body = JsonUtils2.toJson(jsonObject2)
            val bodyJs = JSONObject(body)
            val dataJs =
                bodyJs.optJSONObject(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            if (dataJs != null) {
                val progressJs =
                    dataJs.optJSONObject(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                if (progressJs != null) {
                    try {
                        progressJs.put(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), index
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    dataJs.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        progressJs
                    )
                    bodyJs.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataJs
                    )
                    postJsonObject(bodyJs)
                }
            }
        } catch (e: RuntimeException) {
            throw e
        }

    }
    fun resolveEpisodeNumber(dramaItem: DramaItem): Int {
        if (dramaItem.episodeNumber > 0) {
            return dramaItem.episodeNumber
        }
        viewList?.forEach {
            if (dramaItem.gzdpDrama != null && it.dramaId == dramaItem.gzdpDrama?.id.toString()) {
                if (it.viewOrder > 0) {
                    dramaItem.episodeNumber = it.viewOrder
                    return it.viewOrder
                }
            }
            if (dramaItem.gzKSDrama != null && it.dramaId == dramaItem.gzKSDrama!!.episodeInfo.id.toString()) {
                if (it.viewOrder > 0) {
                    dramaItem.episodeNumber = it.viewOrder
                    return it.viewOrder
                }
            }
        }
        return episodeNumber2 + 1
    }

    private var userInfo: UserDataResponse.BalanceInfo? = null
    private var cachedIndex: Int? = null

    // 播放器状态监听
    private var mPlayerListener: TubeInfo? = null

    // 获取提现信息
    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: Consumer2<in UserDataResponse.WithdrawInfo, Unit>) {
        runWhenReady {
            getUserExpAndLevel { _, _ ->
                withdrawInfoList?.firstOrNull()?.let { withdrawInfoFun.invoke(it) }
            }
        }
    }

    // 查询用户是否是会员
    fun isMemberUser(callback: Consumer2<in Boolean, Unit>) {
        val temp = memberInfo
        if (temp != null) {
            callback.invoke(configInfo!=null)
            return
        }
        runWhenReady {
            callback.invoke(configInfo != null)
        }
    }

    // 添加视频播放状态的监听
    fun setPlayerListener(playerListener: TubeInfo?) {
        this.mPlayerListener = playerListener
    }

    // 请求数据并回调解析结果
    fun loadDramaList(callback: Consumer2<in ResponseInfo, Unit>) {
        val request = DramaNetModel.instance
        request.fetch(
            { jsonObject ->
                this.parseInfoAsync(callback, jsonObject)
            },
            { e ->
                this.onReloadError(callback, e)
            }
        )
    }

    fun requestDramaDetailKS(user: KsDramaInfo, callback: Consumer2<in DramaItem, Unit>) {
        val dramaItem = DramaItem().apply {
            dramaSourceType = DataCenter.MODE_SECOND
            gzKSDrama = user
        }
        val episodeInfo = user.episodeInfo
        if (episodeInfo != null) {
            // 用观看记录补全剧集的解锁和看完状态
            runWhenReady {
                val historyDramas = this.viewList
                if (historyDramas != null) {
                    for (item in historyDramas) {
                        if (episodeInfo.id.toString() == item.dramaId) {
                            dramaItem.lastViewNo = item.lastViewNo
                            dramaItem.lastViewTime = item.lastViewTime
                            dramaItem.unLockEpisodes = item.unLockEpisodes
                            dramaItem.finishEpisodes = item.finishEpisodes
                            dramaItem.episodeNumber = item.viewOrder
                            dramaItem.receiveFinishAwardNo = item.receiveFinishAwardNo

                            val wholeEpisodesTreeSet =  TreeSets.create<DramaItem.Episode>()
                            for (i in 1..episodeInfo.episodeCount) {
                                wholeEpisodesTreeSet.add(
                                    DramaItem.Episode.create(i, true)
                                )
                            }

                            val unlockEpisodesTreeSet =  TreeSets.create<DramaItem.Episode>()

                            item.unLockEpisodes?.forEach {
                                val numbers = it.split(
                                    *arrayOf<String>()
                                )
                                if (numbers.isNotEmpty()) {
                                    try {
                                        if (numbers.size > 1) {
                                            var start = Integer.parseInt(numbers[0])
                                            val end = Integer.parseInt(numbers[1])
                                            while (start <= end) {
                                                unlockEpisodesTreeSet.add(
                                                    DramaItem.Episode.create(
                                                        start,
                                                        false
                                                    )
                                                )
                                                start++
                                            }
                                        } else {
                                            unlockEpisodesTreeSet.add(
                                                DramaItem.Episode.create(
                                                    Integer.parseInt(numbers[0]),
                                                    false
                                                )
                                            )
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                            if (dramaItem.indexUnlock >= 1) {
                                for (i in 1..dramaItem.indexUnlock) {
                                    unlockEpisodesTreeSet.add(
                                        DramaItem.Episode.create(
                                            i,
                                            false
                                        )
                                    )
                                }
                            }
                            wholeEpisodesTreeSet.removeAll(unlockEpisodesTreeSet)
                            wholeEpisodesTreeSet.addAll(unlockEpisodesTreeSet)
                            val episodesList = ArrayList<DramaItem.Episode>()
                            episodesList.addAll(wholeEpisodesTreeSet)
                            dramaItem.episodes = episodesList
                            item.finishEpisodes?.forEach {
                                val numbers = it.split(
                                    *arrayOf<String>()
                                )
                                if (numbers.isNotEmpty()) {
                                    try {
                                        if (numbers.size > 1) {
                                            var start = Integer.parseInt(numbers[0])
                                            val end = Integer.parseInt(numbers[1])
                                            while (start <= end) {
                                                dramaItem.episodes!![start - 1].finished = true
                                                start++
                                            }
                                        } else {
                                            dramaItem.episodes!![Integer.parseInt(numbers[0]) - 1].finished =
                                                true
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                            return@runWhenReady
                        }
                    }
                }
            }
        }
        ThreadUtils2.runOnMainThread { notifyItemCallback(callback, dramaItem) }
    }

    fun requestDramaDetail(id: String, callback: Consumer2<in DramaItem, Unit>) {
        val ids1 = ArrayList<String>()
        ids1.add(id)
        this.requestDramaDetail(ids1) { dramaItems->
            val dramaItem = dramaItems.first()
            callback.invoke(dramaItem)
        }
    }

    // 查询当前用户是否是新用户
    fun isNewUser(callback: Consumer2<in Boolean, Unit>) {
        try {
            val jsonObject2 = JSONObject()
            jsonObject2.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            val body = JsonUtils2.toJson(jsonObject2)
            if (body != null) {
                try {
                    val response = JSON.parseObject(body, UserDataResponse::class.java)
                    if (response != null) {
                        this.enabled = response.newUser
                    }
                } catch (e: Exception) {
                }
            }
            val isNew = this.enabled
            if (isNew != null) {
                callback.invoke(isNew)
            } else {
                runWhenReady {
                    val newUser = this.enabled
                    if (newUser != null) {
                        callback.invoke(newUser)
                    }
                }
            }
        } catch (e: RuntimeException) {
            throw e
        }

    }

    fun requestDramaDetail(dramaIDs: List<String>, callback: Consumer2<in List<DramaItem>, Unit>) {
        this.requestDramaList(dramaIDs, -1L) { dramaItems->
            callback.invoke(dramaItems)
        }
    }

    fun requestDramaListHistory(cacheTime: Long, callback: Consumer2<in List<DramaItem>, Unit>) {

        this.getDramaSourceType { type->
            if (type == 2) {
                ThreadUtils2.runOnMainThread { callback.invoke(ArrayList<DramaItem>())
                }
                return@getDramaSourceType
            }
            this.loadWithinRange(Long.MAX_VALUE, cacheTime) { dramaItems->
                callback.invoke(dramaItems)
            }
        }
    }

}
