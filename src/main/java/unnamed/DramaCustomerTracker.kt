package unnamed

/** Reports of the customer-service panel of the purchase page, sent as popup events named by its tracking id. */
object DramaCustomerTracker {
    @JvmStatic
    fun trackShow(goods: UserDataResponse.MemberInfo.MemberGoods?, trackingId: String?) =
        AnalyticsTracker.reportPopupShow(trackingId ?: "", null)

    @JvmStatic
    fun trackOpenClick(goods: UserDataResponse.MemberInfo.MemberGoods?, trackingId: String?) =
        AnalyticsTracker.reportPopupClick(trackingId ?: "", goods?.commodityId ?: "", null)

    @JvmStatic
    fun trackConfirmClick(goods: UserDataResponse.MemberInfo.MemberGoods?, trackingId: String?) =
        AnalyticsTracker.reportPopupClick(trackingId ?: "", goods?.commodityId ?: "", null)
}
