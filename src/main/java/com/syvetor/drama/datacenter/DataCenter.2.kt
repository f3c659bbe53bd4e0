package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.CacheStore
import unnamed.ConfigResult
import unnamed.DramaItem
import unnamed.DramaRequest
import unnamed.GlobalConfigHolder
import unnamed.IndexResponse
import unnamed.RequestResult
import unnamed.StringDecoder
import unnamed.ThreadUtils

/**
 * 数据中心
 */
class DataCenter {
    companion object {
        private const val TEN_MINUTES_MILLIS = 10 * 60 * 1000L
        private const val CACHE_TTL_MS = 30 * 60 * 1000L

        const val MIN_TIME: Long = Long.MIN_VALUE
        const val MAX_TIME: Long = Long.MAX_VALUE
        const val DEFAULT_COUNT = 2

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return dataCenter
        }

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
            val data = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                val index = JSON.parseObject(data, IndexResponse::class.java)
                if (index != null) {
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
                    center.cacheIndexJson(JSONObject(data), time)
                    ThreadUtils.runInWorker({ checkOperateMode(center) }, true)
                    callback(true)
                    return
                }
            }
            callback(false)
        }

        private fun onIndexError(center: DataCenter, callback: (Boolean) -> Unit, error: VolleyError) {
            ThreadUtils.runOnUiThread { notifyIndexFailure(callback) }
            val index = center.currentIndex - 1
            center.applyIndex(if (index < 0) 0 else index, center.indexCount)
        }

        private fun checkOperateMode(center: DataCenter) {
            OperateModeUtil.getInstance().fetchMode { mode: Int ->
                if (OperateModeUtil.getInstance().shouldRefresh(mode)) {
                    center.refreshMode { }
                }
            }
        }

        /**
         * Notifies every waiting mode callback and resets the loading state.
         */
        private fun onModeRefreshed(center: DataCenter) {
            for (callback in center.modeCallbacks) {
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
            if (json != null) {
                val data = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val result = JSON.parseObject(data, ConfigResult::class.java)
                    ThreadUtils.runOnUiThread { deliverConfigResult(callback, result) }
                    return
                } catch (e: Exception) {
                }
            }
            ThreadUtils.runOnUiThread { deliverEmptyResult(callback) }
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

        private fun onRequestError(callback: (Boolean) -> Unit, error: VolleyError) {
            callback(false)
        }

        private fun emitAllDramaList(center: DataCenter, time: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            center.fetchDramaList(time) { list ->
                ThreadUtils.post { emitter.onNext(list) }
            }
        }
    }

    private var extraConfig: IndexResponse.ExtraConfig? = null
    private var flagEnabled = false
    private var playConfig: IndexResponse.PlayConfig? = null
    private var extraCount = 0
    private var pendingRequest: DramaRequest? = null
    private var typeValue = 0
    private var optionalValue: Int? = null
    private var initialType: Int? = null
    private var timeValue = 0L
    private var dramaList: List<DramaItem>? = null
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
    private var currentIndex = 0
    private var limitCount = 0
    private var indexCount = 0
    private var indexRequestTime = 0L
    private val indexCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var listRequestTime = 0L
    private val indexLoading = AtomicBoolean(false)
    private val dramaListCallbacks = CopyOnWriteArrayList<(List<DramaItem>) -> Unit>()
    private var listCacheTime = 0L
    private var cacheTime = 0L
    private var indexTime = -1L
    private var modeLoading = AtomicBoolean(false)
    private var modeCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    /**
     * Stores the new extra config and merges the given data into the cached index.
     */
    private fun updateExtraConfig(config: IndexResponse.ExtraConfig?, json: JSONObject?) {
        if (config != null) {
            extraConfig = config
            val query = JSONObject()
            query.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val cached = CacheStore.query(query)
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
}
