/*
 * Returns the lock-episode indicator view found by id in the activity, or null when missing.
 */
package com.syvetor.drama.play

import android.view.View

import kotlin.jvm.internal.Lambda

class IvDramaPlayLockEpisodeLookup(
    private val activity: DramaPlayActivity) : Lambda<View?>(0),
    Function0<View?> {
    override fun invoke(): View? {
        return activity.findViewById<View?>(com.syvetor.drama.R.id.iv_drama_play_lock_episode)
    }
}
