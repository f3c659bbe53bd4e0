package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.Callback4

internal class AwardCheckCallback(private val presenter: DramaMainPresenter) : Callback4<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (!result) {
            UserUtil.checkNewUser(ReceiveAwardCallback(presenter))
        }
    }
}
