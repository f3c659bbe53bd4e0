/*
 * Last step of the refetch path: it replaces the tip view's dramaList with the given list, then
 * refreshes the items for the source type.
 */
package com.syvetor.drama.view

import unnamed.DramaItem

class NewUserTipViewSourceListCallback(
        private val tipView: NewUserTipView,
        private val sourceType: Int) : (List<DramaItem>) -> Unit {

    override fun invoke(sourceList: List<DramaItem>) {
        // Clearing first means dramaList holds only the new entries, in their given order.
        tipView.dramaList.clear()
        tipView.dramaList.addAll(sourceList)
        tipView.refreshItemsOf(sourceType, tipView.itemList)
    }
}
