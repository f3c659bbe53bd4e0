package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AppActionHelper
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonUtils2
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.TubeInfo
import unnamed.UserDataResponse

class DataCenter {

    private var lastMemberInfo: UserDataResponse.MemberInfo? = null
    private var totalRecords = false
    private var activeSearchBean: UserDataResponse.UserStatistics? = null
    private var loadCount = 0
    private var fetchIndex: DramaItem? = null
    private var currentPositionBean = 0
    private var pidCount: Int? = null
    private var trackRemoval: Int? = null
    private var cacheList: List<DramaItem>? = null
    private var dataIndexVideoDetailCallBacks2: Long = 0
    private var activeMovie: TubeInfo? = null
    private var dramaInfoList: List<DramaInfo>? = null
    private var positionIndex = 0
    private var mVideoDetailInfo: UserDataResponse.FastAdConfig? = null
    private var withdrawSummaryBeans: List<UserDataResponse.ViewDramaDetail>? = null
    private var lastBalanceInfo: UserDataResponse.BalanceInfo? = null
    private var earningsPageUrl: String? = null
    private var reportVideoPlayCountAttributeId: String? = null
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
    private var lastUpdateTime2: Long = -1
    private val isRequestVideListSsuccess = AtomicBoolean(false)
    private val allDataListData: CopyOnWriteArrayList<(List<DramaInfo>) -> Unit> = CopyOnWriteArrayList()
    private var lastUpdateTime: Long = -1
    private var lastInsertUnlockAdTime: Long = -1
    private var lastVisitTime: Long = -1
    private var mapHashMapHashMap = HashMap<Int, List<DramaItem>>()
    private var isDataLoading = AtomicBoolean(false)
    private var mLoadIndexDataCallBacks: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    init {
        val headers = JSONObject()
        headers.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        JsonUtils2.execute(headers)
    }

    private fun findDramaItem(mid: String, list: List<DramaItem>): DramaItem? {
        for (dramaItem in list) {
            if (dramaItem.gzdpDrama.id.toString() == mid) {
                return DramaItem.copyOf(dramaItem)
            }
        }
        return null
    }

    private fun requestDramaItemsByCSJ(current: Long, callback: (List<DramaInfo>) -> Unit) {
        val previousList = dramaInfoList
        if (previousList != null && isTimeValid(current, lastUpdateTime2)) {
            ThreadUtils2.runOnUiThread { notifyListResult(callback, this, previousList) }
            return
        }

        if (isRequestVideListSsuccess.compareAndSet(false, true)) {
            allDataListData.add(callback)
            ComponentManager.getInstance().getDramaProvider()
                    .requestDramaItems(AppActionHelper.getApplication()) { data: List<DramaInfo> ->
                        ThreadUtils2.runOnUiThread {
                            dramaInfoList = data
                            lastUpdateTime2 = SystemClock.elapsedRealtime()
                            // Hand the fresh list to every caller that waited for this request
                            ThreadUtils2.runOnUiThread {
                                for (cb in allDataListData) {
                                    cb.invoke(copyDramaList(data))
                                }
                                allDataListData.clear()
                                isRequestVideListSsuccess.set(false)
                            }
                        }
                    }
        } else {
            ThreadUtils2.runOnUiThread { onRequestInProgress(this, callback) }
        }
    }

    @SuppressLint("CheckResult")
    private fun requestAllDramaItems(data: Long, filterExpireTime: Long, callback: (List<DramaItem>) -> Unit) {
        Observable.zip(
            Observable.create { e -> emitDramaList(this, data, e) },
            Observable.create { e -> requestAllDramaList(this, data, e) },
            buildFilterFunction(filterExpireTime)
        ).subscribeOn(Schedulers.io()).subscribe(
            { items ->
                if (items == null) {
                    callback.invoke(ArrayList())
                } else {
                    val cached = cacheList
                    if (cached != null && isTimeValid(data, lastUpdateTime)) {
                        // Leave out the dramas whose ids the config lists
                        val excludedIds = ArrayList<String>()
                        val config = withdrawPageUrlViewCell
                        if (config != null) {
                            val groups = config.groups
                            if (groups != null) {
                                groups.forEachIndexed { _, group ->
                                    if (group != null) {
                                        excludedIds.addAll(group.dramaIds)
                                    }
                                }
                            }
                        }
                        val filtered = ArrayList<DramaItem>()
                        for (item in cached) {
                            if (!excludedIds.contains(item.gzdpDrama.id.toString())) {
                                filtered.add(DramaItem.copyOf(item))
                            }
                        }
                        callback.invoke(filtered)
                    } else {
                        lastUpdateTime = SystemClock.elapsedRealtime()
                        val copies = ArrayList<DramaItem>()
                        for (item in items) {
                            copies.add(DramaItem.copyOf(item))
                        }
                        cacheList = items
                        callback.invoke(copies)
                    }
                }
            },
            { e -> onFetchFailure(callback, e) }
        )
    }

    private fun loadIndexNeedConfig(data: Long, callback: (Boolean) -> Unit) {
        requestIndexNeedConfig(data, callback)
    }

    private fun fetchIndexConfig(refresh: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val launchTime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance()
                .requestIndexConfig(refresh, { json -> applyResponse(launchTime, this, callback, refresh, json) },
                        { e -> onNetworkError(callback, e) })
    }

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

    private fun isDramaInfoCacheValid(expireTime: Long): Boolean {
        return lastUpdateTime2 > 0L && SystemClock.elapsedRealtime() - lastUpdateTime2 <= expireTime
    }

    private fun isTimeValid(expireTime: Long, lastTime: Long): Boolean {
        return lastTime > 0L && SystemClock.elapsedRealtime() - lastTime <= expireTime
    }

    private fun requestIndexNeedConfig(data: Long, callback: (Boolean) -> Unit) {
        ComponentManager.getInstance().getConfigProvider()
                .requestIndexNeedConfig(RequestIndexNeedConfigCallback(data, this, callback))
    }

    companion object {
        const val DEFAULT_CACHE_DURATION = 30000L
        const val LIST_TYPE_PRIMARY = 1
        private const val EXPIRE_30_MIN = 1800000L
        const val CACHE_NEVER_VALID = Long.MIN_VALUE
        const val LIST_TYPE_SECONDARY = 2
        private const val EXPIRE_10_MIN = 600000L
        const val CACHE_ALWAYS_VALID = Long.MAX_VALUE
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return dataCenter
        }

        private fun onLoadFailure(callback: (List<DramaItem>) -> Unit, e: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ThreadUtils2.runOnUiThread { notifyEmpty(callback) }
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
            ThreadUtils2.runOnUiThread { returnEmptyList(callback) }
        }

        private fun notifyTextFallback(callback: ((String) -> Unit)?) {
            if (callback != null) {
                callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun onRequestError(callback: (List<DramaItem>) -> Unit, e: VolleyError?) {
            ThreadUtils2.runOnUiThread { deliverEmptyResult(callback) }
        }

        private fun deliverCopiedList(callback: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) {
            callback.invoke(center.copyDramaList(list))
        }

        private fun postListResult(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>?) {
            ThreadUtils2.runOnUiThread { deliverListOrEmpty(list, callback) }
        }
    }
}
