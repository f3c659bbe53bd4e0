/*
 * Keeps a one-time pending drama item and a queue of callbacks waiting for it, styles list views
 * for type labels and rank badges, converts recommend-drama config entries into DramaItem objects,
 * and pads a local drama list with items from DataCenter's heat-sorted list. setPendingPair and
 * whenReady share pendingCallbacks under one lock, so a callback registered before or after the
 * value arrives still gets it exactly once. The view binders set text on the caller's thread but
 * hand style and visibility changes to ThreadUtils2.execute. The two fetch methods ask DataCenter
 * for the heat list only when extraIds outnumber localList.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppActionHelper
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.KsDramaInfo
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserDataResponse

/**
 * 短剧相关工具类
 *
 */
object DramaUtil {

    /**
     * 待处理数据
     */
    private var pendingPair: Pair<DramaItem, String>? = null
    /**
     * Callbacks registered through whenReady before any pair was set; setPendingPair drains and
     * clears them in the order they were added.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<(DramaItem, String) -> Unit>()
    /**
     * Guards pendingCallbacks together with the write to pendingPair, so a callback is either
     * queued before the drain or sees the stored pair, never neither.
     */
    private val lock = Any()

    /**
     * 设置待处理数据，仅首次有效，并回调所有等待中的回调
     *
     * @param pair 待处理数据
     */
    fun setPendingPair(pair: Pair<DramaItem, String>?) {
        // Only the first non-null pair is kept: once pendingPair is set, later calls, including
        // ones passing null, change nothing.
        if (pendingPair == null && pair != null) {
            synchronized(lock) {
                pendingPair = pair
                if (pendingCallbacks.isNotEmpty()) {
                    // Queued callbacks run on the thread that calls setPendingPair while the lock
                    // is still held, so a callback that calls whenReady on another thread makes
                    // that thread wait until the drain finishes.
                    pendingCallbacks.forEach { it(pendingPair!!.first, pendingPair!!.second) }
                    // Clearing after the drain makes sure each queued callback fires once only.
                    pendingCallbacks.clear()
                }
            }
        }
    }

    /**
     * 获取待处理数据
     */
    fun getPendingPairValue(): Pair<DramaItem, String>? = pendingPair

    /**
     * 有待处理数据时立即回调，否则加入等待队列
     *
     * @see pendingPair
     */
    fun whenReady(callback: (DramaItem, String) -> Unit) {
        // If a pair is already stored, the callback runs at once on the caller's thread; otherwise
        // it waits in pendingCallbacks until setPendingPair supplies one.
        synchronized(lock) {
            pendingPair?.let {
                callback(it.first, it.second)
                // Returns from whenReady itself, so a callback that has already been served is not
                // also queued.
                return
            }

            pendingCallbacks.add(callback)
        }
    }

    /**
     * 设置页面来源
     *
     * @param pageTag 页面来源
     */
    fun setPageTagUnused(pageTag: String) {
        DramaUtil.pageTag = pageTag
    }

    /**
     * 获取页面来源
     *
     * @return 页面来源
     */
    fun getPageTagUnused() = pageTag

    /**
     * 所属页面来源
     */
    var pageTag = ""

    /**
     * 隐藏 TextView
     */
    private fun hideTextView(textView: TextView) {
        textView.visibility = View.GONE
    }

    /**
     * 应用默认样式
     */
    private fun applyDefaultTipStyle(textView: TextView) {
        textView.background = AppCompatResources.getDrawable(
            AppActionHelper.getApplication(),
            R.drawable.drama_type_tip_bg_default
        )
        // Text color is a StringDecoder string parsed by Color.parseColor; the Tip helpers differ
        // from one another only in the drawable they load.
        textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Visibility is set last, so a TextView that hideTextView earlier set to GONE shows again
        // once it has been restyled.
        textView.visibility = View.VISIBLE
    }

    /**
     * 应用 Tip2 样式
     */
    private fun applyTypeTip2Style(textView: TextView) {
        textView.background = AppCompatResources.getDrawable(
            AppActionHelper.getApplication(),
            R.drawable.drama_type_tip_bg_2
        )
        textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        textView.visibility = View.VISIBLE
    }

