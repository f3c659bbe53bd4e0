package unnamed

interface ApiCallback {
    /**
     * 获取到余额信息时调用。
     * @param balanceInfo 余额数据对象。
     */
    fun balanceInfoCallback(balanceInfo: UserDataResponse.BalanceInfo)

    /**
     * 获取到用户绑定信息时调用。
     * @param userIconUrl 用户头像地址。
     */
    fun userBindInfoCallback(userIconUrl: String?)

    /**
     * 获取到用户等级信息时调用。
     * @param userLevel 用户的当前等级。
     */
    fun userLevelCallback(userLevel: Int)

    // 剧集历史列表
    fun dramaListHistoryCallback(dramaList: List<DramaItem>)

    // 按热度类型的剧集列表
    fun allDramaListByHeatTypeCallback(dramaList: List<HeatDrama>)

    /**
     * 获取到用户模式时调用。
     * @param userMode 用户模式。
     */
    fun userModeCallback(userMode: String?)
}
