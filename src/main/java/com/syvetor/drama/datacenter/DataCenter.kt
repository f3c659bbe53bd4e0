/*
 * Keeps one process-wide store of the user's index data, drama catalogue, watch history, balance
 * and membership state, and answers callers through callbacks. Many getters return a field filled
 * by applyIndexData and otherwise call requestIndexConfig with a maximum cache age, reading the
 * field again in its callback. Drama lists zip the drama service catalogue with an index request,
 * then buildFilterFunction, fetchDramas and applyConfigToDrama filter, order and decorate the
 * items. Concurrent loads share one request: an AtomicBoolean marks it in flight and a
 * CopyOnWriteArrayList holds the waiting callbacks until the response releases them. Changed user
 * data is written into JSON read back from JsonUtils2 and passed to sendEvent.
 */
package com.syvetor.drama.datacenter

import android.app.Activity
import com.syvetor.drama.main.PreLoadDramaCallback
import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Pair
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppActionHelper
import unnamed.AppStateStore
import unnamed.BackgroundExecutor
import unnamed.ConfigItem
import unnamed.ConfigResult
import unnamed.DateUtil
import unnamed.DecimalMath
import unnamed.DramaEntry
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaItem.Episode
import unnamed.UserDataResponse.BalanceInfo
import unnamed.UserDataResponse.ConfigInfo
import unnamed.UserDataResponse.WithdrawInfo
import unnamed.DramaRecord
import unnamed.DramaRequest
import unnamed.FeatureFlags
import unnamed.GlobalConfigHolder
import unnamed.HeatDrama
import unnamed.IndexResponse
import unnamed.JsonUtils2
import unnamed.KsDramaInfo
import unnamed.RecommendData
import unnamed.RequestResult
import unnamed.ResponseInfo
import unnamed.RewardBean
import unnamed.ServerClock
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.TubeInfo
import unnamed.UserData
import unnamed.UserDataResponse
import unnamed.UserDataResponse.ViewDramaDetail

// DataCenter.2.kt:
/**
 * 数据中心
 */
// DataCenter.3.kt:
// Members used here and declared in other parts of the class:
//   private fun notifyNullCallback(callback: ((String) -> Unit)?)
//   private fun notifyEmptyString(callback: ((String) -> Unit)?)
//   private fun invokeWithCode2(callback: ((Int) -> Unit)?, code: Int)
//   private fun dispatchEmptyMessage(callback: ((String) -> Unit)?)
//   private fun invokeWithCode(callback: ((Int) -> Unit)?, code: Int)
//   private fun notifyEmptyCallback(callback: ((Int) -> Unit)?)
//   fun markDramaChanged(dramaItem: DramaItem, flag: Boolean)   // flag has a default value
//   private fun cacheDramaList(list: List<UserDataResponse.ViewDramaDetail>, array: JSONArray?)
//   private fun saveConfig(stats: UserDataResponse.UserStatistics, json: JSONObject?)
//   private fun saveRange(from: Int, to: Int)
//   private fun updateSelectedEpisode(index: Int)
//   fun saveUserExpLevel(userId: Long?, level: Int?)
//   fun containsVersionMarker(value: String?): Boolean
//   fun dealShowBalance(key: String, callback: (String) -> Unit)
//   fun fetchUserInfo(callback: (String?) -> Unit)
//   private fun applyRewardMetrics(a: Double?, b: Double?, c: Int?, d: Int?)
//   fun postReport(json: JSONObject, time: Long)   // time has a default value
// DataCenter.7.kt:
//数据维护中心
// DataCenter.10.kt:
/**
 * 个人数据中台
 * 管理用户的个人数据和用户行为数据
 */
class DataCenter private constructor() {
    // ---- DataCenter.kt
    private var lastMemberInfo: UserDataResponse.MemberInfo? = null
    private var totalRecords = false
    private var activeSearchBean: UserDataResponse.UserStatistics? = null
    private var loadCount = 0
    private var fetchIndex: DramaItem? = null
    private var currentPositionBean = 0
    private var pidCount: Int? = null
    private var trackRemoval: Int? = null
    /**
     * Catalogue items kept by requestAllDramaItems. Callers always get copies, so this list keeps
     * the uncopied originals.
     */
    private var cacheList: List<DramaItem>? = null
    private var dataIndexVideoDetailCallBacks2: Long = 0
    private var activeMovie: TubeInfo? = null
    /**
     * Catalogue from the drama service, stored by requestDramaItemsByCSJ. Its age is tracked by
     * lastUpdateTime2.
     */
    private var dramaInfoList: List<DramaInfo>? = null
    private var positionIndex = 0
    private var mVideoDetailInfo: UserDataResponse.FastAdConfig? = null
    private var withdrawSummaryBeans: List<UserDataResponse.ViewDramaDetail>? = null
    private var lastBalanceInfo: UserDataResponse.BalanceInfo? = null
    private var earningsPageUrl: String? = null
    private var reportVideoPlayCountAttributeId: String? = null
    /**
     * Set from configInfo by applyIndexData. requestAllDramaItems reads its drama type configs to
     * find ids to leave out of a cached list.
     */
    private var withdrawPageUrlViewCell: UserDataResponse.ConfigInfo? = null
    private var withdrawPageCanWithdraw: Boolean? = null
    private var withdrawOption: List<UserDataResponse.WithdrawInfo>? = null
    private var activeUnlockedPositionBean: DramaItem? = null
    private var mIndexVideoPlayPageStart = 0
    private var dataIndexVideoDetailPageSize = 0
    private var countDownStatus = 0
    private var timeoutTimestamp: Long = -1
    private val isRequestVideoDataSsuccess = AtomicBoolean(false)
    private val allAdPageListData: CopyOnWriteArrayList<(Boolean) -> Unit> = CopyOnWriteArrayList()
    /**
     * Elapsed-realtime stamp of dramaInfoList. It stays -1 until the first response, and
     * isTimeValid treats that as never loaded.
     */
    private var lastUpdateTime2: Long = -1
    /**
     * True while requestAllDramas is in flight. Only the caller that flips it from false starts a
     * request.
     */
    private val isRequestVideListSsuccess = AtomicBoolean(false)
    /**
     * Callbacks waiting for the in-flight catalogue request. The list is emptied when the response
     * arrives.
     */
    private val allDataListData: CopyOnWriteArrayList<(List<DramaInfo>) -> Unit> = CopyOnWriteArrayList()
    /**
     * Elapsed-realtime stamp of cacheList. It stays -1 until requestAllDramaItems first stores a
     * list.
     */
    private var lastUpdateTime: Long = -1
    private var lastInsertUnlockAdTime: Long = -1
    private var lastVisitTime: Long = -1
    private var mapHashMapHashMap = HashMap<Int, List<DramaItem>>()
    private var isDataLoading = AtomicBoolean(false)
    private var mLoadIndexDataCallBacks: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    /**
     * Runs once, when the lazily built singleton is first created. A one-entry JSON object made of
     * two StringDecoder.decode results goes to JsonUtils2.execute.
     */
    init {
        val headers = JSONObject()
        headers.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        JsonUtils2.execute(headers)
    }

    /**
     * Returns a copy of the first item whose gzdpDrama id, as a string, equals mid, or null when
     * none matches. The copy keeps callers from changing the listed item.
     */
    private fun findDramaItem(mid: String, list: List<DramaItem>): DramaItem? {
        for (dramaItem in list) {
            if (dramaItem.gzdpDrama.id.toString() == mid) {
                return DramaItem.copy(dramaItem)
            }
        }
        return null
    }

    /**
     * Serves the drama service catalogue, with one request shared by concurrent callers. current
     * is the maximum age in milliseconds at which a stored dramaInfoList may be reused; a fresh
     * list is copied to the callback on the UI thread. Otherwise the caller that wins the
     * compareAndSet queues its callback in allDataListData and starts requestAllDramas. Callers
     * that arrive while that request is in flight go to subscribeDramaList instead.
     */
    private fun requestDramaItemsByCSJ(current: Long, callback: (List<DramaInfo>) -> Unit) {
        val previousList = dramaInfoList
        // Example: with current = 30000 and lastUpdateTime2 stamped 10 s ago, 10000 <= 30000
        // holds, so the stored list is reused. Long.MIN_VALUE never reuses it; Long.MAX_VALUE
        // always does once a list was stored.
        if (previousList != null && isTimeValid(current, lastUpdateTime2)) {
            ThreadUtils2.runOnUiThread { deliverCopiedList(callback, this, previousList) }
            return
        }

        // compareAndSet lets just one caller start the request. A second caller sees true and
        // takes the else branch below.
        if (isRequestVideListSsuccess.compareAndSet(false, true)) {
            allDataListData.add(callback)
            ComponentManager.getInstance().getDramaService()
                    .requestAllDramas(AppActionHelper.getApplication()) { data: List<DramaInfo> ->
                        ThreadUtils2.runOnUiThread {
                            // The list and its stamp are stored before the waiters are released,
                            // so a waiter that asks again within its age is served from the stored
                            // list.
                            dramaInfoList = data
                            lastUpdateTime2 = SystemClock.elapsedRealtime()
                            // Hand the fresh list to every caller that waited for this request
                            ThreadUtils2.runOnUiThread {
                                for (cb in allDataListData) {
                                    // Each waiter gets its own copy, so a caller editing its list
                                    // touches neither dramaInfoList nor another caller's list.
                                    cb.invoke(copyList(data))
                                }
                                // The list is cleared before the flag is reset, so a caller that
                                // starts a new request after the reset does not meet stale
                                // callbacks in the list.
                                allDataListData.clear()
                                isRequestVideListSsuccess.set(false)
                            }
                        }
                    }
        } else {
            ThreadUtils2.runOnUiThread { subscribeDramaList(this, callback) }
        }
    }

    /**
     * Pairs the catalogue from requestDramaItemsByCSJ with the success flag of an index request
     * through Observable.zip, so buildFilterFunction runs only once both have arrived. data is the
     * maximum cache age for the catalogue, for the index request and for the cacheList check
     * below. The subscriber runs on whichever thread delivers the later of the two emissions,
     * since subscribeOn only moves the subscription.
     */
    @SuppressLint("CheckResult")
    private fun requestAllDramaItems(data: Long, filterExpireTime: Long, callback: (List<DramaItem>) -> Unit) {
        Observable.zip(
            Observable.create { e -> emitDramaList(this, data, e) },
            Observable.create { e -> requestAllDramaList(this, data, e) },
            buildFilterFunction(filterExpireTime)
        ).subscribeOn(Schedulers.io()).subscribe(
            { items ->
                if (items == null) {
                    // A null zip result reaches the caller as an empty list.
                    callback.invoke(ArrayList())
                } else {
                    val cached = cacheList
                    // A cacheList younger than data wins over the list just built, even though
                    // both requests already ran. Example: with data = 30000 and a list stored 5 s
                    // ago, the stored list is returned after being filtered again below.
                    if (cached != null && isTimeValid(data, lastUpdateTime)) {
                        // Leave out the dramas whose ids the config lists
                        val excludedIds = ArrayList<String>()
                        // Excluded ids are read from the current config on each call, so ids added
                        // to a type config after the list was cached are also removed from it.
                        val config = withdrawPageUrlViewCell
                        if (config != null) {
                            val groups = config.dramaTypeConfigs
                            if (groups != null) {
                                groups.forEachIndexed { _, group ->
                                    if (group != null) {
                                        excludedIds.addAll(group.excludeIds)
                                    }
                                }
                            }
                        }
                        val filtered = ArrayList<DramaItem>()
                        for (item in cached) {
                            // Items are matched by the string form of gzdpDrama.id, and each kept
                            // item is copied.
                            if (!excludedIds.contains(item.gzdpDrama.id.toString())) {
                                filtered.add(DramaItem.copy(item))
                            }
                        }
                        callback.invoke(filtered)
                    } else {
                        // The stamp and cacheList change together, so the next call within data
                        // milliseconds takes the cached branch above.
                        lastUpdateTime = SystemClock.elapsedRealtime()
                        val copies = ArrayList<DramaItem>()
                        for (item in items) {
                            copies.add(DramaItem.copy(item))
                        }
                        cacheList = items
                        callback.invoke(copies)
                    }
                }
            },
            { e -> onLoadFailure(callback, e) }
        )
    }

    /**
     * Wrappers such as loadConfig, ensureUserInfo, runWhenReady and refreshWithTimeout all end
     * here with their own cache age. data is passed unchanged to requestIndexNeedConfig.
     */
    fun requestIndexConfig(data: Long, callback: (Boolean) -> Unit) {
        requestIndexNeedConfig(data, callback)
    }

    /**
     * Requests the index config from DramaNetModel and records the elapsed time before the request
     * starts. onIndexResponse compares that time with indexTime, so an older response that arrives
     * late is not applied over a newer one. refresh goes to the request and also decides whether
     * modeConfig is replaced. Example: requests start at 100 and 200; the 200 one is applied first
     * and sets indexTime to 200; the 100 one then arrives and is skipped with callback(true).
     */
    internal fun fetchIndexConfig(refresh: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val launchTime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance()
                .requestIndexConfig(refresh, { json -> onIndexResponse(launchTime, this, callback, refresh, json) },
                        { e -> onIndexError(this, callback, e) })
    }

