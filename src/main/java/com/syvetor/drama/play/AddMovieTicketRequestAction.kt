/*
 * Once a balance arrives, it builds a config request for the drama and sends it through
 * DataCenter. The request carries a success action holding that balance and an error action that
 * reports to the host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.ConfigItem
import unnamed.DramaItem
import unnamed.UserDataResponse

class AddMovieTicketRequestAction(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (UserDataResponse.BalanceInfo) -> Unit {
    override fun invoke(userInfo: UserDataResponse.BalanceInfo) {
        val curBalance = userInfo.balance
        val addMovieTicketSuccessAction = AddMovieTicketSuccessAction(
            presenter = presenter,
            dramaItem = dramaItem,
            unLockCurrent = unLockCurrent,
            curBalance = curBalance,
            current = current
        )
        // The key is the heat number as text, priority is the episode to unlock, and weight is the
        // episode count, or 0 when episodes is null; for example, 12 episodes gives weight 12.
        val configItem = ConfigItem()
        configItem.key = dramaItem.heatNum.toString()
        configItem.priority = unLockCurrent
        configItem.weight = dramaItem.episodes?.size ?: 0
        DataCenter.instance.requestDramaConfig(
            dramaItem,
            configItem,
            addMovieTicketSuccessAction,
            AddMovieTicketErrorAction(dramaItem, unLockCurrent, presenter, current)
        )
    }
}
