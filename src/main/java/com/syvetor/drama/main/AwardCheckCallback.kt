/*
 * On a false result, starts the new-user check and passes its answer on to ReceiveAwardCallback; a
 * true result does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

internal class AwardCheckCallback(private val presenter: DramaMainPresenter) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (!result) {
            UserUtil.checkNewUser(ReceiveAwardCallback(presenter))
        }
    }
}
