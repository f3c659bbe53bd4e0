/*
 * Handles the drama list returned for the recommended config ids. A usable list replaces the tip
 * view's dramaList, and the items are refreshed for the source type. Otherwise DramaUtil refetches
 * by index, and NewUserTipViewSourceListCallback stores the result later.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem

class NewUserTipViewRecommendCallback(
        private val recommendDramaConfigIds: List<String>,
        private val tipView: NewUserTipView,
        private val sourceType: Int) : (List<DramaItem>?) -> Unit {

    override fun invoke(sourceList: List<DramaItem>?) {
        // For example, 3 configured ids with 2 returned items take the refetch branch with those 2
        // items, and null is passed on as an empty list.
        if (sourceList.isNullOrEmpty() || recommendDramaConfigIds.size > sourceList.size) {
            // 返回的列表不足时，按配置id重新获取
            DramaUtil.fetchUpDpDramaByIndex(
                recommendDramaConfigIds, sourceList ?: emptyList(),
                NewUserTipViewSourceListCallback(tipView, sourceType)
            )
        } else {
            tipView.dramaList.clear()
            tipView.dramaList.addAll(sourceList)
            tipView.refreshItemsOf(sourceType, tipView.itemList)
        }
    }
}
