/*
 * Turns a Boolean completion into a report of center.ticketCount and center.currentIndex, posted
 * on the UI thread whatever the result.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtils2

class UserMovieTicketCallback(private val callback: Function2<Int, Int, Unit>,
                              private val center: DataCenter) : Function1<Boolean, Unit> {
    override operator fun invoke(result: Boolean): Unit {
        // 不论结果如何, 都回调当前的票数与序号
        ThreadUtils2.runInUiThread {
            callback.invoke(center.ticketCount, center.currentIndex)
        }
        return Unit
    }
}
