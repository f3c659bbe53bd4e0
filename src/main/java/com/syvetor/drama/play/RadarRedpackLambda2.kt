/*
 * A no-argument callback that asks the activity's presenter to query the earn-progress red
 * envelope.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

class RadarRedpackLambda2(val activity: DramaPlayActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.presenter.queryEarnProgressRedEnvelope()
    }
}
