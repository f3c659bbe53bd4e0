package com.syvetor.drama.play

import unnamed.Callback4
import unnamed.UnitValue

// hands the presenter's value to the given callback
class ApplyRadarRedpackBean1_1(call: DramaPlayActivity) : Callback4<Callback4<in String, UnitValue>, UnitValue> {
    private val real = call
    override fun invoke(act: Callback4<in String, UnitValue>): UnitValue {
        val presenter = real.presenter as DramaPlayPresenter
        act(presenter.getUnlockProgress())
        return UnitValue.INSTANCE
    }
}
