package com.syvetor.drama.datacenter

import unnamed.Callback4
import unnamed.ThreadUtils2
import unnamed.p40
import unnamed.pa0

class UserMovieTicketCallback(private val callback: pa0<Int, Int, p40>,
                              private val center: DataCenter) : Callback4<Boolean, p40> {
    override operator fun invoke(result: Boolean): p40 {
        // 不论结果如何, 都回调当前的票数与序号
        ThreadUtils2.runInUiThread {
            callback.invoke(center.ticketCount, center.currentIndex)
        }
        return p40.li1llI1ll
    }
}
