package unnamed

/**
 * Reports of the purchase page; [EventTracker] sends them (each with its action code, the page entry and
 * the goods item's prices): shown, closed, a goods item picked or confirmed, the stay dialog, and the
 * payment's result.
 */
object TrackEvents {
    @JvmStatic
    fun trackPageShow(entry: String) = EventTracker.trackPageEvent1(entry)

    @JvmStatic
    fun trackPageClose(entry: String) = EventTracker.trackPageEvent51(entry)

    @JvmStatic
    fun trackGoodsSelected(entry: String, goods: UserDataResponse.MemberInfo.MemberGoods?) =
        EventTracker.trackGoodsAction2(entry, goods)

    @JvmStatic
    fun trackConfirmClick(entry: String, goods: UserDataResponse.MemberInfo.MemberGoods?) =
        EventTracker.trackGoodsAction3(entry, goods)

    @JvmStatic
    fun trackStayDialogShow(entry: String, popName: String) = EventTracker.trackPopupEvent53(entry, popName)

    @JvmStatic
    fun trackStayDialogClick(entry: String, popName: String, button: String) =
        EventTracker.trackPopupButtonClick(entry, popName, button)

    @JvmStatic
    fun trackPayResult(entry: String, goods: UserDataResponse.MemberInfo.MemberGoods?, failure: String) =
        EventTracker.trackGoodsAction4(entry, goods, failure)
}
