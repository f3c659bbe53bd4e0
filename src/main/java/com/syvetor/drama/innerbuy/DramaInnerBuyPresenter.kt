/*
 * Builds the drama carousel list, starts purchases, loads the goods list and, after a purchase
 * callback, polls for a refreshed member record; every result goes back through the nullable
 * listener. requestCarouselDramas reads recommended dramas from DataCenter and either resolves
 * their details or converts them locally, depending on the source type. It then pads the list with
 * two items at each end so it can scroll in a loop, and works out the starting index. startPay
 * hands off to InnerPay, and its first callback starts the 500 ms polling timer; timer and
 * retryCount are the state that polling shares. After destroy clears the listener, any result that
 * arrives later is dropped.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BackgroundExecutor
import unnamed.CommodityCallback
import unnamed.ComponentLifecycle
import unnamed.DramaItem
import unnamed.LiveValue
import unnamed.StringDecoder
import unnamed.UserDataResponse.ConfigInfo.RecommendDrama
import unnamed.UserDataResponse.MemberInfo.MemberGoods

class DramaInnerBuyPresenter(
    var listener: CommodityCallback?
) : ComponentLifecycle {

    private val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Subscription of the current polling interval; each new startRefreshMemberUserTimber call
     * replaces it.
     */
    private var timer: Disposable? = null
    /**
     * Incremented once for every refresh callback and compared with maxRetries to stop polling.
     */
    private var retryCount: Int = 0
    private val maxRetries = 3
    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        // Every callback reaches the listener through a safe call, so results that arrive after
        // this become no-ops.
        listener = null
    }

    fun getTag(): String = tag

    fun requestCarouselDramas() {
        DataCenter.getInstance().getCarouselDramas { originList ->
            if (originList.isNullOrEmpty()) {
                listener?.carouselDramasCallback(emptyList(), 0)
            } else {
                // Non-empty dramaIds in original order; they are used both for the detail request
                // and as the expected count of resolved items.
                val ids = ArrayList<String>()
                for (drama in originList) {
                    if (!TextUtils.isEmpty(drama.dramaId)) {
                        ids.add(drama.dramaId!!)
                    }
                }
                DataCenter.getInstance().getDramaSourceType { sourceType ->
                    if (sourceType == DataCenter.DRAMA_SOURCE_TYPE_1 && ids.isNotEmpty()) {
                        DataCenter.getInstance().requestDramaDetail(ids) { upDramaList ->
                            val realDramaList = mutableListOf<DramaItem?>()
                            for (drama in originList) {
                                if (TextUtils.isEmpty(drama.dramaId)) {
                                    realDramaList.add(DramaUtil.toDramaItem(sourceType, drama))
                                } else {
                                    // An entry is matched when the detail's gzdpDrama id, as a
                                    // string, equals its dramaId; unmatched entries are left out,
                                    // so realDramaList can end up shorter than ids.
                                    val index = when {
                                        upDramaList.isNullOrEmpty() -> -1
                                        else -> upDramaList.indexOfFirst { it != null && it.gzdpDrama?.id.toString() == drama.dramaId }
                                    }
                                    if (index != -1) {
                                        realDramaList.add(upDramaList!![index])
                                    }
                                }
                            }
                            // Example: 5 ids and 3 matches give 5 > 3, so fetchUpDpDramaByIndex is
                            // asked for the rest before padding. Entries without an id are also
                            // counted in realDramaList.
                            if (ids.size > realDramaList.size) {
                                val upSource = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                                val filterReason = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                                DramaUtil.fetchUpDpDramaByIndex(ids, realDramaList.filterNotNull()) { dramaItemList ->
                                    val realDramaList1 = wrapCarouselList(dramaItemList)
                                    listener?.carouselDramasCallback(
                                        realDramaList1.filterNotNull(),
                                        findCurrentIndex(originList, realDramaList1)
                                    )
                                }
                            } else {
                                val realDramaList1 = wrapCarouselList(realDramaList)
                                listener?.carouselDramasCallback(
                                    realDramaList1.filterNotNull(),
                                    findCurrentIndex(originList, realDramaList1)
                                )
                            }
                        }
                    } else {
                        val realDramaList = mutableListOf<RecommendDrama>()
                        // Padding example: [A,B,C] becomes [B,C,A,B,C,A,B], size 7. A single entry
                        // is kept unpadded, and an empty list stays empty.
                        if (originList.size >= 2) {
                            realDramaList.add(originList[originList.size - 2])
                            realDramaList.add(originList[originList.size - 1])
                            realDramaList.addAll(originList)
                            realDramaList.add(originList[0])
                            realDramaList.add(originList[1])
                        } else if (originList.size >= 1) {
                            realDramaList.addAll(originList)
                        }
                        val virtualDramaSize = realDramaList.size
                        var defaultIndex = 0
                        realDramaList.forEachIndexed { index, drama ->
                            val isNewCenter = if (virtualDramaSize >= 6) {
                                drama.center == 1 &&
                                        index > 1 && index < (virtualDramaSize - 2)
                            } else {
                                drama.center == 1
                            }
                            if (isNewCenter) {
                                defaultIndex = index
                            }
                        }
                        listener?.carouselDramasCallback(DramaUtil.toDramaItems(sourceType, realDramaList), defaultIndex)
                    }
                }
            }
        }
    }

    /**
     * Picks the first entry with center == 1 and returns the first non-padding index whose
     * gzdpDrama id equals that entry's dramaId, or whose dramaId equals its dramaName; returns 0
     * when nothing matches.
     */
    private fun findCurrentIndex(
        originList: List<RecommendDrama>,
        realDramaList: List<DramaItem?>
    ): Int {
        var openId = ""
        var dramaId = ""
        for (drama in originList) {
            if (drama.center == 1) {
                openId = drama.dramaId ?: ""
                dramaId = drama.dramaName ?: ""
                break
            }
        }
        val realSize = realDramaList.size
        for ((index, item) in realDramaList.withIndex()) {
            // Skip the two padding items at each end of a wrapped list
            if (realSize >= 6 && (index <= 1 || index >= realSize - 2)) {
                continue
            }
            if (item?.gzdpDrama?.id.toString() == openId || item?.dramaId == dramaId) {
                return index
            }
        }
        return 0
    }

    /**
     * Applies the same two-item padding at each end to resolved items, so indexes line up with the
     * padding skipped in findCurrentIndex.
     */
    private fun wrapCarouselList(carouselDramaList: List<DramaItem?>): List<DramaItem?> {
        val realDramaList: MutableList<DramaItem?> = mutableListOf()
        if (carouselDramaList.size >= 2) {
            realDramaList.add(carouselDramaList[carouselDramaList.size - 2])
            realDramaList.add(carouselDramaList[carouselDramaList.size - 1])
            realDramaList.addAll(carouselDramaList)
            realDramaList.add(carouselDramaList[0])
            realDramaList.add(carouselDramaList[1])
        } else if (carouselDramaList.size >= 1) {
            realDramaList.addAll(carouselDramaList)
        }
        return realDramaList
    }

    /**
     * The first LiveValue starts member polling with the value it receives. The second reports a
     * false result with its data on BackgroundExecutor.
     */
    fun startPay(activity: Activity, gzCommodityId: String, @ISyhInnerBuyService.PayMode from: Int) {
        InnerPay.getInstance().pay(activity, gzCommodityId, from, object : LiveValue<String> {
            override fun onChanged(data: String?) {
                startRefreshMemberUserTimber(data)
            }
        }, object : LiveValue<String> {
            override fun onChanged(data: String?) {
                BackgroundExecutor.execute {
                    listener?.orderWithCommodityCallback(false, data)
                }
            }
        })
    }

    /**
     * A null list is reported as an empty list, so the listener always gets a non-null value.
     */
    fun loadGoodsList() {
        InnerPay.getInstance().queryCommodityList(object : LiveValue<List<MemberGoods>> {
            override fun onChanged(data: List<MemberGoods>?) {
                if (data == null) {
                    listener?.goodsListCallback(emptyList())
                } else {
                    listener?.goodsListCallback(data)
                }
            }
        })
    }

    fun startRefreshMemberUserTimber(value: String?) {
        // Disposing first keeps a single poll running even if payment reports more than once.
        timer?.dispose()
        timer =
            Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(
                Schedulers.io()
            ).subscribe { onRefreshTick(value, it) }
    }

    private fun onRefreshTick(value: String?, it: Long?) {
        // One refresh runs per tick. The timer stops and the result is reported with the original
        // value once a refresh succeeds or retryCount reaches maxRetries; a false result means the
        // limit was hit without success.
        DataCenter.getInstance().refreshMemberUser { succeed: Boolean ->
            retryCount = retryCount + 1
            if (succeed || retryCount >= maxRetries) {
                timer?.dispose()
                BackgroundExecutor.execute {
                    listener?.orderWithCommodityCallback(succeed, value)
                }
            }
        }
    }

}
