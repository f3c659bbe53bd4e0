/*
 * Wraps the SDK factory for fetching dramas and building the detail player. Single-ID and ID-list
 * requests retry on error, each through its own main-thread Handler and counter, and every new
 * call first clears that handler's pending retries. The full listing walks pages from 1 until a
 * page comes back empty. toDramaModel keeps the SDK object inside DramaInfo, and
 * createDramaDetailWidget later casts it back.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPWidgetFactory

import unnamed.DramaListener
import unnamed.DramaInfo
import unnamed.DramaWidget
import unnamed.StringDecoder

/**
 * 短剧加载器
 * 负责短剧相关的加载逻辑，包括请求短剧列表、创建短剧Widget等
 */
class DramaLoader {

    /**
     * Counts failures for requestDrama2 and is shared by every id requested on this instance. It
     * resets to 0 on success or when the retry limit is reached.
     */
    private var dramaRetryCount = 0 // 最大重试次数：3次
    private var dramaIdsRetryCount = 0 // 最大重试次数：3次

    /**
     * Both handlers post to the main looper, so delayed retries run on the main thread. Keeping
     * two means clearing one request type leaves the other type's pending retry untouched.
     */
    private val dramaHandler by lazy { Handler(Looper.getMainLooper()) }
    private val dramaIdsHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 按ID请求单个短剧
     */
    fun requestDrama2(id: Long, callback: (DramaInfo?) -> Unit) {
        // Cancels any retry still pending from an earlier call, so only the latest request keeps
        // retrying.
        dramaHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(listOf(id), object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama>?, info: Map<String?, Any?>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                dramaRetryCount = 0
                dramaHandler.removeCallbacksAndMessages(null)
                // Only the first returned drama is used; an empty or null result is delivered as
                // null.
                if (dataList.isNullOrEmpty()) {
                    callback.invoke(null)
                } else {
                    val dramaInfo = dataList[0]
                    callback.invoke(dramaInfo.toDramaModel())
                }
            }

            override fun onError(code: Int, msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // While the counter is below 3, a failure schedules the same request 200 ms later,
                // and the counter rises by one once that request is issued. At 3 the counter
                // resets and the caller gets null.
                if (dramaRetryCount < 3) {
                    dramaHandler.removeCallbacksAndMessages(null)
                    dramaHandler.postDelayed({
                        requestDrama2(id, callback)
                        dramaRetryCount++
                    }, 200)
                } else {
                    dramaHandler.removeCallbacksAndMessages(null)
                    dramaRetryCount = 0
                    callback.invoke(null)
                }
            }
        })
    }

    /**
     * 请求所有短剧
     */
    fun requestAllDrama2(page: Int, pageSize: Int, callback: (List<DramaInfo>) -> Unit) {
        DPSdk.factory().requestAllDrama(page, pageSize, true, DramaListCallback(callback))
    }

    /**
     * 按ID列表请求短剧
     */
    fun requestDramaIds(dramaIds: List<Long>, callback: (List<DramaInfo>) -> Unit) {
        // Same cancel-then-retry scheme as requestDrama2, with its own counter and handler, but
        // final failure delivers an empty list.
        dramaIdsHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(dramaIds, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama?>?, info: Map<String?, Any?>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                dramaIdsRetryCount = 0
                dramaIdsHandler.removeCallbacksAndMessages(null)
                if (dataList != null) {
                    // Null entries are skipped, so the result can be shorter than dramaIds.
                    val dramaInfos = dataList.mapNotNull { it?.toDramaModel() }
                    callback.invoke(dramaInfos)
                } else {
                    callback.invoke(arrayListOf())
                }
            }

            override fun onError(code: Int, msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                if (dramaIdsRetryCount < 3) {
                    dramaIdsHandler.removeCallbacksAndMessages(null)
                    dramaIdsHandler.postDelayed({
                        requestDramaIds(dramaIds, callback)
                        dramaIdsRetryCount++
                    }, 200)
                } else {
                    dramaIdsRetryCount = 0
                    dramaIdsHandler.removeCallbacksAndMessages(null)
                    callback.invoke(arrayListOf())
                }
            }
        })
    }

    /**
     * 加载所有短剧数据
     */
    fun loadAllDrama(callback: (List<DramaInfo>) -> Unit) {
        loadAllDramaPage(1, mutableListOf(), callback)
    }

    /**
     * 加载所有短剧分页数据（递归方式）
     */
    private fun loadAllDramaPage(page: Int, allDramas: MutableList<DramaInfo>, callback: (List<DramaInfo>) -> Unit) {
        // Page size Int.MAX_VALUE asks for everything at once, and the walk stops at the first
        // empty page. Since DramaListCallback turns an error into an empty list, a failing page
        // also ends the walk with whatever was gathered. Example: page 1 yields 10 dramas and page
        // 2 none, so the callback gets those 10.
        requestAllDrama2(page, Int.MAX_VALUE) { dramas ->
            if (dramas.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas
                callback.invoke(allDramas)
            } else {
                allDramas.addAll(dramas)
                // 继续加载下一页
                loadAllDramaPage(page + 1, allDramas, callback)
            }
        }
    }

    /**
     * 创建短剧详情Widget
     */
    fun createDramaDetailWidget(
        dramaInfo: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        backOnClick: View.OnClickListener?,
        callback: DramaListener?
    ): DramaWidget {
        // Throws if csjDpDrama is not a DPDrama, so dramaInfo should come from toDramaModel.
        val csjDpDrama = dramaInfo.csjDpDrama as DPDrama
        val widget = DPSdk.factory().createDramaDetail(
            DPWidgetDramaDetailParams.obtain()
                .id(csjDpDrama.id)
                .index(dramaInfo.current)
                .detailConfig(
                    DPDramaDetailConfig.obtain(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                        bottomOffset(bottomOffset)
                        infiniteScrollEnabled(false)
                        scriptTipsTopMargin(scriptTipsTopMargin)
                        // The top-left tips are hidden only when no back listener is given; the
                        // listener is passed along either way.
                        hideLeftTopTips(backOnClick == null, backOnClick)
                        hideMore(true)
                        listener(DramaDetailListener(callback))
                    }
                )
        )
        return DramaWidgetWrapper(widget)
    }

    companion object {
        /**
         * 转换CSJ短剧对象为DramaInfo
         */
        fun DPDrama?.toDramaModel(): DramaInfo? {
            // Null input gives null, which the mapNotNull callers drop. The SDK's index becomes
            // current and desc becomes description. The source object is kept so
            // createDramaDetailWidget can recover it.
            return if (this == null) null else DramaInfo().apply {
                id = this@toDramaModel.id
                title = this@toDramaModel.title
                coverImage = this@toDramaModel.coverImage
                status = this@toDramaModel.status
                total = this@toDramaModel.total
                `current` = this@toDramaModel.index
                type = this@toDramaModel.type
                description = this@toDramaModel.desc
                scriptName = this@toDramaModel.scriptName
                scriptAuthor = this@toDramaModel.scriptAuthor
                csjDpDrama = this@toDramaModel
            }
        }
    }
}