    /**
     * Stores the two values in fields, then writes them into the cached JSON from JsonUtils2.query
     * and hands it to saveConfigCache. A null query result leaves only the fields updated, and a
     * cached string that is not valid JSON is skipped without a report.
     */
    private fun saveIndexPageState(mIndexVideoPlayPageStart: Int, countDownStatus: Int) {
        this.mIndexVideoPlayPageStart = mIndexVideoPlayPageStart
        this.countDownStatus = countDownStatus
        val query = JSONObject()
        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = JsonUtils2.query(query)
        if (cached != null) {
            try {
                val json = JSONObject(cached)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.mIndexVideoPlayPageStart)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.countDownStatus)
                saveConfigCache(json)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same age test as isTimeValid, fixed to the stamp of dramaInfoList.
     */
    private fun isDramaInfoCacheValid(expireTime: Long): Boolean {
        return lastUpdateTime2 > 0L && SystemClock.elapsedRealtime() - lastUpdateTime2 <= expireTime
    }

    /**
     * True when lastTime was ever stamped (the stamp fields start at -1 or 0) and is no older than
     * expireTime. Example: expireTime 30000, stamp 1000 and now 25000 give 24000 <= 30000, so
     * true; at now 40000 the gap is 39000, so false. Long.MAX_VALUE accepts any stamp and
     * Long.MIN_VALUE accepts none.
     */
    private fun isTimeValid(expireTime: Long, lastTime: Long): Boolean {
        return lastTime > 0L && SystemClock.elapsedRealtime() - lastTime <= expireTime
    }

    /**
     * The config provider receives a RequestIndexNeedConfigCallback that carries data, this
     * DataCenter and callback to the response.
     */
    private fun requestIndexNeedConfig(data: Long, callback: (Boolean) -> Unit) {
        ComponentManager.getInstance().getConfigProvider()
                .requestIndexNeedConfig(RequestIndexNeedConfigCallback(data, this, callback))
    }
    // ---- DataCenter.2.kt
    private var extraConfig: IndexResponse.ExtraConfig? = null
    private var flagEnabled = false
    private var playConfig: IndexResponse.PlayConfig? = null
    private var extraCount = 0
    private var pendingRequest: DramaRequest? = null
    private var typeValue = 0
    private var optionalValue: Int? = null
    /**
     * Taken from the first index response only. onIndexResponse never replaces it, and getTabInfo
     * falls back to 0 while it is null.
     */
    private var initialType: Int? = null
    private var timeValue = 0L
    private var status = 0
    private var displayConfig: IndexResponse.DisplayConfig? = null
    private var entries: List<IndexResponse.ListEntry>? = null
    private var textConfig: IndexResponse.TextConfig? = null
    private var primaryText: String? = null
    private var secondaryText: String? = null
    private var modeConfig: IndexResponse.ModeConfig? = null
    private var userFlag: Boolean? = null
    private var items: List<IndexResponse.ListItem>? = null
    private var currentRequest: DramaRequest? = null
    /**
     * Written by onIndexResponse, applyIndexData (from totalMovieTicket), saveRange and
     * applyIndex, so it holds whichever of these ran last.
     */
    internal var currentIndex = 0
    private var limitCount = 0
    private var indexCount = 0
    private var indexRequestTime = 0L
    internal val indexCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var listRequestTime = 0L
    internal val indexLoading = AtomicBoolean(false)
    private val dramaListCallbacks = CopyOnWriteArrayList<(List<DramaItem>) -> Unit>()
    private var listCacheTime = 0L
    private var cacheTime = 0L
    /**
     * Request start time of the last index response that was applied. It stays -1 until one is
     * applied, which turns off the staleness check in onIndexResponse.
     */
    private var indexTime = -1L
    /**
     * Guards refreshMode: the first caller sets it and onModeRefreshed clears it.
     */
    private var modeLoading = AtomicBoolean(false)
    /**
     * Mode callbacks waiting for the refresh started by refreshMode. Each one receives 1 when the
     * refresh completes.
     */
    private var modeCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    /**
     * Stores the new extra config and merges the given data into the cached index.
     */
    private fun updateExtraConfig(config: IndexResponse.ExtraConfig?, json: JSONObject?) {
        // A null config leaves both extraConfig and the cache untouched.
        if (config != null) {
            extraConfig = config
            val query = JSONObject()
            query.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val cached = JsonUtils2.query(query)
            // json is nested under one key of the cached object. cacheIndexJson then stamps
            // lastSyncTime and indexTime with the current time and re-applies every field from the
            // merged JSON.
            if (cached != null && json != null) {
                try {
                    val cachedJson = JSONObject(cached)
                    cachedJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
                    cacheIndexJson(cachedJson)
                } catch (e: Exception) {
                }
            }
        }
    }
    // ---- DataCenter.3.kt
    private var userStatistics: UserDataResponse.UserStatistics? = null
    private var cachedCount: Int? = null
    private var cachedTime: Long = 0L
    private var detail: UserDataResponse.Detail? = null
    private var viewDramaDetails: List<UserDataResponse.ViewDramaDetail>? = null
    private var configInfo: UserDataResponse.ConfigInfo? = null
    /**
     * Current and total values saved by saveRange. onDramaDetailResponse steps rangeStart back by
     * one, not below 0, when a response has no data section.
     */
    private var rangeStart: Int = 0
    /**
     * Holds the user level. applyIndexData and getUserExpAndLevel set it from userLevel, and
     * receiveAward1, receiveAward2 and applyResponse copy it into their results.
     */
    private var pageSize: Int = 0
    private var rangeEnd: Int = 0
    private var lastTime: Long = 0L
    private var dramaListMap: HashMap<Int, List<DramaItem>> = HashMap()
    /**
     * Marks a fetchUserData request started by dispatchCallback. reportRewardProgress or
     * onTicketCountError clears it.
     */
    private var dramaListLoading: AtomicBoolean = AtomicBoolean()
    /**
     * Callbacks waiting for that request. reportRewardProgress passes each one the count it read.
     */
    private var pendingCallbacks: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()



    /**
     * 查询数据，写入传入的值后上报
     */
    private fun reportDuration(totalTime: Double) {
        // The negated test also rejects NaN, since every comparison with NaN is false. The -1.0
        // default that applyResponse passes when the value is missing is rejected too.
        if (!(totalTime >= 0.0)) return
        val command = JSONObject()
        command.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val response = JsonUtils2.query(command)
        val json = JSONObject(response)
        val section = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (section != null) {
            // The value is written two levels deep, and each level is put back into its parent so
            // the whole object reaches postReport. A missing level ends the method without a
            // report.
            val entry = section.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (entry != null) {
                try {
                    entry.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), totalTime)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                section.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entry)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), section)
                // postReport's default time of -1 skips the staleness check in sendEvent.
                postReport(json)
            }
        }
    }
    // ---- DataCenter.4.kt
    private var historyDramas: MutableList<UserDataResponse.ViewDramaDetail>? = null
    private var currentSession: TubeInfo? = null

    private var accountInfo: UserDataResponse.BalanceInfo? = null // 账户余额信息
    private var detailInfo: UserDataResponse.ConfigInfo? = null
    private var dramaList2: List<UserDataResponse.WithdrawInfo>? = null

    private var dramaList: List<DramaInfo>? = null

    private var pageCount: Int = 0

    /**
     * withdrawGuide from the index data. getWithdrawGuide treats a value of 0 or less as not
     * loaded.
     */
    private var counter: Int = 0
    private var enabled2: Boolean? = null
    private var cachedIndex: Int? = null


    private fun saveTicket(
        item: UserDataResponse.ViewDramaDetail?,
        obj2: JSONObject?
    ) {

        // A null item ends the method before the JSON part below runs.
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
        // When item shares a dramaId with an entry of historyDramas, it is inserted at that
        // entry's index, ahead of the entry.
        if (matchingIndex != -1) {
            historyDramas?.add(matchingIndex, item)
        }
        // Inside apply, this is obj2: optString reads from obj2, and put(i, this) stores obj2
        // itself into the array.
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
                    // With no match, or no array, nothing is sent.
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

    /**
     * Unlike findDramaItem, returns the listed item itself, so changes made by the caller show up
     * in list.
     */
    private fun findMatch(targetId: String, list: List<DramaItem>): DramaItem? {
        for (model in list) {
            if (model.gzdpDrama.id.toString() == targetId) {
                return model
            }
        }
        return null
    }



    /**
     * Holds the elapsed time of the last sendEvent call that passed its check. sendEvent compares
     * incoming timestamps with it.
     */
    private var cacheDuration: Long = 0
    /**
     * subscribeDramaList serves a cached list only while this is false.
     */
    private val inFlight = AtomicBoolean()
    /**
     * Wraps data in a new JSON object under one key and passes it to JsonUtils2.report, stamping
     * cacheDuration with the send time. timestamp lets a caller tie the write to when its data was
     * produced. A value of -1 turns the check off, which is the default for saveConfigCache and
     * postReport.
     */
    private fun sendEvent(data: JSONObject, timestamp: Long = -1L) {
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
            // Example: with the last send at 5000, a timestamp of 4000 is dropped here and a
            // timestamp of 6000 goes through.
            return
        }
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val param = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
        }
        // The stamp is taken before report is called, so it moves forward on every send that
        // passes the check, whatever report does.
        cacheDuration = SystemClock.elapsedRealtime()
        JsonUtils2.report(param)
    }
    // ---- DataCenter.5.kt
    private var accessToken: String? = null





    private val isFetching = AtomicBoolean()

    /**
     * Converts a balance string into the amount shown to the user, choosing the formula by the
     * markers found in accessToken. With neither marker but with the version marker, the balance
     * is scaled by balance.ratio and then by the first step ratio that the level reaches. With
     * either marker, a cashback and withdraw ratio path is used. Every other case returns the
     * balance, only formatted.
     */
    private fun calculateDisplayPrice(balance: UserDataResponse.BalanceInfo, step1Balance: String): String {
        var baseBalance = step1Balance
        val url = accessToken
        if (url != null) {
            val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The first branch needs both markers to be absent; otherwise the else below runs. A
            // null accessToken skips both branches.
            if (!url.contains(marker) &&
                !url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                if (containsVersionMarker(accessToken)) {
                    val urlText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + accessToken
                    val balanceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + step1Balance
                    // BigDecimal(0.01) takes the exact binary value of the double, so the ratio
                    // carries many digits; the setScale(4, HALF_UP) on the amount brings it back
                    // to four places. Example: "2" with ratio 50 gives about 0.5 and an amount of
                    // 1.0000.
                    val ratio = BigDecimal(balance.ratio).multiply(BigDecimal(0.01))
                    val ratioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
                    var amount = BigDecimal(step1Balance).multiply(ratio).setScale(4, RoundingMode.HALF_UP).toString()
                    val amountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                    val stepRatios = balance.stepRatios
                    if (stepRatios != null) {
                        // The first step whose minimum level is reached applies its ratio.
                        for (step in stepRatios) {
                            // The test compares level + 1 with minLevel, so level 1 already passes
                            // a step with minLevel 2. Example: amount 1.0000 with a step ratio of
                            // 1.2 gives 1.2000 before DecimalMath.adjust.
                            if (balance.level + 1 >= step.minLevel) {
                                val stepRatio = BigDecimal(step.ratio)
                                val stepRatioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stepRatio
                                val stepped = BigDecimal(amount).multiply(stepRatio)
                                    .setScale(4, RoundingMode.HALF_UP)
                                    .toString()
                                val steppedText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stepped
                                amount = DecimalMath.adjust(
                                    stepped,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ).toString()
                                val adjustedText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                                val resultText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                                break
                            }
                        }
                    }
                    // Without a matching step, the amount stays the ratio-scaled value.
                    return DecimalMath.formatNumberString(amount)
                }
            } else {
                // The user's configId selects the matching entry of withdrawBalanceRatioConfigs.
                // Without an id or a match, the method falls through to the plain formatting at
                // the end.
                val provider = balance.userWithdrawInfo
                val id = provider?.configId
                if (id != null) {
                    val idText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id
                    val balanceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + step1Balance

                    val ratioConfigs = balance.withdrawBalanceRatioConfigs
                    if (ratioConfigs != null) {
                        var detail: UserDataResponse.BalanceInfo.BalanceRatioConfig? = null
                        for (ratioConfig in ratioConfigs) {
                            if (ratioConfig != null && ratioConfig.configId == id) {
                                detail = ratioConfig
                                break
                            }
                        }
                        if (detail != null) {
                            val detailText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + detail
                            val userCashbackRatio =
                                if (provider.cashbackRatio != Double.MIN_VALUE) {
                                    BigDecimal(provider.cashbackRatio)
                                        .multiply(BigDecimal(0.01))
                                } else {
                                    BigDecimal(detail.cashbackRatio)
                                        .multiply(BigDecimal(0.01))
                                }
                            val withdrawRatio =
                                BigDecimal(detail.withdrawRatio)
                                    .multiply(BigDecimal(0.01))

                            val cashbackRatioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userCashbackRatio
                            val withdrawRatioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatio

                            val configInfo = adConfig
                            if (configInfo != null) {
                                val minBalance =
                                    DecimalMath.divideDefaultString(
                                        configInfo.minEcpm,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                // A balance not above the minimum derived from minEcpm is raised
                                // to that minimum before the cashback is applied.
                                if (!DecimalMath.isGreaterThan(step1Balance, minBalance)) {
                                    baseBalance = minBalance
                                }
                            }

                            val step1BalanceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseBalance

                            // Example: base 2 with a 30% cashback ratio gives 0.6000. With
                            // maxBalanceAward 0.5 it is capped to 0.5 below, and a 50%
                            // withdrawRatio then gives 0.5 / 0.5 = 1.0000.
                            var cashbackBalance =
                                BigDecimal(baseBalance)
                                    .multiply(userCashbackRatio)
                                    .setScale(4, RoundingMode.HALF_UP)
                                    .toString()
                            val cashbackText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackBalance

                            // The award is capped at the configured maximum.
                            val awardConfig = adConfig
                            if (awardConfig != null &&
                                DecimalMath.isGreaterThan(cashbackBalance, awardConfig.maxBalanceAward)
                            ) {
                                cashbackBalance = awardConfig.maxBalanceAward
                            }
                            val cappedText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackBalance

                            // The withdraw ratio divides, so a lower ratio shows a larger amount.
                            // The quotient is rounded half up to four places before formatting.
                            val result =
                                BigDecimal(cashbackBalance)
                                    .divide(withdrawRatio, 4, RoundingMode.HALF_UP)
                                    .toString()
                            val resultText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
                            return DecimalMath.formatNumberString(result)
                        }
                    }
                }
            }
        }
        // Every path that computed no amount ends here and returns the input, only formatted.
        return DecimalMath.formatNumberString(step1Balance)
    }
    // ---- DataCenter.6.kt
    private var currentPage: Int = 0
    private var dramaDetails: List<UserDataResponse.ViewDramaDetail>? = null
    private var cacheKey: String? = null

    // Turns fetched dramas into items, skipping excluded ids and applying unlock and heat settings from the config.
    private fun buildFilterFunction(time: Long): BiFunction<List<DramaInfo>, Boolean, List<DramaItem>> {
        return object : BiFunction<List<DramaInfo>, Boolean, List<DramaItem>> {
            override fun apply(dramas: List<DramaInfo>, hasDetail: Boolean): List<DramaItem> {
                // A failed index request yields an empty list even when the catalogue is not
                // empty.
                if (!hasDetail) {
                    return ArrayList()
                }
                val excludeIds = ArrayList<String?>()
                // The config is read when the zip fires, not when the function is built.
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
                        dramaItem.gzdpDrama = dramaInfo
                        result.add(dramaItem)
                        // applyConfigToDrama runs before indexUnlock is assigned below, and it
                        // reads indexUnlock when it builds the episode list.
                        self.applyConfigToDrama(dramaItem, true)
                        val config = self.getConfigSnapshot()
                        var unlockConfig: UserDataResponse.ConfigInfo.UnlockEpisodeConfig? =
                            null
                        if (config != null) {
                            unlockConfig = config.unlockEpisodeConfigInfo
                        }
                        if (unlockConfig != null) {
                            // A special config whose id equals the drama id sets indexUnlock and
                            // leaves the block; otherwise globalUnlockEpisode applies. Example:
                            // specials {id 7, idx 5} and a global value of 3 give drama 7 an
                            // unlock of 5 and drama 8 an unlock of 3.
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
                            // The break ends only the current type's list, so a later type config
                            // with the same id overwrites heatType and heatNum.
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
        // A RequestIndexNeedConfigSuccess built for this DataCenter receives false on the UI
        // thread. The VolleyError is not read.
        ThreadUtils2.runOnUiThread { RequestIndexNeedConfigSuccess(this).invoke(false) }
    }

    /**
     * A null list changes nothing. Otherwise it replaces dramaList2, and when array is present,
     * array is written under a key of the object from JsonUtils2.decode and posted. A null decode
     * result or a parse failure skips the post but keeps dramaList2.
     */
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
                        postReport(request)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Builds a new list holding the same elements, so adding to or removing from the result leaves
     * source alone, while the elements themselves stay shared.
     */
    private fun copyList(source: List<DramaInfo>): MutableList<DramaInfo> {
        val result = ArrayList<DramaInfo>()
        for (i in source.indices) {
            result.add(source[i])
        }
        return result
    }

    /**
     * notifyCallback and notifyDone each pass a StringDecoder.decode result to a non-null callback
     * and do nothing for null.
     */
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

    /**
     * getUnlockEpisodeConfigInfo calls this on the executor when the unlock config is already
     * loaded.
     */
    private fun deliverGlobalUnlock(callback: (Int) -> Unit, unlockConfig: UserDataResponse.ConfigInfo.UnlockEpisodeConfig) {
        callback.invoke(unlockConfig.globalUnlockEpisode)
    }

    // Queues the callback while the drama list is loading, otherwise dispatches it right away.
    private fun queueIndexCallback(callback: ((Int) -> Unit)?) {
        // A null callback is ignored. dispatchCallback may answer at once from the cached value
        // instead of starting a request.
        if (callback != null) {
            if (dramaListLoading.get()) {
                pendingCallbacks.add(callback)
            } else {
                dispatchCallback(callback)
            }
        }
    }

    private fun updateSelectedEpisode(result: Int) {
        // -1 is the optInt default in onDramaDetailResponse, so a missing value changes nothing; a
        // null accountInfo or userWithdrawInfo also stops here. Otherwise configId is set and the
        // ratios are copied from the matching config. The loop does not stop, so the last match
        // wins. The whole accountInfo is then serialized with fastjson and posted.
        if (result != -1 && accountInfo != null) {
            val withdraw = accountInfo!!.userWithdrawInfo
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
                        postReport(request)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    private fun onCallbackError(callback: ((Any?) -> Unit)?, error: VolleyError?) {
        // Answers the callback with notifyEmpty's StringDecoder.decode result on the UI thread.
        // The error is not read.
        ThreadUtils2.runOnUiThread { notifyEmpty(callback) }
    }

    /**
     * Emits the success flag of one index request: the emitter gets a single onNext and no
     * onComplete.
     */
    private fun emitDramaDetail(dramaId: Long, emitter: ObservableEmitter<Boolean>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexConfig(dramaId) { success ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            emitter.onNext(success)
        }
    }
    // ---- DataCenter.7.kt
    private val dramaCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    /**
     * Stamped with elapsed realtime by cacheIndexJson. It stays 0 until then, and isRecentlySynced
     * treats 0 as never synced.
     */
    private var lastSyncTime: Long = 0L
    private var userExp: Long = 0L
    /**
     * newUser from the index data or the cache. isNewUser answers only once this is not null.
     */
    private var enabled: Boolean? = null
    private var dramaList3: List<WithdrawInfo>? = null
    /**
     * Holds prefixType from the cache, or the state given to setRedPocketState.
     * needShowNewUserRedPocket reads 1 as show.
     */
    private var lastErrorCode: Int? = null

    /**
     * Writes array under a key of the JSON from JsonUtils2.toJsonString and posts it. A null
     * array, a null string or a parse failure sends nothing.
     */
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
                    postReport(payload)
                } catch (_: Exception) {
                }
            }
        }
    }

    // true when the last sync happened no longer than maxAge milliseconds ago
    private fun isRecentlySynced(maxAge: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val syncTime = lastSyncTime
        // 0 means no sync has happened, which gives false. With Long.MAX_VALUE, as
        // subscribeDramaList passes, any sync counts.
        if (syncTime > 0L) {
            if (SystemClock.elapsedRealtime() - syncTime <= maxAge) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * Updates accountInfo and a nested object of the cached JSON together, then posts the whole
     * payload. balance replaces the stored balance and recomputes showBalance through
     * formatBalance. firstValue and secondValue only go into the JSON. With accountInfo null, the
     * payload is posted with the nested object as it was read.
     */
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
                // Example: balance 3.0 with a 50% withdrawRatio gives the product 1.5000, passed
                // to DecimalMath.formatNumberString for showBalance.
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
        postReport(payload)
    }
    // ---- DataCenter.8.kt

    private val boolCallbacks = CopyOnWriteArrayList<Function1<Boolean, Unit>>()



    private var expireTime: Long = 0

    /**
     * One stamp shared by every entry of cacheByCategory: storing any type renews the age of all
     * the cached types.
     */
    private var lastCacheTime2: Long = 0


    /**
     * Same ConfigInfo as configInfo after applyIndexData. It is read for type configs, minEcpm,
     * award caps and level ranges.
     */
    private var adConfig: UserDataResponse.ConfigInfo? = null


    /**
     * Item lists built by fetchDramas, keyed by type, each stored in its final order.
     */
    private var cacheByCategory = HashMap<Int, List<DramaItem>>()

    /**
     * When accessToken contains the marker and a ratio config matches the user's configId, divides
     * the balance by withdrawRatio percent to four places. Every other case returns the balance,
     * only formatted. Example: "1.2" with withdrawRatio 60 gives 1.2 / 0.6 = 2.0000.
     */
    private fun formatWithdrawBalance(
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
                        // This inner it is the ratio config and shadows the accessToken it of the
                        // outer let.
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

    /**
     * Builds the item list for one drama type from sourceDramas and caches it per type.
     * currentTime is the maximum age of a cached list, checked against the shared lastCacheTime2.
     * Items that a special index config lists are moved to the positions those configs give,
     * lowest idx first.
     */
    internal fun fetchDramas(
        currentTime: Long,
        excludeDramaIds: List<String>,
        type: Int,
        typeTag: String?,
        dramaItems: List<UserDataResponse.ConfigInfo.DramaTypeConfig.SpecialIdxConfig?>?,
        sourceDramas: List<DramaItem>
    ): List<DramaItem> {
        val dramaInfos = mutableListOf<DramaItem>()
        // A fresh cached list is filtered by the current excludeDramaIds and copied, so exclusions
        // also apply to cached lists.
        if (cacheByCategory.containsKey(type)) {
            val dramaList = cacheByCategory[type]
            if (dramaList != null && isTimeValid(currentTime, lastCacheTime2)) {
                dramaList.forEach {
                    if (!excludeDramaIds.contains(it.gzdpDrama.id.toString())) {
                        dramaInfos.add(DramaItem.copy(it))
                    }
                }
                return dramaInfos
            }
        }
        // Type 0 takes every source drama; other types keep only dramas whose gzdpDrama.type
        // equals typeTag. Both branches set gzType on the source items themselves, not only on the
        // copies.
        if (type == 0) {
            sourceDramas.forEach {
                it.gzType = type
                if (!excludeDramaIds.contains(it.gzdpDrama.id.toString())) {
                    dramaInfos.add(DramaItem.copy(it))
                }
            }
        } else {
            sourceDramas.forEach {
                it.gzType = type
                if (it.gzdpDrama.type == typeTag && !excludeDramaIds.contains(it.gzdpDrama.id.toString())) {
                    dramaInfos.add(DramaItem.copy(it))
                }
            }
        }
        val matchedItems = mutableListOf<DramaItem>()
        val map = mutableMapOf<Int, DramaItem>()
        // Each drama that a special config lists is collected for removal and keyed by its idx.
        dramaInfos.forEach { dramaInfo ->
            dramaItems?.forEach {
                if (it != null && it.id == dramaInfo.gzdpDrama.id.toString()) {
                    matchedItems.add(dramaInfo)
                    map[it.idx] = dramaInfo
                }
            }
        }
        dramaInfos.removeAll(matchedItems)
        // Example: [A,B,C,D,E] with E at idx 2 and A at idx 10 leaves [B,C,D] after removal. idx 2
        // is below the size 3, so E goes to index 1, giving [B,E,C,D]. idx 10 is not below 4, so A
        // is appended: [B,E,C,D,A].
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
        // The cache keeps these items and callers get fresh copies, so their edits never reach the
        // cache.
        cacheByCategory[type] = dramaInfos
        lastCacheTime2 = SystemClock.elapsedRealtime()
        val copiedItems = mutableListOf<DramaItem>()
        dramaInfos.forEach { info ->
            val dramaInfo = DramaItem.copy(info)
            copiedItems.add(dramaInfo)
        }
        return copiedItems
    }

    private fun onNetworkError(
        callback: Function1<List<DramaInfo>, Unit>?,
        error: VolleyError
    ) {
        // Posts an empty list. callback may be null, and the error is not read.
        ThreadUtils2.post { callback?.invoke(ArrayList()) }
    }

    private fun invokeWithCode2(
        callback: Function1<Int, Unit>?,
        code: Int
    ) {
        if (callback != null) {
            callback.invoke(code)
        }
    }

    private fun onFetchFailure(
        callback: Function1<List<DramaInfo>, Unit>,
        throwable: Throwable
    ) {
        callback.invoke(ArrayList())
    }

    /**
     * Shallow copy, like copyList, for DramaItem lists.
     */
    private fun copyDramaList(dramas: List<DramaItem>): List<DramaItem> {
        val list = mutableListOf<DramaItem>()
        dramas.forEach {
            list.add(it)
        }
        return list
    }

    private fun dispatchEmptyMessage(callback: Function1<String, Unit>?) {
        if (callback != null) {
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    // region Fetch dramas
    fun fetchDramaPage(
        type: Int,
        excludeDramaId: Int,
        sortOrder: Int,
        callback: Function1<String, Unit>
    ) {
        // Forwards its three ints in order as the type, page and pageSize of the five-argument
        // overload, with a null dubType.
        fetchDramaPage(type, excludeDramaId, sortOrder, null, callback)
    }
    // ---- DataCenter.9.kt
    private var itemList: MutableList<UserDataResponse.ItemInfo>? = null
    /**
     * Set from memberInfo by applyIndexData. getCarouselDramas reads carouselDramas from it.
     */
    private var carouselInfo: UserDataResponse.MemberInfo? = null



    /**
     * Loads the catalogue through requestDramaListCached, which uses cacheTime as both cache age
     * and filter time. On a background thread it then builds one HeatDrama per non-null type
     * config of adConfig with fetchDramas. The list goes to callback on the UI thread, and it is
     * empty when adConfig is null.
     */
    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<HeatDrama>) -> Unit) {
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime
        requestDramaListCached(cacheTime = cacheTime) { list ->
            BackgroundExecutor.getInstance().execute {
                val heatDramas = ArrayList<HeatDrama>()
                adConfig?.dramaTypeConfigs?.forEachIndexed { _, typeConfig ->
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

    /**
     * Answers true only when isLotteryAndLevelWithdraw gives true and queryWithdrawInfo then finds
     * a withdraw option.
     */
    fun currentBalanceCouldWithDraw(couldWithDrawFun: (Boolean) -> Unit) {
        isLotteryAndLevelWithdraw { enable ->
            if (enable) {
                queryWithdrawInfo { withdrawInfo -> couldWithDrawFun(withdrawInfo != null) }
            } else {
                couldWithDrawFun(false)
            }
        }
    }

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        val version = currentPage
        // 0 stands for not loaded. After the index request, currentPage is passed on even if it is
        // still 0.
        if (version != 0) {
            callback(version)
            return
        }
        requestConfigData { callback(currentPage) }
    }

    fun isLotteryAndLevelWithdrawVersion(isLotteryAndLevelWithdraw: (Boolean, Int) -> Unit) {
        // Reads the user mode through fetchUserInfo and reports the withdraw marker check together
        // with currentPage, which may still be 0.
        DataCenter.getInstance().fetchUserInfo { data ->
            if (containsWithdrawMarker(data)) {
                isLotteryAndLevelWithdraw(true, currentPage)
            } else {
                isLotteryAndLevelWithdraw(false, currentPage)
            }
        }
    }

    fun getWithdrawGuide(callback: (Int) -> Unit) {
        val cachedValue = counter
        // A positive counter is served at once. Otherwise the cached user data is parsed, and any
        // parsed response sets counter, even to 0, and answers. Only a missing or unreadable cache
        // falls back to the index request.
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
        val memberInfo = adConfig
        if (memberInfo != null) {
            callback(memberInfo.episodeBalanceAward)
            return
        }
        // After the request, the callback is skipped when adConfig is still null.
        requestConfigData {
            adConfig?.let { callback(it.episodeBalanceAward) }
        }
    }

    val withdrawGuideVersion: Int get() = counter

    /** The tab the main page starts on, as the index config gives it. */
    fun getTabInfo(callback: (Int) -> Unit) {
        // initialType is set only from the first index response, so later responses do not change
        // the tab.
        checkIndexNeedConfig(CACHE_TTL_MS) { ThreadUtils2.runOnUiThread { callback(initialType ?: 0) } }
    }

    /**
     * The keys from AppStateStore go to requestTexts. Each callback runs only when its own list is
     * present in the response, and an error reaches neither callback.
     */
    fun requestWithdrawTexts(firstCallback: (List<String>) -> Unit, secondCallback: (List<String>) -> Unit) {
        val keys = AppStateStore.getCachedList()
        DramaNetModel.getInstance()
            .requestTexts(keys, { response ->
                parseRecommend(this, firstCallback, secondCallback, response)
            }, { error -> onDramaListError(error) })
    }

    fun requestUserStatisticalData(callback: (UserDataResponse.UserStatistics) -> Unit) {
        checkIndexNeedConfig(CACHE_TTL_MS) {
            ThreadUtils2.makeSureInUIThread {
                // The callback is skipped when no statistics were loaded.
                userStatistics?.let { callback(it) }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun requestDramaList(list: List<String>, cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        Observable.zip(
            Observable.create { emitter -> requestDramaDetails(list, emitter) },
            Observable.create { emitter -> requestAllDramaList(this, cacheTime, emitter) },
            buildFilterFunction(MIN_TIME)
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ result -> postListResult(callback, result) }, { e -> onLoadFailure(callback, e) })
    }

    fun containsWithdrawMarker(value: String?): Boolean {
        // null gives false. containsVersionMarker and containsKeyword follow the same rule, each
        // with its own marker.
        if (value != null) {
            return value.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    fun getSubConfig(): UserDataResponse.ConfigInfo.SubConfig? = adConfig?.subConfig

    fun containsVersionMarker(value: String?): Boolean {
        if (value != null) {
            return value.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }
    // ---- DataCenter.10.kt
    private var memberInfo: UserDataResponse.MemberInfo? = null
    private var cachedDramaSourceType: Int? = null
    private var cachedFastAdConfig: UserDataResponse.FastAdConfig? = null
    private var configItems: List<UserDataResponse.ConfigItem>? = null
    private var cachedRealUserMode: String? = null
    /**
     * withdrawInfos from the index data. findCurrentMaxWithdrawInfo takes its last element and
     * currentBalanceCouldWithDrawInfo its first.
     */
    private var withdrawInfoList: List<UserDataResponse.WithdrawInfo>? = null
    internal val historyList: List<UserDataResponse.WithdrawInfo>?
        get() = withdrawInfoList
    private var userLevel = 0



    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: UserData,
        withdrawInfo: (UserDataResponse.WithdrawInfo?) -> Unit,
    ) {
        // Loads the config with Long.MAX_VALUE as cache age, waits for getUserExpAndLevel, then
        // passes the last withdraw option, or null when the list is empty or missing.
        loadConfig(Long.MAX_VALUE) {
            // 拿到经验和等级后再回调提现档位
            getUserExpAndLevel { _, _ ->
                withdrawInfo.invoke(withdrawInfoList?.lastOrNull())
            }
        }
    }

    fun setNewUserRecommend(recommend: Int) {
        // Sets reachConfigAllWithdrawTimes on the user's withdraw info and writes the same value
        // two levels deep into the JSON from JsonUtils2.request. If either level is missing,
        // nothing is saved, though the field is already set.
        this.accountInfo?.userWithdrawInfo?.apply {
            reachConfigAllWithdrawTimes = recommend
        }
        val input = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val dataObj = JSONObject(JsonUtils2.request(input))
        dataObj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { data ->
            data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { inner ->
                try {
                    inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), recommend)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inner)
                dataObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                saveUserData(dataObj)
            }
        }
    }

    fun getNewUserRecommend(callback: (List<UserDataResponse.ConfigInfo.RecommendDrama>) -> Unit) {
        //新用户的推荐数据
        configInfo?.let {
            return callback.invoke(it.recommendDramaConfigs)
        }
        loadConfig {
            configInfo?.let {
                callback.invoke(it.recommendDramaConfigs)
            }
        }
    }

    /** 完播比例 */
    fun getViewFinishEpisodeRatio(callback: (Double?) -> Unit) {
        configInfo?.let {
            return callback.invoke(it.viewFinishEpisodeRatio)
        }
        loadConfig {
            configInfo?.let {
                callback.invoke(it.viewFinishEpisodeRatio)
            }
        }
    }

    /**
     * 获取运营模式值
     */
    @Throws(JSONException::class)
    fun getOperateModeValue(): Int {
        // 如果不是试用中 直接返回
        if (!OperateModeUtil.getRealOperateMode().isBigCashbackTryOutActive()) {
            return 0
        }
        val configJson = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val res = JsonUtils2.request(configJson)
        // Example: "3" gives 3, while "", null or "3.5" give 0.
        return res?.takeIf { it.isNotEmpty() }?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                //非int类型 返回0
                0
            }
        } ?: 0
    }

    /**
     * 有缓存时直接返回，否则加载配置后再返回
     */
    fun getRealUserMode(callback: (String?) -> Unit) {
        cachedRealUserMode?.let { return callback.invoke(it) }
        loadConfig {
            cachedRealUserMode?.let { return@loadConfig callback.invoke(it) }
            // Unlike the getters that test configInfo, this one answers with null when the mode is
            // still missing after the load.
            callback.invoke(null)
        }
    }


    /**
     * 存储用户的经验等级
     */
    fun saveUserExpLevel(newUserExp: Long?, newLevel: Int?) {
        // With both values null, nothing changes. Otherwise only the non-null values are set in
        // the fields and written to the JSON from JsonUtils2.request; a parse failure leaves only
        // the fields updated.
        if (newUserExp == null && newLevel == null) return
        if (newUserExp != null) {
            userExp = newUserExp
        }
        if (newLevel != null) {
            userLevel = newLevel
        }
        val configJson = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val res = JsonUtils2.request(configJson)
        res?.let {
            try {
                val newJson = JSONObject(it)
                newUserExp?.let {
                    newJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), newUserExp)
                }
                newLevel?.let {
                    newJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), newLevel)
                }
                saveUserData(newJson)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 获取全局广告奖励
     */
    fun getGlobalAdAwardTicket(callback: (Int?) -> Unit) {
        configInfo?.let {
            return callback.invoke(it.globalAdAwardTicket)
        }
        loadConfig {
            configInfo?.let {
                callback.invoke(it.globalAdAwardTicket)
            }
        }
    }

    /**
     * 获取短剧来源类型，配置中没有时回调 1
     */
    fun getDramaSourceType(callback: (Int) -> Unit) {
        // Cached and loaded answers both go through ThreadUtils2.post, so the callback never runs
        // inside this call.
        cachedDramaSourceType?.let { sourceType ->
            ThreadUtils2.post { callback.invoke(sourceType) }
            return
        }
        loadConfig {
            cachedDramaSourceType?.let { sourceType ->
                ThreadUtils2.post { callback.invoke(sourceType) }
                return@loadConfig
            }
            ThreadUtils2.post { callback.invoke(DRAMA_SOURCE_TYPE_1) }
        }
    }

    /**
     * 判断字符串是否包含指定关键字
     */
    fun containsKeyword(url: String?): Boolean {
        return url?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    /**
     * 对应的短剧数据
     */
    fun getMemberInfo(): DramaItem? {
        // Returns the item last passed to setAdRequest.
        return this.adRequest
    }


    /**
     * 增加用户经验值
     */
    fun addUserExp(newUserExp: Long, addUserExpStatus: (Boolean) -> Unit) {
        // Adds to the current experience and keeps the level. Example: 120 plus 30 stores 150.
        getUserExpAndLevel { exp, level ->
            saveUserExpLevel(exp + newUserExp, level)
        }
    }

    fun checkWithdrawable(withdrawable: ((Boolean) -> Unit)?) {
        // Goes through refreshConfig to checkMemberWorks with Long.MAX_VALUE as cache age, so the
        // answer is the membership check.
        refreshConfig(Long.MAX_VALUE, withdrawable)
    }

    /**
     * 获取会员商品配置
     */
    fun getMemberGoodsConfigs(memberGoodsConfigs: (List<UserDataResponse.MemberInfo.MemberGoods>?) -> Unit) {
        // applyIndexData sets configInfo and memberInfo together, so a present configInfo means
        // memberInfo is as loaded. The callback always runs, possibly with null.
        if (configInfo != null) return memberGoodsConfigs.invoke(this.memberInfo?.memberGoodsConfigs)

        loadConfig {
            memberGoodsConfigs.invoke(memberInfo?.memberGoodsConfigs)
        }
    }



    fun isWeakNoYIP(callback: (Boolean?) -> Unit) {
        // A non-null user mode answers false; a null mode asks checkMemberUser instead.
        fetchUserInfo({
            if (it == null) {
                checkMemberUser { isMember ->
                    callback.invoke(isMember)
                }
            } else {
                callback.invoke(false)
            }
        })
    }

    fun getFastAdConfig(callback: (UserDataResponse.FastAdConfig?) -> Unit) {
        // Like getRealUserMode, delivers null when nothing is loaded.
        cachedFastAdConfig?.let { return callback.invoke(it) }
        loadConfig {
            cachedFastAdConfig?.let { return@loadConfig callback.invoke(it) }
            callback.invoke(null)
        }
    }
    // ---- DataCenter.11.kt







    fun getDramaIndexByCache(): UserDataResponse? {
        // Parses the cached user data without a network request. When the statistics' dataTime is
        // not on today's date, the three today counters are zeroed in the returned object, and a
        // MIN_TIME index request starts without being waited for. Any parse or access failure
        // returns null.
        val params = JSONObject().apply {
            put(StringDecoder.decode(ByteArray(0),ByteArray(0)), StringDecoder.decode(ByteArray(0),ByteArray(0)))
        }
        val json = JsonUtils2.toJsonString(params)
        return if (json != null) {
            try {
                JSON.parseObject(json, UserDataResponse::class.java)?.also {
                    val dataTime = it.userStatisticalData.dataTime
                    // 跨天则清零今日统计并重新请求
                    if (!DateUtil.isSameDay(dataTime, System.currentTimeMillis())) {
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
    fun dealShowFanli(level: String,  callback: Function1<in String, Unit>) {
        // Formats level with calculateDisplayPrice, using the balance from getBalanceInfo, which
        // calls back on the executor.
        getBalanceInfo { info -> callback.invoke(calculateDisplayPrice(info, level)) }
    }

    /**
     * 转动/点击进度回调
     */
    fun dispatchCallback(callback: Function1<in Int, Unit>?) {
        // A cached value that parses as an Int is delivered at once. Otherwise the count comes
        // from fetchUserData, and reportRewardProgress later hands it to every callback in
        // pendingCallbacks.
        val params = JSONObject().apply {
            put(StringDecoder.decode(ByteArray(0),ByteArray(0)), StringDecoder.decode(ByteArray(0),ByteArray(0)))
        }
        val json = JsonUtils2.toJsonString(params)
        try {
            if (!json.isNullOrEmpty() && json.length > 0) {
                callback?.invoke(json.toInt())
                return
            }
        } catch (_: Exception) {
        }


        // compareAndSet starts at most one fetchUserData at a time. The else branch adds callback
        // to pendingCallbacks on the executor while the load is still running.
        if (dramaListLoading.compareAndSet(false, true)) {
            DramaNetModel.api().fetchUserData(
                { response ->
                    reportRewardProgress(
                        this,
                        response
                    )
                },
                { _ -> onTicketCountError() })
        } else {
            ThreadUtils2.execute {
                if (callback != null) pendingCallbacks.add(callback)
                if (dramaListLoading.get()) {
                    return@execute
                }
                pendingCallbacks.clear()
            }
        }
    }

    fun getDramaInfo(): TubeInfo? {
        // Returns the listener last set by setPlayerListener.
        return mPlayerListener
    }

    fun nextBalanceCouldWithDrawInfo(callback: Function1<in UserDataResponse.WithdrawInfo?, Unit>) {
        // Passes -1 as the cache age, then hands the experience and level to
        // NextBalanceCouldWithDrawInfoCallback.
        requestIndexConfig(-1) {
            getUserExpAndLevel(NextBalanceCouldWithDrawInfoCallback(this, callback))
        }
    }

    fun isLotteryAndLevelWithdraw(callback: Function1<in Boolean, Unit>) {
        // True when the user mode contains the version marker; a null mode gives false.
        instance.fetchUserInfo {
            if (containsVersionMarker(it)) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }

    }

    fun dealShowWithdrawBalance(level: String, callback: Function1<in String, Unit>) {
        getBalanceInfo { info -> callback.invoke(formatWithdrawBalance(info, level)) }
    }


    fun getUnlockEpisodeConfigInfo(la: Function1<in Int, Unit>) {
        // A loaded unlock config answers at once on the executor. Otherwise the answer comes after
        // the refresh, with 0 when the config is still missing, so the callback always runs once.
        val unlockEpisodeConfigInfo = adConfig?.unlockEpisodeConfigInfo
        if (unlockEpisodeConfigInfo != null) {
            ThreadUtils2.execute {
                deliverGlobalUnlock(la,unlockEpisodeConfigInfo)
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

    fun requestDramaListHistoryOnlyID(callback: Function1<in String?, Unit>) {
        // Answers with the first entry of the watch history. After the refresh, it answers null
        // when the history is empty or missing.
        val cachedId =
            historyDramas?.takeIf { it.isNotEmpty() }?.first()?.dramaId
        if (cachedId != null) {
            callback.invoke(cachedId)
            return
        }

        refreshWithTimeout { data ->
                historyDramas?.takeIf { it.isNotEmpty() }?.first()?.dramaId?.let {
                        return@refreshWithTimeout callback.invoke(it)
                    }
                callback.invoke(null)
        }
    }

    fun requestDramaList(responseListener:  Function1<in RewardBean, Unit>?,  errorListener: Function1<in String, Unit>?) {
        // A response goes through receiveAward1. An error gives errorListener a
        // StringDecoder.decode text on the UI thread.
        DramaNetModel.api()
            .fetchDramaList(
                { response ->
                    receiveAward1(this, { responseListener?.invoke(it) }, errorListener, response)
                },
                { error ->
                    ThreadUtils2.runOnUiThread { notifyTextFallback(errorListener) }
                })
    }

    fun dealShowBalance(level: String,  callback: Function1<in String, Unit>) {
        getBalanceInfo { info -> callback.invoke(formatBalance(info, level)) }
    }

    fun getCarouselDramas(callback: Function1<in List<UserDataResponse.ConfigInfo.RecommendDrama>?, Unit>) {
        // adConfig decides whether to load, while the list is read from carouselInfo;
        // applyIndexData sets both.
        if (adConfig != null) {
            return callback.invoke(carouselInfo?.carouselDramas)
        }
        refreshWithTimeout(callback = { _ -> callback.invoke(carouselInfo?.carouselDramas) })
    }

    fun fetchDramaPage(type: Int, page: Int, pageSize: Int, dubType : String?, callback: Function1<in String, Unit>) {
        // The callback gets one string field of the response, or an empty string when the response
        // is null. On error it gets notifyTextResult's text on the UI thread.
        DramaNetModel.api().requestDramaPage(
            type,
            page,
            pageSize,
            dubType,
            { response -> callback.invoke(response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: "") },
            { _ -> ThreadUtils2.runOnUiThread { notifyTextResult(callback) } })
    }


    fun getBalanceInfo(callback: Function1<in UserDataResponse.BalanceInfo, Unit>) {
        // When the cached user data is readable, it replaces accountInfo first, so a cache without
        // balance info clears it and leads to the refresh below. showBalance is recomputed from
        // balance each time. Both paths deliver on the executor, and the callback is skipped when
        // the refresh still leaves accountInfo null.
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
            ThreadUtils2.execute { deliverBalance(callback,info) }
            return
        }
        refreshAccountData {
                accountInfo?.also { info ->
                    info.showBalance = formatBalance(info, info.balance.toString())
                    ThreadUtils2.execute { callback.invoke(info) }
                }
        }
    }
    // ---- DataCenter.12.kt
    private var episodeNumber2: Int = 0
    private var requestedDrama: DramaItem? = null
    private var viewList: List<UserDataResponse.ViewDramaDetail>? = null
    private var cachedText: String? = null
    val currentDrama: DramaItem?
        get() = requestedDrama

    fun saveProgress(index: Int) {
        try {
            // Sets reachMinWithdrawTimes on userInfo and writes index two levels deep into the
            // JSON from JsonUtils2.toJson. It posts only when both levels exist.
            userInfo?.userWithdrawInfo?.reachMinWithdrawTimes =
                index
            val command = JSONObject()
            command.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            val body = JsonUtils2.toJson(command)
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
        // A positive viewOrder on the item is returned at once. Otherwise the watch history is
        // searched by the gzdp drama id and by the KS episode id, and a positive match is stored
        // on the item. Example: with no history and episodeNumber2 at 0, the result is 1.
        if (dramaItem.viewOrder > 0) {
            return dramaItem.viewOrder
        }
        viewList?.forEach {
            if (dramaItem.gzdpDrama != null && it.dramaId == dramaItem.gzdpDrama?.id.toString()) {
                if (it.viewOrder > 0) {
                    dramaItem.viewOrder = it.viewOrder
                    return it.viewOrder
                }
            }
            if (dramaItem.gzKSDrama != null && it.dramaId == dramaItem.gzKSDrama!!.episodeInfo.id.toString()) {
                if (it.viewOrder > 0) {
                    dramaItem.viewOrder = it.viewOrder
                    return it.viewOrder
                }
            }
        }
        return episodeNumber2 + 1
    }

    /**
     * Set from balanceInfo by applyIndexData. saveProgress writes into it.
     */
    private var userInfo: UserDataResponse.BalanceInfo? = null

    // 播放器状态监听
    private var mPlayerListener: TubeInfo? = null

    // 获取提现信息
    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: Function1<in UserDataResponse.WithdrawInfo, Unit>) {
        // Answers with the first withdraw option once the experience and level are known. The
        // callback is skipped when there is no option.
        runWhenReady {
            getUserExpAndLevel { _, _ ->
                withdrawInfoList?.firstOrNull()?.let { withdrawInfoFun.invoke(it) }
            }
        }
    }

    // 查询用户是否是会员
    fun isMemberUser(callback: Function1<in Boolean, Unit>) {
        // A loaded memberInfo skips the request and calls IsMemberUserCallback with true at once.
        val temp = memberInfo
        if (temp != null) {
            IsMemberUserCallback(callback, this).invoke(true)
            return
        }
        runWhenReady(IsMemberUserCallback(callback, this))
    }

    // 添加视频播放状态的监听
    fun setPlayerListener(playerListener: TubeInfo?) {
        this.mPlayerListener = playerListener
    }

    // 请求数据并回调解析结果
    fun loadDramaList(callback: Function1<in ResponseInfo, Unit>) {
        // The callback runs on the main thread for a parsed response. A failed request, or a
        // missing or unparsable body, leaves it uncalled.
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

    /**
     * Wraps a KS drama in a DramaItem of source type MODE_SECOND and fills its history fields and
     * episodes from viewList. deliverDramaItem is posted right after runWhenReady is called, not
     * from inside its callback. The history fields are written onto the same dramaItem object
     * whenever that callback runs. A null episodeInfo skips the history lookup.
     */
    fun requestDramaDetailKS(user: KsDramaInfo, callback: Function1<in DramaItem, Unit>) {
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
                            dramaItem.viewOrder = item.viewOrder
                            dramaItem.receiveFinishAwardNo = item.receiveFinishAwardNo

                            // One entry per episode from 1 to episodeCount, each created with
                            // true. Entries built from the history, created with false, are
                            // swapped in below.
                            val wholeEpisodesTreeSet =  java.util.TreeSet<DramaItem.Episode>()
                            for (i in 1..episodeInfo.episodeCount) {
                                wholeEpisodesTreeSet.add(
                                    DramaItem.Episode.create(i, true)
                                )
                            }

                            val unlockEpisodesTreeSet =  java.util.TreeSet<DramaItem.Episode>()

                            // A two-part entry is an inclusive range and a one-part entry is a
                            // single episode. Entries that fail to parse are skipped.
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
                            // Episodes 1 to indexUnlock are added on top of the history.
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
                            // The list follows the TreeSet's order, so position i - 1 is read as
                            // episode i below.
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
                                                // An episode number outside 1 to the list size
                                                // throws, and the catch skips that entry.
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
        ThreadUtils2.runOnMainThread { deliverDramaItem(callback, dramaItem) }
    }

    fun requestDramaDetail(id: String, callback: Function1<in DramaItem?, Unit>) {
        val ids = ArrayList<String>()
        ids.add(id)
        // The list result goes to a RequestDramaDetailCallback built around callback.
        this.requestDramaDetail(ids, RequestDramaDetailCallback(callback))
    }

    // 查询当前用户是否是新用户
    fun isNewUser(callback: Function1<in Boolean, Unit>) {
        // The cached user data is read first and may set enabled. With no value, the method waits
        // for the index request, and the callback is skipped when newUser is still unknown.
        try {
            val command = JSONObject()
            command.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            val body = JsonUtils2.toJson(command)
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

    fun requestDramaDetail(dramaIDs: List<String>, callback: Function1<in List<DramaItem>, Unit>) {
        // -1 becomes the cache age of the index request inside requestDramaList.
        this.requestDramaList(dramaIDs, -1L) { dramaItems->
            callback.invoke(dramaItems)
        }
    }

    fun requestDramaListHistory(cacheTime: Long, callback: Function1<in List<DramaItem>, Unit>) {

        // Source type 2 answers an empty list on the main thread. Otherwise every history id is
        // loaded, with no count limit.
        this.getDramaSourceType { type->
            if (type == DRAMA_SOURCE_TYPE_2) {
                ThreadUtils2.runOnMainThread { callback.invoke(ArrayList<DramaItem>())
                }
                return@getDramaSourceType
            }
            this.loadWithinRange(Long.MAX_VALUE, cacheTime) { dramaItems->
                callback.invoke(dramaItems)
            }
        }
    }
    // ---- DataCenter.13.kt
    private var extraInfo: UserDataResponse.ExtraInfo? = null
    var activeRequest: DramaItem? = null
    private var pendingIndex: Int? = null
    private var dramaRecord: DramaRecord? = null
    private var lastDrama: DramaItem? = null
    private val dramaListListeners = CopyOnWriteArrayList<(List<DramaEntry>) -> Unit>()

    /**
     * True when lotteryAndLevelWithdrawVersion equals MODE_SECOND, which is 2.
     */
    val isSecondMode: Boolean
        get() = currentPage == MODE_SECOND

    /**
     * Copies the first watch-history entry whose dramaId equals the drama's id onto the drama and
     * rebuilds its episodes. applyLastNo also moves gzdpDrama.current to the last viewed number.
     * With no history or no match, the drama is left as it was.
     */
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
                // One entry per episode up to gzdpDrama.total, created with true, before the
                // entries created with false are swapped in.
                val count = drama.gzdpDrama.total
                while (i < count) {
                    allTodoEpisodes.add(Episode.create(i + 1, true))
                    i++
                }
                val allUnLockEpisodes = TreeSet<Episode>()
                if (drama.unLockEpisodes != null) {
                    // Same parsing as in requestDramaDetailKS. Example: an entry that splits into
                    // 3 and 5 adds episodes 3, 4 and 5; a single part adds one episode; an
                    // unparsable entry is skipped.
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
                // Episodes 1 to indexUnlock are added as well.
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
                                    // j - 1 is the list position of episode j. A number outside
                                    // the list throws, and the catch skips that entry.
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
                // Only the first matching entry is applied.
                break
            }
        }
    }

    fun searchDramaList(queryString: String, callback: (List<DramaItem>) -> Unit) {
        val list = ArrayList<DramaItem>()
        // The query and an empty list go to SearchDramaCallback, which receives the decorated
        // catalogue loaded with a 30 min cache age.
        fetchIndexAndDetail(CACHE_TTL_MS, callback = SearchDramaCallback(queryString, list, callback))
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val config = JSONObject()
        config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Cached ticket counts fill pageCount and currentIndex first. UserMovieTicketCallback then
        // runs after the index check with a 30 min age.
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
        checkIndexNeedConfig(CACHE_TTL_MS, UserMovieTicketCallback(callback, this))
    }

    fun requestAllDramaListByFirstHeatType(heatType: Long, callback: (List<HeatDrama>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val label = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        // heatType is passed as the filter time, with MAX_TIME as the cache age.
        fetchIndexAndDetail(MAX_TIME, heatType, RequestAllDramaListByFirstHeatTypeCallback(startTime, this, heatType, callback))
    }

    fun requestDramaConfig(drama: DramaItem, configItem: ConfigItem, onSuccess: ((UserData) -> Unit)?, onError: ((String) -> Unit)?) {
        // Sets count on the caller's configItem to the drama's source type before sending it. The
        // response goes to applyResponse, and an error gives onError a StringDecoder.decode text.
        configItem.count = drama.dramaSourceType
        DramaNetModel.getInstance().requestDramaConfig(configItem, { response -> applyResponse(this, drama, onSuccess, onError, response) }, { _ -> ThreadUtils2.runOnUiThread { notifyTextFallback(onError) } })
    }

    /**
     * Answers whether the membership is in force, after an index request with cacheTime as its
     * age; the callback is skipped if configInfo is still null. Type 20 always counts, type 0
     * never does, and any other type counts while the server clock is before expireTime. Example:
     * expireTime 1000000 with server time 999000 gives true.
     */
    fun checkMemberWorks(cacheTime: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexConfig(cacheTime) { ignored: Boolean ->
            if (configInfo == null) {
                return@requestIndexConfig
            }
            if (memberInfo?.userMemberInfo == null) {
                ThreadUtils2.post { callback?.invoke(false) }
                return@requestIndexConfig
            }
            when (val memberType = memberInfo!!.userMemberInfo!!.memberType) {
                20 -> {
                    isEnabled = true
                    ThreadUtils2.post { callback?.invoke(true) }
                }
                0 -> {
                    ThreadUtils2.post { callback?.invoke(false) }
                    if (isInitialized) {
                        checkMemberWorksWithDefault(MemberUserWhetherItWorksCallback)
                        isEnabled = false
                    }
                }
                else -> {
                    if (ServerClock.getInstance().time <
                        memberInfo!!.userMemberInfo!!.expireTime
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
        // value goes to the request. The response is handled by receiveAward1, and an error gives
        // onError a StringDecoder.decode text on the UI thread.
        DramaNetModel.getInstance().requestAward(value, { response -> receiveAward1(this, { onSuccess?.invoke(it) }, onError, response) }, { _ -> ThreadUtils2.runOnUiThread { notifyTextFallback(onError) } })
    }

    /**
     * Multiplies balance by withdrawRatio percent to four places, where formatWithdrawBalance
     * divides by it. With no withdraw info, the balance is only formatted. Example: "3" with a
     * ratio of 50 gives 1.5000 before formatting.
     */
    fun formatBalance(user: UserDataResponse.BalanceInfo, balance: String): String {
        val userWithdrawInfo = user.userWithdrawInfo ?: return DecimalMath.formatNumberString(balance)
        val ratio = BigDecimal(userWithdrawInfo.withdrawRatio)
        val onePercent = BigDecimal(0.01)
        val rateStr = ratio.multiply(onePercent).toString()
        val rate = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rateStr
        val result = DecimalMath.multiplyString(balance, rateStr, 4).toString()
        val formatted = DecimalMath.formatNumberString(result)
        val req = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        return formatted
    }

    fun loadDramaListHistory(callback: (List<DramaItem>) -> Unit) {
        // Loads the history with a 30 s cache age.
        requestDramaListHistory(TIMEOUT_MILLIS, callback)
    }

    fun checkMemberWorksWithDefault(callback: ((Boolean) -> Unit)?) {
        // Uses 1000 ms as the cache age.
        checkMemberWorks(1000, callback)
    }
    // ---- DataCenter.14.kt

    private var dramaList1: MutableList<DramaInfo>? = null
    private var totalCount = 0
    /**
     * Holds userMode from the index data. fetchUserInfo returns it, and isLotteryWithdrawEnabled
     * reads it.
     */
    private var currentUrl: String? = null
    /**
     * Item set by setAdRequest and returned by getMemberInfo.
     */
    private var adRequest: DramaItem? = null
    private var lastRequestTs = 0L

    // ===== 公开API =====

    /**
     * 获取用户经验值和等级
     */
    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // 先读取本地缓存的用户信息
        val cached = JsonUtils2.readCache(request)
        // A readable cache answers from itself and updates userExp and pageSize. Otherwise the
        // fields are read after the index request, and they are 0 when nothing was loaded.
        if (cached != null) {
            try {
                val info = JSON.parseObject(cached, UserDataResponse::class.java)
                if (info != null) {
                    val exp = info.userExp
                    userExp = exp
                    pageSize = info.userLevel
                    callback(exp, info.userLevel)
                    return
                }
            } catch (e: Exception) {
            }
        }
        ensureUserInfo { callback(userExp, pageSize) }
    }

    /**
     * 设置红包状态
     */
    @Throws(JSONException::class)
    fun setRedPocketState(state: Int) {
        // The field changes before the cache write, so a missing or unreadable cache still leaves
        // the new state in memory.
        lastErrorCode = state
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonUtils2.readCache(request)
        if (cached != null) {
            try {
                val json = JSONObject(cached)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), state)
                persistUserData(json)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 获取用户经验等级范围
     */
    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        val config = adConfig
        // A loaded level range answers at once. After the load the loop does not stop, so the
        // callback runs once per range with that level, and not at all when none matches.
        if (config != null) {
            val ranges = config.lvConfigs
            if (ranges != null) {
                for (range in ranges) {
                    if (range.lv == level) {
                        callback(Pair(range.startExp, range.endExp))
                        return
                    }
                }
            }
        }
        ensureUserInfo {
            val loaded = adConfig
            if (loaded != null) {
                val ranges = loaded.lvConfigs
                if (ranges != null) {
                    for (range in ranges) {
                        if (range.lv == level) {
                            callback(Pair(range.startExp, range.endExp))
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取用户模式
     */
    fun fetchUserInfo(callback: (String?) -> Unit) {
        val mode = currentUrl
        // A mode that is still null after the load is passed on as null.
        if (mode != null) {
            callback(mode)
            return
        }
        ensureUserInfo {
            val loaded = currentUrl
            if (loaded != null) {
                callback(loaded)
            } else {
                callback(null)
            }
        }
    }

    /**
     * 判断是否需要展示新用户红包
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The cache refreshes lastErrorCode and totalCount first, and 1 means show. When there is
        // still no value after the load, the callback is skipped.
        val cached = JsonUtils2.readCache(request)
        if (cached != null) {
            try {
                val info = JSON.parseObject(cached, UserDataResponse::class.java)
                if (info != null) {
                    lastErrorCode = info.prefixType
                    totalCount = info.withdrawGuide
                }
            } catch (e: Exception) {
            }
        }
        lastErrorCode?.let {
            if (lastErrorCode == 1) {
                callback(true, totalCount)
            } else {
                callback(false, totalCount)
            }
            return
        }
        ensureUserInfo {
            lastErrorCode?.let {
                if (lastErrorCode == 1) {
                    callback(true, totalCount)
                } else {
                    callback(false, totalCount)
                }
            }
        }
    }

    /**
     * 请求最小eCPM
     */
    fun requestMinEcpm(callback: (String) -> Unit) {
        // 调用接口并返回 minEcpm
        requestIndexConfig(Long.MAX_VALUE) {
            // The callback is skipped when adConfig is still null after the request.
            val config = adConfig
            if (config != null) {
                callback(config.minEcpm)
            }
        }
    }

    fun updateCurrentDrama(item: DramaItem?) {
        requestedDrama = item
    }

    fun setAdRequest(request: DramaItem?) {
        adRequest = request
    }

    /**
     * 请求剧本数据
     */
    fun requestDrama(
        drama: DramaItem,
        id: Long,
        type: Int,
        page: Int,
        category: String,
        sourceTag: String,
        sortOrder: Int,
        onCode: ((Int) -> Unit)?,
        onMessage: ((String) -> Unit)?
    ) {
        // 构建请求key
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + page

        // page is passed where onDramaDetailResponse expects its type, so that method's type-2
        // branch runs when page is 2.
        DramaNetModel.instance.fetchDrama(
            id,
            type,
            page,
            category,
            sourceTag,
            sortOrder,
            { json -> onDramaDetailResponse(this, page, drama, onMessage, onCode, json) },
            { _ -> ThreadUtils2.runOnUiThread { notifyTextFallback(onMessage) } }
        )
    }


    // ---- the index data spread over the fields the members read, and the members their callers use

    /** Keeps a fresh index response (cache and fields). */
    private fun cacheIndexJson(json: JSONObject, time: Long = SystemClock.elapsedRealtime()) {
        // lastSyncTime is always the current time, while indexTime takes the given time, which
        // onIndexResponse sets to the request start.
        lastSyncTime = SystemClock.elapsedRealtime()
        indexTime = time
        // The JSON goes to saveConfigCache before it is parsed, so a body that fails to parse is
        // still sent while the fields keep their old values.
        saveConfigCache(json)
        try {
            JSON.parseObject(json.toString(), UserDataResponse::class.java)?.let { applyIndexData(it) }
        } catch (e: Exception) {
        }
    }

    private var appConfig: UserDataResponse? = null

    /** The user data of the latest index config. */
    fun getAppConfig(): UserDataResponse? = appConfig

    /**
     * Spreads one response over every field that the getters read, and several fields take the
     * same value: configInfo, adConfig and withdrawPageUrlViewCell share one ConfigInfo, and
     * memberInfo and carouselInfo share one MemberInfo. Null values in the response replace loaded
     * ones.
     */
    private fun applyIndexData(data: UserDataResponse) {
        appConfig = data
        configInfo = data.configInfo
        adConfig = data.configInfo
        memberInfo = data.memberInfo
        carouselInfo = data.memberInfo
        accountInfo = data.balanceInfo
        userInfo = data.balanceInfo
        counter = data.withdrawGuide
        totalCount = data.withdrawGuide
        currentUrl = data.userMode
        cachedRealUserMode = data.realUserMode
        cachedFastAdConfig = data.fastAdConfig
        dramaList2 = data.withdrawInfos
        withdrawInfoList = data.withdrawInfos
        userExp = data.userExp
        pageSize = data.userLevel
        userLevel = data.userLevel
        viewDramaDetails = data.viewDramaDetails
        historyDramas = data.viewDramaDetails?.toMutableList()
        viewList = data.viewDramaDetails
        cachedDramaSourceType = data.dramaSourceType
        currentPage = data.lotteryAndLevelWithdrawVersion
        enabled = data.newUser
        pageCount = data.currMovieTicket
        currentIndex = data.totalMovieTicket
        userStatistics = data.userStatisticalData
        withdrawPageUrlViewCell = data.configInfo
    }

    /** Writes the index JSON back to the cache. */
    private fun saveConfigCache(json: JSONObject) {
        // The -1 timestamp bypasses the staleness check in sendEvent.
        sendEvent(json, -1L)
    }

    private fun saveUserData(json: JSONObject) = saveConfigCache(json)

    private fun persistUserData(json: JSONObject) = saveConfigCache(json)

    private fun postJsonObject(json: JSONObject) = saveConfigCache(json)

    /**
     * time defaults to -1 for the same reason; only callers that pass a time get the check.
     */
    private fun postReport(json: JSONObject, time: Long = -1L) = sendEvent(json, time)

    /**
     * The wrappers below differ only in the cache age they pass: TIMEOUT_MILLIS (30 s) unless one
     * is given, and MIN_TIME for refreshAccountData.
     */
    private fun loadConfig(cacheTime: Long = TIMEOUT_MILLIS, callback: (Boolean) -> Unit) = requestIndexConfig(cacheTime, callback)

    private fun ensureUserInfo(callback: (Boolean) -> Unit) = requestIndexConfig(TIMEOUT_MILLIS, callback)

    private fun runWhenReady(callback: (Boolean) -> Unit) = requestIndexConfig(TIMEOUT_MILLIS, callback)

    private fun requestConfigData(callback: (Boolean) -> Unit) = requestIndexConfig(TIMEOUT_MILLIS, callback)

    private fun refreshWithTimeout(cacheTime: Long = TIMEOUT_MILLIS, callback: (Boolean) -> Unit) = requestIndexConfig(cacheTime, callback)

    private fun refreshAccountData(callback: (Boolean) -> Unit) = requestIndexConfig(MIN_TIME, callback)

    private fun checkIndexNeedConfig(cacheTime: Long, callback: (Boolean) -> Unit) = requestIndexConfig(cacheTime, callback)

    /** The catalogue as drama items, the index config applied. */
    private fun fetchIndexAndDetail(cacheTime: Long, filterTime: Long = MIN_TIME, callback: (List<DramaItem>) -> Unit) =
        requestAllDramaItems(cacheTime, filterTime, callback)

    /**
     * Uses cacheTime as both the cache age and the filter time.
     */
    private fun requestDramaListCached(cacheTime: Long, callback: (List<DramaItem>) -> Unit) =
        requestAllDramaItems(cacheTime, cacheTime, callback)

    /**
     * Adapts requestDramaItemsByCSJ to the zip in requestAllDramaItems, with one onNext per call.
     */
    private fun emitDramaList(center: DataCenter, time: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
        center.requestDramaItemsByCSJ(time) { list -> emitter.onNext(list) }
    }

    /** Whether the membership is in force (a purchase check: only the server's member record passes it). */
    fun refreshConfig(cacheTime: Long, callback: ((Boolean) -> Unit)?) = checkMemberWorks(cacheTime, callback)

    fun checkMemberUser(callback: (Boolean) -> Unit) = checkMemberWorks(TIMEOUT_MILLIS, callback)

    /** After a purchase: the member record as the server has it now. */
    fun refreshMemberUser(callback: (Boolean) -> Unit) = checkMemberWorks(MIN_TIME, callback)

    fun checkExpired(callback: (Boolean) -> Unit) {
        // Answers true when the membership check answers false. Like checkMemberWorks, it is
        // skipped when configInfo is missing.
        checkMemberWorks(TIMEOUT_MILLIS) { works -> callback(!works) }
    }

    /**
     * Reads currentUrl as loaded, without a request, so it gives false before the first index
     * data.
     */
    fun isLotteryWithdrawEnabled(): Boolean = containsWithdrawMarker(currentUrl)

    fun loadAllDramaListByHeatType(callback: (List<HeatDrama>) -> Unit) {
        requestAllDramaListByHeatType(TIMEOUT_MILLIS, callback)
    }

    fun queryWithdrawInfo(callback: (UserDataResponse.WithdrawInfo?) -> Unit) = nextBalanceCouldWithDrawInfo(callback)

    fun fetchAwardInfo(callback: (Int) -> Unit) {
        // A null award ticket becomes 0.
        getGlobalAdAwardTicket { callback(it ?: 0) }
    }

    fun preLoadDrama(activity: Activity) {
        // A PreLoadDramaCallback built with the activity receives the operate mode.
        OperateModeUtil.getInstance().getOperateMode(PreLoadDramaCallback(activity))
    }

    /** The new user's award from the server; [onSuccess] gets it when granted. */
    fun getLoading(onSuccess: (RewardBean) -> Unit, onError: (String) -> Unit) = requestDramaList(onSuccess, onError)

    fun receiveRedEnvelope(activityType: Int, index: Int, type: Int, callback: (String?) -> Unit) {
        // receiveRedEnvelope, claimCircleReward and updateActivityProgress share notifyEarnReceive
        // for the response, and each passes null on the UI thread on error.
        DramaNetModel.instance.receiveRedEnvelope(activityType, index, type,
            { json -> notifyEarnReceive(this, callback, json) },
            { _ -> ThreadUtils2.runInUiThread { callback(null) } })
    }

    fun claimCircleReward(reward: String, callback: (String?) -> Unit) {
        DramaNetModel.instance.claimCircleReward(reward,
            { json -> notifyEarnReceive(this, callback, json) },
            { _ -> ThreadUtils2.runInUiThread { callback(null) } })
    }

    fun updateActivityProgress(activityId: Int, count: Int, type: Int, callback: (String?) -> Unit) {
        DramaNetModel.instance.updateActivityProgress(activityId, count, type,
            { json -> notifyEarnReceive(this, callback, json) },
            { _ -> ThreadUtils2.runInUiThread { callback(null) } })
    }

    /**
     * Set by checkMemberWorks when the membership is in force, and reset for type 0 when
     * isInitialized is set.
     */
    private var isEnabled = false
    private var isInitialized = false
    internal val ticketCount: Int
        get() = pageCount

    private fun getConfigSnapshot(): UserDataResponse.ConfigInfo? = configInfo

    /**
     * A new ConfigInfo is returned when none is loaded, so the result is never null.
     */
    internal fun getCurrentConfig(): UserDataResponse.ConfigInfo = configInfo ?: UserDataResponse.ConfigInfo()

    internal val localUserConfig: UserDataResponse.MemberInfo.UserMemberInfo?
        get() = memberInfo?.userMemberInfo

    fun getResponseDetail(): UserDataResponse.MemberInfo.UserMemberInfo? = localUserConfig

    private fun onTicketCountError() {
        // Drops the waiting callbacks without calling them and frees the flag, both on one posted
        // task.
        ThreadUtils2.post {
            pendingCallbacks.clear()
            dramaListLoading.set(false)
        }
    }

    private fun parseInfoAsync(callback: Function1<in ResponseInfo, Unit>, json: JSONObject?) {
        // A missing field, an unparsable body or a null parse result leaves the callback uncalled.
        // A parsed result is delivered on the main thread.
        val data = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
        try {
            val info = JSON.parseObject(data, ResponseInfo::class.java) ?: return
            ThreadUtils2.runOnMainThread { callback.invoke(info) }
        } catch (e: Exception) {
        }
    }

    private fun onReloadError(callback: Function1<in ResponseInfo, Unit>, error: VolleyError?) {
    }

    /** The dramas of the watch history, newest first, as drama items. */
    private fun loadWithinRange(maxCount: Long, cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        requestIndexConfig(cacheTime) {
            val ids = ArrayList<String>()
            // maxCount caps the ids, and Long.MAX_VALUE takes them all. An empty history answers
            // an empty list on the main thread.
            historyDramas?.forEach { if (ids.size < maxCount) ids.add(it.dramaId) }
            if (ids.isEmpty()) {
                ThreadUtils2.runOnMainThread { callback(ArrayList()) }
            } else {
                requestDramaList(ids, cacheTime, callback)
            }
        }
    }

    private fun applyIndex(current: Int, count: Int) {
        // onIndexError uses this to step currentIndex back.
        currentIndex = current
        indexCount = count
    }

    private fun refreshMode(callback: (Int) -> Unit) {
        // The callback joins modeCallbacks on every call, but only the first caller starts the
        // request. onModeRefreshed then answers all of them with 1.
        modeCallbacks.add(callback)
        if (modeLoading.compareAndSet(false, true)) {
            requestIndexConfig(MIN_TIME) { onModeRefreshed(this) }
        }
    }

    /** The movie tickets the user holds and has had. */
    private fun saveRange(current: Int, total: Int) {
        rangeStart = current
        rangeEnd = total
        // pageCount and currentIndex receive the same values, so ticketCount and
        // requestUserMovieTicket see them.
        pageCount = current
        currentIndex = total
    }

    private fun saveConfig(statistics: UserDataResponse.UserStatistics?, json: JSONObject?) {
        // A null statistics value replaces the stored one.
        userStatistics = statistics
    }

    private fun cacheDramaList(list: List<UserDataResponse.ViewDramaDetail>?, array: JSONArray?) {
        // A null list keeps the current history. Otherwise the three history fields share the new
        // list, with historyDramas holding a mutable copy.
        if (list != null) {
            viewDramaDetails = list
            historyDramas = list.toMutableList()
            viewList = list
        }
    }

    /**
     * applyLastNo defaults to true, which moves gzdpDrama.current to the last viewed episode.
     */
    private fun markDramaChanged(dramaItem: DramaItem, applyLastNo: Boolean = true) = applyConfigToDrama(dramaItem, applyLastNo)

    // ========== companion object ==========
    companion object {
        // ---- DataCenter.kt
        const val DEFAULT_CACHE_DURATION = 30000L
        const val LIST_TYPE_PRIMARY = 1
        private const val EXPIRE_30_MIN = 1800000L
        // Under isTimeValid, Long.MIN_VALUE never accepts a stamped time and Long.MAX_VALUE always
        // does.
        const val CACHE_NEVER_VALID = Long.MIN_VALUE
        const val LIST_TYPE_SECONDARY = 2
        private const val EXPIRE_10_MIN = 600000L
        const val CACHE_ALWAYS_VALID = Long.MAX_VALUE
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // lazy's default mode synchronizes the first access, so only one DataCenter is built, and
        // every accessor below returns it.
        private val DATA_CENTER_HOLDER: Lazy<DataCenter> = lazy { DataCenter() }
        private val dataCenterValue: DataCenter by DATA_CENTER_HOLDER

        val instance: DataCenter
            @JvmName("instanceValue") get() = dataCenterValue

        fun getDataCenterHolder(): DataCenter = DATA_CENTER_HOLDER.value

        fun getDataCenter(): DataCenter = dataCenterValue

        fun getSingleInstance(): DataCenter = dataCenterValue

        fun getInstance(): DataCenter {
            return dataCenterValue
        }

        private fun onLoadFailure(callback: (List<DramaItem>) -> Unit, e: Throwable) {
            // The error is not read, and the caller gets an empty list on the UI thread.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ThreadUtils2.runOnUiThread { callback.invoke(ArrayList()) }
        }

        private fun notifyTextResult(callback: ((String) -> Unit)?) {
            if (callback != null) {
                callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun deliverDramaItem(callback: (DramaItem) -> Unit, item: DramaItem) {
            callback.invoke(item)
        }

        private fun onTextRequestError(callback: ((List<DramaInfo>) -> Unit)?, e: VolleyError?) {
            ThreadUtils2.runOnUiThread { callback?.let { returnEmptyList(it) } }
        }

        private fun notifyTextFallback(callback: ((String) -> Unit)?) {
            if (callback != null) {
                callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun onRequestError(callback: (List<DramaItem>) -> Unit, e: VolleyError?) {
            ThreadUtils2.runOnUiThread { callback.invoke(ArrayList()) }
        }

        private fun deliverCopiedList(callback: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) {
            // Hands out a copy, so the stored list stays unchanged.
            callback.invoke(center.copyList(list))
        }

        private fun postListResult(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>?) {
            // A null list reaches the caller as an empty list, on the UI thread.
            ThreadUtils2.runOnUiThread { deliverCachedList(list, callback) }
        }
    
        // ---- DataCenter.2.kt
        private const val TEN_MINUTES_MILLIS = 10 * 60 * 1000L
        // 30 min cache age used by getTabInfo, requestUserStatisticalData, searchDramaList and
        // requestUserMovieTicket.
        private const val CACHE_TTL_MS = 30 * 60 * 1000L

        // As cache ages under isTimeValid's rule, MIN_TIME accepts no stored value and MAX_TIME
        // accepts any.
        const val MIN_TIME: Long = Long.MIN_VALUE
        const val MAX_TIME: Long = Long.MAX_VALUE
        const val DEFAULT_COUNT = 2



        /**
         * Applies a freshly loaded index response. A response older than the
         * one already applied is ignored and reported as success.
         */
        private fun onIndexResponse(
            time: Long,
            center: DataCenter,
            callback: (Boolean) -> Unit,
            overrideMode: Boolean,
            json: JSONObject?
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A time of -1 skips the check, and so does an indexTime still at -1 before the first
            // response is applied.
            if (time != -1L) {
                val indexTime = center.indexTime
                if (indexTime != -1L && time < indexTime) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(true)
                    return
                }
            }
            // A missing data string or a null parse result ends in callback(false).
            val data = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                val index = JSON.parseObject(data, IndexResponse::class.java)
                if (index != null) {
                    // overrideMode is the refresh flag passed to fetchIndexConfig.
                    if (overrideMode) {
                        center.modeConfig = index.modeConfig
                    }
                    if (center.initialType == null) {
                        center.initialType = index.initialType
                    }
                    center.primaryText = index.primaryText
                    center.secondaryText = index.secondaryText
                    center.status = index.status
                    center.userFlag = index.userFlag
                    center.textConfig = index.textConfig
                    center.currentIndex = index.currentIndex
                    center.indexCount = index.indexCount
                    center.extraConfig = index.extraConfig
                    center.entries = index.entries
                    center.items = index.items
                    center.extraCount = index.extraCount
                    center.playConfig = index.playConfig
                    center.limitCount = index.limitCount
                    center.timeValue = index.timeValue
                    center.optionalValue = index.optionalValue
                    // only fill the user flag when it has not been set yet
                    if (UserUtil.userFlag == null) {
                        UserUtil.userFlag = index.userFlag
                    }
                    center.typeValue = index.typeValue
                    center.displayConfig = index.displayConfig
                    GlobalConfigHolder.getInstance().update(index.globalConfig)
                    // The data string is cached with the request start time, which becomes
                    // indexTime for later comparisons.
                    center.cacheIndexJson(JSONObject(data), time)
                    // The operate mode is checked on a worker thread, started before
                    // callback(true) runs.
                    ThreadUtils2.runInWorkThread({ checkOperateMode(center) }, true)
                    callback(true)
                    return
                }
            }
            callback(false)
        }

        private fun onIndexError(center: DataCenter, callback: (Boolean) -> Unit, error: VolleyError) {
            // The caller hears false on the UI thread, while currentIndex steps back by one but
            // not below 0. Example: 3 becomes 2, and 0 stays 0.
            ThreadUtils2.runOnUiThread { callback(false) }
            val index = center.currentIndex - 1
            center.applyIndex(if (index < 0) 0 else index, center.indexCount)
        }

        private fun checkOperateMode(center: DataCenter) {
            // A try-out operate mode triggers refreshMode with a callback that does nothing.
            OperateModeUtil.getInstance().getOperateMode { mode: Int ->
                if (OperateModeUtil.getInstance().isBigCashbackTryOutValue(mode)) {
                    center.refreshMode { }
                }
            }
        }

        /**
         * Notifies every waiting mode callback and resets the loading state.
         */
        private fun onModeRefreshed(center: DataCenter) {
            for (callback in center.modeCallbacks) {
                // Every waiter receives 1, whatever the index request returned.
                callback(1)
            }
            center.modeCallbacks.clear()
            center.modeLoading.set(false)
        }

        private fun deliverDramaList(callback: (List<DramaItem>) -> Unit, center: DataCenter, list: List<DramaItem>) {
            callback(center.copyDramaList(list))
        }

        private fun onDramaListError(error: VolleyError) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            error.toString()
        }

        private fun onConfigResponse(center: DataCenter, callback: (ConfigResult?) -> Unit, json: JSONObject?) {
            // A null json or a parse failure answers null on the UI thread. A parsed result, which
            // may itself be null, goes through deliverConfigResult.
            if (json != null) {
                val data = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val result = JSON.parseObject(data, ConfigResult::class.java)
                    ThreadUtils2.runOnUiThread { deliverConfigResult(callback, result) }
                    return
                } catch (e: Exception) {
                }
            }
            ThreadUtils2.runOnUiThread { callback(null) }
        }

        private fun deliverConfigResult(callback: (ConfigResult?) -> Unit, result: ConfigResult?) {
            callback(result)
        }

        private fun deliverRequestResult(callback: ((RequestResult) -> Unit)?, result: RequestResult) {
            if (callback != null) {
                callback(result)
            }
        }

        private fun deliverCachedList(list: List<DramaItem>?, callback: (List<DramaItem>) -> Unit) {
            if (list == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(ArrayList())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(list)
            }
        }

        @JvmName("onRequestErrorBoolean") private fun onRequestError(callback: (Boolean) -> Unit, error: VolleyError) {
            callback(false)
        }

        private fun emitAllDramaList(center: DataCenter, time: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            // Posts the decorated catalogue to the emitter. time is the cache age, and the filter
            // time keeps its MIN_TIME default.
            center.fetchIndexAndDetail(time) { list ->
                ThreadUtils2.post { emitter.onNext(list) }
            }
        }
    
        // ---- DataCenter.3.kt
        const val DEFAULT_TIME = 30000L
        private const val HALF_HOUR = 1800000L
        const val TYPE_UPDATE = 2
        private const val TEN_MINUTES = 600000L




        /**
         * 解析领奖结果，更新奖励数据后查询余额
         */
        private fun receiveAward2(
            center: DataCenter,
            successCallback: (RewardBean) -> Unit,
            errorCallback: ((Int) -> Unit)?,
            json: JSONObject?
        ) {
            // A missing body answers errorCallback with -1 on a posted task.
            val string = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (string == null) {
                ThreadUtils2.post { errorCallback?.invoke(-1) }
                return
            }

            val receiveAwardBean = JSON.parseObject(string, RewardBean::class.java)
            // rewardId, duration, count and type fill the balance, extra, first and second
            // arguments of updateBalance, in that order.
            center.updateBalance(
                receiveAwardBean.rewardId,
                receiveAwardBean.duration,
                receiveAwardBean.count,
                receiveAwardBean.type
            )
            receiveAwardBean.pageSize = center.pageSize

            // The formatted key becomes response. successCallback runs only after a second
            // formatting, of rewardId, whose result is not kept.
            center.dealShowBalance(receiveAwardBean.key.toString()) {
                receiveAwardBean.response = it
                center.dealShowBalance(receiveAwardBean.rewardId.toString()) {
                    successCallback(receiveAwardBean)
                }
            }

            // When the user mode contains the version marker, the float window is shown over the
            // top activity, if there is one.
            center.fetchUserInfo { result ->
                if (center.containsVersionMarker(result)) {
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let { DramaCommonWebView.getFloatWindow().show(it) }
                }
            }
        }

        /**
         * 读取次数并上报，然后依次回调等待中的监听
         */
        private fun reportRewardProgress(center: DataCenter, json: JSONObject) {
            val section = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (section != null) {
                // A missing count defaults to 1.
                val intVal = section.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                val command = JSONObject()
                command.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                command.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), intVal)
                JsonUtils2.submit(command)
                // The waiters are answered, the list is cleared and the flag is freed together on
                // one posted task.
                ThreadUtils2.post {
                    val it: MutableIterator<(Int) -> Unit> =
                        center.pendingCallbacks.iterator()
                    while (it.hasNext()) {
                        it.next().invoke(intVal)
                    }
                    center.pendingCallbacks.clear()
                    center.dramaListLoading.set(false)
                }
            }
        }

        private fun invokeWithMessage(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun deliverResponse(callback: (ResponseInfo) -> Unit, info: ResponseInfo) {
            callback(info)
        }

        /**
         * 解析领奖结果，记录用户数据后查询余额
         */
        private fun receiveAward1(
            center: DataCenter,
            successCallback: (RewardBean) -> Unit,
            errorCallback: ((String) -> Unit)?,
            json: JSONObject?
        ) {
            val string = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (string == null) {
                // A missing body answers errorCallback with a StringDecoder.decode text on a
                // posted task.
                ThreadUtils2.post { invokeWithMessage(errorCallback) }
                return
            }
            val receiveAwardBean = JSON.parseObject(string, RewardBean::class.java)

            center.updateBalance(
                receiveAwardBean.rewardId,
                receiveAwardBean.duration,
                receiveAwardBean.count,
                receiveAwardBean.type
            )

            receiveAwardBean.pageSize = center.pageSize
            // Unlike receiveAward2, this also saves amount and times as the experience and level.
            center.saveUserExpLevel(receiveAwardBean.amount, receiveAwardBean.times)
            center.dealShowBalance(receiveAwardBean.key.toString()) {
                receiveAwardBean.response = it
                // ReceiveAward1Callback receives the bean and successCallback for the second
                // formatting.
                center.dealShowBalance(receiveAwardBean.rewardId.toString(), ReceiveAward1Callback(receiveAwardBean, successCallback))
            }

            center.fetchUserInfo { uid ->
                if (center.containsVersionMarker(uid)) {
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let { DramaCommonWebView.getFloatWindow().show(it) }
                }
            }
        }

        /**
         * 解析剧集数据，更新范围、用户数据和剧集缓存
         */
        private fun onDramaDetailResponse(
            center: DataCenter,
            type: Int,
            dramaItem: DramaItem,
            callback: ((String) -> Unit)?,
            codeCallback: ((Int) -> Unit)?,
            json: JSONObject?
        ) {
            val section = json?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (section != null) {
                // code defaults to 0, and the selected value defaults to -1, which
                // updateSelectedEpisode ignores.
                val code = section.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                center.saveRange(
                    section.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                    section.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                )
                center.updateSelectedEpisode(
                    section.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1)
                )
                try {
                    val statistics = JSON.parseObject(
                        section.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        UserDataResponse.UserStatistics::class.java
                    )
                    // For type 2, the new statistics are compared with the stored ones before
                    // saveConfig replaces them, so the order matters. The same dataTime gives the
                    // message callback and a different one gives the code; with no stored
                    // statistics, neither callback runs. Example: stored and new dataTime both
                    // 1000 give the message.
                    if (type == 2) {
                        val current = center.userStatistics
                        if (current != null) {
                            if (current.dataTime == statistics.dataTime) {
                                ThreadUtils2.post { invokeWithMessage(callback) }
                            } else {
                                ThreadUtils2.post { center.invokeWithCode2(codeCallback, code) }
                            }
                        }
                    } else {
                        ThreadUtils2.post { codeCallback?.invoke(code) }
                    }
                    center.saveConfig(
                        statistics,
                        section.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                } catch (e: Exception) {
                    // 解析失败时忽略，继续处理剧集列表
                }
                // The history is saved and the drama is re-decorated even when the statistics
                // failed to parse.
                center.cacheDramaList(
                    JSON.parseArray(
                        section.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        UserDataResponse.ViewDramaDetail::class.java
                    ),
                    section.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                center.markDramaChanged(dramaItem)
            } else {
                ThreadUtils2.post { center.dispatchEmptyMessage(callback) }
                // With no data section, rangeStart steps back by one but not below 0: 4 becomes 3,
                // and 0 stays 0.
                val start = center.rangeStart - 1
                center.saveRange(if (start >= 0) start else 0, center.rangeEnd)
            }
        }

    
        // ---- DataCenter.4.kt

        const val MODE_PRIMARY: Int = 1
        const val MODE_SECONDARY: Int = 2

        // 30 秒
        const val TIMEOUT_MILLIS: Long = 30 * 1000L

        // 10 分钟

        // 30 分钟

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
            responseJson: JSONObject?
        ) {
            // A null response answers onError with a StringDecoder.decode text on the main thread.
            if (responseJson == null) {
                ThreadUtils2.runOnMainThread {
                    center.notifyCallback(onError)
                }
                return
            }
            val bodyArr = responseJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (bodyArr == null) {
                ThreadUtils2.runOnMainThread {
                    center.notifyCallback(onError)
                }
                return
            }
            // The same body is read twice: as a JSONObject for the optional keys, and with
            // fastjson as UserData for the typed fields.
            val buildersByte: JSONObject = JSONObject(bodyArr)
            val data: UserData = JSON.parseObject(bodyArr, UserData::class.java)

            // 保存账户余额信息
            center.updateBalance(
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

            // reportDuration runs only when the key is present, and it rejects the -1.0 default.
            if (buildersByte.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
                center.reportDuration(buildersByte.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()),-1.0))
            }

            val obj5 = buildersByte.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            center.saveConfig(data.userStatisticalData, obj5)
            val obj6 = buildersByte.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            center.uploadArray(obj6)
            center.cacheDramaList(data.viewDramaDetails,
                    buildersByte.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

            // level takes pageSize before the saveUserExpLevel call below runs.
            data.level = center.pageSize
            center.saveUserExpLevel(data.userExp, data.userLevel)
            // nickname and avatarUrl receive the formatted award balance and balance. These
            // callbacks run on the executor through getBalanceInfo, apart from the onResult post
            // below.
            center.dealShowBalance(data.awardBalance.toString()) { nickname ->
                data.nickname = nickname
            }
            center.dealShowBalance(data.balance.toString()) { avatarUrl ->
                data.avatarUrl = avatarUrl
            }

            // false keeps gzdpDrama.current unchanged.
            center.markDramaChanged(item, false)

            center.fetchUserInfo { response ->
                if (center.containsVersionMarker(response)) {
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let { DramaCommonWebView.getFloatWindow().show(it) }

                }
            }

            ThreadUtils2.runOnMainThread {
                onResult?.invoke(data)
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
            // Ids that are not numbers are dropped before requestDramasByIds is called. A null
            // result emits an empty list.
            val allList: MutableList<Long> = ArrayList<Long>()
            for (it in list) {
                try {
                    allList.add(it.toLong())
                } catch (ignored: Exception) {
                }
            }
            ComponentManager.getInstance().getDramaService().requestDramasByIds(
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
        private fun fetchInstance() = getDataCenterHolder()
    
        // ---- DataCenter.5.kt


        fun getCurrentUrl(center: DataCenter): String? {
            // Returns the accessToken field.
            return center.accessToken
        }

        fun getLoadedCount(center: DataCenter): Int {
            // Returns pageSize, which holds the user level.
            return center.pageSize
        }

        fun checkAccess(
            center: DataCenter, timeout: Long,
            callback: (Boolean) -> Unit
        ) {
            center.requestIndexConfig(timeout, callback)
        }

        // Forwards the result of requestIndexConfig to the emitter on the main thread.
        private fun requestAllDramaList(
            center: DataCenter, timeout: Long,
            callback: ObservableEmitter<Boolean>
        ) {
            center.requestIndexConfig(timeout) { success ->
                ThreadUtils2.runOnMainThread {
                    callback.onNext(success)
                }
            }
        }
    
        // ---- DataCenter.6.kt

        const val MODE_FIRST: Int = 1
        const val MODE_SECOND: Int = 2
        private const val INITIALIZATION: Long = 1800000L
        private val DECODED_TEXT: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )



        private fun invokeWithFilter(callback: (Any?) -> Unit) {
            callback.invoke(null)
        }

        private fun invokeWithWarmup(callback: (Any?) -> Unit) {
            callback.invoke(null)
        }

        @JvmName("onRequestErrorAny") private fun onRequestError(callback: (Any?) -> Unit, error: VolleyError?) {
            ThreadUtils2.runOnUiThread { callback.invoke(null) }
        }

    
        // ---- DataCenter.7.kt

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
            // A cached dramaList is served on the executor only when no fetch is marked in flight
            // and a sync has ever happened. Otherwise the callback joins dramaCallbacks.
            if (list != null && !dataCenter.inFlight.get() && dataCenter.isRecentlySynced(Long.MAX_VALUE)
            ) {
                ThreadUtils2.runOnExecutor { deliverCopiedList(callback, dataCenter, list) }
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
            callback: (List<DramaItem>) -> Unit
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
                    // Each list reaches its callback only when present.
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
            // A null string is formatted as "0".
            return dataCenter.calculateDisplayPrice(info, string ?: "0")
        }

        // A balance other than the -1 default is stored through updateBalance before
        // getBalanceInfo is called. addBalance is read with optDouble without a default, which
        // gives NaN when the key is missing, and NaN answers null. Otherwise the added amount is
        // formatted by formatWithdrawBalance on the executor. A missing data object leaves the
        // callback uncalled.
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
                            callback.invoke(dataCenter.formatWithdrawBalance(info, addBalance.toString()))
                        }
                    }
                }
            }
        }
    
        // ---- DataCenter.8.kt
    
        // ---- DataCenter.9.kt


    
        // ---- DataCenter.10.kt
        const val INTERVAL_30_SECONDS = 30000L
        // Default used when the config has no source type. Type 2 makes requestDramaListHistory
        // answer an empty list.
        const val DRAMA_SOURCE_TYPE_1 = 1
        const val TIME_MIN = Long.MIN_VALUE
        const val DRAMA_SOURCE_TYPE_2 = 2
        private const val INTERVAL_10_MINUTES = 600000L
        const val TIME_MAX = Long.MAX_VALUE


    
        // ---- DataCenter.11.kt






        private val DEFAULT_KEY: String = StringDecoder.decode(ByteArray(0), ByteArray(0))

    
        // ---- DataCenter.12.kt
        // 超时时间,单位MILLISECONDS
        // 最小时间

        // 最大时间

        private val lazyInstance: DataCenter
            get() = getDataCenterHolder()

    
        // ---- DataCenter.13.kt


    
        // ---- DataCenter.14.kt


    
    }
}

