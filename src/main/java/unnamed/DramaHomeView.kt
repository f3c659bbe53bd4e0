package unnamed

/** What the home presenters ask of a home tab. */
interface DramaHomeView : DramaDataTopProvider {
    fun showLoading()

    fun hideLoading()

    fun balanceInfoCallback(balanceInfo: UserDataResponse.BalanceInfo)
}