    /**
     * 应用 Tip3 样式
     */
    private fun applyTypeTip3Style(textView: TextView) {
        textView.background = AppCompatResources.getDrawable(
            AppActionHelper.getApplication(),
            R.drawable.drama_type_tip_bg_3
        )
        textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        textView.visibility = View.VISIBLE
    }

    /**
     * 应用 Tip4 样式
     */
    private fun applyTypeTip4Style(textView: TextView) {
        textView.background = AppCompatResources.getDrawable(
            AppActionHelper.getApplication(),
            R.drawable.drama_type_tip_bg_4
        )
        textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        textView.visibility = View.VISIBLE
    }

    /**
     * 应用 Tip1 样式
     */
    private fun applyTypeTip1Style(textView: TextView) {
        textView.background = AppCompatResources.getDrawable(
            AppActionHelper.getApplication(),
            R.drawable.drama_type_tip_bg_1
        )
        textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        textView.visibility = View.VISIBLE
    }

    /**
     * 隐藏 View
     */
    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * 应用 NO.ABC 背景1
     */
    private fun applyNo1Background(view: View) {
        // A view passed to hideView earlier stays GONE unless it is made visible again, so each
        // badge helper restores visibility before it swaps the background.
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(
            AppActionHelper.getApplication(), R.drawable.drama_no1_bg
        )
    }

    /**
     * 应用 NO.ABC 背景2
     */
    private fun applyNo2Background(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(
            AppActionHelper.getApplication(), R.drawable.drama_no2_bg
        )
    }

    /**
     * 应用 NO.ABC 背景3
     */
    private fun applyNo3Background(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(
            AppActionHelper.getApplication(), R.drawable.drama_no3_bg
        )
    }

    /**
     * 绑定短剧标签
     *
     * @param view TextView
     * @param noTips 为 0 时显示标签，否则隐藏
     * @param tip 标签内容
     */
    fun bindDramaTypeTip(view: TextView, noTips: Int, tip: String) {
        // Any non-zero noTips hides the label, whatever tip holds.
        if (noTips == 0) {
            // The text is set right away on the caller's thread, while the matching style is
            // applied later through ThreadUtils2.execute.
            view.text = tip
            // tip is checked against each decoded label in turn and the first equal one wins; any
            // tip that matches none, including an empty tip, gets the default style.
            when (tip) {
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) -> {
                    ThreadUtils2.execute { applyTypeTip3Style(view) }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadUtils2.execute { applyTypeTip4Style(view) }
                }

                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) -> {
                    ThreadUtils2.execute { applyTypeTip2Style(view) }
                }

                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) -> {
                    ThreadUtils2.execute { applyTypeTip1Style(view) }
                }

