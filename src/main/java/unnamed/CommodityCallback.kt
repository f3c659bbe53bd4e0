package unnamed

interface CommodityCallback {
    fun orderWithCommodityCallback(success: Boolean, value: String?)
    fun goodsListCallback(goodsList: List<MemberGoods>)
    fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int)
}
