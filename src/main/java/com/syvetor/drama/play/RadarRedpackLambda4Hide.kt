/*
 * A no-argument callback that only hides the activity's loading view.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

class RadarRedpackLambda4Hide(val activity: DramaPlayActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.hideLoading()
    }
}
