package unnamed

/**
 * Reports of the purchase page, sent as popup events of the page (its entry is the popup name):
 * shown, closed, a goods item picked or confirmed, the stay dialog, and the payment's result.
 */
object TrackEvents {
    @JvmStatic
    fun trackPageShow(entry: String) = AnalyticsTracker.reportPopupShow(entry, null)

    @JvmStatic
    fun trackPageClose(entry: String) = AnalyticsTracker.reportPopupClick(entry, "", null)

    @JvmStatic
    fun trackGoodsSelected(entry: String, goods: UserDataResponse.MemberInfo.MemberGoods?) =
        AnalyticsTracker.reportPopupClick(entry, goods?.commodityName ?: "", null)

    @JvmStatic
    fun trackConfirmClick(entry: String, goods: UserDataResponse.MemberInfo.MemberGoods?) =
        AnalyticsTracker.reportPopupClick(entry, goods?.commodityId ?: "", null)

    @JvmStatic
    fun trackStayDialogShow(entry: String, popName: String) = AnalyticsTracker.reportPopupShow(entry + popName, null)

    @JvmStatic
    fun trackStayDialogClick(entry: String, popName: String, button: String) =
        AnalyticsTracker.reportPopupClick(entry + popName, button, null)

    @JvmStatic
    fun trackPayResult(entry: String, goods: UserDataResponse.MemberInfo.MemberGoods?, failure: String) =
        AnalyticsTracker.reportPopupClick(entry, (goods?.commodityId ?: "") + failure, null)
}
