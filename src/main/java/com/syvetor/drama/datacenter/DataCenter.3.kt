package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonUtils2
import unnamed.ResponseInfo
import unnamed.RewardBean
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserDataResponse
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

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
class DataCenter {

    private var userStatistics: UserDataResponse.UserStatistics? = null
    private var cachedCount: Int? = null
    private var cachedTime: Long = 0L
    private var detail: UserDataResponse.Detail? = null
    private var viewDramaDetails: List<UserDataResponse.ViewDramaDetail>? = null
    private var configInfo: UserDataResponse.ConfigInfo? = null
    private var entries: List<UserDataResponse.Entry>? = null
    private var rangeStart: Int = 0
    private var pageSize: Int = 0
    private var rangeEnd: Int = 0
    private var lastTime: Long = 0L
    private var dramaListMap: HashMap<Int, List<DramaItem>> = HashMap()
    private var dramaListLoading: AtomicBoolean = AtomicBoolean()
    private var pendingCallbacks: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    companion object {

        const val DEFAULT_TIME = 30000L
        private const val HALF_HOUR = 1800000L
        const val MIN_TIME = Long.MIN_VALUE
        const val TYPE_UPDATE = 2
        private const val TEN_MINUTES = 600000L
        const val MAX_TIME = Long.MAX_VALUE

        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

        /**
         * 解析领奖结果，更新奖励数据后查询余额
         */
        private fun receiveAward2(
            center: DataCenter,
            successCallback: (RewardBean) -> Unit,
            callback2: ((Int) -> Unit)?,
            json: JSONObject?
        ) {
            val string = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (string == null) {
                ThreadUtils2.post { notifyEmptyCallback(callback2) }
                return
            }

            val receiveAwardBean = JSON.parseObject(string, RewardBean::class.java)
            center.applyRewardMetrics(
                receiveAwardBean.rewardId,
                receiveAwardBean.duration,
                receiveAwardBean.count,
                receiveAwardBean.type
            )
            receiveAwardBean.pageSize = center.pageSize

            center.dealShowBalance(receiveAwardBean.key.toString()) {
                receiveAwardBean.response = it
                center.dealShowBalance(receiveAwardBean.rewardId.toString()) {
                    successCallback(receiveAwardBean)
                }
            }

            center.fetchUserInfo { result ->
                if (center.containsVersionMarker(result)) {
                    DramaCommonWebView.getFloatWindow().show()
                }
            }
        }

        /**
         * 读取次数并上报，然后依次回调等待中的监听
         */
        private fun reportRewardProgress(center: DataCenter, json: JSONObject) {
            val section = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (section != null) {
                val intVal = section.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                val obj = JSONObject()
                obj.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), intVal)
                JsonUtils2.submit(obj)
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
            callback2: ((String) -> Unit)?,
            json: JSONObject?
        ) {
            val string = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (string == null) {
                ThreadUtils2.post { notifyEmptyString(callback2) }
                return
            }
            val receiveAwardBean = JSON.parseObject(string, RewardBean::class.java)

            center.applyRewardMetrics(
                receiveAwardBean.rewardId,
                receiveAwardBean.duration,
                receiveAwardBean.count,
                receiveAwardBean.type
            )

            receiveAwardBean.pageSize = center.pageSize
            center.saveUserExpLevel(receiveAwardBean.amount, receiveAwardBean.times)
            center.dealShowBalance(receiveAwardBean.key.toString()) {
                receiveAwardBean.response = it
                center.dealShowBalance(receiveAwardBean.rewardId.toString()) {
                    successCallback(receiveAwardBean)
                }
            }

            center.fetchUserInfo { uid ->
                if (center.containsVersionMarker(uid)) {
                    DramaCommonWebView.getFloatWindow().show()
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
                    if (type == 2) {
                        val current = center.userStatistics
                        if (current != null) {
                            if (current.id == statistics.id) {
                                ThreadUtils2.post { notifyNullCallback(callback) }
                            } else {
                                ThreadUtils2.post { invokeWithCode2(codeCallback, code) }
                            }
                        }
                    } else {
                        ThreadUtils2.post { invokeWithCode(codeCallback, code) }
                    }
                    center.saveConfig(
                        statistics,
                        section.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                } catch (e: Exception) {
                    // 解析失败时忽略，继续处理剧集列表
                }
                center.cacheDramaList(
                    JSON.parseArray(
                        section.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        UserDataResponse.ViewDramaDetail::class.java
                    ),
                    section.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                center.markDramaChanged(dramaItem)
            } else {
                ThreadUtils2.post { dispatchEmptyMessage(callback) }
                val start = center.rangeStart - 1
                center.saveRange(if (start >= 0) start else 0, center.rangeEnd)
            }
        }

    }

    /**
     * 查询数据，写入传入的值后上报
     */
    private fun reportDuration(totalTime: Double) {
        if (!(totalTime >= 0.0)) return
        val obj = JSONObject()
        obj.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val response = JsonUtils2.query(obj)
        val json = JSONObject(response)
        val section = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (section != null) {
            val entry = section.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (entry != null) {
                try {
                    entry.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), totalTime)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                section.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entry)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), section)
                postReport(json)
            }
        }
    }

}
