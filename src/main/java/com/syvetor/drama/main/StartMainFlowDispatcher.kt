package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.Callback4
import unnamed.StringDecoder

// Routes the start-flow result code to the matching new-user flow.
internal class StartMainFlowDispatcher(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Callback4<Int, Unit> {
    override fun invoke(code: Int) {
        when (code) {
            1001 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserCase1001(presenter, activity))
            }
            1002 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserCase1002(presenter))
            }
            1003 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserCase1003(presenter))
            }
            1004 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserCase1004(presenter, activity))
            }
            1005 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserCase1005(presenter, activity))
            }
            1101 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserCase1006(presenter))
            }
            else -> this.presenter.checkNewUserTip()
        }
    }
}
