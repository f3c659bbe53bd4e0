package com.syvetor.drama.play


// hands the presenter's value to the given callback
class ApplyRadarRedpackBean1_1(call: DramaPlayActivity) : Function1<Function1<in String?, Unit>, Unit> {
    private val real = call
    override fun invoke(act: Function1<in String?, Unit>): Unit {
        val presenter = real.presenter
        act(presenter.getUnlockProgress())
        return Unit
    }
}