                else -> {
                    ThreadUtils2.execute { applyDefaultTipStyle(view) }
                }
            }
        } else {
            ThreadUtils2.execute { hideTextView(view) }
        }
    }

    /**
     * 绑定NO.ABC背景
     *
     * @param view NO.ABC 背景
     * @param noTips 排名下标，0、1、2 对应不同背景，其他隐藏
     */
    fun applyNoBackground(view: View, noTips: Int) {
        // Rank index 0, 1 and 2 each map to their own badge drawable; negative values and anything
        // above 2 hide the view.
        when (noTips) {
            0 -> {
                ThreadUtils2.execute { applyNo1Background(view) }
            }

            1 -> {
                ThreadUtils2.execute { applyNo2Background(view) }
            }

            2 -> {
                ThreadUtils2.execute { applyNo3Background(view) }
            }

            else -> {
                ThreadUtils2.execute { hideView(view) }
            }
        }
    }

    /**
     * [config] 转成 [DramaItem]
     *
     * @param type 主站1 快手2
     * @param config 配置信息
     */
    fun toDramaItem(type: Int, config: UserDataResponse.ConfigInfo.RecommendDrama): DramaItem {
        val dramaItem = DramaItem()
        // Only DRAMA_SOURCE_TYPE_1 fills gzdpDrama; every other type value, not only
        // DRAMA_SOURCE_TYPE_2, goes to the gzKSDrama branch.
        if (type == DataCenter.DRAMA_SOURCE_TYPE_1) {
            val detail = DramaInfo()
            try {
                // A null dramaId falls back to a decoded string. If the value does not parse as a
                // Long, the NumberFormatException is swallowed and detail.id keeps the default
                // value that DramaInfo gives it.
                detail.id =
                    (config.dramaId ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {
            }
            detail.coverImage = config.coverUrl
            detail.title = config.dramaName
            detail.description = config.recommendation
            dramaItem.dramaSourceType = DataCenter.DRAMA_SOURCE_TYPE_1
            dramaItem.gzdpDrama = detail
            // A heatNum of 0 is replaced by DramaItem.hashId of the title's hash, so entries
            // without heat data still get a value derived from their name; any non-zero heatNum is
            // kept as it is.
            dramaItem.heatNum = if (config.heatNum == 0L) {
                DramaItem.hashId(config.dramaName.hashCode())
            } else {
                config.heatNum
            }
        } else {
            val episodeInfo = KsDramaInfo.KsEpisodeInfo()
            try {
                episodeInfo.id =
                    (config.dramaId ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {
            }
            episodeInfo.coverImage = config.coverUrl
            episodeInfo.title = config.dramaName
            episodeInfo.description = config.recommendation
            val ksDramaInfo = KsDramaInfo()
            ksDramaInfo.episodeInfo = episodeInfo
            dramaItem.dramaSourceType = DataCenter.DRAMA_SOURCE_TYPE_2
            dramaItem.gzKSDrama = ksDramaInfo
            dramaItem.heatNum = if (config.heatNum == 0L) {
                // A null title hashes as 0 here, so hashId(0) is used for every untitled entry
                // that has no heat.
                DramaItem.hashId(episodeInfo.title?.hashCode() ?: 0)
            } else {
                config.heatNum
            }
        }
        return dramaItem
    }

    /**
     * [configs] 批量转成 [DramaItem] 列表
     *
     * @param type 主站1 快手2
     * @param configs 配置信息列表
     */
    fun toDramaItems(
        type: Int,
        configs: List<UserDataResponse.ConfigInfo.RecommendDrama>
    ): List<DramaItem> {
        // Produces one item per config, in the same order, each built by toDramaItem with the same
        // type.
        return mutableListOf<DramaItem>().apply {
            configs.forEach { add(toDramaItem(type, it)) }
        }
    }

    /**
     * 根据索引下标插入短剧并回调
     *
     * @param extraIds 额外短剧id
     * @param localList 本地已添加的短剧
     * @param callback 回调相关代码
     */
    fun fetchUpDpDramaByIndex(
        extraIds: List<String>,
        localList: List<DramaItem>,
        callback: ((List<DramaItem>) -> Unit)?
    ) {
        // The number of items still needed. For example, 5 extraIds and 2 local items give 3,
        // while 2 extraIds and 4 local items give -2, which takes the else branch.
        val insertCount = extraIds.size - localList.size
        if (insertCount.coerceAtLeast(0) > 0) {
            val resultDramaList = localList.toMutableList()

            // The result is delivered from inside DataCenter's load callback, and resultDramaList
            // is copied before the load so the caller's localList is not changed.
            DataCenter.getInstance().loadAllDramaListByHeatType {
                // 记录本地列表中缺少的短剧所在下标
                val index: MutableList<Int> = mutableListOf()
                // Each extraId that matches no local gzdpDrama id is recorded by its position.
                // Items that carry only gzKSDrama compare as "0". For ids ["11","22","33"] and
                // local ids 11 and 33, index becomes [1].
                extraIds
                    .forEachIndexed { idx, id ->
                        resultDramaList.forEach { item ->
                            if ((item?.gzdpDrama?.id ?: 0L).toString() == id) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + idx +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                return@forEachIndexed
                            }
                        }

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + idx +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        index.add(idx)
                    }

                // Only the first group returned by DataCenter is used; an empty result or a null
                // dramaItems leaves nothing to insert.
                var serverList = listOf<DramaItem>()
                if (it.isNotEmpty()) {
                    serverList = it[0].dramaItems ?: emptyList()
                }

                if (serverList.isNotEmpty()) {
                    if (index.size > 0) {
                        var indexLocal = 0

                        // Server items are used in order, skipping any whose heat number string is
                        // in extraIds. The k-th accepted item goes to position index[k]. With
                        // index [1] and local [A, C], the first accepted server item X gives [A,
                        // X, C]. Insertions stop once every recorded position is filled.
                        serverList.forEachIndexed { i, dramaItem ->
                            if (indexLocal < index.size) {
                                if (!extraIds.contains(dramaItem.getHeatNum().toString())) {
                                    resultDramaList.add(index[indexLocal], dramaItem)
                                    indexLocal++
                                }
                            }
                        }
                    }
                }
                // Runs even when nothing was inserted; in that case it receives the unchanged
                // copy.
                callback?.let { it(resultDramaList) }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // When no items are missing, the caller gets back the same localList instance, and
            // DataCenter is not called.
            callback?.let { it(localList) }
        }
    }

    /**
     * 短剧插入到末尾，localList 数量不少于 extraIds 时无需再插入
     *
     * @param extraIds 额外短剧id
     * @param localList 本地已添加的短剧
     * @param insertType 插入类型（1 取奇数位 2 取偶数位 3 不做限制，其他不插入）
     * @param callback 回调相关代码
     */
    fun fetchUpDpDramaAtTheEnd(
        extraIds: List<String>,
        localList: List<DramaItem>,
        insertType: Int = 3,
        callback: ((List<DramaItem>) -> Unit)?
    ) {
        val insertCount = extraIds.size - localList.size
        // This is the same as insertCount > 0. When it is false, localList is returned at once
        // without loading anything.
        if (insertCount.coerceAtLeast(0) > 0) {
            DataCenter.getInstance().loadAllDramaListByHeatType {
                // The copy keeps localList untouched; new items are only ever appended after the
                // existing ones.
                val resultList = localList.toMutableList()
                var dramas = listOf<DramaItem>()
                if (it.isNotEmpty()) {
                    dramas = it[0].dramaItems ?: emptyList()
                }

                if (dramas.isNotEmpty()) {
                    var index = 0
                    // Type 1 looks only at odd positions (1, 3, 5...), and type 2 only at even
                    // positions (0, 2, 4...) of the server list.
                    if (insertType == 1) {
                        run loop@{
                            dramas.forEachIndexed { i, dramaItem ->
                                if (i % 2 == 0) return@forEachIndexed

                                if (!extraIds.contains(dramaItem.getHeatNum().toString())) {
                                    index++
                                    resultList.add(dramaItem)
                                }

                                // The count only advances for accepted items, so skipped items do
                                // not use up the quota. For insertCount 3 with type 1, scanning
                                // continues through positions 1, 3, 5, 7... until three are
                                // appended or the list ends.
                                if (index >= insertCount) {
                                    // return@loop leaves the whole run block and ends the
                                    // forEachIndexed scan, not just the current element.
                                    return@loop
                                }
                            }
                        }
                    } else if (insertType == 2) {
                        run loop@{
                            dramas.forEachIndexed { i, dramaItem ->
                                if (i % 2 != 0) return@forEachIndexed

                                if (!extraIds.contains(dramaItem.getHeatNum().toString())) {
                                    index++
                                    resultList.add(dramaItem)
                                }

                                if (index >= insertCount) {
                                    return@loop
                                }
                            }
                        }
                    } else if (insertType == 3) {
                        // Type 3 considers every position. Any insertType other than 1, 2 or 3
                        // appends nothing, and the callback gets the copied list.
                        run loop@{
                            dramas.forEachIndexed { i, dramaItem ->
                                if (!extraIds.contains(dramaItem.getHeatNum().toString())) {
                                    index++
                                    resultList.add(dramaItem)
                                }

                                if (index >= insertCount) {
                                    return@loop
                                }
                            }
                        }
                    }
                }
                // The list may hold fewer than insertCount new items if the server list runs out
                // of accepted entries first.
                callback?.let { it(resultList) }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // As in fetchUpDpDramaByIndex, the original localList instance is passed back when
            // nothing is missing.
            callback?.let { it(localList) }
        }
    }
}
