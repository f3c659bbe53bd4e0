package com.syvetor.drama.main


class DramaMainPresenterNeedShowFloatWindowCallback(
    private val callback: Function1<Boolean, Unit>,
) : Function1<Int, Unit> {

    override fun invoke(i: Int): Unit {
        if (i == 4) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
        return Unit
    }
}
