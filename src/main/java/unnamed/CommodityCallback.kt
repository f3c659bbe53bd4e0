/*
 * Callback for order results, the member goods list, and carousel drama items with their centre
 * position.
 */
package unnamed

import unnamed.UserDataResponse.MemberInfo.MemberGoods

interface CommodityCallback {
    fun orderWithCommodityCallback(success: Boolean, value: String?)
    fun goodsListCallback(goodsList: List<MemberGoods>)
    fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int)
}
