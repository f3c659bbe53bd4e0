/*
 * Returns the drama play animation FrameLayout found by id, or null if the current layout has
 * none.
 */
package com.syvetor.drama.play

import android.widget.FrameLayout

import kotlin.jvm.internal.Lambda

class FlAniLookup(
    private val activity: DramaPlayActivity) : Lambda<FrameLayout?>(0),
    Function0<FrameLayout?> {
    override fun invoke(): FrameLayout? {
        return activity.findViewById<FrameLayout?>(com.syvetor.drama.R.id.fl_drama_play_ani)
    }
}
