/*
 * Loads drama data for the tip view once the source type is known. DRAMA_SOURCE_TYPE_1 requests
 * details for the recommended ids asynchronously through NewUserTipViewRecommendCallback. Any
 * other type converts the view's own itemList at once.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil

class NewUserTipViewRequestCallback(
        private val recommendDramaConfigIds: List<String>,
        private val tipView: NewUserTipView) : (Int) -> Unit {

    override fun invoke(type: Int) {
        if (type == DataCenter.DRAMA_SOURCE_TYPE_1) {
            DataCenter.instance.requestDramaDetail(
                recommendDramaConfigIds,
                    NewUserTipViewRecommendCallback(recommendDramaConfigIds, tipView, type)
            )
        } else {
            val sourceList = DramaUtil.toDramaItems(type, tipView.itemList)
            // An empty conversion keeps the previous dramaList, but the items are still refreshed
            // with the current type.
            if (sourceList.isNotEmpty()) {
                tipView.dramaList.clear()
                tipView.dramaList.addAll(sourceList)
            }
            tipView.refreshItemsOf(type, tipView.itemList)
        }
    }
}
