/*
 * On a successful ticket add, it runs withdraw checks that depend on the mode, using the balance
 * captured earlier. It then reports the drama-tagged UserData and the episode index to the host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.UserData

class AddMovieTicketSuccessAction(
    private val presenter: DramaPlayPresenter,
    private val curBalance: Double,
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val current: Int
) : (UserData) -> Unit {
    override fun invoke(userData: UserData) {
        // Modes six and seven run both withdraw checks. Otherwise the big cashback try-out runs
        // only the single check, and any other mode runs neither.
        if(OperateModeUtil.instance.isRealModeSix() || OperateModeUtil.instance.isRealModeSeven()){
            //实时提现六期，七期
            DramaPlayPresenter.forwardWithdrawCheck(presenter,curBalance)
            DramaPlayPresenter.forwardWithdrawAllCheck(presenter,curBalance)
        }else if(OperateModeUtil.instance.isBigCashbackTryOutActive()) {
            DramaPlayPresenter.forwardWithdrawCheck(presenter,curBalance)
        }
        userData.userStatus=dramaItem
        val episodeIndex = dramaItem.getEpisode(unLockCurrent)
        presenter.host?.addMovieTicketSuccess(userData, current, episodeIndex)
    }

}
