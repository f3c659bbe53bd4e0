/*
 * Drives a drama search screen and reports every result through a nullable callback. Search
 * records live as one cached list in AppStateStore: they are read on an io thread and delivered on
 * the main thread, while saves and clears run through ThreadUtils2. Tip searches and full searches
 * both go through DataCenter.searchDramaList, with AnalyticsReporter events sent before and after.
 * Recommendations chain requestWithdrawTexts into requestDramaDetail. destroy disposes the two Rx
 * subscriptions and nulls the callback, so any later result is dropped.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AnalyticsReporter
import unnamed.AppStateStore
import unnamed.ComponentLifecycle
import unnamed.DramaItem
import unnamed.DramaSearchCallback
import unnamed.StringDecoder
import com.blankj.utilcode.util.StringUtils
import unnamed.ThreadUtils2

class DramaSearchPresenter(private var callback: DramaSearchCallback? = null) : ComponentLifecycle{

    /**
     * Holds the subscription from the latest loadSearchRecords call so that destroy can dispose
     * it.
     */
    private var recordDisposable: Disposable? = null
    /**
     * Disposed at the start of each searchDramaTip call. If a user types "ab" then "abc", a late
     * "ab" result is ignored by the disposed emitter.
     */
    private var tipDisposable: Disposable? = null

    override fun resume() {

    }

    override fun pause() {

    }

    /**
     * The DataCenter callbacks used by searchDramaResult and getRecommendDramaList cannot be
     * disposed, so they rely on callback being null after this method runs.
     */
    override fun destroy() {
        if (recordDisposable!=null) {
            recordDisposable!!.dispose()
        }

        if (tipDisposable!=null) {
            tipDisposable!!.dispose()
        }

        callback=null
    }

    /**
     * 异步获取搜索记录
     */
    fun loadSearchRecords() {
        // Emits the cached list once, from an io thread, and hands it to the main thread.
        recordDisposable = Observable.create<List<String>> { emitSearchRecords(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { recordList ->
                run {
                    dispatchRecordList(this@DramaSearchPresenter, recordList)
                }
            }
    }

    /**
     * 保存/覆盖搜索记录
     */
    fun saveSearchRecords(searchRecordList: List<String>) {
        // Runs off the calling thread and replaces the whole stored list, so the caller must pass
        // the complete record list.
        ThreadUtils2.execute {
            saveRecordList(searchRecordList)
        }
    }

    /**
     * 清空搜索记录
     */
    fun clearSearchRecords() {
        ThreadUtils2.execute {
            clearRecordsNow()
        }

    }

    /**
     * 搜索提示
     */
    fun searchDramaTip(searchContent: String) {
        // Disposed before the empty check as well, so a pending tip for earlier text cannot
        // overwrite the empty list sent below.
        tipDisposable?.dispose()

        // Empty input answers with an empty list at once and sends no analytics.
        if (StringUtils.isEmpty(searchContent)) {
            callback?.searchDramaTipCallback(emptyList())
        } else {

            // 统计搜索事件
            AnalyticsReporter.trackSearchSource(
                searchContent,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            // 搜索提示
            tipDisposable = Observable.create<List<DramaItem>> { emitDramaSearchTips(searchContent, it) }
                .subscribe { tips ->
                    dispatchSearchTip(searchContent, this@DramaSearchPresenter, tips)
                }
        }

    }

    /**
     * 开始搜索剧名
     */
    fun searchDramaResult(searchKey: String, searchSource: String) {
        // An empty key returns an empty list with no tracking and no request.
        if (StringUtils.isEmpty(searchKey)) {
            callback?.searchDramaResultCallback(emptyList())
        } else {
            // 统计搜索事件
            AnalyticsReporter.trackSearchSource(searchKey, searchSource)

            // 搜索
            DataCenter.getInstance().searchDramaList(searchKey) { dramaList ->

                // 统计搜索结果事件
                AnalyticsReporter.trackSearchResult(searchKey, searchSource, dramaList.size)

                callback?.searchDramaResultCallback(dramaList)
            }
        }
    }

    /**
     * 获取推荐短剧列表
     */
    fun getRecommendDramaList() {
        // The first lambda receives the all-see ids and the second the guess-you-like ids. Each
        // list is resolved independently, so the two view callbacks may arrive in either order.
        DataCenter.getInstance().requestWithdrawTexts( { allSeeIdList ->
            // 全部短剧
            DataCenter.getInstance().requestDramaDetail(allSeeIdList) { allSeeList ->
                if (allSeeIdList.size <= allSeeList.size) {
                    getCallback(this@DramaSearchPresenter)?.allSeeDramaListCallback(allSeeList)
                }else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // 部分短剧未取到，补齐后再回调
                    DramaUtil.fetchUpDpDramaAtTheEnd(allSeeIdList, allSeeList, 1) { allSeeList ->
                        getCallback(this@DramaSearchPresenter)?.allSeeDramaListCallback(allSeeList)
                    }
                }
            }
        },{ guessYouLikeIdList ->
            // 猜你喜欢
            DataCenter.getInstance().requestDramaDetail(guessYouLikeIdList) { guessYouLikeList ->
                if (guessYouLikeIdList.size <= guessYouLikeList.size) {
                    getCallback(this@DramaSearchPresenter)?.guestYouLikeDramaListCallback(guessYouLikeList)
                }else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // 部分短剧未取到，补齐后再回调
                    DramaUtil.fetchUpDpDramaAtTheEnd(guessYouLikeIdList, guessYouLikeList, 2) { allSeeList ->
                        getCallback(this@DramaSearchPresenter)?.guestYouLikeDramaListCallback(allSeeList)
                    }
                }
            }

        })

    }

    /**
     * Reads callback at delivery time, so nothing is delivered after destroy.
     */
    private fun dispatchRecordList(inst: DramaSearchPresenter, recordList: List<String>) {
        getCallback(inst)?.run {
            searchRecordListCallback(recordList)
        }
    }

    /**
     * This is the same single cached list that clearRecordsNow empties and emitSearchRecords
     * reads.
     */
    private fun saveRecordList(searchRecordList: List<String>) {
        AppStateStore.instance
            .setCachedList(searchRecordList)
    }

    private fun clearRecordsNow() {
        AppStateStore.instance.setCachedList(emptyList())

    }

    /**
     * Each DataCenter reply becomes one onNext.
     */
    private fun emitDramaSearchTips(searchContent: String, emitter: ObservableEmitter<List<DramaItem>>) {
        DataCenter.getInstance().searchDramaList(searchContent) { searchList ->
            emitter.onNext(searchList)
        }
    }

    private fun dispatchSearchTip(searchContent: String, inst: DramaSearchPresenter, tips: List<DramaItem>) {

        // 统计搜索结果事件
        AnalyticsReporter.trackSearchResult(
            searchContent,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            tips.size
        )

        getCallback(inst)?.searchDramaTipCallback(tips)
    }

    private fun emitSearchRecords(emitter: ObservableEmitter<List<String>>) {
        emitter.onNext(AppStateStore.instance.getCachedList())
    }

    /**
     * Reads the field when the call is made, not when the request started.
     */
    private fun getCallback(inst: DramaSearchPresenter): DramaSearchCallback? {
        return inst.callback
    }
}
